/*
 * Cart order input where value, product id and quantity are boxed, so each can be null if not set.
 */
package com.ixravo.ixravo.model.Fun;

import com.ixravo.ixravo.data.BaseInterface;

public class SaveCartOrderParams implements BaseInterface {
    public String UserUUIDCur;
    public Float ProductValue;
    public Integer ProductID;
    public Integer ProductQ;
    public String CartUUID;
    public String card_token;
}
