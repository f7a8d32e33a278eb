/*
 * Abstract holder pairing a string key with a sync configuration.
 */
package app.inject;

import app.sync.SyncConfig;

public abstract class AppConfig {
  public abstract String getKey();

  public abstract SyncConfig getConfig();
}
