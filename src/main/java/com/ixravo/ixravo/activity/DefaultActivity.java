/*
 * Runs the main map screen: a Google Map shows nearby users as clustered markers, draws pulsing
 * coloured rings when those users report events over Firebase, and draws route lines to open geo
 * points. onCreate inflates the layout and asks for the map; onMapReady builds the ClusterManager
 * and ClusterRenderer and wires the listeners. After that, each camera change waits 300 ms,
 * requests the users inside the visible corners, and feeds the reply through updateMarkers(list)
 * into setUpCluster and addItems. Ring animations share animationList, animationHandler, animCount
 * and canAnim, and every refresh, camera change or cluster click resets them. Device location is
 * cached through cashService, and the screen also handles the app-update banner, the notification
 * permission prompt and a test notification.
 */
package com.ixravo.ixravo.activity;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.bottom_intent.LiveBottomFragment;
import com.ixravo.ixravo.circle_image.CircleImageView;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.database.dbObject;
import com.ixravo.ixravo.fragments.Live.ClusterRenderer;
import com.ixravo.ixravo.fragments.Live.LiveUsers;
import com.ixravo.ixravo.fragments.WebViewFragment;
import com.ixravo.ixravo.intefaces.IBitmapCallBack;
import com.ixravo.ixravo.intefaces.Products.IClasterRendered;
import com.ixravo.ixravo.model.FireBaseCloudBody;
import com.ixravo.ixravo.model.Users.CashingResponse;
import com.ixravo.ixravo.model.Users.GetLiveUsersParams;
import com.ixravo.ixravo.model.Users.GetOpenStartNotiff;
import com.ixravo.ixravo.model.Users.LiveUsersResponse;
import com.ixravo.ixravo.model.Users.SaveUserGeo;
import com.ixravo.ixravo.model.Users.UserResponse;
import com.ixravo.ixravo.services.BaseApiService;
import com.ixravo.ixravo.services.CircleImgFromBitmap;
import com.ixravo.ixravo.services.DownloadMediaService;
import com.ixravo.ixravo.services.DownloadReceiver;
import com.ixravo.ixravo.services.ImageSetter;
import com.ixravo.ixravo.services.NotificationService;
import com.ixravo.ixravo.services.PreloadForDB;
import com.ixravo.ixravo.services.UploadContacts;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Random;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public class DefaultActivity extends ScreenActivity implements
        OnMapReadyCallback,
        ClusterManager.OnClusterClickListener<LiveUsers>,
        ClusterManager.OnClusterItemClickListener<LiveUsers>,
        ClusterManager.OnClusterItemInfoWindowClickListener<LiveUsers> {

    /**
     * Double-press exit flag: the first back press with nothing else to close sets it and shows a
     * toast, and the next press finishes the app. The moving branch of onBackPressed resets it.
     */
    private boolean canGoOut = false;
    /**
     * Started in onCreate through suncContacts and released in onDestroy.
     */
    private UploadContacts contactsUploader = new UploadContacts();
    private CircleImageView mAvatar;
    private TextView mAround;
    private RelativeLayout mUpdateItem;
    public ConstraintLayout mNearItem;
    private LinearLayout mMapInfoItem;
    private TextView mLocationInfo;
    private LocationManager mLocationManager;
    /**
     * Main-looper handler that delays updateMarkersOnReady by 300 ms after a camera change, so a
     * burst of camera events leads to one live-user request.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Fade-out used by hideNearViews; onCreate gives it 600 ms and fillAfter, so the faded views
     * stay invisible after the animation ends.
     */
    public final AlphaAnimation hideAnim = new AlphaAnimation(1f, 0f);
    /**
     * Last fix delivered by locationListener, 0 until the first GPS update. getDevicePosition
     * falls back to these values when no last-known location is available.
     */
    double latitude = 0, longitude = 0;
    /**
     * Standalone marker for the signed-in user. It sits outside the cluster manager, so addItems
     * removes the old one before adding its replacement.
     */
    private Marker myMarker;
    /**
     * Latest live-user list from the server. onPause sets it to null, and updateMarkers(list)
     * takes null or empty as the cue to subscribe again through setUpCluster.
     */
    public ArrayList<LiveUsersResponse> liveUserItems = new ArrayList<>();
    /**
     * Keeps the newest GPS fix in the fields and also stores it as strings through cashService, so
     * onCreate can seed mLocation from it on a later start.
     */
    public final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            String stLatitude = String.valueOf(location.getLatitude());
            String stLongitude = String.valueOf(location.getLongitude());
            cashService.SetCash("UserLatitude", stLatitude);
            cashService.SetCash("UserLongitude", stLongitude);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };
    /**
     * UUID passed in the "user" intent extra; when present, onMapReady opens that user through
     * getUserByUUID.
     */
    private String userUuid;
    /**
     * Visible-region corners: Lat1/Lng1 hold the northeast corner and Lat2/Lng2 the southwest
     * corner. The same object is sent as the live-user query and read back by animateMarkers to
     * size the ring.
     */
    private final GetLiveUsersParams mapsParams = new GetLiveUsersParams();
    /**
     * True after the camera moved at least 0.001 degrees or a cluster was clicked; while it is
     * set, Back re-centres on the device instead of moving toward exit.
     */
    public Boolean moving = false;
    /**
     * Delays hideNearViews by 4 s after setUpGeo shows the nearby-users banner.
     */
    private final Handler nearHandler = new Handler();
    private final NotificationService notificationService = new NotificationService();
    /**
     * Camera target from the previous handleCameraIdle call, used to decide whether the camera
     * actually moved; null until the first camera change.
     */
    public LatLng prevCameraPos = null;
    /**
     * Reused for every download in getImage; each call overwrites its url, name, type and receiver
     * extras before starting the service.
     */
    private Intent mImageIntent;
    private final BaseApiService service = new BaseApiService();
    /**
     * Fade-in from 0.2 to full alpha, 1000 ms with fillAfter (both set in onCreate), used when the
     * nearby-users banner appears.
     */
    private final AlphaAnimation showAnim = new AlphaAnimation(0.2f, 1.0f);
    /**
     * Created in onMapReady together with mClusterManager; both are null until the map is ready,
     * and updateMarkers skips the query while mCluster is null.
     */
    public ClusterRenderer mCluster;
    public ClusterManager<LiveUsers> mClusterManager;
    public GoogleMap mMap;
    /**
     * Origin of the route polylines in setRoute. onCreate seeds it from the cached coordinates
     * (0,0 when none), and setUpGeo replaces it with the server's position.
     */
    public Location mLocation;
    /**
     * UUIDs whose first updateMarker event has already arrived. The first event per UUID is
     * treated as registration only, and onPause clears the list so registration happens again
     * after resubscribing.
     */
    public final ArrayList<String> userLisening = new ArrayList<>();
    /**
     * One listener shared by every subscribed user/<uuid>/events/updateMarker node. It finds which
     * user fired and starts a ring at that user's marker, or at the cluster marker that contains
     * the user.
     */
    private final ValueEventListener mValueEventListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot snapshot) {
            if (snapshot.getKey() != null && snapshot.getValue() != null) {
                boolean isNew = true;

                // The snapshot is the updateMarker node, so its parent is events and the parent of
                // that is the user node. For user/abc/events/updateMarker the key read here is
                // "abc".
                String userUUID = Objects.requireNonNull(Objects.requireNonNull(snapshot.getRef().getParent()).getParent()).getKey();

                // The first event of a user only registers the user
                if (!userLisening.contains(userUUID)) {
                    userLisening.add(userUUID);
                    return;
                }

                // Example: an event stamped 20000 ms before the local clock is dropped, and one
                // stamped 3000 ms before is kept. A missing or non-Long timestamp throws, is
                // printed, and the event still proceeds.
                try {
                    // Skip events whose timestamp lies more than 15 s behind the local clock
                    Long startTime = (Long) snapshot.child("timestamp").getValue();
                    if (System.currentTimeMillis() - startTime > 15000) {
                        return;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // String.valueOf turns a missing event value into the text "null", which
                // addEventMarker's switch sends to the default red ring.
                String eventType = String.valueOf(snapshot.child("event").getValue());
                try {
                    // First pass checks single markers. A match rebuilds the event with the
                    // marker's on-screen position, so the ring is centred on the marker rather
                    // than on a raw server coordinate.
                    Collection<Marker> markers = mClusterManager.getMarkerCollection().getMarkers();
                    for (Marker marker : markers) {
                        LiveUsers currentCluster = mCluster.getClusterItem(marker);
                        if (currentCluster != null) {
                            if (currentCluster.getUserUUID().equals(userUUID)) {
                                isNew = false;
                                LiveUsersResponse currentUser = new LiveUsersResponse();
                                currentUser.UserLatitude = marker.getPosition().latitude;
                                currentUser.UserLongitude = marker.getPosition().longitude;
                                currentUser.EventType = eventType;
                                currentUser.UserUUID = userUUID;
                                animateMarkers(currentUser);
                            }
                        }
                    }
                    // If the user was not drawn as a single marker, it may be inside a cluster.
                    // The ring then pulses at the cluster marker's position; break stops at the
                    // first match within each cluster.
                    if (isNew) {
                        Collection<Marker> clusterMarkers = mClusterManager.getClusterMarkerCollection().getMarkers();
                        for (Marker mrk : clusterMarkers) {
                            for (LiveUsers user : mCluster.getCluster(mrk).getItems()) {
                                if (user.getUserUUID().equals(userUUID)) {
                                    LiveUsersResponse currentUser = new LiveUsersResponse();
                                    currentUser.UserLatitude = mrk.getPosition().latitude;
                                    currentUser.UserLongitude = mrk.getPosition().longitude;
                                    currentUser.EventType = eventType;
                                    currentUser.UserUUID = userUUID;
                                    animateMarkers(currentUser);
                                    break;
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        @Override
        public void onCancelled(DatabaseError error) {
        }
    };
    /**
     * Visible-region bounds, re-read from the projection in onMapReady and updateMarkers before
     * the corners are copied into mapsParams.
     */
    private LatLngBounds bounds;
    /**
     * The listener removes itself once installStatus() reports INSTALLED (4); every other state is
     * only logged.
     */
    InstallStateUpdatedListener installStateUpdatedListener = state -> {
        if (state.installStatus() == InstallStatus.INSTALLED) {
            if (this.appUpdateManager != null) {
                this.appUpdateManager.unregisterListener(this.installStateUpdatedListener);
            }
        } else {
            Log.i("TAG", "InstallStateUpdatedListener: state: " + state.installStatus());
        }
    };

    /**
     * Ignores the view and opens the personal screen with both arguments null.
     */
    private void goToPersonal(View view) {
        goToPersonalFragment(null, null);
    }

    /**
     * Picks the ring drawable from EventType: shop orange, chat green, cart yellow, play blue, any
     * other text red. A null EventType makes the string switch throw, which is caught here, so no
     * ring is drawn.
     */
    private void addEventMarker(LatLng latLng, LiveUsersResponse item) {
        try {
            GroundOverlayOptions ico = new GroundOverlayOptions();
            // The start width is the ring radius; the animator resizes the overlay on every frame.
            ico.position(latLng, overlayRadius);
            ico.transparency(0.5f);
            int color = R.drawable.circle_red;
            switch (item.EventType) {
                case "shop": color = R.drawable.circle_orange;
                    break;
                case "chat": color = R.drawable.circle_green;
                    break;
                case "cart": color = R.drawable.circle_yellow;
                    break;
                case "play": color = R.drawable.circle_blue;
                    break;
            }
            ico.image(BitmapDescriptorFactory.fromResource(color));
            GroundOverlay groundOverlay = mMap.addGroundOverlay(ico);
            OverLay(groundOverlay, overlayRadius, item);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Ring size in metres, recomputed by animateMarkers from the visible map diagonal and never
     * below 100.
     */
    private int overlayRadius = 1000;
    /**
     * Grows the overlay from width 0 to totalSize over 3000 ms in a straight line, while raising
     * its transparency so the ring fades as it widens. CustomAnimationListener repeats the pass
     * EventCycle times, with EventFreq seconds between passes (both default to 1). Only one
     * animation per user UUID is kept in animationList; a second request for the same user removes
     * its fresh overlay at once.
     */
    public void OverLay(GroundOverlay groundOverlay, int totalSize, LiveUsersResponse item) {
        int start = 0;
        int end = totalSize;
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        if (animator == null) {
            return;
        }

        // With more than one fragment attached, another screen covers the map, so the overlay is
        // dropped instead of animated.
        if (mFragmentManager.getFragments().size() > 1){
            groundOverlay.remove();
            return;
        }

        CustomAnimationListener listener = new CustomAnimationListener(
                groundOverlay,
                animator,
                item.EventCycle != null ? item.EventCycle : 1,
                item.EventFreq != null ? item.EventFreq : 1
        );

        animator.addListener(listener);
        animator.setDuration(3000);
        animator.setEvaluator(new IntEvaluator());
        animator.setInterpolator(new LinearInterpolator());

        // Set a listener to update the value being animated.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                Integer value = (Integer) animator.getAnimatedValue();
                if (value > 0) {
                    // totalSize / 100 is integer division. For totalSize 1000 and value 500: 500 /
                    // 10 = 50, then 50 / 100f = 0.5 transparency. Because animateMarkers keeps the
                    // radius at 100 or more, the divisor is never 0.
                    float ratio = value / (totalSize / 100) / 100f;
                    if (ratio > 0 && ratio < 1) groundOverlay.setTransparency(ratio);
                }
                // The width follows the animated value in metres, so at value 500 the ring is 500
                // m across.
                groundOverlay.setDimensions((float) value);
            }
        });
        // This check and put happen when the delayed runnable fires, not when it is scheduled, so
        // several runnables for one user can be queued and only the first to run animates.
        if (!animationList.containsKey(item.UserUUID)) {
            animationList.put(item.UserUUID, listener);
            animator.start();
        } else {
            groundOverlay.remove();
        }
    }

    /**
     * Restarts the same animator after each pass until count reaches 1, waiting delay seconds
     * before each restart. Example with count 3 and delay 2: the first pass ends, the ring
     * restarts after 2000 ms and count becomes 2; the second pass ends, it restarts and count
     * becomes 1; the third pass ends with no restart, three passes in all.
     */
    public static class CustomAnimationListener implements Animator.AnimatorListener {

        private final ValueAnimator animator;
        private final GroundOverlay groundOverlay;
        /**
         * Captured on the first start; it stays null until the animation actually starts.
         */
        private Animator mAnimator;
        private int count;
        private final int delay;

        public CustomAnimationListener(
                GroundOverlay groundOverlay,
                ValueAnimator animator,
                int count,
                int delay
        ) {
            this.count = count;
            this.delay = delay;
            this.animator = animator;
            this.groundOverlay = groundOverlay;
        }

        /**
         * Zeroing count stops further restarts. An animator still waiting out its start delay is
         * not yet running, so it is cancelled; one in mid-pass finishes that pass and does not
         * restart.
         */
        public void clearCounter(){
            this.count = 0;
            if (mAnimator != null && !mAnimator.isRunning()) {
                mAnimator.cancel();
            }
        }

        @Override
        public void onAnimationStart(Animator animation) {
            mAnimator = animation;

        }

        /**
         * Full transparency hides the ring between passes and after the last pass; the overlay
         * itself stays on the map.
         */
        @Override
        public void onAnimationEnd(Animator animation) {
            groundOverlay.setTransparency(1);
            if (count > 1) {
                animator.setStartDelay(delay * 1000L);
                animator.start();
                count -= 1;
            }
        }

        /**
         * Android calls onAnimationEnd right after a cancel, so count is zeroed here to keep that
         * end callback from scheduling another pass.
         */
        @Override
        public void onAnimationCancel(Animator animation) {
            groundOverlay.setTransparency(1);
            count = 0;
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    /**
     * User UUID to listener for rings started since the last reset. clear() is overridden so that
     * every pending repeat is stopped through clearCounter before the entries are dropped.
     */
    private final HashMap<String, CustomAnimationListener> animationList = new HashMap<String, CustomAnimationListener>() {
        @Override
        public void clear() {
            if (this.size() > 0) {
                Collection<CustomAnimationListener> listeners = this.values();
                for (CustomAnimationListener listener : listeners) {
                    listener.clearCounter();
                }
            }
            super.clear();
        }
    };
    /**
     * Delayed ring runnables posted by animateMarkers, mapped to the handler they were posted on.
     * Each reset loop removes the callbacks of every stored runnable; removing one that has
     * already run has no effect.
     */
    private final HashMap<Runnable, Handler> animationHandler = new HashMap<>();

    /**
     * Cluster-driven ring requests since the last reset; animateClusterEvent stops scheduling once
     * it reaches 20.
     */
    int animCount = 0;
    /**
     * Given to each LiveUsers item that has an EventType in addItems, so that item's marker can
     * start a ring through animateClusterEvent.
     */
    private final IClasterRendered mClusterRendered = this::animateClusterEvent;

    /**
     * Debounce flag: set when handleCameraIdle schedules a refresh and cleared once
     * updateMarkersOnReady has run, so only one refresh is pending at a time.
     */
    private boolean isUpdateUsers = false;

    /**
     * Route lines and route markers drawn by setRoute; both lists are removed from the map and
     * cleared before each new route.
     */
    ArrayList<Polyline> mPolylineList = new ArrayList<>();
    private final ArrayList<Marker> mRouteMarkerList = new ArrayList<>();

    AppUpdateManager appUpdateManager;
    /**
     * Request code passed to startUpdateFlowForResult for the immediate update flow.
     */
    private static final int RC_APP_UPDATE = 11;

    /**
     * Created lazily by getCashing, fed by logCashingItems, and dropped in onDestroy.
     */
    private PreloadForDB mPreloadForDB = null;

    /**
     * Stops all pending and running rings, then requests the live users inside the visible region;
     * the reply goes to refreshMarkersList. mCluster and mMap are both set in onMapReady, so the
     * null check covers both.
     */
    public void updateMarkers() {
        try {
            animationList.clear();

            for (Runnable runnable : animationHandler.keySet()) {
                Handler handler = animationHandler.get(runnable);
                handler.removeCallbacks(runnable);
            }
            animCount = 0;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (mCluster != null) {
            bounds = mMap.getProjection().getVisibleRegion().latLngBounds;
            LatLng northEast = bounds.northeast;
            LatLng southWest = bounds.southwest;

            mapsParams.Lat1 = northEast.latitude;
            mapsParams.Lng1 = northEast.longitude;
            mapsParams.Lat2 = southWest.latitude;
            mapsParams.Lng2 = southWest.longitude;

            // The request is skipped only when all four corners are 0, which is what the
            // projection reports before the map has a size.
            if (mapsParams.Lat1 != 0.0d ||
                    mapsParams.Lng1 != 0.0d ||
                    mapsParams.Lat2 != 0.0d ||
                    mapsParams.Lng2 != 0.0d
            ) {
                personalVM.getLiveUsers(mapsParams, this::refreshMarkersList);
            }

        }

    }

    /**
     * Opens the bottom sheet only for a rendered marker that has a tag. Returning true tells the
     * cluster manager the click was handled, so the default marker behaviour does not run.
     */
    @Override
    public boolean onClusterItemClick(LiveUsers item) {
        Marker marker = mCluster.getMarker(item);
        if (marker.getTag() != null) {
            if (liveUserItems != null) {
                showUserBottomSheet(marker);
            }
        }
        return true;
    }

    private void onPermissionChanged(boolean result){
    }

    /**
     * Stays false until sendDefaultEvent runs, 3 s after a camera change; until then
     * animateMarkers schedules nothing.
     */
    private boolean canAnim = false;

    /**
     * Registered as a field initialiser because registerForActivityResult must run before the
     * activity is started. onCreate launches it for POST_NOTIFICATIONS, and the result is ignored.
     */
    ActivityResultLauncher<String> mPermissionResultStorage =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    new ActivityResultCallback<Boolean>() {
                        @Override
                        public void onActivityResult(Boolean result) {
                        }
                    });

    /**
     * Returns true only on the first call for this preference file: it reads the flag, then writes
     * false synchronously with commit, so a later call sees false right away.
     */
    private Boolean isFirstStart() {
        SharedPreferences preferences = getSharedPreferences("SharedPref", MODE_PRIVATE);
        Boolean isFirstStart = preferences.getBoolean("isFirstStart", true);
        preferences.edit().putBoolean("isFirstStart", false).commit();
        return isFirstStart;
    }

    /**
     * Opened when the activity is constructed, used by storeDevicePosition, and closed in
     * onDestroy.
     */
    final Realm realm = Realm.getDefaultInstance();

    /**
     * Wires the screen. The map is requested before anything that needs it, the notification
     * permission is asked for on Android 13 and later, cached coordinates seed mLocation, contact
     * and data syncs are scheduled, and a fragment-attach hook stops rings when another screen
     * covers the map.
     */
    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        checkPermission();
        userUuid = getIntent().getStringExtra("user");

        // The layout is inflated into the lContent container supplied by the base screen, so the
        // findViewById calls below only work after this step.
        getLayoutInflater().inflate(
                R.layout.activity_default,
                findViewById(R.id.lContent),
                true);

        mAvatar = findViewById(R.id.avatar);
        mAround = findViewById(R.id.around);
        mUpdateItem = findViewById(R.id.update_item);
        mNearItem = findViewById(R.id.near_item);
        mMapInfoItem = findViewById(R.id.map_info_item);
        mLocationInfo = findViewById(R.id.location_info);

        // getMapAsync calls onMapReady later, so mMap, mCluster and mClusterManager stay null for
        // the rest of onCreate.
        Objects.requireNonNull((SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map))
                .getMapAsync(this);

        // The open/close description string ids did not survive; app_name stands in for both.
        final ActionBarDrawerToggle mDrawerToggle =
                new ActionBarDrawerToggle(this, mDrawer, toolbar, R.string.app_name, R.string.app_name);

        mDrawer.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();

        Animation animation = new AlphaAnimation(1, 0); //Change alpha from fully visible to invisible
        animation.setDuration(500); //duration for fade out
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE); //Repeat animation indefinitely
        animation.setRepeatMode(Animation.REVERSE); //Reverse animation at the end

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            System.out.println("permission " + (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this,
                    "android.permission.POST_NOTIFICATIONS")));
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this,
                    "android.permission.POST_NOTIFICATIONS")) {
                // On the very first start the system prompt is launched. On later starts an
                // ungranted permission instead shows showAlertDialog, which links to the
                // notification settings.
                if (isFirstStart()) {
                    mPermissionResultStorage.launch("android.permission.POST_NOTIFICATIONS");
                } else {
                    showAlertDialog();
                }
            }

        }

        // The upgrade banner starts visible only when newVersion is set; setVisibleUpdate can
        // change it later, and any touch on it runs handleUpdateTouch.
        mUpdateItem.setVisibility(newVersion ? View.VISIBLE : View.GONE);
        mUpdateItem.setOnTouchListener(this::handleUpdateTouch);
        setFullIcon = this::onPermissionChanged;

        Localisation.setString(findViewById(R.id.update_text),
                "Upgrade Version");

        Localisation.setString(findViewById(R.id.play_info), "In play");
        Localisation.setString(findViewById(R.id.chat_info), "In chat");
        Localisation.setString(findViewById(R.id.shop_info), "In shop");
        Localisation.setString(findViewById(R.id.personal_info), "Other");
        Localisation.setString(findViewById(R.id.cart_info), "In cart");
        Localisation.setString(findViewById(R.id.events_info), "Events:");
        PulsatorLayout pulsatorChat = findViewById(R.id.chat_pulsator);
        pulsatorChat.start();

        PulsatorLayout pulsatorChart = findViewById(R.id.play_pulsator);
        pulsatorChart.start();

        PulsatorLayout pulsatorCart = findViewById(R.id.cart_pulsator);
        pulsatorCart.start();

        PulsatorLayout pulsatorPersonal = findViewById(R.id.personal_pulsator);
        pulsatorPersonal.start();

        PulsatorLayout pulsatorShop = findViewById(R.id.shop_pulsator);
        pulsatorShop.start();

        Localisation.setString(mLocationInfo,
                "users location accuracy is lowered and delayed in order to comply privacy policy.");


        mAvatar.setOnClickListener(this::goToPersonal);
        showAnim.setDuration(1000);
        hideAnim.setDuration(600);

        showAnim.setFillAfter(true);
        hideAnim.setFillAfter(true);

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        mLocation = new Location("default");

        // Coordinates cached by locationListener or storeDevicePosition; a missing value becomes
        // 0.
        var latStr = cashService.GetCash("UserLatitude");
        var longStr = cashService.GetCash("UserLongitude");

        double lat = latStr != null ? Double.parseDouble(latStr): 0;
        double lng = longStr != null ? Double.parseDouble(longStr) : 0;

        mLocation.setLatitude(lat);
        mLocation.setLongitude(lng);
        contactsUploader.suncContacts(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Contact sync is enabled and requested at once only when READ_CONTACTS is granted.
        if (checkSelfPermission("android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED) {
            ContentResolver.setSyncAutomatically(BaseApiService.account, ContactsContract.AUTHORITY, true);
            Bundle extras = new Bundle();
            ContentResolver.requestSync(BaseApiService.account, ContactsContract.AUTHORITY, extras);
        }


        // Both authorities are made syncable and given periodic syncs; addPeriodicSync takes its
        // interval in seconds, 3600 for datasync and 2 for alive.
        ContentResolver.setIsSyncable(BaseApiService.account, "com.ixravo.ixravo.datasync", 1);
        ContentResolver.setSyncAutomatically(BaseApiService.account, "com.ixravo.ixravo.datasync", true);
        ContentResolver.addPeriodicSync(BaseApiService.account, "com.ixravo.ixravo.datasync", Bundle.EMPTY, 3600);

        ContentResolver.setIsSyncable(BaseApiService.account, "com.ixravo.ixravo.alive", 1);
        ContentResolver.setSyncAutomatically(BaseApiService.account, "com.ixravo.ixravo.alive", true);
        ContentResolver.addPeriodicSync(BaseApiService.account, "com.ixravo.ixravo.alive", Bundle.EMPTY, 2);

        // When an attached fragment makes the count exceed one, every tracked ring animator is
        // cancelled and ended. Cancelling zeroes each listener's count through onAnimationCancel,
        // so no pass restarts behind the covering screen.
        FragmentOnAttachListener fragmentLifecycleCallbacks = new FragmentOnAttachListener() {

            @Override
            public void onAttachFragment(FragmentManager fm, Fragment f) {
                if (fm.getFragments().size() <= 1) return;
                for (CustomAnimationListener listener: animationList.values()) {
                    listener.mAnimator.cancel();
                    listener.mAnimator.end();
                }
            }
        };

        mFragmentManager.addFragmentOnAttachListener(fragmentLifecycleCallbacks);
    }

    /**
     * Main-looper handler that runs the delayed ring runnables from animateMarkers.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Linear scan of the cluster algorithm's items for the item's UserUUID. Example: with items
     * for UUIDs a, b and c, looking up b returns 1 and looking up d returns -1. A null renderer or
     * a null item also gives -1.
     */
    private int checkMarker(LiveUsersResponse item) {
        if (mCluster != null && item != null) {
            Collection<LiveUsers> items = (Collection<LiveUsers>) mCluster.mClusterManager.getAlgorithm().getItems();
            int index = 0;
            for (LiveUsers user : items) {
                String key = user.getUserUUID();
                if (key != null && key.equals(item.UserUUID)) {
                    return index;
                }
                index += 1;
            }
        }
        return -1;
    }

    /**
     * Rebuilds the cluster contents from a server list. It places the signed-in user's own marker,
     * resets all rings, adds every other user not already found by checkMarker, then re-clusters
     * so the renderer redraws.
     */
    private void addItems(ArrayList<LiveUsersResponse> liveUserItems) {

        mClusterManager.clearItems();

        for (LiveUsersResponse item : liveUserItems) {
            LiveUsers iLiveUsers = new LiveUsers(item);
            String uid = iLiveUsers.getUserUUID();
            // Only the first entry with the signed-in user's UUID gets a standalone marker, built
            // from the cached image. The previous own marker is removed from the map before it
            // is replaced.
            if (uid != null && uid.equals(Config.getUserUUID())) {
                // The avatar is read from images/<PhotoUUID>.png under the app files directory.
                // Without that file the marker keeps the default icon, and a decode failure is
                // printed.
                File storageDir = new File(getFilesDir(), "images");
                File file = new File(storageDir, iLiveUsers.getPhotoUUID() + ".png");

                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(iLiveUsers.getPosition());

                try {

                    if (file.exists()) {
                        Bitmap matched = BitmapFactory.decodeFile(file.getPath());

                        BitmapDescriptor bicon = BitmapDescriptorFactory.fromBitmap(mCluster.createCustomMarker(matched));

                        markerOptions.icon(bicon);
                        markerOptions.anchor(0.5f, 0.5f);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (myMarker != null) {
                    myMarker.remove();
                }
                // zIndex 0 keeps the own marker in the lowest drawing layer.
                markerOptions.zIndex(0);
                myMarker = mMap.addMarker(markerOptions);

                break;
            }
        }

        try {
            animationList.clear();

            for (Runnable runnable : animationHandler.keySet()) {
                Handler handler = animationHandler.get(runnable);
                handler.removeCallbacks(runnable);
            }
            animCount = 0;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Items found by checkMarker are skipped, and the signed-in user is never added as a
        // cluster item, because its standalone marker was placed above.
        for (LiveUsersResponse item : liveUserItems) {
            if (checkMarker(item) < 0) {
                // Cluster animation is switched off before items are added.
                mCluster.mClusterManager.setAnimation(false);
                LiveUsers iLiveUsers = new LiveUsers(item);
                // Only items that carry an event get the callback that lets their marker trigger a
                // ring.
                if (item.EventType != null){
                    iLiveUsers.clusterEvent = mClusterRendered;
                }
                String uid = iLiveUsers.getUserUUID();
                if (uid != null && !uid.equals(Config.getUserUUID())) {
                    mCluster.mClusterManager.addItem(iLiveUsers);
                }
            }
        }

        if (mClusterManager != null){
            mClusterManager.cluster();
        }
    }

    /**
     * Schedules one ring for a user, unless rings are still disabled or the user already has one.
     * The start delay is EventStart seconds, or 3000 ms when EventStart is null; for example,
     * EventStart 5 waits 5000 ms. The radius is taken from the current visible corners.
     */
    private void animateMarkers(LiveUsersResponse item) {
        if (canAnim && !animationList.containsKey(item.UserUUID)) {

            Location bounceFrom = new Location("");
            bounceFrom.setLatitude(mapsParams.Lat1);
            bounceFrom.setLongitude(mapsParams.Lng1);

            int delay = Optional.ofNullable(item.EventStart)
                    .map(val -> val * 1000)
                    .orElse(3000);

            Location bounceTo = new Location("");

            bounceTo.setLatitude(mapsParams.Lat2);
            bounceTo.setLongitude(mapsParams.Lng2);

            // The ring radius is a third of the visible map diagonal, at least 100
            float distance = bounceFrom.distanceTo(bounceTo);
            overlayRadius = (int) (distance / 3);
            LatLng pulsePoint = new LatLng(item.UserLatitude, item.UserLongitude);
            if (overlayRadius < 100) overlayRadius = 100;
            Runnable show = () -> addEventMarker(pulsePoint, item);
            mHandler.postDelayed(show, (long) delay);
            // The runnable is recorded so that the next reset can remove it before it fires.
            animationHandler.put(show, mHandler);
        }
    }

    /**
     * Rebuilds the clicked item's event data at the marker's position and schedules its ring.
     * animCount grows even when animateMarkers ignores the request, so after 20 requests in one
     * reset period nothing more is scheduled until a reset sets it back to 0.
     */
    private void animateClusterEvent(Marker marker, LiveUsers myItem) {
        LiveUsersResponse currentUser = new LiveUsersResponse();

        currentUser.UserLatitude = marker.getPosition().latitude;
        currentUser.UserLongitude = marker.getPosition().longitude;
        currentUser.EventFreq = myItem.EventFreq;
        currentUser.EventStart = myItem.EventStart;
        currentUser.EventCycle = myItem.EventCycle;
        currentUser.EventType = myItem.EventType;
        currentUser.UserUUID = myItem.getUserUUID();
        if (animCount < 20){
            animateMarkers(currentUser);
            animCount++;
        }
    }


    /**
     * Prints the first, last and video entries of the caching list and hands the whole list to the
     * preloader. An empty or null list, or a preloader that has not been created, does nothing.
     * Every element is cast to CashingResponse.
     */
    private void logCashingItems(ArrayList result) {

        if (result != null && result.size() > 0){


            if (mPreloadForDB == null) return;
            System.out.println("getCashing first " + ((CashingResponse) result.get(0)).api);
            System.out.println("getCashing last " + ((CashingResponse) result.get(result.size() - 1)).api);
            System.out.println("getCashing size " + result.size());

            for (Object item : result) {
                String api = ((CashingResponse) item).api;

                if (api.contains("AppMedia/AppGetVideo")){
                    System.out.println("getCashing item " + api);
                }
            }

            mPreloadForDB.startCashing(result);
        }

    }

    /**
     * Builds the cluster manager and renderer on the new map, takes the initial corners, centres
     * the camera on 0,0 and routes marker, info-window and camera events. The later
     * setOnInfoWindowClickListener replaces the one set with the cluster manager, because the map
     * keeps a single listener of each kind.
     */
    @Override
    public void onMapReady(final GoogleMap googleMap) {
        mMap = googleMap;

        mMap.getUiSettings().setMapToolbarEnabled(false);
        mMap.getUiSettings().setZoomControlsEnabled(false);
        mMap.getUiSettings().setCompassEnabled(false);
        mMap.getUiSettings().setMyLocationButtonEnabled(false);

        mClusterManager = new ClusterManager<>(getApplicationContext(), mMap);
        mCluster = new ClusterRenderer(this, mMap, mClusterManager);

        mMap.getUiSettings().setRotateGesturesEnabled(false);
        mMap.getUiSettings().setTiltGesturesEnabled(false);

        // The map is cleared before the renderer is attached, so only cluster markers drawn from
        // now on remain.
        mMap.clear();

        mClusterManager.setRenderer(mCluster);

        bounds = mMap.getProjection().getVisibleRegion().latLngBounds;
        mapsParams.Lat1 = bounds.northeast.latitude;
        mapsParams.Lng1 = bounds.northeast.longitude;
        mapsParams.Lat2 = bounds.southwest.latitude;
        mapsParams.Lng2 = bounds.southwest.longitude;

        LatLng latLng = new LatLng(0, 0);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(latLng);
        mMap.moveCamera(cameraUpdate);

        // Marker clicks go to the cluster manager until setRoute replaces this listener with
        // onPersonalNotificationClick; setUpCluster sets it back.
        mMap.setOnMarkerClickListener(mClusterManager);
        mMap.setOnInfoWindowLongClickListener(mClusterManager.getMarkerManager());
        mMap.setOnInfoWindowClickListener(mClusterManager);

        mMap.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDrag(Marker marker) {
                System.out.println("onMarkerDrag");
            }

            @Override
            public void onMarkerDragEnd(Marker marker) {
                System.out.println("onMarkerDragEnd");
            }

            @Override
            public void onMarkerDragStart(Marker marker) {
                System.out.println("onMarkerDragStart");
            }
        });

        mClusterManager.setOnClusterClickListener(this);

        mClusterManager.setOnClusterItemClickListener(this);

        mClusterManager.setOnClusterItemInfoWindowClickListener(this);

        mMap.setOnInfoWindowClickListener(marker -> showUserBottomSheet(marker));

        // Once tiles have loaded, the open notification points are requested and either drawn as a
        // route or replaced by centring on mLocation.
        mMap.setOnMapLoadedCallback(this::requestPostRoute);
        // Every camera change, not only idle, goes through handleCameraIdle, which debounces the
        // user refresh.
        mMap.setOnCameraChangeListener(this::handleCameraIdle);

        if (userUuid != null) {
            getUserByUUID(userUuid);
        }
    }

    /**
     * Runs the refresh and then releases the debounce flag set in handleCameraIdle.
     */
    private void updateMarkersOnReady() {
        updateMarkers();
        isUpdateUsers = false;
    }

    @Override
    public void onClusterItemInfoWindowClick(LiveUsers item) {

    }

    /**
     * Resets all rings on each camera change and schedules sendDefaultEvent for 3 s later, which
     * enables rings again. A user refresh is then queued unless one is already pending.
     */
    private void handleCameraIdle(CameraPosition cameraPos) {
        try {
            animationList.clear();

            for (Runnable runnable : animationHandler.keySet()) {
                Handler handler = animationHandler.get(runnable);
                handler.removeCallbacks(runnable);
            }
            animCount = 0;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        new Handler().postDelayed(this::sendDefaultEvent, 3000);

        if (mLocation == null) {
            return;
        }
        if (isUpdateUsers) return;

        isUpdateUsers = true;

        // Example: a target shift of 0.0005 degrees counts as not moving, and 0.002 counts as
        // moving. The first call, with no previous target, always gives false.
        moving = prevCameraPos != null &&
                (Math.abs(prevCameraPos.longitude - cameraPos.target.longitude) >= 0.001 ||
                        Math.abs(prevCameraPos.latitude - cameraPos.target.latitude) >= 0.001);

        prevCameraPos = cameraPos.target;

        handler.postDelayed(this::updateMarkersOnReady, 300);
    }

    /**
     * Sends the default_intent event and lets animateMarkers schedule rings from now on.
     */
    private void sendDefaultEvent() {
        sendEvent("default_intent", null, null);
        canAnim = true;
    }

    /**
     * Loads the avatar, fetches the notification schedule, and starts GPS updates every 1000 ms or
     * 1 m when fine location is granted; without it, the position comes from the server through
     * goToMyPosition. Caching starts, and the tooltip scenario runs 2100 ms later.
     */
    @Override
    public void onStart() {
        try {
            super.onStart();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        ImageSetter imageSetter = new ImageSetter(this);
        imageSetter.setImage(mAvatar, Config.personalPhotoUUID);

        vm.getNotiffSchedule(this::scheduleNotificationsNow);
        if (ContextCompat.checkSelfPermission(this,
                "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
        ) {
            mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            try {
                mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, locationListener);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            goToMyPosition();
        }
        getCashing();
        new Handler().postDelayed(this::runDefaultScenario, 2100);
    }

    /**
     * Creates the preloader first, so logCashingItems has one when the caching list arrives.
     */
    public void getCashing() {
        if (mPreloadForDB == null) {
            mPreloadForDB = new PreloadForDB();
        }
        vm.getCashing(false, this::logCashingItems);
    }

    public void makeCluster() {
    }

    /**
     * Subscribes to updateMarker events and hands camera-idle and marker clicks to the cluster
     * manager, then fills the clusters. It does nothing until the map is ready.
     */
    private void setUpCluster(ArrayList<LiveUsersResponse> liveUserItems) {
        if (mMap == null) return;

        // This removes the shared listener at the root reference only; the per-user child
        // subscriptions below are added without removing earlier ones.
        mFireDataBaseService.FB.removeEventListener(mValueEventListener);

        mMap.setOnCameraIdleListener(mCluster.mClusterManager);

        mMap.setOnMarkerClickListener(mCluster.mClusterManager);

        for (LiveUsersResponse item : liveUserItems) {
            if (item.UserUUID != null && !item.UserUUID.equals(Config.getUserUUID())) {
                // A value listener fires once with the node's current value as soon as it is
                // attached, which is why the first event per user only records the UUID in
                // userLisening.
                DatabaseReference childRef = mFireDataBaseService.FB.child("user/" + item.UserUUID + "/events/updateMarker");
                childRef.addValueEventListener(mValueEventListener);

            }
        }

        // The own node is unsubscribed before being subscribed again, so repeated setUpCluster
        // calls leave a single registration on it.
        DatabaseReference childRef = mFireDataBaseService.FB.child("user/" + Config.getUserUUID() + "/events/updateMarker");
        childRef.removeEventListener(mValueEventListener);
        childRef.addValueEventListener(mValueEventListener);

        addItems(liveUserItems);
    }

    /**
     * Shows every list entry whose UserUUID equals the marker tag's text and opens the marker's
     * info window. A null tag, or an empty or null list, shows nothing.
     */
    public void showUserBottomSheet(Marker marker) {
        if (marker.getTag() != null) {
            if (liveUserItems != null && liveUserItems.size() > 0) {
                for (LiveUsersResponse item : liveUserItems) {
                    // Every list item whose UUID equals the marker's tag text is shown. A marker
                    // whose tag is null shows nothing.
                    if (item.UserUUID.equals(String.valueOf(marker.getTag()))) {
                        showUser(item);
                        marker.showInfoWindow();
                    }
                }
            }
        }
    }

    /**
     * Stops all rings if any are tracked, then animates the camera to fit every item in the
     * cluster with 140 px of padding. Building bounds before the map has a size throws; that is
     * swallowed. Returning true consumes the click, and moving makes Back re-centre.
     */
    @Override
    public boolean onClusterClick(final Cluster<LiveUsers> cluster) {
        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        Collection<LiveUsers> collection = cluster.getItems();
        if (animationList.size() > 0) {
            animationList.clear();


            for (Runnable runnable : animationHandler.keySet()) {
                Handler handler = animationHandler.get(runnable);
                handler.removeCallbacks(runnable);
            }
            animCount = 0;

        }
        for (LiveUsers co : collection) {
            builder.include(co.getPosition());
        }

        try {
            mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 140));
        } catch (Exception ex) {
        }
        moving = true;
        return true;
    }

    /**
     * The reply goes to applyUserPosition, which ignores null.
     */
    public void goToMyPosition() {
        vm.getOpenGeo(this::applyUserPosition);
    }

    private void refreshDevicePositionNow() {
        getDevicePosition(null);
    }

    /**
     * Picks a position in this order: the newest last-known fix, then the listener's last fix. It
     * always re-centres through goToMyPosition. The position is posted to the server only when
     * both coordinates are non-zero, with storeDevicePosition handling the reply; otherwise only
     * the route is reloaded. Any failure falls back to goToMyPosition.
     */
    public void getDevicePosition(View view) {
        if (!checkPermission()) return;

        final SaveUserGeo model = new SaveUserGeo();
        model.UserUUIDCur = Config.getUserUUID();

        try {
            model.UserLatitude = latitude;
            model.UserLongitude = longitude;

            Location last = getLastBestLocation();
            if (last != null) {
                model.UserLatitude = last.getLatitude();
                model.UserLongitude = last.getLongitude();
            }
            goToMyPosition();
            if (model.UserLongitude != 0 && model.UserLatitude != 0) {
                service.post(Config.api_SaveUserGeo, false, model, this::storeDevicePosition);
            } else {
                getPostRoute();
            }
        } catch (Exception e) {
            Log.e("LocationManager", e.toString());
            goToMyPosition();
        }
    }

    private void requestPostRoute() {
        getPostRoute();
    }

    private void getPostRoute() {
        vm.getOpenNotifGeo(this::routeOrMyPosition);
    }

    // Returns the newer of the last GPS and network fixes
    private Location getLastBestLocation() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED
        ) {
            return null;
        }
        // mLocationManager is assigned in onStart only when fine location is granted.
        Location locationGPS = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        Location locationNet = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

        long GPSLocationTime = 0;
        if (null != locationGPS) {
            GPSLocationTime = locationGPS.getTime();
        }

        long NetLocationTime = 0;
        if (null != locationNet) {
            NetLocationTime = locationNet.getTime();
        }

        // Example: a GPS fix at time 1000 and a network fix at 900 return GPS. Equal times, or no
        // GPS fix, return the network fix, which is null when neither provider has one.
        if (0 < GPSLocationTime - NetLocationTime) {
            return locationGPS;
        } else {
            return locationNet;
        }
    }

    /**
     * Scales so the longer side equals maxSize and the aspect ratio is kept. Example: 800x400 with
     * maxSize 200 gives 200x100, and 300x600 gives 100x200. A null image returns null.
     */
    public static Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        if (image == null) {
            return null;
        }
        float bitmapRatio = (float) image.getWidth() / image.getHeight();
        int width;
        int height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (maxSize / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (maxSize * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * Draws a rounded rectangle, then paints the source with SRC_IN so only the pixels inside the
     * rounded shape survive. A null bitmap gives null.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int pixels) {
        Bitmap output = null;
        if (bitmap != null) {
            try {
                output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(output);
                Paint paint = new Paint();
                Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                RectF rectF = new RectF(rect);
                paint.setAntiAlias(true);
                canvas.drawARGB(0, 0, 0, 0);
                paint.setColor(0xff424242);
                float roundPx = pixels;
                canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(bitmap, rect, rect, paint);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return output;
    }

    /**
     * Animates to mLocation at zoom 10, with no bearing and no tilt; nothing happens while the
     * location or the map is null.
     */
    public void setMyPosition() {
        if (mLocation != null) {
            LatLng latLng = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
            CameraPosition cameraPosition = new CameraPosition(latLng, 10, 0, 0);
            if (mMap != null) {
                mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            }
        }
    }

    /**
     * Closes an open user bottom sheet and moves to the point while keeping the current zoom.
     */
    public void goToUserPosition(double lat, double lng) {
        if (mLiveBottomFragment != null && mLiveBottomFragment.isVisible()) {
            mLiveBottomFragment.dismiss();
        }
        if (mMap != null) {
            LatLng latLng = new LatLng(lat, lng);
            float zoom = mMap.getCameraPosition().zoom;
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, zoom, 0, 0)));
        }
    }

    /**
     * A non-empty list is drawn as a route; an empty one just re-centres on mLocation.
     */
    private void routeOrMyPosition(List result) {
        if (result.size() > 0) {
            setRoute(result);
        } else {
            setMyPosition();
        }

    }

    /**
     * Replaces the previous route with a grey geodesic line from mLocation to each open point,
     * plus a marker tagged with its CartUUID. The camera then fits all points and mLocation with
     * 150 px padding, and marker clicks switch to opening the personal notification. mLocation
     * must be non-null here.
     */
    public void setRoute(List<GetOpenStartNotiff> result) {
        if (result.size() > 0) {
            if (mPolylineList.size() > 0) {
                for (Polyline polyline : mPolylineList) {
                    polyline.remove();
                }
                mPolylineList.clear();
            }
            for (Marker routeMarker : mRouteMarkerList) {
                routeMarker.remove();
            }
            mRouteMarkerList.clear();

            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            LatLng mLatLng = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
            for (GetOpenStartNotiff item : result) {

                LatLng oLatLng = new LatLng(item.UserLatitude, item.UserLongitude);

                PolylineOptions polylineOptions = new PolylineOptions();

                MarkerOptions mcOptions = new MarkerOptions();
                mcOptions.icon(createCustomMarker());
                mcOptions.position(oLatLng);
                mcOptions.title(item.GeoTitle);
                mcOptions.snippet(item.GeoText);

                polylineOptions.add(mLatLng);
                polylineOptions.add(oLatLng);
                polylineOptions.color(Color.parseColor("#9E9E9E"));
                polylineOptions.width(5f);
                polylineOptions.geodesic(true);

                if (mMap == null) break;
                Marker mMarker = mMap.addMarker(mcOptions);
                // The map shows one info window at a time, so after the loop only the last
                // marker's window stays open.
                mMarker.showInfoWindow();
                mMarker.setTag(item.CartUUID);
                mRouteMarkerList.add(mMarker);
                mPolylineList.add(mMap.addPolyline(polylineOptions));

                builder.include(oLatLng);
            }

            builder.include(mLatLng);
            CameraUpdate movement = CameraUpdateFactory.newLatLngBounds(builder.build(), 150);

            try {
                mMap.animateCamera(movement);
                mMap.setOnMarkerClickListener(this::onPersonalNotificationClick);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

    }

    /**
     * Opens the personal screen with 3 and the tag text. Returning false lets the map's default
     * click handling run as well.
     */
    private boolean onPersonalNotificationClick(Marker marker) {
        goToPersonalFragment(3, String.valueOf(marker.getTag()));
        return false;
    }

    /**
     * Subscribes and builds the clusters when no list is stored yet (the first reply, or the first
     * after onPause), then stores the list and rebuilds the clusters. On that first pass addItems
     * therefore runs twice, once inside setUpCluster.
     */
    public void updateMarkers(ArrayList liveUserItems) {
        if (this.liveUserItems == null || this.liveUserItems.size() == 0) {
            setUpCluster(liveUserItems);
        }

        this.liveUserItems = liveUserItems;

        addItems(liveUserItems);
    }

    private void refreshMarkersList(ArrayList liveUserItems) {
        updateMarkers(liveUserItems);
    }

    /**
     * Handles the reply to the saved position. If a cached GetOpenGeo row exists, it is
     * overwritten inside a Realm transaction. The JSON is then parsed into a UserResponse, the
     * coordinates are cached, and the geo settings are applied. A null reply does nothing.
     */
    private void storeDevicePosition(String result) {

        if (result != null) {
            RealmQuery<dbObject> query = realm.where(dbObject.class);
            query.equalTo("key", Config.api_GetOpenGeo);
            dbObject userItem = query.findFirst();
            if (userItem != null) {
                realm.beginTransaction();
                userItem.setDBData(result);
                realm.commitTransaction();
            }
            UserResponse uResponse = new Gson().fromJson(result, UserResponse.class);

            cashService.SetCash("UserLatitude", String.valueOf(uResponse.UserLatitude));
            cashService.SetCash("UserLongitude", String.valueOf(uResponse.UserLongitude));
            setUpGeo(uResponse);

        }

    }

    /**
     * Restarts location updates with the server's distance (200 when missing) and frequency. The
     * nearby-users banner is shown for 4 s only when NearUserQ is present and the banner is
     * currently hidden. mLocation is then replaced and the route reloaded from it.
     */
    private void setUpGeo(UserResponse result) {

        if (result == null) return;

        int distance = result.GeoDistance != null ? result.GeoDistance : 200;
        startLocationUpdates(distance, result.GeoFrequency);
        if (result.NearUserQ != null && mNearItem.getVisibility() == View.GONE) {
            mAround.setText(result.Message);
            mNearItem.setVisibility(View.VISIBLE);
            mMapInfoItem.setVisibility(View.VISIBLE);
            mLocationInfo.setVisibility(View.VISIBLE);

            mNearItem.startAnimation(showAnim);
            mMapInfoItem.startAnimation(showAnim);
            mLocationInfo.startAnimation(showAnim);

            Runnable onDelay = this::hideNearViews;
            nearHandler.postDelayed(onDelay, 4000);


        }

        mLocation = new Location("default");
        mLocation.setLatitude(result.UserLatitude);
        mLocation.setLongitude(result.UserLongitude);

        getPostRoute();

    }

    /**
     * Skips a null reply so setUpGeo is only reached with data.
     */
    private void applyUserPosition(UserResponse result) {
        if (result == null) return;
        setUpGeo(result);
    }

    /**
     * Fades all three views out with the shared hideAnim. Only mNearItem becomes GONE at the end,
     * which lets setUpGeo's visibility check show the banner again; the other two stay invisible
     * through fillAfter.
     */
    private void hideNearViews(){
        hideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mNearItem.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        mNearItem.startAnimation(hideAnim);
        mMapInfoItem.startAnimation(hideAnim);
        mLocationInfo.startAnimation(hideAnim);
    }

    /**
     * Starts the immediate update flow when an update is available and immediate updates are
     * allowed, or when a developer-triggered update is already in progress, so that flow is
     * resumed.
     */
    private void checkUpdateResult(AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo) {
        boolean isUpdateAvailable =
                appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE;
        boolean isUpdateAllowed =
                appUpdateInfo.isUpdateTypeAllowed(
                        AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE));

        boolean isStalledUpdate =
                appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS;

        if (isUpdateAvailable && isUpdateAllowed || isStalledUpdate) {
            try {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, DefaultActivity.this, RC_APP_UPDATE);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each touch event it receives creates a new update manager and queries for an update. If that
     * setup throws, it opens the store page, first through the market scheme and then through the
     * web address if no app handles that. Returning false leaves the touch unconsumed.
     */
    private boolean handleUpdateTouch(View argument, MotionEvent event) {

        try {
            AppUpdateManager updateManager = AppUpdateManagerFactory.create(this);
            final Task<AppUpdateInfo> appUpdateInfoTask = updateManager.getAppUpdateInfo();
            appUpdateInfoTask.addOnSuccessListener(
                    appUpdateInfo -> checkUpdateResult(updateManager, appUpdateInfo));
        } catch (Exception ex) {

            final String appPackageName = getPackageName();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        }
        return false;
    }

    /**
     * Renders the cart marker layout off-screen: it measures and lays the view out against the
     * screen size, then draws it into a bitmap of its measured size to use as a marker icon.
     */
    public BitmapDescriptor createCustomMarker() {
        View marker = ((LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.marker_cart_layout, null);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        marker.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        marker.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        marker.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        marker.buildDrawingCache();

        Bitmap bitmap = Bitmap.createBitmap(marker.getMeasuredWidth(), marker.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        marker.draw(canvas);

        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Runs the "default" tooltip scenario only when the tooltip holder exists.
     */
    private void runDefaultScenario() {
        if (mToltip != null) {
            mToltip.runScenario("default");
        }
    }

    public void setVisibleUpdate(boolean visible) {
        mUpdateItem.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Unsubscribes every listed user and the own node. It then sets liveUserItems to null and
     * clears userLisening, so the next list triggers setUpCluster again and the first event per
     * user is treated once more as registration only.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (liveUserItems != null) {
            for (LiveUsersResponse item : liveUserItems) {
                DatabaseReference childRef = mFireDataBaseService.FB.child("user/" + item.UserUUID + "/events/updateMarker");

                childRef.removeEventListener(mValueEventListener);
            }
            liveUserItems = null;
            userLisening.clear();
        }

        if (mFireDataBaseService != null)
            mFireDataBaseService.FB.child("user/" + Config.getUserUUID() + "/events/updateMarker")
                    .removeEventListener(mValueEventListener);

        if (mLiveBottomFragment != null) {
            mLiveBottomFragment = null;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        sendEvent("default_view", null, null);

        // Position refresh runs 1 s after resuming, and only with fine location granted.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            new Handler().postDelayed(this::refreshDevicePositionNow, 1000);
        }
        setUpAvatar();
    }

    /**
     * Stops the GPS updates started in onStart before the activity becomes invisible.
     */
    @Override
    public void onStop() {
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(locationListener);
        }
        super.onStop();
    }

    @Override
    public void onDestroy(){
        if (contactsUploader != null) {
            contactsUploader = null;
        }

        if (mPreloadForDB != null) {mPreloadForDB= null;}
        // Closes the Realm opened at construction unless it is already closed.
        if (!realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    /**
     * Back closes the drawer first, then lets an open contacts screen go back. If the camera was
     * moved, it re-centres and resets the exit flag. Otherwise the first press shows a toast and
     * the second, or any press while the web view is open, finishes every activity and exits the
     * process.
     */
    @Override
    public void onBackPressed() {
        if (mDrawer.isOpen()) {
            mDrawer.close();
        } else {
            if (contactsFragment != null && contactsFragment.idOpen) {
                super.onBackPressed();
            } else if (moving) {
                getDevicePosition(null);
                moving = false;
                canGoOut = false;
            } else {
                if (!(canGoOut || WebViewFragment.isOpen)) {
                    Toast.makeText(this, Localisation.strings.get("Press again to exit."), Toast.LENGTH_LONG).show();
                    canGoOut = true;
                    return;
                } else {
                    finishAffinity();
                    System.exit(0);
                }
                canGoOut = false;

            }
        }
    }

    /**
     * Loads the personal photo into the avatar view before the base class's own avatar setup; a
     * failure is only logged.
     */
    @Override
    public void setUpAvatar() {
        try {
            ImageSetter imageSetter = new ImageSetter(this);
            imageSetter.setImage(mAvatar, Config.personalPhotoUUID);
        } catch (Exception ex) {
            Log.e("DefaultActivity", ex.toString());
        }

        super.setUpAvatar();
    }

    /**
     * Only the first result is checked. When it is granted the position is refreshed, and super is
     * called only in that case.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getDevicePosition(null);
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } catch (Error er) {
            er.printStackTrace();
        }

    }

    /**
     * Hands the schedule list to the notification service with this activity as context.
     */
    public void makeNotificationScheduler(List result) {
        notificationService.getNotificationScheduler(this, result);
    }

    private void scheduleNotificationsNow(List result) {
        makeNotificationScheduler(result);
    }

    /**
     * Builds and posts a sample notification. It creates a low-importance channel, a
     * SplashActivity pending intent with a random request code, and custom RemoteViews. Once the
     * image arrives through getImage, the views get the rounded image, the texts and the styles,
     * and the notification is posted under id 10001, so a new one replaces the previous.
     */
    public void createTestNotiff() {
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel;

        String channelID = "static notification";
        notificationChannel = new NotificationChannel(channelID, channelID, NotificationManager.IMPORTANCE_LOW);
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Config.GREEN);
        notificationChannel.enableVibration(true);
        notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        notificationManager.createNotificationChannel(notificationChannel);
        int rand = new Random().nextInt(54325);
        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), rand, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);


        new NotificationCompat.BigTextStyle().bigText(Html.fromHtml("text test test test", Html.FROM_HTML_MODE_COMPACT));
        NotificationCompat.Builder notificationPayload = new NotificationCompat.Builder(getApplicationContext(), channelID);
        String str = Config.api_getPhoto + "/AppMedia/AppGetPhotoDCompress?" + "UserUUIDCur=" + Config.getUserUUID() + "&DeviceID=" + Config.getDeviceID() + "&PhotoUUID=" + "049607a9-b412-443a-ad8a-4d3a8f4cb0f5";
        try {
            Uri imageUri = Uri.parse(str);
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), imageUri);
            CircleImgFromBitmap circleImgFromBitmap = new CircleImgFromBitmap(this);
            Bitmap circleImg = circleImgFromBitmap.createCircleImg(bitmap);
            notificationPayload.setLargeIcon(circleImg);
        } catch (IOException e) {
            e.printStackTrace();
        }

        String textTitle = "\u0417\u043c\u0435\u043d\u0448\u0443\u0454 \u0440\u0438\u0437\u0438\u043a \u0440\u043e\u0437\u0432\u0438\u0442\u043a\u0443 \u0434\u0435\u0444\u0456\u0446\u0438\u0442\u0443 \u043c\u0430\u0433\u043d\u0456\u044e";
        String textContent = "\u0417\u043c\u0435\u043d\u0448\u0443\u0454 \u0440\u0438\u0437\u0438\u043a \u0440\u043e\u0437\u0432\u0438\u0442\u043a\u0443 \u0434\u0435\u0444\u0456\u0446\u0438\u0442\u0443 \u043c\u0430\u0433\u043d\u0456\u044e, \u0431\u0435\u0440\u0435 \u0443\u0447\u0430\u0441\u0442\u044c \u0443 \u0431\u0456\u043e\u0445\u0456\u043c\u0456\u0447\u043d\u0438\u0445 \u043f\u0440\u043e\u0446\u0435\u0441\u0430\u0445 \u0456 \u0440\u0435\u0430\u043a\u0446\u0456\u044f\u0445, \u0440\u0435\u0433\u0443\u043b\u044e\u0454 \u0440\u043e\u0431\u043e\u0442\u0443 \u043d\u0435\u0440\u0432\u043e\u0432\u043e\u0457 \u0441\u0438\u0441\u0442\u0435\u043c\u0438, \u0437\u0430\u0445\u0438\u0449\u0430\u0454 \u0432\u0456\u0434 \u0432\u0438\u0441\u043d\u0430\u0436\u0435\u043d\u043d\u044f \u0456 \u0430\u043f\u0430\u0442\u0456\u0457.\",\"NotiffTitle\":\"\u0414\u0456\u0454\u0442\u0438\u0447\u043d\u0430 \u0434\u043e\u0431\u0430\u0432\u043a\u0430 Mg+ <span style=\"color: #EE7D0C;\">-40%!";

        var model = new FireBaseCloudBody();

        model.text = textContent;
        model.title = textTitle;
        model.fullImage = "049607a9-b412-443a-ad8a-4d3a8f4cb0f5";
        // Text longer than 40 characters uses notification_expanded; otherwise
        // notification_expanded_full_mg is used.
        RemoteViews defaultView = new RemoteViews(getPackageName(),
                model.text != null && model.text.length() > 40 ? R.layout.notification_expanded : R.layout.notification_expanded_full_mg);
        RemoteViews expanded = defaultView;

        expanded.setTextViewText(R.id.text_view_expanded, Html.fromHtml(model.text != null ? model.text : "", Html.FROM_HTML_MODE_COMPACT));
        expanded.setTextViewText(R.id.text_view_name, Html.fromHtml(model.title != null ? model.title : "", Html.FROM_HTML_MODE_COMPACT));
        notificationPayload.setContentTitle(model.title);
        getImage(model.fullImage, false,
                bitmap -> {
                    expanded.setImageViewBitmap(R.id.image_view_expanded_full, getRoundedCornerBitmap(bitmap, 10));
                    expanded.setViewVisibility(R.id.image_view_expanded_full_item, View.VISIBLE);
                    notificationPayload.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
                    expanded.setViewVisibility(R.id.play_btn, model.haveVideo ? View.VISIBLE : View.GONE);
                    notificationPayload.setCustomBigContentView(expanded);
                    // The collapsed view is a copy of the expanded one with the large image
                    // container hidden.
                    RemoteViews collapse = expanded.clone();
                    collapse.setViewVisibility(R.id.image_view_expanded_full_item, View.GONE);
                    notificationPayload.setCustomContentView(collapse);

                    notificationPayload.setContentTitle(Html.fromHtml(model.title, Html.FROM_HTML_MODE_COMPACT));
                    notificationPayload.setContentText(Html.fromHtml(model.text, Html.FROM_HTML_MODE_COMPACT));
                    notificationPayload.setLargeIcon(new CircleImgFromBitmap(this).createCircleImg(bitmap));
                    notificationPayload.setAutoCancel(true);

                    notificationPayload.setPriority(NotificationCompat.PRIORITY_HIGH);
                    notificationPayload.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
                    if (model.fullImage == null) {
                        expanded.setTextViewText(R.id.text_view_expanded, Html.fromHtml(model.text != null ? model.text : "", Html.FROM_HTML_MODE_COMPACT));
                        expanded.setTextViewText(R.id.text_view_name, Html.fromHtml(model.title != null ? model.title : "", Html.FROM_HTML_MODE_COMPACT));
                        notificationPayload.setStyle(new NotificationCompat.DecoratedCustomViewStyle());

                    }
                    if (model.type != null && model.type.equals("Chat")) {
                        notificationPayload.setStyle(new NotificationCompat.BigTextStyle());
                    }
                    if (model.sound != null) {
                        notificationPayload.setSound(Uri.parse(model.sound));
                    }

                    notificationPayload.setSmallIcon(R.drawable.ic_notif_icon);
                    // This last setStyle wins over the earlier calls, so the posted notification
                    // always uses DecoratedCustomViewStyle.
                    notificationPayload.setStyle(new NotificationCompat.DecoratedCustomViewStyle());

                    notificationPayload.setColor(Config.GREEN);
                    notificationPayload.setGroupSummary(false);

                    notificationManager.notify(10001, notificationPayload.build());
                });

    }

    /**
     * Delivers a bitmap for a photo UUID. A cached images/<uuid>.png is decoded and resized to 200
     * px on the long side, or made circular from the full-size decode when needCircle is set.
     * Otherwise a download is started, and its receiver resizes to 400 px on the main looper. A
     * thrown exception delivers null; a download reporting a null path delivers nothing.
     */
    private void getImage(String uuid, boolean needCircle, IBitmapCallBack event){
        File storageDir = new File(getFilesDir(), "images");
        try {
            File file = new File(storageDir, uuid + ".png");
            if (file.exists()) {
                Bitmap matched = BitmapFactory.decodeFile(file.getAbsolutePath());
                Bitmap resultBitmap = getResizedBitmap(matched, 200);
                if (needCircle){
                    CircleImgFromBitmap circleImgFromBitmap = new CircleImgFromBitmap(this);
                    resultBitmap = circleImgFromBitmap.createCircleImg(matched);
                }
                event.response(resultBitmap);
            } else {
                String url = Config.api_getPhoto + "/AppMedia/AppGetPhotoDCompress?"
                        + "UserUUIDCur=" + Config.getUserUUID()
                        + "&DeviceID=" + Config.getDeviceID()
                        + "&PhotoUUID=" + uuid;
                if (mImageIntent == null)
                    mImageIntent = new Intent(this, DownloadMediaService.class);
                mImageIntent.putExtra("url", url);
                mImageIntent.putExtra("name", uuid);
                mImageIntent.putExtra("type", ".png");
                mImageIntent.putExtra("receiver", new DownloadReceiver(new Handler(Looper.getMainLooper())) {

                    @Override
                    public void isDownloaded(String path, String result) {
                        if (path != null) {
                            Bitmap matched = BitmapFactory.decodeFile(path);
                            Bitmap resultBitmap = getResizedBitmap(matched, 400);
                            if (needCircle){
                                CircleImgFromBitmap circleImgFromBitmap = new CircleImgFromBitmap(DefaultActivity.this);
                                resultBitmap = circleImgFromBitmap.createCircleImg(matched);
                            }
                            event.response(resultBitmap);
                        }
                    }
                });

                try {
                    startService(mImageIntent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception ex) {
            event.response(null);
        }
    }

    /**
     * Offers to open the app's notification settings. Both the older app_package/app_uid extras
     * and the EXTRA_APP_PACKAGE key are set, so the settings screen can identify the app across
     * Android versions; Cancel only closes the dialog.
     */
    public void showAlertDialog() {
        final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);

        alertBuilder.setTitle(Localisation.strings.get("Ixravo is not working properly"));
        alertBuilder.setMessage(Localisation.strings.get("Turn on notifications"));
        alertBuilder.setPositiveButton(Localisation.strings.get("Press here"), (dialog, which) -> {
            Intent i = new Intent();
            i.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("app_package", getPackageName());
            i.putExtra("app_uid", getApplicationInfo().uid);
            i.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
            startActivity(i);
        });
        alertBuilder.setNegativeButton(Localisation.strings.get("Cancel"), (dialogInterface, i) -> {});
        AlertDialog alertDialog = alertBuilder.create();
        alertDialog.show();
    }

    // Static entry points called by the callback holders of this package (ActivityCallbackAdapter,
    // ButtonClickHandler, DefaultCallbackHandler, DefaultListCallbackHandler, MultiCallbackHandler,
    // RunnableDispatcher, RunnableTask, ScreenCallbackHandler, SignInAndUserCallbacks,
    // TouchHandler). Each runs the instance handler of the same case.

    public static void animateUserEvent(DefaultActivity activity, Marker marker, LiveUsers item) {
        activity.animateClusterEvent(marker, item);
    }

    public static void hideNearItems(DefaultActivity activity) {
        activity.hideNearViews();
    }

    public static void loadPostRoute(DefaultActivity activity) {
        activity.requestPostRoute();
    }

    public static void logCashingList(DefaultActivity activity, ArrayList result) {
        activity.logCashingItems(result);
    }

    public static void onPermissionResult(DefaultActivity activity, boolean result) {
        activity.onPermissionChanged(result);
    }

    public static boolean onUpdateTouch(DefaultActivity activity, View view, MotionEvent event) {
        return activity.handleUpdateTouch(view, event);
    }

    public static void openPersonalOnClick(DefaultActivity activity, View view) {
        activity.goToPersonal(view);
    }

    public static void refreshMarkers(DefaultActivity activity, ArrayList liveUserItems) {
        activity.refreshMarkersList(liveUserItems);
    }

    public static void runStartScenario(DefaultActivity activity) {
        activity.runDefaultScenario();
    }

    public static void scheduleNotifications(DefaultActivity activity, List result) {
        activity.scheduleNotificationsNow(result);
    }

    public static void setRouteOrMyPosition(DefaultActivity activity, List result) {
        activity.routeOrMyPosition(result);
    }

    public static void setUpGeoIfPresent(DefaultActivity activity, UserResponse result) {
        activity.applyUserPosition(result);
    }
}
