/*
 * Forwards the delivery type list and the cart discount result to two static DeliveryActivity
 * handlers, one for each overload of response, and keeps no state beyond the stored activity.
 */
package com.ixravo.ixravo.activity;

import com.ixravo.ixravo.intefaces.Order.ICartDiscountCallbacks;
import com.ixravo.ixravo.intefaces.Personal.IDeliveryTypeCallbacks;
import com.ixravo.ixravo.model.Delivery.CartDiscount;

import java.util.List;

public final class DeliveryTypeHandler implements IDeliveryTypeCallbacks, ICartDiscountCallbacks {
	public final DeliveryActivity activity;

	public DeliveryTypeHandler(DeliveryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void response(List model) {
		DeliveryActivity.onDeliveryTypesReceived(activity, model);
	}

	@Override
	public void response(CartDiscount results) {
		DeliveryActivity.applyDiscount(activity, results);
	}
}
