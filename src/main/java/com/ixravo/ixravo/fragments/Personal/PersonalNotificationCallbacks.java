/*
 * Serves two unrelated uses through four untyped fields. As a bitmap callback it finishes a
 * notification in NotificationService, and as a person callback it hands Facebook sign-in data to
 * PersonalMeFragment. The constructor arguments are read differently for each use, so their
 * runtime types must match the callback that will fire.
 */
package com.ixravo.ixravo.fragments.Personal;

import android.content.ComponentCallbacks;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.ixravo.ixravo.intefaces.IBitmapCallBack;
import com.ixravo.ixravo.intefaces.Personal.IPersonalCallbacks;
import com.ixravo.ixravo.model.FireBaseCloudBody;
import com.ixravo.ixravo.model.Personal.PersonModel;
import com.ixravo.ixravo.model.Product.FacebookUserResponse;
import com.ixravo.ixravo.services.NotificationService;

import androidx.core.app.NotificationCompat;

public final class PersonalNotificationCallbacks implements IPersonalCallbacks, IBitmapCallBack {

    /**
     * Cast to NotificationService or to PersonalMeFragment, depending on which response method is
     * invoked.
     */
    public final ComponentCallbacks owner;
    public final Object remoteViews;
    public final Object extra;
    public final Object cloudBody;

    public PersonalNotificationCallbacks(ComponentCallbacks owner, Object r, Object nd, Object b) {
        this.owner = owner;
        remoteViews = r;
        extra = nd;
        cloudBody = b;
    }

    @Override
    public final void response(Bitmap bitmap) {
        NotificationService.applyNotificationBitmap(bitmap, (RemoteViews) remoteViews, (NotificationCompat.Builder) extra, (FireBaseCloudBody) cloudBody, (NotificationService) owner);
    }

    @Override
    public final void response(PersonModel model) {
        // In this path remoteViews and extra carry strings and cloudBody a FacebookUserResponse,
        // not notification objects.
        PersonalMeFragment.applyFacebookData((PersonalMeFragment) owner, (String) remoteViews, (String) extra, (FacebookUserResponse) cloudBody, model);
    }
}
