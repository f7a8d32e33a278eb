/*
 * Holds a context and two untyped slots whose meaning depends on which callback fires. For
 * NotificationService callbacks, payload and extra carry strings or a FireBaseCloudBody. For a
 * saved product comment, context is a PostDetailActivity and the slots hold the EditText and
 * RatingBar. A wrong pairing throws ClassCastException only when the callback runs.
 */
package com.ixravo.ixravo.activity;

import android.content.ContextWrapper;
import android.widget.EditText;
import android.widget.RatingBar;

import com.ixravo.ixravo.adapter.Product.ProductCommentsParams;
import com.ixravo.ixravo.intefaces.IGetNotiffCallbacks;
import com.ixravo.ixravo.intefaces.Live.IChatList;
import com.ixravo.ixravo.intefaces.NotiffSchedule;
import com.ixravo.ixravo.intefaces.Products.IProductCommentsCallbacks;
import com.ixravo.ixravo.model.FireBaseCloudBody;
import com.ixravo.ixravo.services.NotificationService;

import java.util.ArrayList;

/** Callbacks for NotificationService responses and saved PostDetailActivity comments. */
public final class NotificationCallbackHandler
        implements IProductCommentsCallbacks, IChatList, IGetNotiffCallbacks {
    public final ContextWrapper context;
    public final Object payload;
    public final Object extra;

    public NotificationCallbackHandler(ContextWrapper s, Object payload, Object extra) {
        this.context = s; this.payload = payload; this.extra = extra;
    }
    @Override
    public final void response(ArrayList result) {
        NotificationService.onChatList((NotificationService) context, (String) payload, (String) extra, result);
    }
    @Override
    public final void response(NotiffSchedule schedule) {
        // Here extra must be a FireBaseCloudBody, while the chat-list path casts it to String, so
        // one instance cannot serve both.
        NotificationService.onNotiffSchedule((NotificationService) context, (String) payload, (FireBaseCloudBody) extra, schedule);
    }
    @Override
    public final void response(ProductCommentsParams[] result) {
        PostDetailActivity.onProductCommentSaved((PostDetailActivity) context, (EditText) payload, (RatingBar) extra, result);
    }
}
