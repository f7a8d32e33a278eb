package app.session;

import android.util.Size;

import u.z_2;

/**
 * Holds a default size, a default {@code z.c_2} and the {@code z_2} instance from {@code u.k_2}.
 */
public final class CameraConfig {

    public final z_2 zoomFeature;
    /**
     * Static, so one instance is shared by every CameraConfig.
     */
    public static final Size defaultSize = new Size(320,240);
    public static final z.c_2 defaultStrategy =
            new z.c_2(false);

    /** Looks up the {@code z_2} instance, which may be {@code null}. */
    public CameraConfig() {
        // Null when u.k_2 has no z_2 instance.
        zoomFeature = u.k_2.a(z_2.class);
    }
}
