/*
 * Runnable that, when run, calls a static method chosen by kind: 0 calls
 * DeliveryMoveCallback.invokeMoveToMax, 1 calls DefaultActivity.runStartScenario, and any other
 * kind calls MapActivity.runDelayedTask, with target cast to that class.
 */
package com.ixravo.ixravo.activity;

/** Runnable for several screens. One class, kind-switched. */
public final class RunnableTask implements Runnable {
    public final int kind;
    public final Object target;
    public RunnableTask(int kind, Object target) { this.kind = kind; this.target = target; }
    @Override
    public final void run() {
        switch (kind) {
            
            case 0 -> DeliveryMoveCallback.invokeMoveToMax((DeliveryMoveCallback) target);
            
            case 1 -> DefaultActivity.runStartScenario((DefaultActivity) target);
            default -> MapActivity.runDelayedTask((MapActivity) target);
        }
    }
}
