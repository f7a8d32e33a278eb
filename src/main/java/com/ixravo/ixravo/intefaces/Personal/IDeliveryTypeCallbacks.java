package com.ixravo.ixravo.intefaces.Personal;

import com.ixravo.ixravo.model.Delivery.DeliveryType;

import java.util.ArrayList;

public interface IDeliveryTypeCallbacks {
    void response(ArrayList<DeliveryType> list);
}
