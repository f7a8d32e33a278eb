package com.ixravo.ixravo.activity;

import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.intefaces.IUpdateChatRoom;
import com.ixravo.ixravo.model.ChatResponse;

import j9.a_2;

import org.json.JSONObject;

/**
 * Each method casts target to a different class. An instance must only be registered for the
 * callback that matches its target, or that callback throws ClassCastException.
 */
public final class ActivityCallbackAdapter
		implements q5.w_2.d_2, IStringCallbacks, IUpdateChatRoom, a_2.f {
	// The object the callback belongs to; its type depends on which callback is used
	public final Object target;

	public ActivityCallbackAdapter(Object target) {
		this.target = target;
	}

	@Override public void onCompleted(JSONObject object, q5.b0_2 response) {
		SignInActivity.callGetDataFromFacebook((SignInActivity) target, object, response);
	}

	@Override public void response(String model) { DocumentResultListener.reloadDocuments((DocumentResultListener) target, model); }

	@Override public void chatRoom(ChatResponse model) { ChatActivity.applyRoomInfo((ChatActivity) target, model); }

	@Override public void a() { DefaultActivity.loadPostRoute((DefaultActivity) target); }
}
