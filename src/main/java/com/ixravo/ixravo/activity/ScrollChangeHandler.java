/*
 * Forwards each scroll change, with its view and its new and old offsets, to
 * DeliveryActivity.onScrollSaveEdits for kind 0 or to PostDetailActivity.onContentScrolled
 * otherwise. The activity is stored as a ScreenActivity and cast only when a scroll arrives, so it
 * must be the subclass that matches kind.
 */
package com.ixravo.ixravo.activity;

import android.view.View;

/** Scroll listener for DeliveryActivity / PostDetailActivity. */
public final class ScrollChangeHandler implements View.OnScrollChangeListener {
    public final int kind;
    public final ScreenActivity activity;
    public ScrollChangeHandler(ScreenActivity activity, int kind) { this.kind = kind; this.activity = activity; }
    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        switch (kind) {
            
            case 0 -> DeliveryActivity.onScrollSaveEdits((DeliveryActivity) activity, v, scrollX, scrollY, oldScrollX, oldScrollY);
            default -> PostDetailActivity.onContentScrolled((PostDetailActivity) activity, v, scrollX, scrollY, oldScrollX, oldScrollY);
        }
    }
}
