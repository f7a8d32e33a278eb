package com.ixravo.ixravo.intefaces.Order;

import com.ixravo.ixravo.adapter.Fun.adapterFunModels.GiftsModel;

import java.util.ArrayList;

public interface IResourcesCallbacks {
    void response(ArrayList<GiftsModel> list);
}
