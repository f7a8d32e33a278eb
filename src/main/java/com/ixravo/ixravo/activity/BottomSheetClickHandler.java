package com.ixravo.ixravo.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Click listener for a ScreenActivity bottom sheet and for PayOutActivity. */
public final class BottomSheetClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BottomSheetClickHandler(int kind, Object target) { this.kind = kind; this.target = target; }

    @Override
    public final void onClick(View view) {
        // kind 0 expects target to be a BottomSheetDialog; any other kind expects a PayOutActivity, otherwise
        // the cast throws.
        switch (kind) {
            
            case 0 -> SignOutSheetCallback.onCancelClicked((BottomSheetDialog) target, view);
            default -> PayOutActivity.onDocumentsSent((PayOutActivity) target, view);
        }
    }
}
