/*
 * A four-slot Object holder that answers two callback interfaces and reads the same slots with
 * different casts. A loaded bitmap goes to the notification service's image handler, and a string
 * reply goes to the document adapter's photo-selection handler. What each slot means depends only
 * on how the caller filled it.
 */
package com.ixravo.ixravo.adapter.Personal;

import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixravo.ixravo.intefaces.IBitmapCallBack;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.model.FireBaseCloudBody;
import com.ixravo.ixravo.model.Users.ReffDocumentLegalModel;
import com.ixravo.ixravo.services.NotificationService;

import androidx.core.app.NotificationCompat;

/**
 * The slots mean different things for each interface. Bitmap takes NotificationService,
 * RemoteViews, FireBaseCloudBody, NotificationCompat.Builder. String takes PersonalDocumentItemAdapter,
 * ReffDocumentLegalModel, ViewHolder, BottomSheetDialog.
 */
public final class NotificationImageCallback implements IStringCallbacks, IBitmapCallBack {

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public  NotificationImageCallback(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void response(Bitmap bitmap) {
        // The argument order is rearranged: the second and fourth slots come before the third, and
        // the service from the first slot is passed last, after the bitmap.
        NotificationService.onPostImageLoaded(bitmap, (RemoteViews) this.second, (NotificationCompat.Builder) this.fourth, (FireBaseCloudBody)
                this.third, (NotificationService) this.first);
    }

    /**
     * Here the first slot is the receiver of the call, so a first slot that is not a
     * PersonalDocumentItemAdapter fails at the cast before any work is done.
     */
    @Override
    public final void response(String response) {
        ((PersonalDocumentItemAdapter) this.first).applyPhotoSelection((ReffDocumentLegalModel) this.second, (PersonalDocumentItemAdapter.ViewHolder) this.third, (BottomSheetDialog) this.fourth, response);
    }
}
