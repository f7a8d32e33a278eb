/*
 * Shows a CameraX preview, takes one photo on tap and hands it on, either as a bitmap or as a
 * saved and uploaded image. The caller sets the public fields before the fragment is shown.
 * onCreateView checks the camera permission, then startCamera lays out the framing rectangle and
 * posts the binding. awaitCameraProvider and bindCameraUseCases then create the ImageCapture that
 * onCaptureClicked needs. Each capture is decoded by getBitmap, cropped and rotated where needed,
 * and shown in PhotoPreView, whose confirm action finishes the flow. photoType picks the lens (1
 * is front, any other value is back), the frame shape (2 and 3) and the result path (98 goes to
 * callbackBitmapEvent, every other type is uploaded).
 */
package com.ixravo.ixravo.fragments.Personal;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.common.util.concurrent.ListenableFuture;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.intefaces.IBitmapPhotoCallbacks;
import com.ixravo.ixravo.intefaces.IDocumentPhotoCallbacks;
import com.ixravo.ixravo.model.Users.ReffDocumentLegalModel;
import com.ixravo.ixravo.services.BaseApiService;
import com.ixravo.ixravo.services.ImageSetter;
import com.ixravo.ixravo.services.UploadPhoto;
import com.ixravo.ixravo.services.UploadService;

import java.io.ByteArrayOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PersonalCameraFragment extends Fragment {

    /**
     * takePicture delivers its callback on this single thread, so the capture code runs off the
     * main thread and reaches views through runOnUiThread. onDestroy shuts it down.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private ImageCapture imageCapture;
    private ImageView captureImage;
    /**
     * Static, so it is shared by every instance; it is true from onCreateView until onDestroy.
     */
    public static boolean isOpen = false;
    public RelativeLayout mRealativ;
    Context mContext;
    ProcessCameraProvider cameraProvider;
    PreviewView mPreviewView;
    View mPhotoFrame;
    private TextView mTextView;
    RelativeLayout mProgress;
    final UploadPhoto mUploadPhoto = new UploadPhoto();

    public String mReffDocumentLegalUUID;
    public String mReffDocumentLegalUUIDUsr;
    public String mReffPayOutTypeUUID;
    public IDocumentPhotoCallbacks callbackEvent;
    public IBitmapPhotoCallbacks callbackBitmapEvent;
    /**
     * Read in onCreateView and startCamera, so it must be set before the view is created.
     */
    public int photoType = 1;
    public String mDocumentName;


    /**
     * Scales the photo to the preview view's size so that bitmap pixels line up with screen
     * pixels, then cuts out the frame's area. y is taken relative to the view: a view at screen y
     * 200 and a frame at y 500 give relativeTop 300. x is the frame's absolute screen x.
     * createBitmap throws if the area runs past the scaled bitmap, and the caller's catch handles
     * that.
     */
    Bitmap cropPhoto(Bitmap photo, View mPhotoFrame, View view) {
        int[] photoFrameLocation = new int[2];
        int[] sourceLocation = new int[2];
        Rect rect = new Rect();

        // Get the x, y location of the view and scale the photo to its width and height
        view.getLocationOnScreen(sourceLocation);
        photo = Bitmap.createScaledBitmap(photo, view.getWidth(), view.getHeight(), true);

        // Get the x, y location and width and height of the photoFrame view
        mPhotoFrame.getLocationOnScreen(photoFrameLocation);
        // getGlobalVisibleRect gives the visible part only, so a frame partly off screen yields a
        // smaller crop.
        mPhotoFrame.getGlobalVisibleRect(rect);


        // get the relative top of the preview box
        int relativeTop = photoFrameLocation[1] - sourceLocation[1];
        // Crop the bitmap as per the required co-ordinates and height and width
        Bitmap bitmap = Bitmap.createBitmap(photo, photoFrameLocation[0], relativeTop, rect.width(), rect.height());
        // Compress the cropped bitmap to JPEG; the compressed bytes are not used
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        return bitmap;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.camera_activity, container, false);
        // The context comes from the container, so this needs a non-null container.
        mContext = container.getContext();
        mPreviewView = root.findViewById(R.id.previewView);
        captureImage = root.findViewById(R.id.captureImg);
        mPhotoFrame = root.findViewById(R.id.viewRectangle);
        mTextView = root.findViewById(R.id.camera_text);
        mRealativ = root.findViewById(R.id.mrelativeLayout);
        mProgress = root.findViewById(R.id.progress);
        // Hides the frame and hint for types 98 and 99 before the camera starts; startCamera
        // applies the same rule again.
        if (photoType == 99 || photoType == 98) {
            mPhotoFrame.setVisibility(View.GONE);
            mTextView.setVisibility(View.GONE);
        }
        // Starts the camera at once when permission is already held; otherwise the launcher asks,
        // and onCameraPermissionResult continues from there.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
            startCamera();
        else
            requestPermissionLauncher.launch(Manifest.permission.CAMERA);
        // Set whatever the permission outcome is.
        isOpen = true;

        return root;
    }


    /**
     * Requests the camera permission. When it is granted the camera is started,
     * otherwise a toast is shown and the screen is closed.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> onCameraPermissionResult(this, isGranted));

    /**
     * Static handler for the permission result. On denial it needs mContext to be a
     * ScreenActivity, since it presses back there to close the screen.
     */
    public static void onCameraPermissionResult(PersonalCameraFragment fragment, Boolean isGranted) {
        if (isGranted)
            fragment.startCamera();
        else {
            Toast.makeText(fragment.mContext, "Permissions not granted by the user.", Toast.LENGTH_SHORT).show();
            ((ScreenActivity) fragment.mContext).onBackPressed();
        }
    }


    /*
     * this method initializes the instance of the CameraProvider.
     * Passes instance to a methods which handles binding the preview and
     * image capture use cases with the camera.
     * */
    private void startCamera() {
        // The hint reads as three localised pieces, using mDocumentName or the default "foto"
        // string in the middle.
        mTextView.setText(Localisation.strings.get("Please make sure your") + " " + ((mDocumentName == null) ? Localisation.strings.get("foto") : mDocumentName) + " " + Localisation.strings.get("is framed."));
        try {
            // Only a future here; the provider is read once it completes, in bindCameraUseCases.
            final ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(mContext);
            final CameraSelector useCaseBuilder = new CameraSelector.Builder()
                    .requireLensFacing((photoType == 1) ? CameraSelector.LENS_FACING_FRONT : CameraSelector.LENS_FACING_BACK)
                    .build();
            mPhotoFrame.setBackgroundResource(R.drawable.camera_frame);
            // The frame and hint are hidden first and shown again only for types 2 and 3.
            mPhotoFrame.setVisibility(View.GONE);
            mTextView.setVisibility(View.GONE);
            // The frame is 97% of Config.pWidth: 1080 gives 1047.6, cast down to 1047.
            double mDocCalcW = (Config.pWidth - (Config.pWidth * 0.03));
            int mDocWidth = (int) mDocCalcW;
            if (photoType == 2) {
                // Integer division comes before the multiply: 1047 / 16 = 65, times 9 gives a 1047
                // x 585 landscape frame.
                int frameHeight = (mDocWidth / 16) * 9;
                mPhotoFrame.setLayoutParams(new RelativeLayout.LayoutParams(mDocWidth, frameHeight));
                mPhotoFrame.setVisibility(View.VISIBLE);
                mTextView.setVisibility(View.VISIBLE);
            } else if (photoType == 3) {
                // 1047 / 4 = 261, times 3 gives a 783 x 1047 portrait frame.
                int frameWidth = (mDocWidth / 4) * 3;
                mPhotoFrame.setVisibility(View.VISIBLE);
                mTextView.setVisibility(View.VISIBLE);
                mPhotoFrame.setLayoutParams(new RelativeLayout.LayoutParams(frameWidth, mDocWidth));
            } else if (photoType == 99 || photoType == 98) {
                mPhotoFrame.setVisibility(View.GONE);
                mTextView.setVisibility(View.GONE);
            }

            // Posting waits until the preview view is attached, since binding reads its display.
            mPreviewView.post(() -> {
                awaitCameraProvider(cameraProviderFuture, useCaseBuilder);
            });

            // The listener exists before binding finishes; onCaptureClicked ignores taps while
            // imageCapture is still null.
            captureImage.setOnClickListener(v -> {
                onCaptureClicked(v);
            });

        } catch (Exception exception) {
            ((ScreenActivity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mProgress.setVisibility(View.GONE);
                }
            });
            exception.printStackTrace();
        }
    }

    /*
     * waits for the camera provider future on the main thread executor and,
     * once it is done, binds the preview and image capture use cases
     * */
    private void awaitCameraProvider(ListenableFuture<ProcessCameraProvider> cameraProviderFuture, CameraSelector useCaseBuilder) {
        // The listener runs on the main thread, which CameraX requires for bindToLifecycle.
        Executor executor = ContextCompat.getMainExecutor(mContext);
        cameraProviderFuture.addListener(() -> {
            bindCameraUseCases(cameraProviderFuture, useCaseBuilder);
        }, executor);
    }

    /*
     * binds the preview and image capture use cases with the camera provider
     * */
    private void bindCameraUseCases(ListenableFuture<ProcessCameraProvider> cameraProviderFuture, CameraSelector useCaseBuilder) {
        // Drops any earlier bindings so that re-running startCamera does not stack use cases.
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        try {
            // This get does not block, because the listener fires only once the future is done.
            cameraProvider = cameraProviderFuture.get();
            Preview.Builder previewBuilder = new Preview.Builder();
            int rotation = mPreviewView.getDisplay().getRotation();
            // the target rotation is first set to the display rotation, then to 0
            previewBuilder.setTargetRotation(rotation);
            previewBuilder.setTargetRotation(0);
            Preview preview = previewBuilder.build();
            preview.setSurfaceProvider(mPreviewView.getSurfaceProvider());

            ImageCapture.Builder captureBuilder = new ImageCapture.Builder();
            // As with the preview, the later setTargetRotation(0) replaces the display rotation.
            captureBuilder.setTargetRotation(mPreviewView.getDisplay().getRotation());
            captureBuilder.setTargetRotation(0);
            imageCapture = captureBuilder.build();

            // Binding to this fragment ties the camera to its lifecycle. imageCapture is assigned
            // only just above, so captures work only after this point.
            cameraProvider.bindToLifecycle(this, useCaseBuilder, preview, imageCapture);
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }

    }

    /*
     * when the user taps on the capture image button, this method shows the progress
     * and takes a picture with the ImageCapture instance. The picture is shown in a
     * preview; when it is confirmed it is either handed to the bitmap callback or
     * saved locally and uploaded.
     * */
    private void onCaptureClicked(View view) {

        if (imageCapture == null)
            return;
        // The progress view stays visible until a preview is built or an error is caught.
        mProgress.setVisibility(View.VISIBLE);

        imageCapture.takePicture(executor, new ImageCapture.OnImageCapturedCallback() {
            @Override
            public void onCaptureSuccess(@NonNull ImageProxy image) {
                // Type 98 skips cropping and the rotation fix, and confirming the preview returns
                // the bitmap directly.
                if (photoType == 98) {
                    try {
                        Bitmap finalBitmap = getBitmap(image);
                        PhotoPreView mPhotoPreView = new PhotoPreView(finalBitmap, photoType);
                        ((ScreenActivity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mProgress.setVisibility(View.GONE);
                            }
                        });
                        // Confirming the preview returns the bitmap through finishWithBitmap.
                        mPhotoPreView.doneEvent = object -> finishWithBitmap(PersonalCameraFragment.this, finalBitmap, object);
                        // A preview is pushed only when none is open, so a capture made while one
                        // is showing is discarded.
                        if (!PhotoPreView.isOpen)
                            ((ScreenActivity) mContext).setFragment(mPhotoPreView);
                    } catch (Exception exception) {
                        ((ScreenActivity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mProgress.setVisibility(View.GONE);
                            }
                        });
                        exception.printStackTrace();
                    }
                } else {

                    try {
                        Bitmap mBitmap = getBitmap(image);
                        // Only types 2 and 3 leave the frame visible, so only they are cropped.
                        if (mPhotoFrame.getVisibility() == View.VISIBLE) {
                            mBitmap = cropPhoto(mBitmap, mPhotoFrame, mPreviewView);
                        }
                        image.close();
                        // Rotations above 90 (180 or 270) turn the bitmap upside down; 90 or 0
                        // leave it as it is.
                        if (image.getImageInfo().getRotationDegrees() > 90) {
                            try {
                                Matrix matrix = new Matrix();
                                matrix.postRotate(180);
                                // Makes a same-size copy, which is then rotated 180 degrees about
                                // its centre.
                                Bitmap b2 = Bitmap.createScaledBitmap(mBitmap, mBitmap.getWidth(), mBitmap.getHeight(), true);
                                mBitmap = Bitmap.createBitmap(b2, 0, 0, b2.getWidth(), b2.getHeight(), matrix, true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        PhotoPreView mPhotoPreView = new PhotoPreView(mBitmap, photoType);
                        ((ScreenActivity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mProgress.setVisibility(View.GONE);
                            }
                        });
                        // Effectively final copy for the lambdas below.
                        Bitmap finalBitmap = mBitmap;
                        // On confirm, back closes the preview and UploadService is started with
                        // the "uploadPhoto" extra. A background thread saves the bitmap under a
                        // random UUID and reports that name with flag true. It then uploads with
                        // the value 1000. On the server's reply it saves the bitmap again under
                        // the server name, reports it with flag false and stops the service.
                        mPhotoPreView.doneEvent = object -> {
                            ((ScreenActivity) mContext).onBackPressed();
                            String[] mstr = {"uploadPhoto"};
                            Intent intent = new Intent(BaseApiService.context, UploadService.class);
                            intent.putExtra("apiForSave", mstr);
                            mContext.startService(intent);
                            new Thread(() -> {
                                try {
                                    String imageName = String.valueOf(UUID.randomUUID());
                                    new ImageSetter().saveBitmapLocal(finalBitmap, imageName);
                                    if (callbackEvent != null)
                                        callbackEvent.response(new ReffDocumentLegalModel(imageName, mReffDocumentLegalUUID, mReffDocumentLegalUUIDUsr, mReffPayOutTypeUUID, true));
                                    mUploadPhoto.uploadBitmap(imageName,finalBitmap, serverImageName -> {
                                        new ImageSetter().saveBitmapLocal(finalBitmap, serverImageName);
                                        if (callbackEvent != null)
                                            callbackEvent.response(new ReffDocumentLegalModel(serverImageName, mReffDocumentLegalUUID, mReffDocumentLegalUUIDUsr, mReffPayOutTypeUUID, false));
                                        mContext.stopService(intent);
                                    }, 1000, mContext);
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            }).start();
                            // Releases the camera before the second back press leaves this screen.
                            cameraProvider.unbindAll();

                            ((ScreenActivity) mContext).onBackPressed();

                        };
                        if (!PhotoPreView.isOpen)
                            ((ScreenActivity) mContext).setFragment(mPhotoPreView);
                    } catch (Exception exception) {
                        ((ScreenActivity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mProgress.setVisibility(View.GONE);
                            }
                        });
                        exception.printStackTrace();
                    }
                }

                // Reached on every path, after the preview was scheduled or the error was handled.
                super.onCaptureSuccess(image);
            }
        });

    }

    /**
     * The Save of a type-98 preview: the bitmap goes to callbackBitmapEvent, and back is pressed
     * twice to leave both the preview and this camera screen.
     */
    static void finishWithBitmap(PersonalCameraFragment fragment, Bitmap finalBitmap, View view) {
        // callbackBitmapEvent must be set for type 98 before capturing. The first back press
        // closes the preview, and the second closes the camera.
        fragment.callbackBitmapEvent.photo(finalBitmap);
        ((ScreenActivity) fragment.mContext).onBackPressed();
        ((ScreenActivity) fragment.mContext).onBackPressed();
    }

    /**
     * Reads the first plane's bytes as an encoded image and decodes them. A landscape result is
     * rotated 90 degrees clockwise, so 4000x3000 becomes 3000x4000; any other result is decoded
     * again from the same bytes. The buffer is rewound through Buffer so that reading starts at
     * position 0.
     */
    Bitmap getBitmap(ImageProxy image) {
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        ((Buffer) buffer).rewind();
        byte[] bytes = new byte[buffer.capacity()];
        buffer.get(bytes);
        byte[] clonedBytes = bytes.clone();
        Bitmap bitmap = BitmapFactory.decodeByteArray(clonedBytes, 0, clonedBytes.length);
        Matrix matrix = new Matrix();
        if (bitmap.getWidth() > bitmap.getHeight()) {
            matrix.postRotate(90f);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return BitmapFactory.decodeByteArray(clonedBytes, 0, clonedBytes.length);
    }

    @Override
    public void onDestroy() {
        // Clears the shared flag so that a new camera screen can be detected as closed.
        isOpen = false;

        // the provider is only set once the camera has been bound
        if (cameraProvider != null)
            cameraProvider.unbindAll();
        ((ExecutorService) executor).shutdown();
        super.onDestroy();
    }

}
