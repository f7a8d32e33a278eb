/*
 * Implements five callback interfaces and sends each response to a static handler on a different
 * class, casting the shared target to suit. Only the ArrayList overload reads kind: 2 refreshes
 * DefaultActivity markers, and any other value sends live users to MapActivity. An instance
 * therefore works only for the callbacks that match its target's class.
 */
package com.ixravo.ixravo.activity;

import com.ixravo.ixravo.intefaces.ILoadingEvent;
import com.ixravo.ixravo.intefaces.Live.IChat;
import com.ixravo.ixravo.intefaces.Live.ILiveUsersCallbacks;
import com.ixravo.ixravo.intefaces.Personal.IDeliveryDateCallbacks;
import com.ixravo.ixravo.intefaces.Personal.IPersonalCallbacks;

/** Callbacks shared by several screens; {@code kind} selects where a list response goes. */
public final class MultiCallbackHandler
        implements IPersonalCallbacks, IChat, ILiveUsersCallbacks, IDeliveryDateCallbacks, ILoadingEvent {
    public final int kind;
    public final Object target;
    public MultiCallbackHandler(int kind, Object target) { this.kind = kind; this.target = target; }
    @Override public final void response(com.ixravo.ixravo.model.Personal.PersonModel result) { com.ixravo.ixravo.activity.BirthdaySaveClickListener.finishAfterSave((com.ixravo.ixravo.activity.BirthdaySaveClickListener) target, result); }
    /**
     * This cast is to the IChat interface, not to an activity class, so any IChat target passes
     * it.
     */
    @Override public final void response(com.ixravo.ixravo.model.ChatResponse result) { com.ixravo.ixravo.activity.ChatActivity.deliverChat((IChat) target, result); }
    @Override public final void response(java.util.List result) { com.ixravo.ixravo.activity.DeliveryActivity.onDeliveryDatesReceived((com.ixravo.ixravo.activity.DeliveryActivity) target, result); }
    /**
     * An argument whose static type is ArrayList, called through this class's type, lands here and
     * not in the List overload above.
     */
    @Override public final void response(java.util.ArrayList result) {
        switch (kind) {
            
            case 2 -> com.ixravo.ixravo.activity.DefaultActivity.refreshMarkers((com.ixravo.ixravo.activity.DefaultActivity) target, result);
            default -> com.ixravo.ixravo.activity.MapActivity.onLiveUsers((com.ixravo.ixravo.activity.MapActivity) target, result);
        }
    }
    @Override public final void setLoad(boolean load) { com.ixravo.ixravo.activity.PostListActivity.runOnCreateCallback((com.ixravo.ixravo.activity.PostListActivity) target, load); }
}
