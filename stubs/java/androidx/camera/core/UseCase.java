// Stand-in for CameraX (camera-core/-camera2/-lifecycle/-view): its camera2 pipeline needs a device camera, which Robolectric has not; a plain camera that binds use cases and takes a still picture of a grey scene.
package androidx.camera.core;

/** A use case works only while it is bound to a camera. */
public abstract class UseCase {
  private Camera camera;

  UseCase() {}

  /** Stand-in only: the camera bound to, or null. */
  public Camera getCamera() {
    return camera;
  }

  /** Stand-in only: set by ProcessCameraProvider when it binds or unbinds the use case. */
  public void setCamera(Camera camera) {
    this.camera = camera;
  }
}
