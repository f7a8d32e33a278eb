package com.ixravo.ixravo.activity;

import com.ixravo.ixravo.intefaces.IStringCallbacks;

/**
 * "Translations loaded" callback of SplashActivity (getTranslateList answers "done"). The answer
 * may come from inside the request chain, so the start is posted to the main handler and runs
 * through RunnableDispatcher kind 0, which calls runMakeStartApp.
 */
class TranslationsLoadedCallback implements IStringCallbacks {
    final SplashActivity activity;

    TranslationsLoadedCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void response(String result) {
        activity.mainHandler.post(new RunnableDispatcher(0, this));
    }

    public static void runMakeStartApp(TranslationsLoadedCallback callback) {
        callback.activity.makeStartApp();
    }
}
