/*
 * Describes one selectable payment type with a fixed id and name, an active flag, display texts,
 * an index and a card token.
 */
package com.ixravo.ixravo.model.Delivery;

import com.ixravo.ixravo.data.BaseInterface;

public class PaymentType implements BaseInterface {
	public final String PaymentTypeName;
	public final Integer PaymentTypeID;
	public String PaymentTypeDescr;
	public boolean PaymentTypeActive;
	public String TotalValueChar;
	public String ConfirmButtonChar;
	public int index;
	public String card_token;

	/**
	 * The int id is boxed into PaymentTypeID, so this constructor never leaves it null, and both
	 * final fields must be set here.
	 */
	public PaymentType(int paymentTypeID, String paymentTypeName) {
		PaymentTypeID = paymentTypeID;
		PaymentTypeName = paymentTypeName;
	}
}
