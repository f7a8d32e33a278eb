/*
 * Callback contract passing a single SaveShareResp to the response method.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.Fun.SaveShareResp;

public interface IShareCallbacks {
    void response(SaveShareResp resp);
}
