/*
 * Touch listener that returns whatever its chosen handler returns, which tells Android whether the
 * touch was consumed. Kind 0 calls DefaultActivity.onUpdateTouch and any other kind calls
 * Toltip.handleCartBottomTouch, with target cast to match.
 */
package com.ixravo.ixravo.activity;

import android.view.MotionEvent;
import android.view.View;

import com.ixravo.ixravo.services.Toltip;

/** Touch listener for DefaultActivity and Toltip. */
public final class TouchHandler implements View.OnTouchListener {
    public final int kind;
    public final Object target;
    public TouchHandler(int kind, Object target) { this.kind = kind; this.target = target; }
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return switch (kind) {
            
            case 0 -> DefaultActivity.onUpdateTouch((DefaultActivity) target, view, event);
            default -> Toltip.handleCartBottomTouch((Toltip) target, view, event);
        };
    }
}
