package com.ixravo.ixravo.activity;

import static com.ixravo.ixravo.AppRun.later;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonObject;
import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.Background;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.fragments.Personal.PersonalCartFragment;
import com.ixravo.ixravo.model.Chat.FBBody;
import com.ixravo.ixravo.services.LocationListenerService;

import io.realm.Realm;

import java.time.LocalTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The map of live users around me, from the drawer; the notice near an open order's pick-up point. */
@RunWith(RobolectricTestRunner.class)
public class HomeMapJobTest {
    private static final String EMMA = "9d386282-6fc1-48d2-9dbc-7e662c4d5d00";
    private static final String OLIVIA = "3f0c1d52-8b7e-4a4e-9d55-2c1f6b0e7a11";

    static {
        AppRun.startBackend();
    }

    static Location at(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        return l;
    }

    static GoogleMap mapOf(ScreenActivity screen, int id) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(id)).getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    static Marker markerOf(GoogleMap map, String tag) {
        for (Marker m : map.getMarkers()) if (tag.equals(m.getTag())) return m;
        return null;
    }

    private int tick;

    @Test
    public void theMapShowsLiveUsersAndSavesWhereIAm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Realm.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, at(51.5010, -0.1416));

        // a reminder switched on (every day, two hours from now), as the reminders screen stores it
        JsonObject reminder = new JsonObject();
        reminder.addProperty("UserUUID", EMMA);
        reminder.addProperty("FunUUID", "a2780f21-fbba-4965-9ec6-6f9f483adcb2");
        reminder.addProperty("NotiffUserUUID", "6b1f0c3e-2a4d-4e8f-9c7b-5d3e1f0a2b4c");
        reminder.addProperty("FrequencyID", 1);
        reminder.addProperty("WeekDayChar", "1,2,3,4,5,6,7");
        reminder.addProperty("HourChar", "" + (LocalTime.now().getHour() + 2) % 24);
        reminder.addProperty("ReminderSettingsActive", true);
        reminder.addProperty("Since", System.currentTimeMillis());
        AppRun.backend.store.insert("reminders", reminder);

        AppRun run = AppRun.home(EMMA);
        ScreenActivity home = (ScreenActivity) run.current;
        run.drawer(R.id.nav_def);
        run.until(later(() -> run.current instanceof MapActivity), 10000);
        MapActivity screen = (MapActivity) run.current;
        GoogleMap map = mapOf(screen, R.id.googleMap);

        // the reminders' schedule is armed, the device position is saved, the route to the open
        // order is drawn, the users around are markers
        AlarmManager alarms = (AlarmManager) app.getSystemService(Application.ALARM_SERVICE);
        run.until(later(() -> !shadowOf(alarms).getScheduledAlarms().isEmpty()), 10000);
        JsonObject me = AppRun.backend.store.user(EMMA);
        run.until(later(() -> me.get("UserLatitude").getAsDouble() == 51.5010), 20000);
        run.until(later(() -> !map.getPolylines().isEmpty()), 20000);
        // the camera frames the route (Emma to the pick-up point, about 3 km); Olivia is 6 km east,
        // so the person zooms out to see who is around
        CameraPosition route = map.getCameraPosition();
        map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(route.target, route.zoom - 3, 0, 0)));
        run.until(later(() -> markerOf(map, OLIVIA) != null), 20000);
        assertEquals("Order #1024", markerOf(map, "b2a8cb2e-4367-475a-96d2-8b0f91aa889d").getTitle());

        // a new fix goes to the server through the location listener
        shadowOf(lm).simulateLocation(at(51.5100, -0.1300));
        run.until(later(() -> me.get("UserLatitude").getAsDouble() == 51.5100), 10000);
        // at most once a minute
        shadowOf(lm).simulateLocation(at(51.5200, -0.1200));
        run.until(later(() -> tick++ > 20), 10000);
        assertEquals(51.5100, me.get("UserLatitude").getAsDouble(), 0);

        // a live event of a user on the map rings round the user's marker
        FBBody body = new FBBody();
        body.event = "chat";
        body.timestamp = System.currentTimeMillis();
        FirebaseDatabase.getInstance().getReference().child("user/" + OLIVIA + "/events/updateMarker").setValue(body);
        run.settle(500);
        body.timestamp = System.currentTimeMillis();
        FirebaseDatabase.getInstance().getReference().child("user/" + OLIVIA + "/events/updateMarker").setValue(body);
        run.until(later(() -> !map.getGroundOverlays().isEmpty()), 20000);

        // a marker that is no live user (the order's point, my own) opens no card
        map.performInfoWindowClick(markerOf(map, "b2a8cb2e-4367-475a-96d2-8b0f91aa889d"));
        for (Marker m : map.getMarkers()) if (m.getTag() == null) map.performMarkerClick(m);
        run.settle(300);
        assertNull(screen.mLiveBottomFragment);

        // a tap on the user's marker opens the user's card
        map.performMarkerClick(markerOf(map, OLIVIA));
        run.until(later(() -> screen.mLiveBottomFragment != null && screen.mLiveBottomFragment.getView() != null), 10000);
        TextView name = screen.mLiveBottomFragment.getView().findViewById(R.id.avatar_name);
        assertEquals("Olivia Grant", name.getText().toString());
    }

    /** A GPS fix, the device clock moved on past the watch's one-a-minute. */
    private static void fix(AppRun run, LocationManager lm, double lat, double lng) throws Exception {
        run.later(61000);
        Location fix = at(lat, lng);
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(fix);
    }

    /** Near an open order's pick-up point, the order's notice shows; its tap opens the order history; far off, it goes. */
    @Test
    public void nearAnOpenOrdersPointItsNoticeShows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Realm.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        NotificationManager nm = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        String order = "b2a8cb2e-4367-475a-96d2-8b0f91aa889d"; // #1024, its point at 12 Baker Street, 500 m
        AppRun run = AppRun.home(EMMA);
        run.until(() -> Background.runServices() && Background.services.stream().anyMatch(s -> s instanceof LocationListenerService
                && shadowOf(lm).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).contains(((LocationListenerService) s).locationListener)), 10000);

        fix(run, lm, 51.52406, -0.1585); // 40 m from the point
        Notification[] notice = new Notification[1];
        run.until(() -> Background.runServices() && (notice[0] = shadowOf(nm).getAllNotifications().stream()
                .filter(n -> order.equals(n.getChannelId())).findFirst().orElse(null)) != null, 10000);
        assertEquals("Your order #1024 is near", notice[0].extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Pick it up at 12 Baker Street", notice[0].extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        notice[0].contentIntent.send();
        run.until(() -> run.current instanceof PostListActivity && ((PostListActivity) run.current).adapter != null, 10000);
        PostListActivity history = (PostListActivity) run.current;
        assertTrue(history.adapter.getItem(history.viewPager.getCurrentItem()) instanceof PersonalCartFragment);

        fix(run, lm, 51.5507, -0.1585); // 3 km away
        run.until(() -> nm.getNotificationChannel(order) == null, 10000);
    }
}
