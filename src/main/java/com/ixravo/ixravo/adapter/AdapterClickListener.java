package com.ixravo.ixravo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ixravo.ixravo.adapter.Fun.adapterFunModels.CrossModel;
import com.ixravo.ixravo.fragments.Chat.ChatMsgOptions;
import com.ixravo.ixravo.model.ChatResponse;
import com.ixravo.ixravo.model.PostListModel;

/** View-click listener for {@link AdapterCross}, {@link PostListAdapter} and
 *  {@link ChatMsgOptions}, selected by {@link #kind}. */
public final class AdapterClickListener implements View.OnClickListener {

    /** selects the branch in {@link #onClick(View)}. */
    public final int kind;

    /** adapter or context the handler acts upon. */
    public final Object target;

    /** item passed to the handler. */
    public final Object model;

    /** view holder, image view or bottom sheet passed to the handler. */
    public final Object extra;

    /**
     * kind 0 expects an AdapterCross target, a CrossModel and an AdapterCross.ViewHolder. kind 1
     * expects a PostListAdapter, a PostListModel and an ImageView. The casts run only at click
     * time, so mismatched arguments fail then with ClassCastException.
     */
    public AdapterClickListener(int kind, Object target, Object model, Object extra) {
        this.kind = kind;
        this.target = target;
        this.model = model;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: // AdapterCross item click
                ((AdapterCross) target).handleItemClick((CrossModel) model,
                        (AdapterCross.ViewHolder) extra, v);
                break;
            case 1: // PostListAdapter image click
                PostListAdapter.toggleFavorite((PostListAdapter) target, (PostListModel) model,
                        (ImageView) extra, v);
                break;
            // Any kind other than 0 or 1 ends here, so target must then be a Context and model a
            // ChatResponse.
            default: // ChatMsgOptions bottom sheet action
                ChatMsgOptions.forwardMessage((Context) target,
                        (ChatResponse) model, (com.google.android.material.bottomsheet.BottomSheetDialog) extra, v);
                break;
        }
    }
}
