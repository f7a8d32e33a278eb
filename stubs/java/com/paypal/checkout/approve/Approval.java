// Stand-in for PayPal Native Checkout (com.paypal.checkout:android-sdk is not served): a buyer's approval of an order; none is ever made here.
package com.paypal.checkout.approve;

public final class Approval {
  private final ApprovalData data;

  Approval(ApprovalData data) {
    this.data = data;
  }

  public ApprovalData getData() {
    return data;
  }
}
