// Stand-in for Play in-app updates (com.google.android.play:app-update is not served): the stages of an update's install.
package com.google.android.play.core.install.model;

public @interface InstallStatus {
  int UNKNOWN = 0;
  int INSTALLED = 4;
}
