/*
 * Renders live users on a Google Map through the maps-utils DefaultClusterRenderer, drawing each
 * single user as a circular photo marker and each group as a count bubble. A marker is hidden
 * while its icon is chosen. The icon comes first from the user's content URI; if that fails or is
 * absent, from a cached images/<photoUUID>.png in the app's files directory; otherwise a
 * placeholder is shown while DownloadMediaService fetches the photo, and the DownloadReceiver
 * callback swaps the photo in. Both kinds of icon are made by inflating a layout, measuring it and
 * drawing it into a bitmap. Items whose clusterEvent is set are notified when their marker, or the
 * cluster marker holding them, is rendered.
 */
package com.ixravo.ixravo.fragments.Live;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.circle_image.CircleImageView;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.services.DownloadMediaService;
import com.ixravo.ixravo.services.DownloadReceiver;

import java.io.File;

public class ClusterRenderer extends DefaultClusterRenderer<LiveUsers>  {
    private final Activity mActivity;
    /**
     * One Intent is reused for every download; its extras are overwritten before each startService
     * call.
     */
    private Intent intent;
    public final ClusterManager<LiveUsers> mClusterManager;


    public ClusterRenderer(Activity context, GoogleMap googleMap, ClusterManager<LiveUsers> clusterManager) {
        // The base class gets the application context, while the Activity is kept for inflating
        // views, the files directory and window metrics.
        super(context.getApplicationContext(), googleMap, clusterManager);
        this.mActivity = context;
        this.mClusterManager = clusterManager;
        this.intent = new Intent(context, DownloadMediaService.class);
    }

    @Override
    public void onClusterItemRendered(LiveUsers clusterItem, Marker marker) {
        // Ties each marker to its item's user UUID.
        marker.setTag(clusterItem.getUserUUID());
        try {
            loadImg(marker, clusterItem.getPhotoUUID(), clusterItem.getPhotoURI());
            // Event items get their own marker passed to clusterEvent; any exception from loading
            // or the callback is logged, not thrown.
            if (clusterItem.EventType != null) {
                clusterItem.clusterEvent.rendered(marker, clusterItem);
            }
        }catch (Exception ex) {
            Log.d("DownloadImageTask", ex.toString());
        }
    }

    /**
     * Only makes the marker visible again. It pairs with the hiding at the start of loadImg and
     * onClusterRendered, so a marker appears only once its icon is set.
     */
    private void makeAnimation(Marker marker){
        marker.setVisible(true);
    }

    private void setImageMarker(String photoUUID, Marker marker) {
        File path = new File(mActivity.getFilesDir(), "images");
        File file = new File(path, photoUUID + ".png");

        if (file.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(createCustomMarker(bitmap)));
            marker.hideInfoWindow();
            makeAnimation(marker);
        } else {
            // The placeholder is set and shown at once, so the marker is visible while the
            // download runs.
            BitmapDrawable bitmap = (BitmapDrawable) mActivity.getApplicationContext().getResources().getDrawable(R.drawable.no_signal_img);
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(createCustomMarker(bitmap.getBitmap())));
            marker.hideInfoWindow();
            makeAnimation(marker);
            // Download URL built from the configured photo base plus the current user, device and
            // photo UUID.
            String url = Config.api_getPhoto + "/AppMedia/AppGetPhotoDCompress?UserUUIDCur=" + Config.getUserUUID() + "&DeviceID=" + Config.getDeviceID() + "&PhotoUUID=" + photoUUID;
            try {
                DownloadReceiver mDownloadReceiver  = new DownloadReceiver(new Handler()) {
                    @Override
                    public void isDownloaded(String path, String name) {
                        // Decodes the downloaded file and swaps it in for the placeholder; any
                        // failure is printed and the placeholder stays.
                        try {
                            Bitmap mBitmap = BitmapFactory.decodeFile(path);
                            marker.setIcon(BitmapDescriptorFactory.fromBitmap(createCustomMarker(mBitmap)));
                            marker.hideInfoWindow();
                            makeAnimation(marker);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };

                this.intent.putExtra("url", url);
                this.intent.putExtra("name",photoUUID);
                this.intent.putExtra("type", ".png");
                this.intent.putExtra("receiver", mDownloadReceiver);
                mActivity.startService(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Puts the count into cluster_layout and draws the view into an ARGB_8888 bitmap. The raw
     * pixel sizes passed to measure carry no mode bits, so they act as UNSPECIFIED specs, and the
     * bitmap takes the view's natural measured size.
     */
    public Bitmap createCustomCluster(int clusterSize) {
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(mActivity.LAYOUT_INFLATER_SERVICE);
        View mCustomMarkerView = inflater.inflate(R.layout.cluster_layout, null);
        TextView numTxt = mCustomMarkerView.findViewById(R.id.cluster_count);
        numTxt.setText(String.valueOf(clusterSize));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        mCustomMarkerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mCustomMarkerView.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        mCustomMarkerView.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        mCustomMarkerView.buildDrawingCache();
        Bitmap returnedBitmap = Bitmap.createBitmap(mCustomMarkerView.getMeasuredWidth(), mCustomMarkerView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        mCustomMarkerView.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Same inflate, measure and draw steps as createCustomCluster, with marker_layout and the
     * given photo set into its circular image view.
     */
    public Bitmap createCustomMarker(Bitmap bitmap) {
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(mActivity.LAYOUT_INFLATER_SERVICE);
        View mCustomMarkerView = inflater.inflate(R.layout.marker_layout, null);
        CircleImageView dpImg = mCustomMarkerView.findViewById(R.id.user_dp);
        dpImg.setImageBitmap(bitmap);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        mCustomMarkerView.setLayoutParams(new ViewGroup.LayoutParams(26, ViewGroup.LayoutParams.WRAP_CONTENT));
        mCustomMarkerView.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        mCustomMarkerView.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        mCustomMarkerView.buildDrawingCache();
        Bitmap returnedBitmap = Bitmap.createBitmap(mCustomMarkerView.getMeasuredWidth(), mCustomMarkerView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        mCustomMarkerView.draw(canvas);
        return returnedBitmap;
    }

    /**
     * The marker is hidden first. Any failure loading the URI, like a null URI, falls back to
     * setImageMarker with photoUUID, which decides between the cached file and a download.
     */
    public void loadImg(final Marker marker, final String photoUUID, final String photoUri) {
        marker.setVisible(false);
        if (photoUri != null) {
           Uri uri  = Uri.parse(photoUri);
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap( mActivity.getContentResolver(), uri);
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(createCustomMarker(bitmap)));
                marker.hideInfoWindow();
                makeAnimation(marker);
            } catch (Exception e) {
                setImageMarker(photoUUID,marker);
            }

        } else {
            setImageMarker(photoUUID,marker);
        }
    }

    @Override
    public void onClusterRendered(Cluster<LiveUsers> cluster, Marker marker) {
        // Hidden until the count icon is set. Each item with a clusterEvent receives the shared
        // cluster marker, not a marker of its own.
        marker.setVisible(false);
        for (LiveUsers a : cluster.getItems()) {
            a.getUserUUID();
            if (a.clusterEvent != null) a.clusterEvent.rendered(marker, a);
        }
        try {
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(createCustomCluster(cluster.getSize())));
            marker.hideInfoWindow();
            // A RuntimeRemoteException from the map is caught by the outer catch and printed, so
            // super still runs.
            marker.isInfoWindowShown();
            marker.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The base class rendering runs even when the custom icon fails.
        super.onClusterRendered(cluster, marker);
    }


    /**
     * Determine if the cluster should be rendered as individual markers or a cluster.
     *
     * @param cluster cluster to examine for rendering
     * @return true if the provided cluster should be rendered as a single marker, otherwise false
     */
    @Override
    public boolean shouldRenderAsCluster(Cluster<LiveUsers> cluster) {
        // Render as a cluster only when it holds more than one item.
        return cluster.getSize() > 1;
    }
}
