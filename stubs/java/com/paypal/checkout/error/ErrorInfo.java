// Stand-in for PayPal Native Checkout (com.paypal.checkout:android-sdk is not served): why a checkout failed.
package com.paypal.checkout.error;

public final class ErrorInfo {
  private final String reason;

  public ErrorInfo(String reason) {
    this.reason = reason;
  }

  public String getReason() {
    return reason;
  }

  @Override
  public String toString() {
    return "ErrorInfo(reason=" + reason + ")";
  }
}
