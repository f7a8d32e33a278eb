// Stand-in for CameraX (camera-core/-camera2/-lifecycle/-view): its camera2 pipeline needs a device camera, which Robolectric has not; a plain camera that binds use cases and takes a still picture of a grey scene.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

/**
 * Takes a still picture: bound to the stand-in camera, the sensor's frame (640x480, a plain grey
 * scene) as a JPEG image, handed to the callback on the executor given; unbound, an error.
 */
public final class ImageCapture extends UseCase {
  private static final int WIDTH = 640;
  private static final int HEIGHT = 480;

  private ImageCapture() {}

  public void takePicture(Executor executor, OnImageCapturedCallback callback) {
    if (getCamera() == null) {
      executor.execute(() -> callback.onError(new ImageCaptureException("Not bound to a valid Camera", null)));
      return;
    }
    executor.execute(() -> callback.onCaptureSuccess(jpeg()));
  }

  private static ImageProxy jpeg() {
    Bitmap frame = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
    frame.eraseColor(Color.rgb(128, 128, 128));
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
    ByteBuffer bytes = ByteBuffer.wrap(out.toByteArray());
    ImageProxy.PlaneProxy plane = () -> bytes;
    ImageInfo info = () -> 0;
    return new ImageProxy() {
      @Override public void close() {}
      @Override public PlaneProxy[] getPlanes() { return new PlaneProxy[] {plane}; }
      @Override public ImageInfo getImageInfo() { return info; }
    };
  }

  public abstract static class OnImageCapturedCallback {
    public void onCaptureSuccess(ImageProxy image) {
      image.close();
    }

    public void onError(ImageCaptureException exception) {}
  }

  public static final class Builder {
    public Builder setTargetRotation(int rotation) {
      return this;
    }

    public ImageCapture build() {
      return new ImageCapture();
    }
  }
}
