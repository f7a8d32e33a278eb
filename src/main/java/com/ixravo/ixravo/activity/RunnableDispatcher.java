package com.ixravo.ixravo.activity;

/** Runnable for several screens. One class, kind-switched. */
public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableDispatcher(int kind, Object target) { this.kind = kind; this.target = target; }

    @Override
    public final void run() {
        // Target type per kind: 0 TranslationsLoadedCallback, 1 DefaultActivity, 2 MapActivity, anything
        // else PayOutActivity. A mismatch throws ClassCastException when run.
        switch (kind) {
            
            case 0 -> TranslationsLoadedCallback.runMakeStartApp((TranslationsLoadedCallback) target);
            
            case 1 -> DefaultActivity.hideNearItems((DefaultActivity) target);
            
            case 2 -> MapActivity.runHandlerTask((MapActivity) target);
            default -> PayOutActivity.submitChangedDocuments((PayOutActivity) target);
        }
    }
}
