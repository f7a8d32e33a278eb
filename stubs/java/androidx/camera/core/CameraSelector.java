// Stand-in for CameraX (camera-core/-camera2/-lifecycle/-view): its camera2 pipeline needs a device camera, which Robolectric has not; a plain camera that binds use cases and takes a still picture of a grey scene.
package androidx.camera.core;

/** Chooses the lens; the stand-in device has a front and a back one, which take the same picture. */
public final class CameraSelector {
  public static final int LENS_FACING_FRONT = 0;
  public static final int LENS_FACING_BACK = 1;

  private CameraSelector() {}

  public static final class Builder {
    public Builder requireLensFacing(int lensFacing) {
      return this;
    }

    public CameraSelector build() {
      return new CameraSelector();
    }
  }
}
