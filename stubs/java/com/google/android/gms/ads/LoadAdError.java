// Stand-in for Google Mobile Ads (play-services-ads is not served): why an ad failed to load.
package com.google.android.gms.ads;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadAdError extends AdError {
  public LoadAdError(int code, String message, String domain) {
    super(code, message, domain);
  }

  /** As AdError's, with the response info, which is null when nothing was served. */
  @Override
  public String toString() {
    try {
      JSONObject json = toJson();
      json.put("Response Info", "null");
      return json.toString(2);
    } catch (JSONException e) {
      return "Error building toString";
    }
  }
}
