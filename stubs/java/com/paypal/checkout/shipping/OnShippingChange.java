// Stand-in for PayPal Native Checkout (com.paypal.checkout:android-sdk is not served): the shipping-change callback; the app registers none (null), and no buyer changes shipping here, so it is only the type.
package com.paypal.checkout.shipping;

public interface OnShippingChange {
}
