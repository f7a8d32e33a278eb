// Stand-in for Google Pay's payment request (play-services-wallet is not served): the request JSON the app builds (services/PaymentsUtil).
package com.google.android.gms.wallet;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentDataRequest {
  private final String json;

  private PaymentDataRequest(String json) {
    this.json = json;
  }

  /** The request as Google Pay's JSON; it must be a JSON object. */
  public static PaymentDataRequest fromJson(String json) {
    try {
      new JSONObject(json);
    } catch (JSONException | NullPointerException e) {
      throw new IllegalArgumentException("Invalid PaymentDataRequest JSON", e);
    }
    return new PaymentDataRequest(json);
  }

  public String toJson() {
    return json;
  }
}
