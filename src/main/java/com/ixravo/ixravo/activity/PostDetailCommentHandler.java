/*
 * Forwards list, string and loading callbacks for one PostDetailActivity. The single ArrayList
 * overload picks by kind: 1 for fun tests, 2 for the product comment list, and any other value for
 * saved product comments. Strings go to onNewContent and the setLoad flag goes to onIdReady, both
 * regardless of kind.
 */
package com.ixravo.ixravo.activity;

import com.ixravo.ixravo.intefaces.ICommentCallbacks;
import com.ixravo.ixravo.intefaces.IFunTestCallbacks;
import com.ixravo.ixravo.intefaces.ILoadingEvent;
import com.ixravo.ixravo.intefaces.IStringCallbacks;

import java.util.ArrayList;

/** Comment, test, string and loading callbacks for PostDetailActivity; {@code kind} selects the list handler. */
public final class PostDetailCommentHandler
        implements ILoadingEvent, IFunTestCallbacks, ICommentCallbacks, IStringCallbacks {
    public final int kind;
    public final PostDetailActivity activity;
    public PostDetailCommentHandler(PostDetailActivity activity, int kind) { this.kind = kind; this.activity = activity; }
    @Override
    public final void response(ArrayList result) {
        // Kind 0 has no case and reaches onProductCommentsSaved.
        switch (kind) {
            
            case 1 -> PostDetailActivity.onFunTestsReady(activity, result);
            
            case 2 -> PostDetailActivity.onProductCommentListReady(activity, result);
            default -> PostDetailActivity.onProductCommentsSaved(activity, result);
        }
    }
    @Override public final void response(String result) { PostDetailActivity.onNewContent(activity, result); }
    @Override public final void setLoad(boolean value) { PostDetailActivity.onIdReady(activity, value); }
}
