// Stand-in for PayPal Native Checkout (com.paypal.checkout:android-sdk is not served): asked by startCheckout for the order to pay.
package com.paypal.checkout.createorder;

public interface CreateOrder {
  void create(CreateOrderActions createOrderActions);
}
