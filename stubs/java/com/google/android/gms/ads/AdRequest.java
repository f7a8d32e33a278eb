// Stand-in for Google Mobile Ads (play-services-ads is not served): an ad request; the app builds it with no targeting.
package com.google.android.gms.ads;

public class AdRequest {
  public static final int ERROR_CODE_NO_FILL = 3;

  AdRequest() {}

  public static class Builder {
    public AdRequest build() {
      return new AdRequest();
    }
  }
}
