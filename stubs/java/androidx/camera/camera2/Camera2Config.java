// Stand-in for CameraX (camera-core/-camera2/-lifecycle/-view): its camera2 pipeline needs a device camera, which Robolectric has not; a plain camera that binds use cases and takes a still picture of a grey scene.
package androidx.camera.camera2;

import androidx.camera.core.CameraXConfig;

public final class Camera2Config {
  private Camera2Config() {}

  public static CameraXConfig defaultConfig() {
    return new CameraXConfig.Builder().build();
  }
}
