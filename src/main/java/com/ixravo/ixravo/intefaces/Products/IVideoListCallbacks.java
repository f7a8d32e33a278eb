package com.ixravo.ixravo.intefaces.Products;

import com.ixravo.ixravo.model.VideoList;

import java.util.ArrayList;

public interface IVideoListCallbacks {
    void response(ArrayList<VideoList> list);
}
