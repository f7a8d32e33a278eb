/*
 * Cart and user references with two separate confirm flags, both false unless set; nothing here
 * ties the two flags together.
 */
package com.ixravo.ixravo.model.Delivery;

import com.ixravo.ixravo.data.BaseInterface;

public class SaveOrder implements BaseInterface {
    public String CartUUID;
    public String UserUUIDCur;
    public boolean CartConfirm;
    public boolean CartUnConfirm;
}
