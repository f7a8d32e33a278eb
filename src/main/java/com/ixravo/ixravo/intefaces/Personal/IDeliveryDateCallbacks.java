package com.ixravo.ixravo.intefaces.Personal;

import com.ixravo.ixravo.model.Delivery.DeliveryDate;

import java.util.ArrayList;

public interface IDeliveryDateCallbacks {
    void response(ArrayList<DeliveryDate> list);
}
