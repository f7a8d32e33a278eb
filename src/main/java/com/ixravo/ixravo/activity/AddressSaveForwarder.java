/*
 * Forwards a list response and a raw string response to static handlers on DeliveryActivity and
 * PersonalViewModel, and both handlers receive the wrapped IAddressSaveCallbacks.
 */
package com.ixravo.ixravo.activity;

import com.ixravo.ixravo.Volley.ResponseListener;
import com.ixravo.ixravo.intefaces.Order.IAddressSaveCallbacks;
import com.ixravo.ixravo.viewmodel.PersonalViewModel;

import java.util.List;

public final class AddressSaveForwarder implements IAddressSaveCallbacks, ResponseListener {
	/**
	 * This is the forwarder's only state, and both paths pass it on unchanged.
	 */
	public final IAddressSaveCallbacks callbacks;

	public AddressSaveForwarder(IAddressSaveCallbacks callbacks) {
		this.callbacks = callbacks;
	}

	@Override
	public void response(List model) {
		DeliveryActivity.notifyAddressSaved(callbacks, model);
	}

	@Override
	public void onResponse(String model) {
		PersonalViewModel.handleAddressSaveResponse(callbacks, model);
	}
}
