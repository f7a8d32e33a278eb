package com.ixravo.ixravo.intefaces.Personal;

import com.ixravo.ixravo.model.Delivery.DeliveryDate;

import java.util.List;

public interface IDeliveryDateCallbacks {
    void response(List<DeliveryDate> list);
}
