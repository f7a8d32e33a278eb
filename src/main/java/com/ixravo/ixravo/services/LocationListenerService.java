/*
 * Watches GPS location and shows a low-importance notification for each geo entry the user is
 * near. On start, once fine-location permission is granted, it asks SignInViewModel for the entry
 * list and registers locationListener with GPS. Each fix is compared against every entry's
 * coordinates and radius. Entries in range get a notification on a channel named by the entry's
 * CartUUID, with a large icon from getImage, which uses either a cached file or a download through
 * DownloadMediaService. Entries out of range have that channel deleted. onStartCommand must run
 * before any notification, since it sets up the notification manager and the download intent.
 */
package com.ixravo.ixravo.services;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.DefaultActivity;
import com.ixravo.ixravo.activity.PostListActivity;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.intefaces.IBitmapCallBack;
import com.ixravo.ixravo.model.Users.GetOpenStartNotiff;
import com.ixravo.ixravo.viewmodel.SignInViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LocationListenerService extends Service {
    /**
     * Non-null only once GPS updates have been requested; onStartCommand treats null as the signal
     * to fetch the entry list again.
     */
    private LocationManager mLocationManager;
    private NotificationManager mNotificationManager;
    /**
     * Shared download intent created in onStartCommand; getImage overwrites its extras on every
     * call.
     */
    private Intent mImageIntent;
    public SignInViewModel vm = new SignInViewModel();

    /**
     * Entries checked on each fix; the whole list is replaced when a new one arrives.
     */
    private List<GetOpenStartNotiff> postList = new ArrayList<>();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(locationListener);
            mLocationManager = null;
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (mNotificationManager==null)
            mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (mImageIntent==null)
            mImageIntent = new Intent(getApplicationContext(), DownloadMediaService.class);

        if (ContextCompat.checkSelfPermission(LocationListenerService.this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // A non-null manager means updates are already running, so later start commands
                // skip the fetch.
                if (mLocationManager == null) {
                    try {
                        vm.getOpenNotifGeo(list -> startLocationUpdates(list));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        }
        // START_NOT_STICKY: if the system kills the service, it is not recreated until something
        // starts it again.
        return Service.START_NOT_STICKY;
    }

    public static void startLocationUpdates(LocationListenerService service, List<GetOpenStartNotiff> getOpenStartNotiffs) {
        service.startLocationUpdates(getOpenStartNotiffs);
    }

    private void startLocationUpdates(List<GetOpenStartNotiff> getOpenStartNotiffs) {
        postList = getOpenStartNotiffs;

        // An empty list leaves mLocationManager null, so the next start command requests the list
        // again.
        if (postList.size()>0) {
            try {
                mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                // The first entry's GeoFrequency and GeoDistance set the minimum time and distance
                // between updates for all entries.
                mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                        postList.get(0).GeoFrequency,
                        postList.get(0).GeoDistance, locationListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // i is the entry's index in postList and becomes its notification id, so an entry
            // posted again on a later fix replaces its own notification.
            int i = 0;
            if (postList.size() > 0) {
                for (GetOpenStartNotiff post : postList) {
                    float [] result = new float[2];
                    // result[0] is the distance in meters, compared directly with GeoDistance;
                    // with GeoDistance 100, a fix 80 m away shows the notification and one 150 m
                    // away hides it.
                    Location.distanceBetween(location.getLatitude(), location.getLongitude(), post.UserLatitude, post.UserLongitude, result);

                    if (result[0] < post.GeoDistance) {
                        showNotification(post, i);
                    } else {
                        hideNotification(post);
                    }
                    i++;
                }
            }
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }
    };

    private void showNotification(GetOpenStartNotiff post, int i) {
        Random rand = new Random();
        // A random request code from 0 to 54324 makes it likely that each notification gets its
        // own PendingIntent; with FLAG_ONE_SHOT each one can be used once.
        int randomRequestCode = rand.nextInt(54325);

        // The channel must exist before posting, because the builder below uses CartUUID as its
        // channel id.
        createNotificationChannel(post.CartUUID, post.NotiffTitle);
        Spanned decoded = HtmlCompat.fromHtml("<b>"+post.NotiffTitle +"</b>", Html.FROM_HTML_MODE_LEGACY);

        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.bigText(post.NotiffText);
        bigText.setBigContentTitle(decoded);

        ArrayList<Intent> stackBuilderIntents = new ArrayList<Intent>();

        // Back stack for the tap: PostListActivity opens on top of DefaultActivity, so Back
        // returns to DefaultActivity.
        Intent backIntent = new Intent(getApplicationContext(), DefaultActivity.class);
        stackBuilderIntents.add(backIntent);

        Intent detailIntent = new Intent(getApplicationContext(), PostListActivity.class);
        detailIntent.putExtra("type", "personal");
        detailIntent.putExtra("catId", 3);
        detailIntent.putExtra("id", post.CartUUID);
        stackBuilderIntents.add(detailIntent);
        backIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Intent[] stackIntents = new Intent[stackBuilderIntents.size()];
        stackIntents = stackBuilderIntents.toArray(stackIntents);

        PendingIntent pendingIntent  = PendingIntent.getActivities(getApplicationContext(), randomRequestCode, stackIntents, PendingIntent.FLAG_ONE_SHOT);

        // The notification is built only inside the image callback, so after a download it appears
        // when the file arrives, and not at all if the download reports no path.
        LocationListenerService.this.getImage(post.PhotoUUID, true, bitmap -> {
            NotificationCompat.Builder notification = new NotificationCompat.Builder(LocationListenerService.this, post.CartUUID);
            notification.setContentTitle(decoded);
            notification.setContentText(post.NotiffText);
            notification.setSmallIcon(R.drawable.ic_notif_icon);
            notification.setColor(Config.GREEN);
            notification.setSound(null);
            notification.setContentIntent(pendingIntent);
            notification.setStyle(bigText);
            notification.setVibrate(null);
            notification.setLargeIcon(bitmap);
            notification.setAutoCancel(true);
            Notification notif = notification.build();

            System.out.println("onLocationChanged randomRequestCode "+randomRequestCode);
            mNotificationManager.notify(i, notif);
        });
    }

    private void createNotificationChannel(String postId, String title) {
        // The channel id and name are both the post's CartUUID; creating an existing id again adds
        // no second channel.
        NotificationChannel notificationChannel = new NotificationChannel(postId, postId, NotificationManager.IMPORTANCE_LOW);

        notificationChannel.enableLights(false);
        notificationChannel.setLightColor(Config.GREEN);
        notificationChannel.enableVibration(false);
        mNotificationManager.createNotificationChannel(notificationChannel);
    }

    // Removing the post's channel also removes its notification
    private void hideNotification(GetOpenStartNotiff post) {
            if (mNotificationManager!=null) {
                mNotificationManager.deleteNotificationChannel(post.CartUUID);
                mNotificationManager.getNotificationChannels();
            }
    }

    /**
     * Scales the bitmap so its longer side equals maxSize and keeps the aspect ratio. With maxSize
     * 200, 800x400 becomes 200x100 and 400x800 becomes 100x200. A square image takes the else
     * branch and becomes 200x200. Null input returns null.
     */
    public static Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        if (image==null) return null;
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float)width/(float)height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    // Uses the cached photo if present, otherwise downloads it through DownloadMediaService
    private void getImage(String photoUuid, final boolean isCircle, IBitmapCallBack event) {
        Bitmap bitmap;
        String mediaName = photoUuid + ".png";
        File storageMediaDir = new File(getApplicationContext().getFilesDir(), "images");
        File photo = new File(storageMediaDir, mediaName);

        if (photo.exists()) {
            String filePath = photo.getAbsolutePath();
            bitmap = BitmapFactory.decodeFile(filePath);
            Bitmap bm = getResizedBitmap(bitmap, 200);
            // With isCircle, the full-size decoded bitmap goes to CircleImgFromBitmap and the
            // resized one is not used; showNotification always asks for a circle.
            event.response(isCircle ? new CircleImgFromBitmap(getApplicationContext()).createCircleImg(bitmap) : bm);
        } else {
            // The request URL carries the current user UUID, device ID and photo UUID as query
            // parameters.
            String mediaPath = Config.api_getPhoto+"/AppMedia/AppGetPhotoDCompress?UserUUIDCur="+ Config.getUserUUID()+"&DeviceID="+Config.getDeviceID()+"&PhotoUUID="+photoUuid;

            mImageIntent.putExtra("url", mediaPath);
            mImageIntent.putExtra("name", photoUuid);
            mImageIntent.putExtra("type", ".png");
            // The callback runs on the main looper, and nothing is delivered when the download
            // reports a null path.
            DownloadReceiver receiver = new DownloadReceiver(new Handler(Looper.getMainLooper())) {
                @Override
                public void isDownloaded(String mediaPath, String name) {
                    if (mediaPath!=null) {
                        Bitmap bitmap = BitmapFactory.decodeFile(mediaPath);
                        // Downloaded images are resized to 400, not the 200 used for cached files.
                        Bitmap bm = getResizedBitmap(bitmap, 400);
                        event.response(isCircle ? new CircleImgFromBitmap(LocationListenerService.this.getApplicationContext()).createCircleImg(bitmap) : bm);
                    }
                }
            };
            mImageIntent.putExtra("receiver", receiver);
            getApplicationContext().startService(mImageIntent);
        }
    }

}
