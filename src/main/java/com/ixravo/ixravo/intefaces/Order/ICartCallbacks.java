package com.ixravo.ixravo.intefaces.Order;

import com.ixravo.ixravo.model.Delivery.GetCart;

public interface ICartCallbacks {
    void response(GetCart cart);
}
