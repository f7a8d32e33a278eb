package com.ixravo.ixravo.adapter.Personal;

import android.view.View;

import com.ixravo.ixravo.model.Users.ReffDocumentLegalModel;

/**
 * A tap on a document item is handed to launchCameraFromClick with the row holder and its model.
 */
public final class DocumentItemClickListener implements View.OnClickListener {

    public final PersonalDocumentItemAdapter adapter;

    public final ReffDocumentLegalModel model;

    public final PersonalDocumentItemAdapter.ViewHolder viewHolder;

    public  DocumentItemClickListener(PersonalDocumentItemAdapter adapter, ReffDocumentLegalModel reffDocumentLegalModel, PersonalDocumentItemAdapter.ViewHolder viewHolder) {

        this.adapter = adapter;
        this.model = reffDocumentLegalModel;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.launchCameraFromClick(this.model, this.viewHolder, view);
    }
}
