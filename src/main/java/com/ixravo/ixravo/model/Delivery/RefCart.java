/*
 * Holds balances for a master user: lifetime earned, cashed-out and discount values, available and
 * pending amounts with their texts, a cash-out flag and a currency name. Every number is boxed and
 * may be null.
 */
package com.ixravo.ixravo.model.Delivery;

public class RefCart {
	public String UserUUIDMaster;
	public String Date;
	public Float EarnValueLT;
	public Float CashOutValueLT;
	public Float DiscountOutValueLT;
	public Float AvailValue;
	public Float PendingValue;
	public Boolean CashOutActive;
	public String AvailText;
	public String PendingText;
	public String EarnText;
	public String AvailDescr;
	public String PendingDescr;
	public String CurrencyName;
}
