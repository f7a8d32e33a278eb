package com.ixravo.ixravo.activity;

import com.ixravo.ixravo.intefaces.IStringCallbacks;

/**
 * "Translations loaded" callback of SplashActivity (getTranslateList answers "done"). The answer
 * may come from inside the request chain, so the start is posted to the main handler and runs
 * through RunnableDispatcher kind 0, which calls runMakeStartApp.
 * <p>
 * A top-level class under the name the callers use; SplashActivity declares no anonymous class,
 * so no compiler-made SplashActivity$1 competes with it.
 */
class SplashActivity$1 implements IStringCallbacks {
    final SplashActivity activity;

    SplashActivity$1(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void response(String result) {
        activity.mainHandler.post(new RunnableDispatcher(0, this));
    }

    public static void runMakeStartApp(SplashActivity$1 callback) {
        callback.activity.makeStartApp();
    }
}
