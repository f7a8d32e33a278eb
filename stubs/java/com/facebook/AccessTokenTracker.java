// Stand-in for the Facebook SDK's AccessTokenTracker (the SDK is replaced here): told when AccessToken.setCurrentAccessToken changes the current token.
package com.facebook;

public abstract class AccessTokenTracker {
  private boolean tracking;

  /** Tracks from construction, as the SDK's does. */
  public AccessTokenTracker() {
    startTracking();
  }

  protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);

  public void startTracking() {
    if (!tracking) AccessToken.trackers.add(this);
    tracking = true;
  }

  public void stopTracking() {
    AccessToken.trackers.remove(this);
    tracking = false;
  }

  public boolean isTracking() {
    return tracking;
  }
}
