// Stand-in for PayPal Native Checkout (com.paypal.checkout:android-sdk is not served): told when the buyer approves the payment, which never happens here.
package com.paypal.checkout.approve;

public interface OnApprove {
  void onApprove(Approval approval);
}
