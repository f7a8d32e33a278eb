// Stand-in for the app's REST backend: the endpoints of the reminders, scheduled and push notifications, sync and telemetry.
package backend;

import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.UUID;

/**
 * Callers: SettingBottomFragment and ReminderAdapter (a post's reminder), NotificationService,
 * NotificationEvent and the screens a notification opens (schedule, seen), the chat reply.
 * A reminder is stored per user and post: week days and hours as the app sends them (" 1, 3,"),
 * a frequency (every 1, 2 or 4 weeks, counted from the week it was last switched on or changed),
 * and on or off. The schedule gives each active reminder's next time as ms from now.
 */
final class ReminderRoutes {
    private static final String F = "Fun/";
    private static final String E = "AppDefaultOnEntry/";

    private ReminderRoutes() {
    }

    static void add(Backend b) {
        Store s = b.store;
        b.on(F + "GetWeekDay", r -> s.rows("weekDays"));
        b.on(F + "GetHour", r -> s.rows("hours"));
        b.on(F + "GetReminderFrequency", r -> s.rows("frequencies"));
        b.on(F + "GetFunReminder", r -> funReminder(s, reminder(r)));
        b.on(F + "SaveFunWeekDay", r -> save(r, "WeekDayChar"));
        b.on(F + "SaveFunHour", r -> save(r, "HourChar"));
        b.on(F + "SaveFunReminderFrequency", r -> save(r, "FrequencyID"));
        b.on(F + "SaveFunReminderActive", r -> save(r, "ReminderSettingsActive"));
        b.on(E + "AppGetOpenNotiff", r -> {
            List<JsonObject> list = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (JsonObject rem : s.rows("reminders")) {
                if (!r.userUUID().equals(Store.str(rem, "UserUUID")) || !rem.get("ReminderSettingsActive").getAsBoolean()) continue;
                long next = nextAlarm(s, rem, now);
                if (next < 0) continue;
                JsonObject post = s.find("posts", "FunUUID", Store.str(rem, "FunUUID"));
                JsonObject n = new JsonObject();
                n.addProperty("NotiffUserUUID", Store.str(rem, "NotiffUserUUID"));
                n.addProperty("NotiffTitle", Store.str(post, "FunName"));
                n.addProperty("NotiffText", Store.str(post, "FunText"));
                n.addProperty("PhotoUUID", Store.str(post, "PhotoUUID"));
                n.addProperty("FunUUID", Store.str(rem, "FunUUID"));
                n.addProperty("TaskReminderUUID", Store.str(rem, "TaskReminderUUID"));
                n.addProperty("ms", next - now);
                list.add(n);
            }
            return list;
        });
        b.on(E + "AppGetNotif", r -> { // NotiffSchedule: a stored notification of the user, or null
            JsonObject n = s.find("notifications", "NotiffUUID", r.get("NotiffUUID"));
            return n != null && r.userUUID().equals(Store.str(n, "UserUUID")) ? n : com.google.gson.JsonNull.INSTANCE;
        });
        b.on(E + "AppSaveNotiffSeen", r -> { // a stored notification or a reminder's, of the user
            JsonObject n = s.find("notifications", "NotiffUUID", r.get("NotiffUUID"));
            if (n == null) n = s.find("reminders", "NotiffUserUUID", r.get("NotiffUUID"));
            if (n == null || !r.userUUID().equals(Store.str(n, "UserUUID"))) return Reply.text(400, "No such notification");
            JsonObject seen = r.record();
            seen.addProperty("UserUUID", r.userUUID());
            s.insert("notiffSeen", seen);
            return "saved";
        });
        b.on("AppChat/sendNotification", r -> {
            s.insert("pushes", r.record());
            return "sent";
        });
    }

    /** The stored reminder of the user for the post, made (off, every week, nothing chosen) on first use. */
    private static JsonObject reminder(Req r) {
        for (JsonObject rem : r.store.rows("reminders"))
            if (r.userUUID().equals(Store.str(rem, "UserUUID")) && r.get("FunUUID").equals(Store.str(rem, "FunUUID")))
                return rem;
        JsonObject rem = new JsonObject();
        rem.addProperty("UserUUID", r.userUUID());
        rem.addProperty("FunUUID", r.get("FunUUID"));
        rem.addProperty("NotiffUserUUID", UUID.randomUUID().toString());
        rem.addProperty("TaskReminderUUID", UUID.randomUUID().toString());
        rem.addProperty("FrequencyID", 1);
        rem.addProperty("WeekDayChar", "");
        rem.addProperty("HourChar", "");
        rem.addProperty("ReminderSettingsActive", false);
        rem.addProperty("Since", System.currentTimeMillis());
        return r.store.insert("reminders", rem);
    }

    /** Stores one field of the reminder as sent; switching on or changing the frequency restarts its count of weeks. */
    private static JsonObject save(Req r, String field) {
        JsonObject rem = reminder(r);
        String v = r.get(field);
        if (field.equals("FrequencyID")) rem.addProperty(field, Integer.parseInt(v));
        else if (field.equals("ReminderSettingsActive")) rem.addProperty(field, Boolean.parseBoolean(v));
        else rem.addProperty(field, v == null ? "" : v);
        if (!field.endsWith("Char")) rem.addProperty("Since", System.currentTimeMillis());
        return funReminder(r.store, rem);
    }

    /** FunReminder: the stored choice, and its text, e.g. "Mo, We at 08:00, 18:00, every week". */
    private static JsonObject funReminder(Store s, JsonObject rem) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"FrequencyID", "WeekDayChar", "HourChar", "ReminderSettingsActive"}) o.add(f, rem.get(f));
        List<String> days = new ArrayList<>();
        for (int d : ids(rem, "WeekDayChar")) days.add(Store.str(s.find("weekDays", "WeekDayID", "" + d), "WeekDayNameShort"));
        List<String> hours = new ArrayList<>();
        for (int h : ids(rem, "HourChar")) hours.add(Store.str(s.find("hours", "HourID", "" + h), "HourName"));
        String freq = Store.str(s.find("frequencies", "FrequencyID", Store.str(rem, "FrequencyID")), "FrequencyName");
        o.addProperty("NotiffTimingChar", days.isEmpty() || hours.isEmpty() ? ""
                : String.join(", ", days) + " at " + String.join(", ", hours) + ", " + freq.toLowerCase());
        return o;
    }

    /**
     * The first chosen hour of a chosen week day after now, in a week that is a whole number of
     * periods after the week the reminder was switched on or its frequency changed; -1 with no day
     * or hour chosen.
     */
    static long nextAlarm(Store s, JsonObject rem, long now) {
        TreeSet<Integer> days = ids(rem, "WeekDayChar");
        TreeSet<Integer> hours = ids(rem, "HourChar");
        if (days.isEmpty() || hours.isEmpty()) return -1;
        int weeks = s.find("frequencies", "FrequencyID", Store.str(rem, "FrequencyID")).get("Weeks").getAsInt();
        ZoneId zone = ZoneId.systemDefault();
        LocalDate firstMonday = Instant.ofEpochMilli(rem.get("Since").getAsLong()).atZone(zone).toLocalDate()
                .with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        LocalDate today = Instant.ofEpochMilli(now).atZone(zone).toLocalDate();
        for (LocalDate day = today; day.isBefore(today.plusWeeks(weeks + 1)); day = day.plusDays(1)) {
            long week = ChronoUnit.WEEKS.between(firstMonday, day.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)));
            if (!days.contains(day.getDayOfWeek().getValue()) || week % weeks != 0) continue;
            for (int h : hours) {
                ZonedDateTime at = day.atTime(h, 0).atZone(zone);
                if (at.toInstant().toEpochMilli() > now) return at.toInstant().toEpochMilli();
            }
        }
        return -1;
    }

    /** The ids of " 1, 3," as the app sends week days and hours. */
    private static TreeSet<Integer> ids(JsonObject rem, String field) {
        TreeSet<Integer> ids = new TreeSet<>();
        String v = Store.str(rem, field);
        if (v != null) for (String id : v.split(",")) if (!id.isBlank()) ids.add(Integer.parseInt(id.trim()));
        return ids;
    }
}
