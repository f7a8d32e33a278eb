/*
 * Acts as both the save callback and the reload callback for one document model. Each reply is
 * routed back to the document adapter together with the captured model and AdapterCross.
 */
package com.ixravo.ixravo.adapter.Personal;

import com.ixravo.ixravo.adapter.AdapterCross;
import com.ixravo.ixravo.intefaces.IDocumentPhotoCallbacks;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.model.Users.ReffDocumentLegalModel;

public final class DocumentLegalCallbacks implements IDocumentPhotoCallbacks, IStringCallbacks {

    public final PersonalDocumentItemAdapter adapter;

    public final ReffDocumentLegalModel model;

    public final AdapterCross cross;

    public  DocumentLegalCallbacks(PersonalDocumentItemAdapter adapter, ReffDocumentLegalModel reffDocumentLegalModel, AdapterCross cross) {
        this.adapter = adapter;
        this.model = reffDocumentLegalModel;
        this.cross = cross;
    }

    @Override
    public final void response(ReffDocumentLegalModel savedModel) {
        // The incoming model goes last, after the captured model and cross, so the adapter
        // receives both.
        this.adapter.handlePhotoSaved(this.model, this.cross, savedModel);
    }

    @Override
    public final void response(String response) {
        // The string reply is handed to reloadPhotos unchanged.
        this.adapter.reloadPhotos(this.model, this.cross, response);
    }
}
