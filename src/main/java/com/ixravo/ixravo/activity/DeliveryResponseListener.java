/*
 * Receives delivery dates, payment types and personal info for DeliveryActivity. The date and
 * payment-type callbacks share the response(List) signature, so one method serves both and mode
 * chooses the target.
 */
package com.ixravo.ixravo.activity;

import com.ixravo.ixravo.intefaces.Personal.IDeliveryDateCallbacks;
import com.ixravo.ixravo.intefaces.Personal.IPaymentTypeCallbacks;
import com.ixravo.ixravo.intefaces.Personal.IPersonalCallbacks;
import com.ixravo.ixravo.model.Personal.PersonModel;

import java.util.List;

public final class DeliveryResponseListener
		implements IDeliveryDateCallbacks, IPersonalCallbacks, IPaymentTypeCallbacks {
	// 0 sends list responses to the delivery dates, any other value to the payment types
	public final int mode;
	public final DeliveryActivity activity;

	public DeliveryResponseListener(DeliveryActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public void response(List model) {
		// Mode 0 means delivery dates, and any other value means payment types, so each instance
		// handles only one list kind.
		if (mode == 0) DeliveryActivity.onDeliveryDatesLoaded(activity, model);
		else DeliveryActivity.onPaymentTypesReceived(activity, model);
	}

	@Override
	public void response(PersonModel model) {
		DeliveryActivity.onPersonalInfoLoaded(activity, model);
	}
}
