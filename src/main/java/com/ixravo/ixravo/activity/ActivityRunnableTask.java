/*
 * Runnable that, when run, calls one of two static activity methods chosen by kind. Kind 0 needs a
 * ChatActivity and any other kind a SplashActivity; a mismatch throws ClassCastException.
 */
package com.ixravo.ixravo.activity;

/** Runnable bound to an activity. One class, kind-switched. */
public final class ActivityRunnableTask implements Runnable {
    public final int kind;
    public final android.app.Activity activity;
    public ActivityRunnableTask(android.app.Activity activity, int kind) { this.kind = kind; this.activity = activity; }
    @Override
    public final void run() {
        switch (kind) {
            
            case 0 -> ChatActivity.runChatTask((ChatActivity) activity);
            default -> SplashActivity.writeTelemetryDeviceIp((SplashActivity) activity);
        }
    }
}
