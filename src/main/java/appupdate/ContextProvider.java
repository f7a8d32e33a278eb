/*
 * Supplies the Context stored in a TaggedEncoderHolder's value field after a non-null check, so
 * the holder must hold a Context. The field is read on every get, so later changes to it are seen.
 */
package appupdate;

import android.content.Context;

import internal.ValueProvider;

public final class ContextProvider implements ValueProvider {

    public final TaggedEncoderHolder dependency;

    public ContextProvider(TaggedEncoderHolder taggedEncoderHolder) {
        this.dependency = taggedEncoderHolder;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.dependency.value;

        ProviderChecks.checkNotNull(context);

        return context;
    }
}
