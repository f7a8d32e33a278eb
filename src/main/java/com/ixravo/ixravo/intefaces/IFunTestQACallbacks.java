/*
 * Callback contract passing a single SaveFunTestQAResponse to the response method.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.SaveFunTestQAResponse;

public interface IFunTestQACallbacks {
    void response(SaveFunTestQAResponse response);
}
