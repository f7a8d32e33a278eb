// Stand-in for Google Mobile Ads' rewarded ad (play-services-ads is not served): no ad network here, so a load fails with "No fill." unless the run names a reward (system property admob.rewarded.amount, with admob.rewarded.type); the reward is earned only when the run says the ad was watched to the end (admob.rewarded.watched=true).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * A loaded ad is shown once: show() tells the callback it was shown and seen, the listener the
 * reward when the run says the ad was watched (else the user closed it early), and the callback
 * it was closed; a second show() fails with ERROR_CODE_AD_REUSED. All
 * callbacks come on the main looper, as the real SDK's do.
 */
public class RewardedAd {
  static final String DOMAIN = "com.google.android.gms.ads";

  private final RewardItem reward;
  private FullScreenContentCallback fullScreenContentCallback;
  private boolean shown;

  RewardedAd(RewardItem reward) {
    this.reward = reward;
  }

  public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
    RewardItem reward = namedReward();
    post(() -> {
      if (reward == null) {
        loadCallback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", DOMAIN));
      } else {
        loadCallback.onAdLoaded(new RewardedAd(reward));
      }
    });
  }

  /** The reward the run names, or null: the system properties admob.rewarded.amount and .type. */
  private static RewardItem namedReward() {
    String amount = System.getProperty("admob.rewarded.amount");
    if (amount == null || amount.isEmpty()) {
      return null;
    }
    int value = Integer.parseInt(amount.trim());
    String type = System.getProperty("admob.rewarded.type", "");
    return new RewardItem() {
      @Override
      public int getAmount() {
        return value;
      }

      @Override
      public String getType() {
        return type;
      }
    };
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    this.fullScreenContentCallback = callback;
  }

  public void show(Activity activity, OnUserEarnedRewardListener listener) {
    FullScreenContentCallback callback = fullScreenContentCallback;
    if (shown) {
      post(() -> {
        if (callback != null) {
          callback.onAdFailedToShowFullScreenContent(new AdError(FullScreenContentCallback.ERROR_CODE_AD_REUSED,
              "The ad has already been shown.", DOMAIN));
        }
      });
      return;
    }
    shown = true;
    post(() -> {
      if (callback != null) {
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
      }
      if (Boolean.getBoolean("admob.rewarded.watched")) {
        listener.onUserEarnedReward(reward);
      }
      if (callback != null) {
        callback.onAdDismissedFullScreenContent();
      }
    });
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
