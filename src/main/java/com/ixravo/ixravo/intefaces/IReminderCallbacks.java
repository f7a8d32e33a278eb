/*
 * Callback contract passing a single FunReminder item to the response method.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.Fun.FunReminder;

public interface IReminderCallbacks {
    void response(FunReminder item);
}
