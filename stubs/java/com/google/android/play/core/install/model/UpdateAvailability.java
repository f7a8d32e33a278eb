// Stand-in for Play in-app updates (com.google.android.play:app-update is not served): whether Play has an update of the app.
package com.google.android.play.core.install.model;

public @interface UpdateAvailability {
  int UPDATE_NOT_AVAILABLE = 1;
  int UPDATE_AVAILABLE = 2;
  int DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS = 3;
}
