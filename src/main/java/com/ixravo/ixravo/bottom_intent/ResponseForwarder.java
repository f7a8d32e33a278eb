/*
 * Adapts three callback interfaces onto one object that holds an untyped target, and each response
 * casts that target to the class it expects: BDefaultIntent for chat lists, UploadPhotoFragment
 * for document photos and OrderScoreBottomFragment for product comments. The target is fixed at
 * construction, so an instance works only for the interface whose cast matches it; the other two
 * responses would throw ClassCastException.
 */
package com.ixravo.ixravo.bottom_intent;

import com.ixravo.ixravo.adapter.Product.ProductCommentsParams;
import com.ixravo.ixravo.intefaces.IDocumentPhotoCallbacks;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.intefaces.Live.IChatList;
import com.ixravo.ixravo.intefaces.Products.IProductCommentsCallbacks;
import com.ixravo.ixravo.model.Users.ReffDocumentLegalModel;

import java.util.ArrayList;

public final class ResponseForwarder implements IProductCommentsCallbacks, IDocumentPhotoCallbacks, IChatList {
    /**
     * Held as Object so one class can serve three unrelated receivers; nothing checks its type
     * until a response casts it.
     */
    public final Object target;

    public ResponseForwarder(Object target) {
        this.target = target;
    }

    @Override // com.ixravo.ixravo.intefaces.Live.IChatList
    public final void response(ArrayList params) {
        BDefaultIntent.loadChatList((BDefaultIntent) this.target, params);
    }

    @Override // com.ixravo.ixravo.intefaces.IDocumentPhotoCallbacks
    public final void response(ReffDocumentLegalModel item) {
        // Only the photo id is forwarded; with no event listener set, the item is dropped
        // silently.
        IStringCallbacks event = ((UploadPhotoFragment) this.target).event;
        if (event != null) {
            event.response(item.PhotoUUID);
        }
    }

    @Override // com.ixravo.ixravo.intefaces.Products.IProductCommentsCallbacks
    public final void response(ProductCommentsParams[] params) {
        // A saved product comment reloads both score lists of the sheet.
        ((OrderScoreBottomFragment) this.target).getScores();
    }
}
