package com.ixravo.ixravo.adapter.Personal;

import android.view.View;

import com.google.android.material.bottomsheet.e_2;
import com.ixravo.ixravo.model.Users.ReffDocumentLegalModel;

/**
 * Confirms the chosen photo action. It passes the captured text, holder and sheet to
 * onPhotoConfirmed, with the tapped view last.
 */
public final class DocumentActionClickListener implements View.OnClickListener {


    public final PersonalDocumentItemAdapter adapter;

    public final ReffDocumentLegalModel model;

    public final String text;

    public final PersonalDocumentItemAdapter.ViewHolder viewHolder;

    public final e_2 bottomSheet;

    public  DocumentActionClickListener(e_2 bottomSheet, PersonalDocumentItemAdapter.ViewHolder viewHolder, PersonalDocumentItemAdapter adapter, ReffDocumentLegalModel model, String text) {
        this.adapter = adapter;
        this.model = model;
        this.text = text;
        this.viewHolder = viewHolder;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onClick(View view) {
        PersonalDocumentItemAdapter.onPhotoConfirmed(this.adapter, this.model, this.text, this.viewHolder, this.bottomSheet, view);
    }
}
