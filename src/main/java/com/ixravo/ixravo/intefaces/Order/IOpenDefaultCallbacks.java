package com.ixravo.ixravo.intefaces.Order;

import com.ixravo.ixravo.model.Delivery.DefaultCart;

import java.util.ArrayList;

public interface IOpenDefaultCallbacks {
    void response(ArrayList<DefaultCart> list);
}
