package com.ixravo.ixravo.bottom_intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.Background;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.PostDetailActivity;

import io.realm.Realm;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** A post's reminder, set in its sheet, becomes an alarm; the alarm posts the notification. */
@RunWith(RobolectricTestRunner.class)
public class ReminderJobTest {
    private static final String EMMA = "9d386282-6fc1-48d2-9dbc-7e662c4d5d00";
    private static final String STRETCH = "a2780f21-fbba-4965-9ec6-6f9f483adcb2";

    static {
        AppRun.startBackend();
    }

    @Test
    public void aReminderSetOnAPostRingsAndIsMarkedDone() throws Exception {
        Realm.init(RuntimeEnvironment.getApplication());
        AppRun run = AppRun.home(EMMA);
        run.current.startActivity(new Intent(run.current, PostDetailActivity.class)
                .putExtra("type", "play").putExtra("id", STRETCH).putExtra("allowReminder", true));
        run.untilOn(PostDetailActivity.class, 20000);
        PostDetailActivity detail = (PostDetailActivity) run.current;
        AppRun.tap(detail.findViewById(R.id.add_cart_btn_det));
        run.until(() -> sheet(detail) != null && sheet(detail).getView() != null, 10000);
        SettingBottomFragment sheet = sheet(detail);
        RecyclerView days = sheet.getView().findViewById(R.id.recycle_list);
        ViewGroup hours = sheet.getView().findViewById(R.id.time_picker);
        RecyclerView frequencies = sheet.getView().findViewById(R.id.interval_picker);
        run.until(() -> hours.getChildCount() == 24 && frequencies.getChildCount() > 1 && days.getChildCount() == 7, 10000);

        // tomorrow, at 9, every two weeks, on
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        AppRun.tap(days.getChildAt(tomorrow.getDayOfWeek().getValue() - 1).findViewById(R.id.day_btn));
        AppRun.tap(hours.getChildAt(9));
        assertNull("the other hours stay as they were", hours.getChildAt(10).getBackground().getColorFilter());
        AppRun.tap(frequencies.getChildAt(1));
        run.until(() -> stored().get("FrequencyID").getAsInt() == 2 && stored().get("HourChar").getAsString().equals(" 9,"), 10000);
        AppRun.tap(sheet.getView().findViewById(R.id.reminder_settings_active));

        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        run.until(() -> Background.runServices() && shadowOf(alarms).peekNextScheduledAlarm() != null, 10000);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        long at = tomorrow.atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        if (tomorrow.getDayOfWeek().getValue() == 1) at += 7 * 86400000L; // Monday opens the off week
        long in = alarm.getTriggerAtMs() - SystemClock.elapsedRealtime();
        assertTrue("alarm in " + in, Math.abs(at - System.currentTimeMillis() - in) < 60000);
        TextView timing = sheet.getView().findViewById(R.id.nottif_time_char);
        run.until(() -> timing.getText().toString().endsWith(" at 09:00, every 2 weeks"), 5000); // the cached reply shows first

        // hour 12 too; the sheet closed and opened again shows the hours saved, each once
        AppRun.tap(hours.getChildAt(12));
        run.until(() -> stored().get("HourChar").getAsString().equals(" 9, 12,"), 10000);
        sheet.getDialog().onBackPressed();
        run.until(() -> sheet.getView() == null, 10000);
        AppRun.tap(detail.findViewById(R.id.add_cart_btn_det));
        run.until(() -> sheet.getView() != null && sheet.requireView().<TextView>findViewById(R.id.nottif_time_char).getText().toString()
                .endsWith(" at 09:00, 12:00, every 2 weeks"), 10000); // the saved reminder, after the cached one
        ViewGroup reopened = sheet.getView().findViewById(R.id.time_picker);
        assertEquals(24, reopened.getChildCount());
        assertNotNull("hour 12 is shown active", reopened.getChildAt(12).getBackground().getColorFilter());
        assertNull("hour 1 is not", reopened.getChildAt(1).getBackground().getColorFilter());

        // it rings: the post's notification on the reminder's channel, with a "Done" action
        alarm.operation.send();
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        run.until(() -> !shadowOf(nm).getAllNotifications().isEmpty(), 5000);
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        assertEquals(stored().get("NotiffUserUUID").getAsString(), shown.getChannelId());
        assertEquals(stored().get("NotiffUserUUID").getAsString(), nm.getNotificationChannel(shown.getChannelId()).getId());
        assertEquals("Ten minutes of stretching", shown.extras.getString(Notification.EXTRA_TITLE));

        // "Done" logs the task and sets the next alarm
        int before = shadowOf(alarms).getScheduledAlarms().size();
        shown.actions[0].actionIntent.send();
        run.until(() -> !AppRun.backend.store.rows("taskLogs").isEmpty(), 10000);
        assertEquals(stored().get("TaskReminderUUID").getAsString(),
                AppRun.backend.store.rows("taskLogs").get(0).get("TaskReminderUUID").getAsString());
        run.until(() -> Background.runServices() && shadowOf(alarms).getScheduledAlarms().size() > before, 10000);

        // its tap opens the post and marks the notification seen
        shown.contentIntent.send();
        run.until(() -> AppRun.backend.store.find("notiffSeen", "NotiffUUID", stored().get("NotiffUserUUID").getAsString()) != null, 10000);
        assertTrue(run.current instanceof PostDetailActivity);
    }

    private static SettingBottomFragment sheet(PostDetailActivity detail) {
        for (Object f : detail.getSupportFragmentManager().getFragments())
            if (f instanceof SettingBottomFragment) return (SettingBottomFragment) f;
        return null;
    }

    private static JsonObject stored() {
        List<JsonObject> rows = AppRun.backend.store.rows("reminders");
        return rows.isEmpty() ? new JsonObject() : rows.get(0);
    }
}
