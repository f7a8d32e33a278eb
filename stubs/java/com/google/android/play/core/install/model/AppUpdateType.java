// Stand-in for Play in-app updates (com.google.android.play:app-update is not served): the kinds of update flow.
package com.google.android.play.core.install.model;

public @interface AppUpdateType {
  int FLEXIBLE = 0;
  int IMMEDIATE = 1;
}
