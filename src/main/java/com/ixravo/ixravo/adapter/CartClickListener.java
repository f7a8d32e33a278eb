package com.ixravo.ixravo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.ixravo.ixravo.bottom_intent.SettingBottomFragment;
import com.ixravo.ixravo.fragments.Chat.ChatUploadOptions;
import com.ixravo.ixravo.model.Delivery.DefaultCart;

import java.util.ArrayList;

/** View-click listener for {@link MainAdapter}, {@link SettingBottomFragment} and
 *  {@link ChatUploadOptions}, selected by {@link #kind}. */
public final class CartClickListener implements View.OnClickListener {

    /** selects the branch in {@link #onClick(View)}. */
    public final int kind;

    /** adapter or host fragment the handler acts upon. */
    public final Object target;

    /** item or context passed to the handler. */
    public final Object model;

    /** view holder, button or bottom sheet passed to the handler. */
    public final Object extra;

    /**
     * kind 0 expects a MainAdapter, a DefaultCart and a MainAdapter.ViewHolder. kind 1 expects a
     * SettingBottomFragment, an ArrayList and a Button. The casts run only at click time, so wrong
     * argument types surface then as ClassCastException.
     */
    public CartClickListener(int kind, Object target, Object model, Object extra) {
        this.kind = kind;
        this.target = target;
        this.model = model;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: // MainAdapter item click
                MainAdapter.openPostListOnClick((MainAdapter) target, (DefaultCart) model,
                        (MainAdapter.ViewHolder) extra, v);
                break;
            case 1: // SettingBottomFragment button click
                SettingBottomFragment.onTimeButtonClicked((SettingBottomFragment) target, (ArrayList) model,
                        (Button) extra, v);
                break;
            // Any kind other than 0 or 1 ends here, so model must then be a Context.
            default: // ChatUploadOptions bottom sheet action
                ChatUploadOptions.captureFromCamera((ChatUploadOptions) target, (Context) model,
                        (com.google.android.material.bottomsheet.BottomSheetDialog) extra, v);
                break;
        }
    }
}
