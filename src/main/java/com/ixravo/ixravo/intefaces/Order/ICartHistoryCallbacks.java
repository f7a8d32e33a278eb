package com.ixravo.ixravo.intefaces.Order;

import com.ixravo.ixravo.adapter.Fun.adapterFunModels.OrderHistoryItems;

import java.util.ArrayList;

public interface ICartHistoryCallbacks {
    void response(ArrayList<OrderHistoryItems> list);
}
