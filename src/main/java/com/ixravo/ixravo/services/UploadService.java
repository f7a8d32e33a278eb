/*
 * Started service that decides from its Intent whether to go foreground. With a non-empty
 * apiForSave string array, it shows a silent, low-importance notification with indeterminate
 * progress that opens DefaultActivity when tapped. With no array, or an empty one, it stops itself
 * at once. onBind returns null, so the service can only be started, not bound.
 */
package com.ixravo.ixravo.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.DefaultActivity;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.data.Localisation;

import java.util.Random;

public class UploadService extends Service {
    public static final String CHANNEL_ID = "ForegroundServiceChannel";
    private NotificationManager mNotificationManager;

    /**
     * Importance 2 is IMPORTANCE_LOW, and lights and vibration are turned off. This runs on every
     * start, and creating a channel that already exists does not fail.
     */
    private void createNotificationChannel() {
        this.mNotificationManager = (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID, 2);
        notificationChannel.enableLights(false);
        notificationChannel.setLightColor(Config.GREEN);
        notificationChannel.enableVibration(false);
        this.mNotificationManager.createNotificationChannel(notificationChannel);
    }

    private void startNotiff(String[] messages) {
        String.join("\n", (CharSequence[])messages);
        this.createNotificationChannel();
        Intent intent = new Intent((Context)this, DefaultActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 1107296256);
        // Each start uses a new random notification id in the range 1 to 54324.
        int notificationId = new Random().nextInt(54324) + 1;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        builder.setContentTitle(Localisation.strings.get("Health & Beauty updating in process"));
        builder.setProgress(0, 0, true);
        builder.setSmallIcon(R.drawable.ic_notif_icon);
        builder.setColor(Config.GREEN);
        builder.setContentIntent(pendingIntent);
        builder.setSound(null);
        builder.setVibrate(null);
        builder.setAutoCancel(true);
        // This cancels only the notification after 6000 ms; nothing in this method stops the
        // service.
        builder.setTimeoutAfter(6000L);
        Notification notification = builder.build();
        try {
            // Exceptions from startForeground are printed, and the service keeps running without a
            // foreground notification.
            this.startForeground(notificationId, notification);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String[] apiForSave = intent.getStringArrayExtra("apiForSave");
        if (apiForSave != null && apiForSave.length >= 1) {
            this.startNotiff(apiForSave);
        } else {
            this.stopSelf();
        }
        return 2;
    }
}
