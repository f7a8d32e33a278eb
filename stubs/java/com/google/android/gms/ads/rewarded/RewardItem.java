// Stand-in for Google Mobile Ads (play-services-ads is not served): the reward of a rewarded ad, an amount of a type.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
  int getAmount();

  String getType();
}
