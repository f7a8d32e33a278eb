/*
 * Pairs a cart and user with a payment type id, which is null until set, and a card token string.
 */
package com.ixravo.ixravo.model.Delivery;

import com.ixravo.ixravo.data.BaseInterface;

public class SavePaymentType implements BaseInterface {
    public String CartUUID;
    public String UserUUIDCur;
    public Integer PaymentTypeID;
    public String card_token;
}
