/*
 * Turns a long press on a document row into the adapter's delete prompt for that row's model and
 * holder.
 */
package com.ixravo.ixravo.adapter.Personal;

import android.view.View;

import com.ixravo.ixravo.model.Users.ReffDocumentLegalModel;

public final class DocumentLongClickListener implements View.OnLongClickListener {

    public final PersonalDocumentItemAdapter adapter;

    public final ReffDocumentLegalModel model;

    public final PersonalDocumentItemAdapter.ViewHolder viewHolder;

    public  DocumentLongClickListener(PersonalDocumentItemAdapter adapter, ReffDocumentLegalModel reffDocumentLegalModel, PersonalDocumentItemAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.model = reffDocumentLegalModel;
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The adapter's boolean is returned as is. True tells Android the press was consumed, so
        // no ordinary click follows it.
        return this.adapter.showDeleteDialog(this.model, this.viewHolder, view);
    }
}
