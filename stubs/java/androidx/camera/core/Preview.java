// Stand-in for CameraX (camera-core/-camera2/-lifecycle/-view): its camera2 pipeline needs a device camera, which Robolectric has not; a plain camera that binds use cases and takes a still picture of a grey scene.
package androidx.camera.core;

/** The viewfinder: the stand-in camera has no frames to stream, so its surface provider is only kept. */
public final class Preview extends UseCase {
  private Preview() {}

  /** The stand-in camera streams no frames, so there is nothing to hand the surface. */
  public void setSurfaceProvider(SurfaceProvider surfaceProvider) {}

  /** What shows the preview (a PreviewView's). */
  public interface SurfaceProvider {
  }

  public static final class Builder {
    public Builder setTargetRotation(int rotation) {
      return this;
    }

    public Preview build() {
      return new Preview();
    }
  }
}
