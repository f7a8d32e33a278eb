/*
 * Carries a cart reference, a date kept as an unparsed string, and the current user.
 */
package com.ixravo.ixravo.model.Delivery;

import com.ixravo.ixravo.data.BaseInterface;

public class SaveDeliveryDate implements BaseInterface {
    public String CartUUID;
    public String Date;
    public String UserUUIDCur;
}
