// Stand-in for Google Mobile Ads (play-services-ads is not served): told as a full-screen ad is shown, seen, clicked and closed.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
  public static final int ERROR_CODE_AD_REUSED = 1;

  public void onAdClicked() {}

  public void onAdDismissedFullScreenContent() {}

  public void onAdFailedToShowFullScreenContent(AdError adError) {}

  public void onAdImpression() {}

  public void onAdShowedFullScreenContent() {}
}
