package com.ixravo.ixravo.activity;

/**
 * Moves the delivery screen's discount slider to the largest allowed discount, which also saves
 * it. Posted as a Runnable; RunnableTask (kind 0) reaches the same step through invokeMoveToMax.
 */
public final class DeliveryMoveCallback implements Runnable {
    public final DeliveryActivity activity;

    public DeliveryMoveCallback(DeliveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        invokeMoveToMax(this);
    }

    public static void invokeMoveToMax(DeliveryMoveCallback callback) {
        callback.activity.moveToMax();
    }
}
