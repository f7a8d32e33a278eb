/*
 * Keeps the notification id, flags, Context, RemoteViews, builder, schedule and
 * NotificationService alive while an icon bitmap loads. response then passes them, together with
 * the bitmap, to NotificationService.onNotiffIconLoaded. Nothing is changed on the way, so
 * whatever the creator put in the builder and views is what that method receives.
 */
package com.ixravo.ixravo.services;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.ixravo.ixravo.intefaces.IBitmapCallBack;
import com.ixravo.ixravo.intefaces.NotiffSchedule;

public final class NotiffIconCallback implements IBitmapCallBack {

    public final NotificationService service;

    public final RemoteViews views;

    public final NotificationCompat.Builder builder;

    public final int id;

    public final NotiffSchedule schedule;

    public final int flags;

    public final Context context;

    public NotiffIconCallback(int id, int flags, Context context, RemoteViews remoteViews, NotificationCompat.Builder builder, NotiffSchedule notiffSchedule, NotificationService notificationService) {
        this.service = notificationService;
        this.views = remoteViews;
        this.builder = builder;
        this.id = id;
        this.schedule = notiffSchedule;
        this.flags = flags;
        this.context = context;
    }

    /**
     * from IBitmapCallBack
     */
    @Override
    public final void response(Bitmap bitmap) {
        // Argument order is id, flags, context, bitmap, views, builder, schedule, service, the
        // same order the sibling bitmap callbacks use.
        NotificationService.onNotiffIconLoaded(this.id, this.flags, this.context, bitmap, this.views, this.builder, this.schedule, this.service);
    }

}
