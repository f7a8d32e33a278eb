package com.ixravo.ixravo.intefaces.Products;

import com.ixravo.ixravo.model.AudioList;

import java.util.ArrayList;

public interface IAudioListCallbacks {
    void response(ArrayList<AudioList> list);
}
