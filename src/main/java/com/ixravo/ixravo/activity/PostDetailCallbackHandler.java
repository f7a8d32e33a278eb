/*
 * Routes comment, audio, cross and generic list callbacks, plus a FunModel, for one
 * PostDetailActivity. The class has a single ArrayList overload, so kind alone decides the
 * handler: 0 for saved fun comments, 2 for the fun audio list, and anything else for product
 * resources. run ignores kind and passes the FunModel to onFunModelReady.
 */
package com.ixravo.ixravo.activity;

import com.ixravo.ixravo.intefaces.ICallbacks;
import com.ixravo.ixravo.intefaces.ICommentCallbacks;
import com.ixravo.ixravo.intefaces.ICrossCallbacks;
import com.ixravo.ixravo.intefaces.Products.IAudioListCallbacks;

/** Callbacks for PostDetailActivity; {@code kind} selects the list handler. */
public final class PostDetailCallbackHandler
        implements ICommentCallbacks, ICallbacks, IAudioListCallbacks, ICrossCallbacks {
    public final int kind;
    public final com.ixravo.ixravo.activity.PostDetailActivity activity;
    public PostDetailCallbackHandler(com.ixravo.ixravo.activity.PostDetailActivity activity, int kind) {
        this.kind = kind; this.activity = activity;
    }
    @Override public final void response(java.util.ArrayList result) {
        // Kind 1 has no case here and reaches onProductResourcesReady.
        switch (kind) {
            
            case 0 -> com.ixravo.ixravo.activity.PostDetailActivity.onFunCommentsSaved(activity, result);
            
            case 2 -> com.ixravo.ixravo.activity.PostDetailActivity.onFunAudioListReady(activity, result);
            default -> com.ixravo.ixravo.activity.PostDetailActivity.onProductResourcesReady(activity, result);
        }
    }
    @Override public final void run(com.ixravo.ixravo.model.Fun.FunModel result) { com.ixravo.ixravo.activity.PostDetailActivity.onFunModelReady(activity, result); }
}
