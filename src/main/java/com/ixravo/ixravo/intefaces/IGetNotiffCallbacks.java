/*
 * Callback contract passing one NotiffSchedule, declared in this package, to response.
 */
package com.ixravo.ixravo.intefaces;

public interface IGetNotiffCallbacks {
    void response(NotiffSchedule notiff);
}
