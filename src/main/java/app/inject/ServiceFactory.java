/*
 * Provider factory that assembles an InAppMessagingManager from fifteen dependencies and builds a
 * new manager on each get call. Each provider is resolved afresh at that moment. The constructor
 * stores its arguments one-to-one, and get passes them in declaration order, which must match the
 * manager's constructor parameters position by position. The dispatcher and executor providers
 * arrive as LazyProvider and ExecutorProvider but are held as ValueProviders.
 */
package app.inject;

import java.util.concurrent.Executor;

import app.factory.LazyProvider;
import app.factory.ProviderFactory;
import app.model.ApiClient;
import app.modules.ExecutorProvider;
import app.provide.ValueProvider;
import app.settings.AppPreferences;
import app.streams.ValueStream;
import app.sync.SyncManager;

public final class ServiceFactory implements ProviderFactory {
  /**
   * The two string-stream providers are told apart only by position, so swapping them in the
   * constructor or in get would still compile.
   */
  public final ValueProvider<ValueStream<String>> primaryKeyProvider;
  public final ValueProvider<ValueStream<String>> secondaryKeyProvider;
  public final ValueProvider<AppState> appStateProvider;
  public final ValueProvider<AppPreferences> analyticsProvider;
  public final ValueProvider<ChatCache> cacheProvider;
  public final ValueProvider<ChatLoader> settingsProvider;
  public final ValueProvider<SchedulerPair> scheduleProvider;
  public final ValueProvider<SettingsSource> userProvider;
  public final ValueProvider<SessionSource> sessionProvider;
  public final ValueProvider<ApiClient> apiClientProvider;
  public final ValueProvider<SettingsHolder> storeProvider;
  public final ValueProvider<SyncManager> syncProvider;
  public final ValueProvider<InAppMessagingManager2> repositoryProvider;
  public final ValueProvider<ChatResult> dispatcherProvider;
  public final ValueProvider<Executor> executorProvider;

  /**
   * The parameters are raw ValueProviders, so their element types are not checked when assigned to
   * the typed fields; a wrong provider surfaces only when get runs.
   */
  public ServiceFactory(
      ValueProvider primaryKeyProvider,
      ValueProvider secondaryKeyProvider,
      ValueProvider appStateProvider,
      ValueProvider analyticsProvider,
      ValueProvider cacheProvider,
      ValueProvider settingsProvider,
      ValueProvider scheduleProvider,
      ValueProvider userProvider,
      ValueProvider sessionProvider,
      ValueProvider apiClientProvider,
      ValueProvider storeProvider,
      ValueProvider syncProvider,
      ValueProvider repositoryProvider,
      LazyProvider dispatcherProvider,
      ExecutorProvider executorProvider) {
    this.primaryKeyProvider = primaryKeyProvider;
    this.secondaryKeyProvider = secondaryKeyProvider;
    this.appStateProvider = appStateProvider;
    this.analyticsProvider = analyticsProvider;
    this.cacheProvider = cacheProvider;
    this.settingsProvider = settingsProvider;
    this.scheduleProvider = scheduleProvider;
    this.userProvider = userProvider;
    this.sessionProvider = sessionProvider;
    this.apiClientProvider = apiClientProvider;
    this.storeProvider = storeProvider;
    this.syncProvider = syncProvider;
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public final Object get() {
    // Every get call invokes each provider's get, so any work or side effects inside those
    // providers happen once per manager built.
    return new InAppMessagingManager(
        primaryKeyProvider.get(),
        secondaryKeyProvider.get(),
        appStateProvider.get(),
        analyticsProvider.get(),
        cacheProvider.get(),
        settingsProvider.get(),
        scheduleProvider.get(),
        userProvider.get(),
        sessionProvider.get(),
        apiClientProvider.get(),
        storeProvider.get(),
        syncProvider.get(),
        repositoryProvider.get(),
        dispatcherProvider.get(),
        executorProvider.get());
  }
}
