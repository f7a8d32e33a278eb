package com.ixravo.ixravo.intefaces.Order;

import com.ixravo.ixravo.model.Delivery.GetCartOrder;

public interface ICartOrderCallbacks {
    void response(GetCartOrder order);
}
