package com.ixravo.ixravo.activity;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Result of the document photo screen started from PayOutActivity. Result code -1 is RESULT_OK.
 * The document legal model is saved, and once the server answers the document list is loaded
 * again (reloadDocuments, also reached through ActivityCallbackAdapter).
 */
public final class DocumentResultListener implements ActivityResultCallback<ActivityResult> {
    public final PayOutActivity activity;

    public DocumentResultListener(PayOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            // IDs are copied only when the result carries data. Any OK result still marks the
            // document active and saves it.
            if (data != null) {
                PayOutActivity.mDocumentLegal.PhotoUUID = data.getStringExtra("PhotoUUID");
                PayOutActivity.mDocumentLegal.ReffDocumentLegalUUID = data.getStringExtra("ReffDocumentLegalUUID");
            }
            PayOutActivity.mDocumentLegal.ReffDocumentLegalActive = true;
            activity.vm.saveReffDocumentLegal(PayOutActivity.mDocumentLegal, model -> reloadDocuments(this, model));
        }
    }

    /**
     * The server answer itself is not read; the list is simply loaded again.
     */
    public static void reloadDocuments(DocumentResultListener listener, String result) {
        listener.activity.setUpDocuments();
    }
}
