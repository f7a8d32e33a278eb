package app.session;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.DeferrableSurface;

import java.util.List;

import u.b0_2;
import u.x_2;

import x.o0_2;

/**
 * Tracks which components are registered to decide whether surfaces are force-closed.
 */
public final class SurfaceGate {
    /** Whether a {@code b0_2} component is registered in the second holder. */
    public final boolean gateA;
    /** Whether an {@code x_2} component is registered in the first holder. */
    public final boolean gateB;
    /** Whether a {@code u.i_2} component is registered in the first holder. */
    public final boolean gateC;

    /**
     * Builds the flags from registered components.
     *
     * @param tabComponents holder checked for {@code x_2} and {@code u.i_2}.
     * @param otherComponents holder checked for {@code b0_2}.
     */
    public SurfaceGate(
            @NonNull ComponentHolder tabComponents,
            @NonNull ComponentHolder otherComponents) {
        // hasComponent accepts subclasses, so a subclass of any of these types also sets its flag.
        this.gateA = otherComponents.hasComponent(b0_2.class);
        this.gateB = tabComponents.hasComponent(x_2.class);
        this.gateC = tabComponents.hasComponent(u.i_2.class);
    }


    /**
     * Closes every given surface when any of the flags is set.
     *
     * @param deferrableSurfaces surfaces to close, may be {@code null}.
     */
    public final void closeSurfaces(@Nullable List<DeferrableSurface> deferrableSurfaces) {

        // Any one flag is enough to force-close the surfaces.
        boolean isDependencyAvailable = gateA || gateB || gateC;
        if (!isDependencyAvailable) {
            return;
        }
        // A null list closes nothing and logs nothing; an empty list still writes the log line.
        if (deferrableSurfaces != null) {
            for (DeferrableSurface deferrableSurface : deferrableSurfaces) {
                deferrableSurface.a();
            }
            // Logged once per call, not once per surface.
            o0_2.a("ForceCloseDeferrableSurface",
                    "deferrableSurface closed");
        }
    }
}
