// Stand-in for PayPal Native Checkout (com.paypal.checkout:android-sdk is not served): registers the checkout callbacks and starts a checkout, which can't reach PayPal here and so always ends unpaid, through OnError.
package com.paypal.checkout;

import android.os.Handler;
import android.os.Looper;

import com.paypal.checkout.approve.OnApprove;
import com.paypal.checkout.cancel.OnCancel;
import com.paypal.checkout.createorder.CreateOrder;
import com.paypal.checkout.createorder.CreateOrderActions;
import com.paypal.checkout.error.OnError;
import com.paypal.checkout.shipping.OnShippingChange;

/**
 * startCheckout asks the app for the order (CreateOrder, on the main thread); the order is checked
 * and would then be created on PayPal's servers, which can't be reached from here, so the checkout
 * ends with the registered OnError: nothing is approved, nothing is paid.
 */
public final class PayPalCheckout {
  private static OnApprove onApprove;
  private static OnShippingChange onShippingChange;
  private static OnCancel onCancel;
  private static OnError onError;

  private PayPalCheckout() {}

  public static void registerCallbacks(OnApprove onApprove, OnShippingChange onShippingChange, OnCancel onCancel,
      OnError onError) {
    PayPalCheckout.onApprove = onApprove;
    PayPalCheckout.onShippingChange = onShippingChange;
    PayPalCheckout.onCancel = onCancel;
    PayPalCheckout.onError = onError;
  }

  public static void startCheckout(CreateOrder createOrder) {
    post(() -> createOrder.create(new CreateOrderActions()));
  }

  /**
   * Ends the checkout with OnError and the reason, if an OnError is registered. Not in the real
   * SDK: CreateOrderActions of this stand-in calls it when the order can't be created.
   */
  public static void fail(String reason) {
    OnError error = onError;
    if (error != null) {
      post(() -> error.onError(new com.paypal.checkout.error.ErrorInfo(reason)));
    }
  }

  private static void post(Runnable runnable) {
    Looper main = Looper.getMainLooper();
    if (main == null) {
      runnable.run();
    } else {
      new Handler(main).post(runnable);
    }
  }
}
