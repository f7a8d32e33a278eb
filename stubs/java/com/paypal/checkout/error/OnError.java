// Stand-in for PayPal Native Checkout (com.paypal.checkout:android-sdk is not served): told when the checkout fails, as every checkout does here.
package com.paypal.checkout.error;

public interface OnError {
  void onError(ErrorInfo errorInfo);
}
