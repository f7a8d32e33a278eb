/*
 * Connects DeliveryActivity to a string result and a loading flag: the string always goes to
 * onOrderFinished, and mode decides where the loading flag goes.
 */
package com.ixravo.ixravo.activity;

import com.ixravo.ixravo.intefaces.ILoadingEvent;
import com.ixravo.ixravo.intefaces.IStringCallbacks;

public final class DeliveryLoadingHandler implements IStringCallbacks, ILoadingEvent {
	public final DeliveryActivity activity;
	// 1 sends loading changes to the payment handler, any other value to the address handler
	public final int mode;

	public DeliveryLoadingHandler(DeliveryActivity activity, int mode) {
		this.activity = activity;
		this.mode = mode;
	}

	@Override
	public void response(String message) {
		DeliveryActivity.onOrderFinished(activity, message);
	}

	@Override
	public void setLoad(boolean loading) {
		// For example, mode 0 or 2 both reach onAddressUpdated, and only exactly 1 reaches
		// onPaymentSaved.
		if (mode == 1) DeliveryActivity.onPaymentSaved(activity, loading);
		else DeliveryActivity.onAddressUpdated(activity, loading);
	}
}
