// Stand-in for the Facebook SDK's Graph API response (the SDK is replaced here): the JSON object and the raw text of a GraphRequest's answer.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
  private final GraphRequest request;
  private final JSONObject jsonObject;
  private final String rawResponse;
  private final String errorMessage;

  GraphResponse(GraphRequest request, JSONObject jsonObject, String rawResponse, String errorMessage) {
    this.request = request;
    this.jsonObject = jsonObject;
    this.rawResponse = rawResponse;
    this.errorMessage = errorMessage;
  }

  public GraphRequest getRequest() {
    return request;
  }

  /** Null when the request failed. */
  public JSONObject getJSONObject() {
    return jsonObject;
  }

  public String getRawResponse() {
    return rawResponse;
  }

  @Override
  public String toString() {
    return "{Response: " + (errorMessage != null ? "error: " + errorMessage : "responseCode: 200") + "}";
  }
}
