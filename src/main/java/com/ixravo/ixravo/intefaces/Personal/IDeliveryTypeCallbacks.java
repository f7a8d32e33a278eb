package com.ixravo.ixravo.intefaces.Personal;

import com.ixravo.ixravo.model.Delivery.DeliveryType;

import java.util.List;

public interface IDeliveryTypeCallbacks {
    void response(List<DeliveryType> list);
}
