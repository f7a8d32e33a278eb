/*
 * Posts a Notification carried in a broadcast, after creating a high-importance channel whose id
 * and name also come from the intent extras.
 */
package com.ixravo.ixravo.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationPublisher extends BroadcastReceiver {
    public static final String NOTIFICATION_ID = "notification-id";
    public static final String NOTIFICATION = "notification";
    /**
     * These are extra keys, not values; the channel id string is read from the key "0".
     */
    public static final String NOTIFICATION_CHANNEL_ID = "0";
    public static final String NOTIFICATION_CHANNEL_NAME = "channel_name";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = intent.getParcelableExtra(NOTIFICATION);
        String id = intent.getStringExtra(NOTIFICATION_CHANNEL_ID);
        String name = intent.getStringExtra(NOTIFICATION_CHANNEL_NAME);
        int importance = NotificationManager.IMPORTANCE_HIGH;

        NotificationChannel notificationChannel = new NotificationChannel(id, name, importance);

        try {
            // A failure to create the channel is only logged; notify still runs below.
            notificationManager.createNotificationChannel(notificationChannel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without the id extra the notification is posted with id 0, so senders that omit it
        // replace each other's notifications.
        int notificationId = intent.getIntExtra(NOTIFICATION_ID, 0);
        notificationManager.notify(notificationId, notification);
    }
}
