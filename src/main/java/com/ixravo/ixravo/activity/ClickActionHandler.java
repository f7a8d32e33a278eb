package com.ixravo.ixravo.activity;

import android.view.View;

/** Click listener for several screens. One class, kind-switched. */
public final class ClickActionHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public ClickActionHandler(int kind, Object target) { this.kind = kind; this.target = target; }
    @Override
    public final void onClick(View v) {
        // kind 0 expects SignOutSheetCallback and 1 a ChatActivity; every other kind casts target to
        // ScreenActivity, which throws on a mismatch.
        switch (kind) {
            
            case 0 -> SignOutSheetCallback.onLogoutConfirmed((SignOutSheetCallback) target, v);
            
            case 1 -> ChatActivity.openAddToGroup((ChatActivity) target, v);
            
            default -> ScreenActivity.avatarClick((ScreenActivity) target, v);
        }
    }
}
