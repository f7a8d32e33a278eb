/*
 * Wraps an f0_2 options object behind the h1_2 interface and returns it unchanged from k().
 * ConfigBuilder holds a z0_2 created when the builder is made. from() gives a DispatchCallback,
 * which carries both the builder and the source options, to options.a and then returns the
 * builder.
 */
package app.handlers;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.d1_2;
import androidx.camera.core.impl.f0_2;
import androidx.camera.core.impl.h1_2;
import androidx.camera.core.impl.y0_2;
import androidx.camera.core.impl.z0_2;

import builders.OptionsBuilder;

import com.ixravo.ixravo.adapter.Bottom_intemt.DispatchCallback;

public class ConfigWrapper implements h1_2 {
    public final f0_2 options;

    public ConfigWrapper(@NonNull f0_2 options) {
        this.options = options;
    }

    @NonNull
    @Override
    public final f0_2 k() {
        return options;
    }

    /** The builder for creating new {@link ConfigWrapper} instances. */
    public static final class ConfigBuilder
            implements OptionsBuilder<ConfigWrapper> {
        @NonNull
        public final z0_2 options = z0_2.E();

        @NonNull
        public static ConfigBuilder from(@NonNull f0_2 options) {
            ConfigBuilder builder = new ConfigBuilder();
            options.a(new DispatchCallback(0, builder, options));
            return builder;
        }

        @Override
        public final y0_2 getMutableConfig() {
            throw null;
        }

        /**
         * Creates a new instance of {@link ConfigWrapper} consisting of the options added to the
         * {@link ConfigBuilder}.
         */
        @NonNull
        public final ConfigWrapper build() {
            // Each call creates a new ConfigWrapper from the builder's options, so build can be
            // called more than once on one builder.
            return new ConfigWrapper(d1_2.D(options));
        }
    }
}
