/*
 * Product value with minimum and maximum discount as nullable Doubles, a description, and a cart
 * quantity that defaults to 0.
 */
package com.ixravo.ixravo.model.Product;

import com.ixravo.ixravo.data.BaseInterface;

public class GetProductVIP implements BaseInterface {
    public String Descr;
    public Double ProductValue;
    public Double MinDiscount;
    public Double MaxDiscount;
    public int CartQuantity;
}
