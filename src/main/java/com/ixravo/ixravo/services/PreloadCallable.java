/*
 * Wraps PreloadForDB.cashAllResponses as a Callable so it can run on an executor. call returns
 * whatever that method yields for the stored preloader and items.
 */
package com.ixravo.ixravo.services;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PreloadCallable implements Callable {

    public final PreloadForDB preloader;

    public final ArrayList items;

    public PreloadCallable(PreloadForDB preloader, ArrayList items) {
        this.preloader = preloader;
        this.items = items;
    }

    /**
     * from Callable
     */
    @Override
    public final Object call() throws Exception {
        return PreloadForDB.cashAllResponses(this.preloader, this.items);
    }

}
