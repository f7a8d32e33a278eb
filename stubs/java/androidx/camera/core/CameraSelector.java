// Stand-in for CameraX (camera-core/-camera2/-lifecycle/-view): its camera2 pipeline needs a device camera, which Robolectric has not; a plain camera that binds use cases and takes a still picture of a grey scene.
package androidx.camera.core;

/** Chooses the lens; the stand-in device has a front and a back one. */
public final class CameraSelector {
  public static final int LENS_FACING_FRONT = 0;
  public static final int LENS_FACING_BACK = 1;
  private final Integer lensFacing;

  private CameraSelector(Integer lensFacing) {
    this.lensFacing = lensFacing;
  }

  /** Stand-in only: the lens asked for, or null for any. */
  public Integer getLensFacing() {
    return lensFacing;
  }

  public static final class Builder {
    private Integer lensFacing;

    public Builder requireLensFacing(int lensFacing) {
      this.lensFacing = lensFacing;
      return this;
    }

    public CameraSelector build() {
      return new CameraSelector(lensFacing);
    }
  }
}
