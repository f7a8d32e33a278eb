/*
 * Runs one of three DeliveryActivity actions as a Runnable, chosen by kind.
 */
package com.ixravo.ixravo.activity;

public final class RunnableDispatcher2 implements Runnable {
	public final DeliveryActivity activity;
	public final int kind;

	public RunnableDispatcher2(DeliveryActivity activity, int kind) {
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public void run() {
		// Kinds 0 and 1 pick the two slider moves, and every other value runs validateSmsCode.
		switch (kind) {
			case 0: DeliveryActivity.moveToMaxSlider(activity); break;
			case 1: DeliveryActivity.moveToMaxSafely(activity); break;
			default: DeliveryActivity.validateSmsCode(activity); break;
		}
	}
}
