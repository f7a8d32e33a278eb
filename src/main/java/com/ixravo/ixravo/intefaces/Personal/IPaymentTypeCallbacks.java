package com.ixravo.ixravo.intefaces.Personal;

import com.ixravo.ixravo.model.Delivery.PaymentType;

import java.util.ArrayList;

public interface IPaymentTypeCallbacks {
    void response(ArrayList<PaymentType> list);
}
