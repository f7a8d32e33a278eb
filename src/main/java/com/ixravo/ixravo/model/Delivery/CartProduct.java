/*
 * Holds one product line with its id, quantity, name, photo UUID and its value as text.
 */
package com.ixravo.ixravo.model.Delivery;

import com.ixravo.ixravo.data.BaseInterface;

public class CartProduct implements BaseInterface {
	public int ProductID;
	public int Quantity;
	public String ProductName;
	public String PhotoUUID;
	public String ProductValueChar;
}
