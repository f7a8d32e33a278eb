/*
 * Links a cart, user and address to a delivery type; the type id is boxed, so it may be null.
 */
package com.ixravo.ixravo.model.Delivery;

import com.ixravo.ixravo.data.BaseInterface;

public class SaveDeliveryType implements BaseInterface {
    public String CartUUID;
    public String UserUUIDCur;
    public String AddressUUID;
    public Integer DeliveryTypeID;
}
