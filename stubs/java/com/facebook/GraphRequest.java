// Stand-in for the Facebook SDK's Graph API request (the SDK is replaced here; graph.facebook.com is not reached): a /me request answers the profile of the Facebook login the run names, from the system properties facebook.login.* (see LoginManager).
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
  public interface GraphJSONObjectCallback {
    void onCompleted(JSONObject object, GraphResponse response);
  }

  private final AccessToken accessToken;
  private final GraphJSONObjectCallback callback;
  private Bundle parameters = new Bundle();

  private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
    this.accessToken = accessToken;
    this.callback = callback;
  }

  public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
    return new GraphRequest(accessToken, callback);
  }

  public Bundle getParameters() {
    return parameters;
  }

  public void setParameters(Bundle parameters) {
    this.parameters = parameters;
  }

  /** Answers on the main looper, as the SDK's async task does. */
  public void executeAsync() {
    new Handler(Looper.getMainLooper()).post(() -> {
      GraphResponse response = executeAndWait();
      if (callback != null) callback.onCompleted(response.getJSONObject(), response);
    });
  }

  /**
   * The profile of the named login (id, name, last_name, short_name, email, picture.data.url from
   * facebook.login.id, .name, .lastName, .shortName, .email, .pictureUrl); a token of another
   * user, or none, gets the Graph API's error for an invalid token.
   */
  public GraphResponse executeAndWait() {
    String id = System.getProperty("facebook.login.id");
    try {
      if (accessToken == null || accessToken.isExpired() || id == null || !id.equals(accessToken.getUserId())) {
        JSONObject error = new JSONObject().put("error", new JSONObject()
            .put("message", "Invalid OAuth access token.").put("type", "OAuthException").put("code", 190));
        return new GraphResponse(this, null, error.toString(), "Invalid OAuth access token.");
      }
      JSONObject me = new JSONObject().put("id", id);
      put(me, "name", "facebook.login.name");
      put(me, "last_name", "facebook.login.lastName");
      put(me, "short_name", "facebook.login.shortName");
      put(me, "email", "facebook.login.email");
      String picture = System.getProperty("facebook.login.pictureUrl");
      if (picture != null) {
        me.put("picture", new JSONObject().put("data", new JSONObject().put("url", picture)));
      }
      return new GraphResponse(this, me, me.toString(), null);
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  private static void put(JSONObject o, String key, String property) throws JSONException {
    String value = System.getProperty(property);
    if (value != null) o.put(key, value);
  }
}
