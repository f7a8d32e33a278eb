/*
 * Callback contract passing a GetCart, message text and two flags; payMessage is boxed, so it can
 * be null.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.Delivery.GetCart;

public interface ICartUpdate {
    void response(GetCart cart, String message, boolean needNotiff, Boolean payMessage);
}
