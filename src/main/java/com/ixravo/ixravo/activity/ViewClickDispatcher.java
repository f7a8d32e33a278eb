package com.ixravo.ixravo.activity;

import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * kind 0 needs a DrawerMenuListener target and a TextView arg. Any other value needs a
 * DeliveryActivity and a List.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
	public final Object target;
	public final Object arg;
	// Selects which click handler runs
	public final int kind;

	public ViewClickDispatcher(int kind, Object target, Object arg) {
		this.kind = kind;
		this.target = target;
		this.arg = arg;
	}

	@Override
	public void onClick(View v) {
		switch (kind) {
			case 0: DrawerMenuListener.onAlertClicked((DrawerMenuListener) target, (TextView) arg, v); break;
			default: DeliveryActivity.onPaymentTypeSelected((DeliveryActivity) target, (List) arg, v); break;
		}
	}
}
