/*
 * Summarises a cart: its UUID, display strings for its value and confirm button, a float USD
 * value, and product ids held in one string.
 */
package com.ixravo.ixravo.model.Delivery;

import com.ixravo.ixravo.data.BaseInterface;

public class CartInfo implements BaseInterface {
	public String CartUUID;
	public String CartValueChar;
	public String ConfirmButtonChar;
	public float ValueUSD;
	public String ProductIDList;
}
