/*
 * Runnable bound to a ScreenActivity that runs MapActivity.runScreenTask for kind 0 and
 * PostDetailActivity.onVideoButtonReset for any other kind, casting the activity to that subclass
 * when run.
 */
package com.ixravo.ixravo.activity;

/** Runnable for ScreenActivity subclasses. */
public final class ScreenRunnableTask implements Runnable {
    public final int kind;
    public final ScreenActivity activity;
    public ScreenRunnableTask(ScreenActivity activity, int kind) { this.kind = kind; this.activity = activity; }
    @Override
    public final void run() {
        switch (kind) {
            
            case 0 -> MapActivity.runScreenTask((MapActivity) activity);
            default -> PostDetailActivity.onVideoButtonReset((PostDetailActivity) activity);
        }
    }
}
