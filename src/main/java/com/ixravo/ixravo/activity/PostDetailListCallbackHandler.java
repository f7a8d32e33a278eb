/*
 * Routes product, cross, photo and string callbacks for one PostDetailActivity. The ArrayList
 * overload uses kind: 1 for fun cross data and any other value for product photos. A List goes to
 * onProductLevelPriceReady and a string to onContentText, neither looking at kind.
 */
package com.ixravo.ixravo.activity;

import com.ixravo.ixravo.intefaces.ICrossCallbacks;
import com.ixravo.ixravo.intefaces.IPhotoCallbacks;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.intefaces.Products.IProductsCallbacks;

/** List and string callbacks for PostDetailActivity. */
public final class PostDetailListCallbackHandler
        implements IProductsCallbacks, ICrossCallbacks, IPhotoCallbacks, IStringCallbacks {
    public final int kind;
    public final com.ixravo.ixravo.activity.PostDetailActivity activity;
    public PostDetailListCallbackHandler(
            com.ixravo.ixravo.activity.PostDetailActivity activity, int kind) {
        this.kind = kind; this.activity = activity;
    }
    @Override public final void response(java.util.ArrayList result) {
        switch (kind) {
            
            case 1 -> com.ixravo.ixravo.activity.PostDetailActivity.onFunCrossReady(activity, result);
            default -> com.ixravo.ixravo.activity.PostDetailActivity.onProductPhotosReady(activity, result);
        }
    }
    /**
     * Overloads are chosen from static types, so a list typed as ArrayList and passed through this
     * class's type reaches the ArrayList overload instead of this one.
     */
    @Override public final void response(java.util.List result) { com.ixravo.ixravo.activity.PostDetailActivity.onProductLevelPriceReady(activity, result); }
    @Override public final void response(String text) { com.ixravo.ixravo.activity.PostDetailActivity.onContentText(activity, text); }
}
