/*
 * Collects values for a cart discount: a payment UUID, a value with optional EUR and USD amounts,
 * cart value and discount limits, currency and language codes, and descriptive texts.
 */
package com.ixravo.ixravo.model.Delivery;

public class DiscountParams {
	public String PaymentUUID;
	public float Value;
	/**
	 * ValueEUR and ValueUSD are boxed and can be null, while Value and the cart limits are
	 * primitive floats that default to 0.
	 */
	public Float ValueEUR;
	public Float ValueUSD;
	public String CurrencyCode;
	public String CurrencyName;
	public int Quantity;
	public int VIPLevelID;
	public float MinCartValue;
	public float MaxCartValue;
	public float MinCartValue2;
	public float MaxCartDiscount;
	public float MaxCartDiscount2;
	public float MinCartDiscount;
	public float CartWholeValue;
	public boolean CartDateEnable;
	public String lang;
	public String LanguageCode;
	public String Description;
	public String Descr;
	public String Descr2;
	public String Address;
	public String DistChar;
	public String ConfirmButtonChar;
}
