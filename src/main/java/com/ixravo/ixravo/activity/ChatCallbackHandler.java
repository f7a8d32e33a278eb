/*
 * Bridges two callback interfaces to static ChatActivity methods for the activity given at
 * construction. A list of live users goes to handleChatUsers and a string goes to
 * resumeFBListener; the raw ArrayList is passed on with no check.
 */
package com.ixravo.ixravo.activity;

import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.intefaces.Live.ILiveUsersCallbacks;

/** Live users and string callbacks for ChatActivity. */
public final class ChatCallbackHandler implements ILiveUsersCallbacks, IStringCallbacks {
    public final com.ixravo.ixravo.activity.ChatActivity activity;
    public ChatCallbackHandler(com.ixravo.ixravo.activity.ChatActivity activity) { this.activity = activity; }
    @Override public final void response(java.util.ArrayList result) { com.ixravo.ixravo.activity.ChatActivity.handleChatUsers(activity, result); }
    @Override public final void response(String result) { com.ixravo.ixravo.activity.ChatActivity.resumeFBListener(activity, result); }
}
