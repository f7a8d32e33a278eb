// Stand-in for CameraX (camera-core/-camera2/-lifecycle/-view): its camera2 pipeline needs a device camera, which Robolectric has not; a plain camera that binds use cases and takes a still picture of a grey scene.
package androidx.camera.core;

/** The configuration an Application hands CameraX; the stand-in camera needs none. */
public final class CameraXConfig {
  private CameraXConfig() {}

  public interface Provider {
    CameraXConfig getCameraXConfig();
  }

  public static final class Builder {
    public CameraXConfig build() {
      return new CameraXConfig();
    }
  }
}
