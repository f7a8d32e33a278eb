// Stand-in for PayPal Native Checkout (com.paypal.checkout:android-sdk is not served): the currency of an amount.
package com.paypal.checkout.createorder;

public enum CurrencyCode {
  USD
}
