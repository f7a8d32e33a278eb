/*
 * Forwards gift and product list responses, tagged with the stored id, to static handlers. An
 * ArrayList goes to PostDetailActivity: onGiftTasksLoaded for kind 0 and onGiftListLoaded for any
 * other kind. A List ignores kind and goes to PostListFragment.updateItemFromProduct.
 */
package com.ixravo.ixravo.activity;

import com.ixravo.ixravo.fragments.PostListFragment;
import com.ixravo.ixravo.intefaces.IGiftsCallbacks;
import com.ixravo.ixravo.intefaces.Products.IProductsCallbacks;

import java.util.ArrayList;
import java.util.List;

/** Gift & product callbacks for PostDetailActivity/PostListFragment. */
public final class GiftsCallbackHandler implements IGiftsCallbacks, IProductsCallbacks {
    public final int id;
    public final int kind;
    public final Object target;
    public GiftsCallbackHandler(int id, int kind, Object target) {
        this.kind = kind; this.target = target; this.id = id;
    }
    @Override
    public final void response(ArrayList result) {
        switch (kind) {
            
            case 0 -> PostDetailActivity.onGiftTasksLoaded((PostDetailActivity) target, id, result);
            default -> PostDetailActivity.onGiftListLoaded((PostDetailActivity) target, id, result);
        }
    }

    /**
     * This overload needs target to be a PostListFragment, so calling it on an instance built for
     * a PostDetailActivity throws ClassCastException.
     */
    @Override
    public final void response(List result) {
        PostListFragment.updateItemFromProduct((PostListFragment) target, id, result);
    }
}
