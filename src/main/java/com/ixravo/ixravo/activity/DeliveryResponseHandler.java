/*
 * Routes three DeliveryActivity results by overload: a string reply goes to showOrderSuccess, a
 * CartDiscount goes to startPayPalCheckout, and a string arriving through ResponseListener goes to
 * onGeoSaved.
 */
package com.ixravo.ixravo.activity;

import com.ixravo.ixravo.Volley.ResponseListener;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.intefaces.Order.ICartDiscountCallbacks;
import com.ixravo.ixravo.model.Delivery.CartDiscount;

public final class DeliveryResponseHandler
		implements IStringCallbacks, ICartDiscountCallbacks, ResponseListener {
	public final DeliveryActivity activity;

	public DeliveryResponseHandler(DeliveryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void response(String model) {
		DeliveryActivity.showOrderSuccess(activity, model);
	}

	@Override
	public void response(CartDiscount model) {
		DeliveryActivity.startPayPalCheckout(activity, model);
	}

	/**
	 * This string comes through onResponse rather than response, so the interface the caller holds
	 * decides which handler runs.
	 */
	@Override
	public void onResponse(String model) {
		DeliveryActivity.onGeoSaved(activity, model);
	}
}
