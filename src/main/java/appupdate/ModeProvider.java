/*
 * Wraps another provider and uses mode to decide what to return. Mode 0 passes through the
 * delegate's UpdateManager after a null check. Any other mode wraps the delegate's PackSource in a
 * PackSourceAdapter.
 */
package appupdate;

import assetpacks.PackSource;
import assetpacks.PackSourceAdapter;

import internal.ValueProvider;

public final class ModeProvider implements ValueProvider {

    public final int mode;
    public final ValueProvider delegate;

    public ModeProvider(ValueProvider delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        int mode = this.mode;
        ValueProvider delegate = this.delegate;

        switch (mode) {
            case 0: {
                // The cast fails with ClassCastException if the delegate does not yield an
                // UpdateManager.
                final UpdateManager manager = (UpdateManager) delegate.get();
                ProviderChecks.checkNotNull(manager);
                return manager;
            }

            // Each call builds a new adapter; wrap this provider in a caching provider if one
            // shared adapter is needed.
            default: {
                Object source = delegate.get();
                return new PackSourceAdapter((PackSource) source);
            }
        }
    }
}
