package com.ixravo.ixravo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Runs the services the app started, as the device would (Robolectric only records the start). */
public final class Background {
    public static final List<Service> services = new ArrayList<>();

    private Background() {
    }

    /** Creates and starts each service started since the last call; always true, for use in AppRun.until. */
    @SuppressWarnings("unchecked")
    public static boolean runServices() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            try {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(next.getComponent().getClassName());
                services.add(Robolectric.buildService(type, next).create().startCommand(0, services.size() + 1).get());
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        return true;
    }
}
