package app.session;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Exposes the registered {@code u.g_2} component, if any.
 */
public final class OptionalFeature {

    /** Registered {@code u.g_2} component, or {@code null} when absent. */
    @Nullable
    public final u.g_2 feature;

    /**
     * Builds the component reference from the holder state.
     *
     * @param componentHolder shared component container.
     */
    public OptionalFeature(@NonNull final ComponentHolder componentHolder) {
        // The lookup needs the exact class, so a registered subclass of u.g_2 leaves feature null.
        this.feature = (u.g_2) componentHolder.findComponent(u.g_2.class);
    }
}
