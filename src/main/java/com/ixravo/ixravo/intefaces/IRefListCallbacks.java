/*
 * Callback contract passing a single RefCart to the response method.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.Delivery.RefCart;

public interface IRefListCallbacks {
    void response(RefCart refCart);
}
