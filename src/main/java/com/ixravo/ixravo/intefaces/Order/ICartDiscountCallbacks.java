package com.ixravo.ixravo.intefaces.Order;

import com.ixravo.ixravo.model.Delivery.CartDiscount;

public interface ICartDiscountCallbacks {
    void response(CartDiscount discount);
}
