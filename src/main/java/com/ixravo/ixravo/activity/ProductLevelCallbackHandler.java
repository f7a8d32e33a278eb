/*
 * Forwards a ProductLevelList to PostDetailActivity.onProductLevelLoaded regardless of kind.
 * ArrayList responses are routed by kind: 1 goes to fun resources and any other value to product
 * audio.
 */
package com.ixravo.ixravo.activity;

import com.ixravo.ixravo.intefaces.ICrossCallbacks;
import com.ixravo.ixravo.intefaces.Products.IAudioListCallbacks;
import com.ixravo.ixravo.intefaces.Products.IProductLevelCallbacks;
import com.ixravo.ixravo.model.Product.ProductLevelList;

import java.util.ArrayList;

/** Product level and list callbacks for PostDetailActivity. */
public final class ProductLevelCallbackHandler implements IProductLevelCallbacks, ICrossCallbacks, IAudioListCallbacks {
    public final int kind;
    public final PostDetailActivity activity;
    public ProductLevelCallbackHandler(PostDetailActivity activity, int kind) {
        this.kind = kind; this.activity = activity;
    }
    @Override public final void response(ProductLevelList result) { PostDetailActivity.onProductLevelLoaded(activity, result); }
    @Override public final void response(ArrayList result) {
        // Only exactly 1 selects onFunResourcesReady; 0 and every other value fall to
        // onProductAudioReady.
        switch (kind) {
            
            case 1 -> PostDetailActivity.onFunResourcesReady(activity, result);
            default -> PostDetailActivity.onProductAudioReady(activity, result);
        }
    }
}
