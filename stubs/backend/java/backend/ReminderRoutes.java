// Stand-in for the app's REST backend: the endpoints of the reminders, scheduled and push notifications, sync and telemetry.
package backend;

final class ReminderRoutes {
    private ReminderRoutes() {
    }

    static void add(Backend b) {
    }
}
