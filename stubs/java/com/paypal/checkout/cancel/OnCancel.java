// Stand-in for PayPal Native Checkout (com.paypal.checkout:android-sdk is not served): told when the buyer closes the checkout.
package com.paypal.checkout.cancel;

public interface OnCancel {
  void onCancel();
}
