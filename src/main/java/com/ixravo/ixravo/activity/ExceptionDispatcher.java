/*
 * Reports a failed task to one of two static handlers, passing the stored tag and the exception.
 */
package com.ixravo.ixravo.activity;

import com.google.android.gms.tasks.OnFailureListener;
import com.ixravo.ixravo.fragments.Personal.PersonalMeFragment;

public final class ExceptionDispatcher implements OnFailureListener {
	public final String tag;
	public final int kind;

	public ExceptionDispatcher(String tag, int kind) {
		this.tag = tag;
		this.kind = kind;
	}

	@Override
	public void onFailure(Exception e) {
		// Only kind 0 reaches DeliveryActivity, and any other value reaches PersonalMeFragment.
		switch (kind) {
			case 0: DeliveryActivity.logSmsCodeFailure(tag, e); break;
			default: PersonalMeFragment.logSmsCodeFailure(tag, e); break;
		}
	}
}
