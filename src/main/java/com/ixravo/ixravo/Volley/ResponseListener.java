package com.ixravo.ixravo.Volley;

/**
 * Receives the body of a backend reply as a string.
 */
public interface ResponseListener {
    void onResponse(String response);
}
