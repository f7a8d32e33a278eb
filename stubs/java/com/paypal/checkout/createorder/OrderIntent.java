// Stand-in for PayPal Native Checkout (com.paypal.checkout:android-sdk is not served): what is done with the money once approved.
package com.paypal.checkout.createorder;

public enum OrderIntent {
  CAPTURE
}
