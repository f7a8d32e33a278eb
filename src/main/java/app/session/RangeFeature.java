package app.session;

import android.util.Range;

import androidx.annotation.NonNull;

/**
 * Exposes the range held by the registered {@code u.a_2} component.
 */
public final class RangeFeature {
    /** Range of the {@code u.a_2} component, or {@code null} if none is registered. */
    public final Range<Integer> range;

    /**
     * Builds the range from the holder state.
     *
     * <p>The range is {@code null} when no {@code u.a_2} component is present.
     *
     * @param componentHolder shared component container.
     */
    public RangeFeature(@NonNull ComponentHolder componentHolder) {
        // findComponent needs the exact class, so a registered subclass of u.a_2 is not found and
        // the range stays null.
        u.a_2 component = (u.a_2) componentHolder.findComponent(u.a_2.class);
        if (component == null) {
            this.range = null;
        } else {
            this.range = component.a;
        }
    }
}
