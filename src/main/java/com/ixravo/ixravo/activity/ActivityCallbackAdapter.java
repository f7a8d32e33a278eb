/*
 * Connects four unrelated callbacks (a Facebook Graph JSON request, a string reply, a chat room
 * update and a Google map load) to static methods on different screens, all through the one stored
 * target. Each callback casts that target to its own screen type, so an instance works only for
 * the callback that matches the target it was built with.
 */
package com.ixravo.ixravo.activity;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.google.android.gms.maps.GoogleMap;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.intefaces.IUpdateChatRoom;
import com.ixravo.ixravo.model.ChatResponse;

import org.json.JSONObject;

public final class ActivityCallbackAdapter
		implements GraphRequest.GraphJSONObjectCallback, IStringCallbacks, IUpdateChatRoom, GoogleMap.OnMapLoadedCallback {
	// The object the callback belongs to; its type depends on which callback is used
	public final Object target;

	public ActivityCallbackAdapter(Object target) {
		this.target = target;
	}

	@Override public void onCompleted(JSONObject object, GraphResponse response) {
		// A target of any other class makes this cast throw ClassCastException before the sign-in
		// handler runs.
		SignInActivity.callGetDataFromFacebook((SignInActivity) target, object, response);
	}

	@Override public void response(String model) { DocumentResultListener.reloadDocuments((DocumentResultListener) target, model); }

	@Override public void chatRoom(ChatResponse model) { ChatActivity.applyRoomInfo((ChatActivity) target, model); }

	@Override public void onMapLoaded() { DefaultActivity.loadPostRoute((DefaultActivity) target); }
}
