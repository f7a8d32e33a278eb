/*
 * Lets DeliveryActivity act both as the slider's label formatter and as the receiver of loaded
 * payment types, by passing each call to a static method along with the stored activity.
 */
package com.ixravo.ixravo.activity;

import com.github.florent37.androidslidr.Slidr;
import com.ixravo.ixravo.intefaces.Personal.IPaymentTypeCallbacks;

import java.util.List;

public final class DeliveryPriceSliderHandler implements Slidr.TextFormatter, IPaymentTypeCallbacks {
	public final DeliveryActivity activity;

	public DeliveryPriceSliderHandler(DeliveryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void response(List model) {
		DeliveryActivity.onPaymentTypesLoaded(activity, model);
	}

	@Override
	public String format(float value) {
		return DeliveryActivity.formatDiscountValue(activity, value);
	}
}
