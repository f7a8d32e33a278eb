// Stand-in for PayPal Native Checkout (com.paypal.checkout:android-sdk is not served): the ids of an approved payment.
package com.paypal.checkout.approve;

public final class ApprovalData {
  private final String paymentId;
  private final String orderId;
  private final String billingToken;

  ApprovalData(String paymentId, String orderId, String billingToken) {
    this.paymentId = paymentId;
    this.orderId = orderId;
    this.billingToken = billingToken;
  }

  public String getPaymentId() {
    return paymentId;
  }

  public String getOrderId() {
    return orderId;
  }

  public String getBillingToken() {
    return billingToken;
  }
}
