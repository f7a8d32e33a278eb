/*
 * Stores one product line of a cart or order as a Realm-managed object, with price data,
 * quantities, promo and chain flags, and the UUID of its cart.
 */
package com.ixravo.ixravo.model.Delivery;

import com.ixravo.ixravo.data.BaseInterface;

import io.realm.RealmObject;

public class GetCartOrderItem extends RealmObject implements BaseInterface {
	public int ProductID;
	public int ProductIDMain;
	/**
	 * ProductPrice, ProductValueEUR and ProductValueUSD are boxed and may be null; the other
	 * numbers are primitives that default to 0.
	 */
	public Float ProductPrice;
	public String ProductName;
	public float MinProductValue2;
	public float MaxProductValue;
	public String CurrencyName;
	public String PhotoUUID;
	public boolean Promo;
	public boolean ChainL;
	public boolean ChainR;
	public int Quantity;
    public int ProductQuantity;
	public String CartUUID;
	public boolean preLoad;
	public int i;
    public String ProductValueChar;
    public Float ProductValueEUR;
    public Float ProductValueUSD;
}
