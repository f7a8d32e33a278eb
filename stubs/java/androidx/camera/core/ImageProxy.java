// Stand-in for CameraX (camera-core/-camera2/-lifecycle/-view): its camera2 pipeline needs a device camera, which Robolectric has not; a plain camera that binds use cases and takes a still picture of a grey scene.
package androidx.camera.core;

import java.nio.ByteBuffer;

/** A captured image; a JPEG still has one plane holding the JPEG bytes. */
public interface ImageProxy extends AutoCloseable {
  @Override
  void close();

  PlaneProxy[] getPlanes();

  ImageInfo getImageInfo();

  interface PlaneProxy {
    ByteBuffer getBuffer();
  }
}
