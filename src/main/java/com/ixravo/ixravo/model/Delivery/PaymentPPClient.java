/*
 * Carries a payment's id, user, payment and cart UUIDs, return and cancel URLs, intent, amounts,
 * items and billing data, all as Strings. Amounts, total and items are each a single string rather
 * than numbers or lists.
 */
package com.ixravo.ixravo.model.Delivery;

import com.ixravo.ixravo.data.BaseInterface;

public class PaymentPPClient implements BaseInterface {
	public String paymentId;
	public String UserUUID;
	public String PaymentUUID;
	public String CartUUID;
	public String vaultData;
	public String cancelUrl;
	public String returnUrl;
	public String intent;
	public String description;
	public String amounts;
	public String total;
	public String items;
	public String correlationIds;
	public String billingToken;
	public String billingType;

}
