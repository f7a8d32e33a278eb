/*
 * Callback contract passing a single Android Uri, parameter named user, to response.
 */
package com.ixravo.ixravo.intefaces;

import android.net.Uri;

public interface IUriCallbacks {
    void response(Uri user);
}
