/*
 * Sends two list callbacks to static DefaultActivity methods for a bound activity: an ArrayList to
 * logCashingList and a List to scheduleNotifications. Java chooses between these overloads from
 * the static argument type at the call site, not from the list's runtime class.
 */
package com.ixravo.ixravo.activity;

import com.ixravo.ixravo.intefaces.ICashApiCallbacks;
import com.ixravo.ixravo.intefaces.IGetOpenNotiffCallbacks;

import java.util.ArrayList;

/** Cash list and notification callbacks for DefaultActivity. */
public final class DefaultListCallbackHandler implements ICashApiCallbacks, IGetOpenNotiffCallbacks {
    public final DefaultActivity activity;
    public DefaultListCallbackHandler(DefaultActivity activity) { this.activity = activity; }
    @Override public final void response(ArrayList result) { DefaultActivity.logCashingList(activity, result); }
    @Override public final void response(java.util.List result) { DefaultActivity.scheduleNotifications(activity, result); }
}
