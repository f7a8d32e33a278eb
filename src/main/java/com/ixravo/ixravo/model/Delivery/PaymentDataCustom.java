/*
 * Models nested payment method data: a method with a type and description, card network and
 * details under info, and a tokenization type and token under tokenizationData. The nested classes
 * are static, so each can be built without an outer instance.
 */
package com.ixravo.ixravo.model.Delivery;

public class PaymentDataCustom {
	public PaymentMethodData paymentMethodData;

	public static class PaymentMethodData {
		public String type;
		public String description;
		public Info info;
		public TokenizationData tokenizationData;
	}

	public static class Info {
		public String cardNetwork;
		public String cardDetails;
	}

	public static class TokenizationData {
		public String type;
		public String token;
	}
}
