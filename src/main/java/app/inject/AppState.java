/*
 * Mutable container bundling file storage, the application and preferences with the latest
 * settings response.
 */
package app.inject;

import app.campaigns.MessagesResponse;
import app.settings.AppPreferences;

public final class AppState {
  /**
   * Starts null and is reset to null by CallbackDispatcher type 0 whenever an error arrives.
   */
  public MessagesResponse currentSettings = null;
  public final FileStorage storage;
  public final android.app.Application application;
  public final AppPreferences preferences;

  public AppState(FileStorage storage, android.app.Application application, AppPreferences preferences) {
    this.storage = storage;
    this.application = application;
    this.preferences = preferences;
  }

}
