// Stand-in for Google Pay's payment result (play-services-wallet is not served): the JSON of a payment made, read from the result Intent; none is ever made here.
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {
  /** The extra of a result Intent that carries the payment's JSON. */
  static final String EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData";

  private final String json;

  private PaymentData(String json) {
    this.json = json;
  }

  /** The payment an OK result carries, or null when it carries none. */
  public static PaymentData getFromIntent(Intent data) {
    String json = data == null ? null : data.getStringExtra(EXTRA_PAYMENT_DATA);
    return json == null ? null : new PaymentData(json);
  }

  public String toJson() {
    return json;
  }
}
