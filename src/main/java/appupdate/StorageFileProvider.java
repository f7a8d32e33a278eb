/*
 * Builds and serves a PackStorage rooted in the app's external files directory. The holder
 * constructor wires providers over one ContextProvider: config, session store, a storage-context
 * provider, a temp-file provider fed by those three, and a shared provider over the temp-file
 * provider in mode 0. The second constructor takes ready-made providers instead. get pulls each
 * dependency, picks a Context and a directory, and passes config, temp files and a lazy handle to
 * the shared provider into a new PackStorage.
 */
package appupdate;

import android.content.Context;

import assetpacks.CaptureSession;
import assetpacks.PackConfig;
import assetpacks.PackStateHolder;
import assetpacks.PackStorage;
import assetpacks.SessionStore;
import assetpacks.TempFiles;

import bitmap.TaggedFactory;

import factories.CombinedProvider;

import internal.CachingProviders;
import internal.CaptureTask;
import internal.LazyValue;
import internal.ValueProvider;

import providers.IndexedProvider;

import java.io.File;

public final class StorageFileProvider
        implements ValueProvider {
    public final ValueProvider selfProvider;
    public final ValueProvider contextProvider;
    public final ValueProvider configProvider;
    public final ValueProvider sessionStoreProvider;
    public final ValueProvider storageContextProvider;
    public final ValueProvider fileProvider;
    public final ValueProvider sharedProvider;

    // Builds the provider graph on top of the given holder.
    public StorageFileProvider(TaggedEncoderHolder holder) {
        // Setting selfProvider to this marks the graph built from a holder. get checks for it and
        // does not ask itself for a value, which would recurse without end.
        this.selfProvider = this;
        this.contextProvider = new ContextProvider(holder);
        // Each later provider takes earlier ones as inputs, so construction order matters: a
        // provider must exist before it is passed on.
        this.configProvider = CachingProviders.memoize(new IndexedProvider(3, this.contextProvider));
        this.sessionStoreProvider = CachingProviders.memoize(new TaggedFactory(9, this.contextProvider, this.configProvider));
        this.storageContextProvider = CachingProviders.memoize(new PaymentActivityCallbacks(this.contextProvider));
        this.fileProvider = CachingProviders.memoize(new CombinedProvider(this.sessionStoreProvider, this.storageContextProvider, this.contextProvider));
        this.sharedProvider = CachingProviders.memoize(new ModeProvider(this.fileProvider, 0));
    }

    public StorageFileProvider(ValueProvider contextProvider, CaptureTask configProvider, ValueProvider sessionStoreProvider, CaptureSession storageContextProvider, ValueProvider fileProvider, ValueProvider sharedProvider, ValueProvider selfProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.storageContextProvider = storageContextProvider;
        this.fileProvider = fileProvider;
        this.sharedProvider = sharedProvider;
        this.selfProvider = selfProvider;
    }

    @Override
    public final Object get() {
        Object contextValue = this.contextProvider.get();
        // The context provider's value serves as a subdirectory name when it is a String;
        // otherwise it is used as the Context.
        String str = contextValue instanceof String ? (String) contextValue : null;
        Object config = this.configProvider.get();
        Object sessionStore = this.sessionStoreProvider.get();
        // The check is made on the storage-context provider itself, not on its value. If that
        // provider is a CaptureSession, its getContext supplies the Context. Otherwise
        // contextValue must be a Context, so a String value here needs a CaptureSession.
        CaptureSession storageContext = this.storageContextProvider instanceof CaptureSession ? (CaptureSession) this.storageContextProvider : null;
        Context context = storageContext != null ? storageContext.getContext() : (Context) contextValue;

        Object tmpFiles = this.fileProvider.get();
        ValueProvider self = this.selfProvider;

        LazyValue shared = CachingProviders.lazy(this.sharedProvider);

        // In the graph built from a holder this is null, because selfProvider is this.
        Object selfValue = self == this ? null : self.get();

        Object defaultState = PackStorage.DEFAULT;


        PackConfig packConfig = (PackConfig) config;
        SessionStore store = (SessionStore) sessionStore;

        TempFiles files = (TempFiles) tmpFiles;
        PackStateHolder stateHolder = (PackStateHolder) selfValue;


        // With a name such as "packs" the directory is the external files root plus /packs; with
        // no name it is the external files root itself.
        File dir = str != null ? new File(context.getExternalFilesDir(null), str) : context.getExternalFilesDir(null);

        return new PackStorage(dir, packConfig, context, files, shared);
    }

}
