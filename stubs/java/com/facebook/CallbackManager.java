// Stand-in for the Facebook SDK's CallbackManager (the SDK is replaced here): an activity hands its results to it.
package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

public interface CallbackManager {
  boolean onActivityResult(int requestCode, int resultCode, Intent data);

  class Factory {
    public static CallbackManager create() {
      return new CallbackManagerImpl();
    }
  }
}
