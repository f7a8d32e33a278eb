// Stand-in for the Facebook SDK's access token (the SDK is replaced here: its login and Graph API need facebook.com): the token of the Facebook login the run names (see LoginManager), held as the current one for the process.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AccessToken {
  private static AccessToken current;
  static final List<AccessTokenTracker> trackers = new ArrayList<>();

  private final String token;
  private final String applicationId;
  private final String userId;
  private final Set<String> permissions;
  private final Date expires;

  public AccessToken(String accessToken, String applicationId, String userId, Collection<String> permissions, Date expirationTime) {
    this.token = accessToken;
    this.applicationId = applicationId;
    this.userId = userId;
    this.permissions = permissions == null ? new HashSet<>() : new HashSet<>(permissions);
    this.expires = expirationTime;
  }

  public static AccessToken getCurrentAccessToken() {
    return current;
  }

  /** Replaces the current token; the trackers hear of a change on the main looper, as the SDK's broadcast tells them. */
  public static void setCurrentAccessToken(AccessToken token) {
    AccessToken old = current;
    current = token;
    if (old == token) return;
    new Handler(Looper.getMainLooper()).post(() -> {
      for (AccessTokenTracker t : new ArrayList<>(trackers)) t.onCurrentAccessTokenChanged(old, token);
    });
  }

  public String getToken() {
    return token;
  }

  public String getApplicationId() {
    return applicationId;
  }

  public String getUserId() {
    return userId;
  }

  public Set<String> getPermissions() {
    return Collections.unmodifiableSet(permissions);
  }

  public Date getExpires() {
    return expires;
  }

  public boolean isExpired() {
    return expires != null && new Date().after(expires);
  }

  /** As the SDK prints it: the token itself is never shown. */
  @Override
  public String toString() {
    return "{AccessToken token:ACCESS_TOKEN_REMOVED permissions:" + permissions + "}";
  }
}
