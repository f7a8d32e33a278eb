// Stand-in for Play in-app updates (com.google.android.play:app-update is not served): the state of an install, an InstallStatus value.
package com.google.android.play.core.install;

public abstract class InstallState {
  public abstract int installStatus();
}
