/*
 * Identifies a cart for the current user, with a Cart flag that is a boxed Boolean and so may be
 * null.
 */
package com.ixravo.ixravo.model.Delivery;

import com.ixravo.ixravo.data.BaseInterface;

public class CartOrderParams implements BaseInterface {
	public Boolean Cart;
	public String UserUUIDCur;
	public String CartUUID;
}
