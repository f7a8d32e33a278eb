package app.session;

import androidx.annotation.NonNull;

/**
 * Flags telling whether a {@code u.q_2} component is registered and whether a
 * {@code u.j_2} instance is available.
 */
public final class CapabilityFlags {

    /** Whether a {@code u.q_2} component is registered in the holder. */
    public final boolean enabled;
    /** Whether {@code u.k_2} provides a {@code u.j_2} instance. */
    public final boolean available;

    /**
     * Builds the flags from registered components.
     *
     * @param componentHolder shared component container.
     */
    public CapabilityFlags(@NonNull ComponentHolder componentHolder) {
        // hasComponent also accepts subclasses, unlike the exact-class lookup in findComponent.
        this.enabled = componentHolder.hasComponent(u.q_2.class);
        // Looked up through u.k_2 rather than the holder, so componentHolder has no effect on this
        // flag.
        this.available = u.k_2.a(u.j_2.class) != null;
    }
}
