/*
 * Provider factory that builds a new AppState on every get call. It reads storage, application and
 * preferences from three injected providers at that moment, so each AppState reflects whatever
 * those providers supply when get runs.
 */
package app.inject;

import android.app.Application;

import app.events.PreferencesProvider;
import app.factory.ProviderFactory;
import app.provide.ValueProvider;
import app.settings.AppPreferences;

public final class AppStateFactory implements ProviderFactory {
  public final ValueProvider<FileStorage> storageProvider;
  public final ValueProvider<Application> applicationProvider;
  public final ValueProvider<AppPreferences> preferencesProvider;

  public AppStateFactory(
      ValueProvider storageProvider, ValueProvider applicationProvider, PreferencesProvider preferencesProvider) {
    this.storageProvider = storageProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public final Object get() {
    return new AppState(storageProvider.get(), applicationProvider.get(), preferencesProvider.get());
  }
}
