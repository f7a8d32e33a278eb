package com.ixravo.ixravo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.ixravo.ixravo.model.Users.LiveUsersResponse;
import com.ixravo.ixravo.services.FireDataBaseService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The live-users map runs on the Google Maps stand-in: DefaultActivity gets its map, and its
 * ClusterManager and ClusterRenderer (android-maps-utils) put the users on it as markers.
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultActivityMapTest {

    @Test
    public void liveUsersBecomeMarkersOnTheMap() throws Exception {
        // The screen's layout has no map yet: the fragment sits in a plain host.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SupportMapFragment fragment = new SupportMapFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The screen is not created (its backend isn't there): only its map code runs, with the
        // Firebase service its creation would make.
        DefaultActivity activity = Robolectric.buildActivity(DefaultActivity.class).get();
        activity.mFireDataBaseService = new FireDataBaseService();

        GoogleMap[] ready = new GoogleMap[1];
        fragment.getMapAsync(map -> ready[0] = map);
        fragment.getMapAsync(activity);
        assertNull(ready[0]);
        shadowOf(Looper.getMainLooper()).idle();
        GoogleMap map = ready[0];
        assertNotNull(map);
        assertFalse(map.getUiSettings().isCompassEnabled());
        assertFalse(map.getUiSettings().isRotateGesturesEnabled());
        assertEquals(new LatLng(0, 0), map.getCameraPosition().target);
        LatLngBounds visible = map.getProjection().getVisibleRegion().latLngBounds;
        assertTrue(visible.contains(new LatLng(10, 10)));

        // Two users close together make one cluster, a third far away stands alone.
        ArrayList<LiveUsersResponse> users = new ArrayList<>();
        users.add(user("u1", 10, 10));
        users.add(user("u2", 10.5, 10.5));
        users.add(user("u3", -30, 60));
        DefaultActivity.refreshMarkers(activity, users);

        List<Marker> markers = awaitMarkers(map, 2);
        Marker single = null;
        Marker cluster = null;
        for (Marker marker : markers) {
            if ("u3".equals(marker.getTag())) {
                single = marker;
            } else {
                cluster = marker;
            }
        }
        assertNotNull(single);
        assertEquals(new LatLng(-30, 60), single.getPosition());
        assertTrue(single.isVisible());
        assertNotNull(single.getIcon().getBitmap());
        assertNotNull(cluster);
        assertEquals(2, activity.mCluster.getCluster(cluster).getSize());
        assertEquals("u3", activity.mCluster.getClusterItem(single).getUserUUID());

        // A tap on the cluster: the screen fits the camera to the cluster's users.
        assertTrue(map.performMarkerClick(cluster));
        CameraPosition camera = map.getCameraPosition();
        assertEquals(10.25, camera.target.latitude, 1e-9);
        assertEquals(10.25, camera.target.longitude, 1e-9);
        assertTrue(camera.zoom > 2);
    }

    private static LiveUsersResponse user(String uuid, double lat, double lng) {
        LiveUsersResponse user = new LiveUsersResponse();
        user.UserUUID = uuid;
        user.PhotoUUID = "photo-" + uuid;
        user.AvatarName = uuid;
        user.UserLatitude = lat;
        user.UserLongitude = lng;
        return user;
    }

    /** Clustering and rendering run on background threads and hand their work to the main looper. */
    private static List<Marker> awaitMarkers(GoogleMap map, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (map.getMarkers().size() == count) {
                return map.getMarkers();
            }
            Thread.sleep(20);
        }
        throw new AssertionError("markers on the map: " + map.getMarkers().size());
    }
}
