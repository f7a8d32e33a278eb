// Stand-in for Play in-app updates (com.google.android.play:app-update is not served): told how an update's install is going.
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
  void onStateUpdate(InstallState state);
}
