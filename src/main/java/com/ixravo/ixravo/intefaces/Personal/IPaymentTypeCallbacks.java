package com.ixravo.ixravo.intefaces.Personal;

import com.ixravo.ixravo.model.Delivery.PaymentType;

import java.util.List;

public interface IPaymentTypeCallbacks {
    void response(List<PaymentType> list);
}
