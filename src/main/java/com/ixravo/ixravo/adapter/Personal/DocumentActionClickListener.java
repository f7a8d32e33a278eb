/*
 * Holds everything a photo-action choice needs and runs the work only when the control is tapped,
 * by calling the document adapter's confirmPhotoSave.
 */
package com.ixravo.ixravo.adapter.Personal;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixravo.ixravo.model.Users.ReffDocumentLegalModel;

/**
 * Confirms the chosen photo action. It passes the captured text, holder and sheet to
 * confirmPhotoSave, with the tapped view last.
 */
public final class DocumentActionClickListener implements View.OnClickListener {


    public final PersonalDocumentItemAdapter adapter;

    /**
     * Passed first to confirmPhotoSave, ahead of the text.
     */
    public final ReffDocumentLegalModel model;

    public final String text;

    public final PersonalDocumentItemAdapter.ViewHolder viewHolder;

    public final BottomSheetDialog bottomSheet;

    /**
     * The constructor takes sheet, holder, adapter, model, text, while confirmPhotoSave receives
     * model, text, holder, sheet, view. Callers must follow the constructor order, not the call
     * order.
     */
    public  DocumentActionClickListener(BottomSheetDialog bottomSheet, PersonalDocumentItemAdapter.ViewHolder viewHolder, PersonalDocumentItemAdapter adapter, ReffDocumentLegalModel model, String text) {
        this.adapter = adapter;
        this.model = model;
        this.text = text;
        this.viewHolder = viewHolder;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.confirmPhotoSave(this.model, this.text, this.viewHolder, this.bottomSheet, view);
    }
}
