/*
 * Forwards four unrelated callbacks, a chat list, a user response, a left menu alert and a
 * personal model, to static methods on four different classes. Each one casts host and payload to
 * the types its handler expects.
 */
package com.ixravo.ixravo.activity;

import android.widget.TextView;

import com.ixravo.ixravo.intefaces.ILestMenuCallbacks;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.intefaces.IUserCallbacks;
import com.ixravo.ixravo.intefaces.Live.IChatList;
import com.ixravo.ixravo.intefaces.Personal.IPersonalCallbacks;
import com.ixravo.ixravo.model.Personal.PersonModel;
import com.ixravo.ixravo.model.Users.LeftMenuAlert;
import com.ixravo.ixravo.model.Users.UserResponse;

import java.util.ArrayList;

/**
 * host and payload change type per callback. They must be ChatActivity with IStringCallbacks,
 * DeliveryActivity with String, DrawerMenuListener with TextView, or SignInActivity with
 * IStringCallbacks.
 */
public final class SignInResponseHandler
		implements IUserCallbacks, ILestMenuCallbacks, IChatList, IPersonalCallbacks {
	public final Object host;
	public final Object payload;

	public SignInResponseHandler(Object host, Object payload) {
		this.host = host;
		this.payload = payload;
	}

	@Override
	public void response(ArrayList model) {
		// If a callback fires on an instance built for a different pairing, these casts throw
		// ClassCastException, unless host and payload are null, since casting null always
		// succeeds.
		ChatActivity.finishChatUp((ChatActivity) host, (IStringCallbacks) payload, model);
	}

	@Override
	public void response(UserResponse response) {
		DeliveryActivity.onPhoneValidated((DeliveryActivity) host, (String) payload, response);
	}

	@Override
	public void response(LeftMenuAlert alerts) {
		DrawerMenuListener.onLeftMenuAlertLoaded((DrawerMenuListener) host, (TextView) payload, alerts);
	}

	@Override
	public void response(PersonModel model) {
		// Here payload comes after the model, unlike the other three calls, which put it before
		// the model.
		SignInActivity.callSaveAvatar((SignInActivity) host, model, (IStringCallbacks) payload);
	}
}
