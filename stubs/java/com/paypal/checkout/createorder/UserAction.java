// Stand-in for PayPal Native Checkout (com.paypal.checkout:android-sdk is not served): the label of the buyer's final button.
package com.paypal.checkout.createorder;

public enum UserAction {
  PAY_NOW
}
