/*
 * Holds one product's discount data: id, name, price, value limits, quantity, and promo and chain
 * flags. ProductPrice is a nullable Float, while the limit values are primitive floats that
 * default to 0.
 */
package com.ixravo.ixravo.model.Delivery;

public class DiscountProducts {
	public int ProductID;
	public boolean ChainL;
	public boolean ChainR;
	public String ProductName;
	public Float ProductPrice;
	public float Value;
	public float MaxProductValue;
	public String PhotoUUID;
	public float MinProductValue;
	public float MinProductValue2;
	public String CurrencyName;
	public int Quantity;
	public boolean Promo;
	public float ProductLevelDiscount;
}
