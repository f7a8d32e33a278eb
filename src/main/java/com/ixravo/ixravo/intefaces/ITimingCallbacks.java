/*
 * Callback contract passing a single TimingParams object to the response method.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.Fun.TimingParams;

public interface ITimingCallbacks {
    void response(TimingParams params);
}
