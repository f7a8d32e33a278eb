package app.session;

import androidx.annotation.NonNull;

/**
 * Tells whether a {@code u.d_2} component is registered, plus a mutable flag.
 */
public final class StateFlags
{
    /**
     * Starts false and is not set from the holder.
     */
    public boolean enabled = false;
    public final boolean hasCapability;

    public StateFlags(@NonNull ComponentHolder componentHolder) {
        // Exact-class lookup, so a subclass of u.d_2 does not set hasCapability.
        this.hasCapability = componentHolder.findComponent(u.d_2.class) != null;
    }
}
