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

import androidx.camera.core.impl.r0_2;
import androidx.camera.core.impl.v0_2;
import androidx.camera.core.impl.z0_2;
import androidx.camera.lifecycle.d_2;
import androidx.camera.view.PreviewView;
import androidx.fragment.app.Fragment;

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
import java.util.LinkedHashSet;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import x.a_2;
import x.h0_2;
import x.l0;
import x.o_2;
import x.r_2;
import x.s0_2;

public class PersonalCameraFragment extends Fragment {

    /**
     * Background thread passed with every capture request, so the capture callback changes views
     * only through runOnUiThread.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private h0_2 imageCapture;
    private ImageView captureImage;
    /**
     * Static, so it is shared by all instances: set when a view is created and cleared in
     * onDestroy.
     */
    public static boolean isOpen = false;
    public RelativeLayout mRealativ;
    Context mContext;
    d_2 cameraProvider;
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
     * Only types 1, 2, 3, 98 and 99 are branched on below; type 1 alone gets 0 for the selector,
     * every other value gets 1.
     */
    public int photoType = 1;
    public String mDocumentName;


    /**
     * The photo is first scaled to the size of view so that on-screen positions of the frame map
     * onto bitmap pixels one to one. The frame must lie inside that scaled area, otherwise
     * createBitmap throws.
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
        // container must not be null. Its context is kept for toasts and permission checks, and is
        // cast to ScreenActivity, so the host must be a ScreenActivity.
        mContext = container.getContext();
        mPreviewView = root.findViewById(R.id.previewView);
        captureImage = root.findViewById(R.id.captureImg);
        mPhotoFrame = root.findViewById(R.id.viewRectangle);
        mTextView = root.findViewById(R.id.camera_text);
        mRealativ = root.findViewById(R.id.mrelativeLayout);
        mProgress = root.findViewById(R.id.progress);
        // Types 99 and 98 capture the whole preview, so no frame or hint text is shown.
        if (photoType == 99 || photoType == 98) {
            mPhotoFrame.setVisibility(View.GONE);
            mTextView.setVisibility(View.GONE);
        }
        // With the permission already held the camera starts at once; otherwise the launcher's
        // result decides.
        if (y0.a_2.a(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
            startCamera();
        else
            requestPermissionLauncher.a(Manifest.permission.CAMERA);
        isOpen = true;

        return root;
    }


    /**
     * Requests the camera permission. When it is granted the camera is started,
     * otherwise a toast is shown and the screen is closed.
     */
    private final androidx.activity.result.c_2<String> requestPermissionLauncher =
            registerForActivityResult(new e.c_2(), isGranted -> {
                // A refusal leaves this screen through ScreenActivity.onBackPressed, so nothing is
                // bound.
                if (isGranted)
                    startCamera();
                else {
                    Toast.makeText(mContext, "Permissions not granted by the user.", Toast.LENGTH_SHORT).show();
                    ((ScreenActivity) mContext).onBackPressed();
                }
            });


    /*
     * this method initializes the instance of the CameraProvider.
     * Passes instance to a methods which handles binding the preview and
     * image capture use cases with the camera.
     * */
    private void startCamera() {
        // Without a document name the localized "foto" is used in the hint.
        mTextView.setText(Localisation.strings.get("Please make sure your") + " " + ((mDocumentName == null) ? Localisation.strings.get("foto") : mDocumentName) + " " + Localisation.strings.get("is framed."));
        try {
            final qb.d_2<d_2> cameraProviderFuture = d_2.b(mContext);
            LinkedHashSet<o_2> cameraSelector = new LinkedHashSet<>();
            cameraSelector.add(new v0_2((photoType == 1) ? 0 : 1));
            final r_2 useCaseBuilder = new r_2(cameraSelector);
            mPhotoFrame.setBackgroundResource(R.drawable.camera_frame);
            // Frame and hint start hidden; only types 2 and 3 show them again, so a visible frame
            // is what makes a capture get cropped.
            mPhotoFrame.setVisibility(View.GONE);
            mTextView.setVisibility(View.GONE);
            // Frame width is 97% of Config.pWidth, truncated: 1080 gives 1047.6, so 1047.
            double mDocCalcW = (Config.pWidth - (Config.pWidth * 0.03));
            int mDocWidth = (int) mDocCalcW;
            if (photoType == 2) {
                // Landscape 16:9 frame, dividing before multiplying: 1047 / 16 = 65, times 9 = 585
                // high.
                int frameHeight = (mDocWidth / 16) * 9;
                mPhotoFrame.setLayoutParams(new RelativeLayout.LayoutParams(mDocWidth, frameHeight));
                mPhotoFrame.setVisibility(View.VISIBLE);
                mTextView.setVisibility(View.VISIBLE);
            } else if (photoType == 3) {
                // Portrait 3:4 frame with the full width as height: 1047 / 4 = 261, times 3 = 783
                // wide by 1047 high.
                int frameWidth = (mDocWidth / 4) * 3;
                mPhotoFrame.setVisibility(View.VISIBLE);
                mTextView.setVisibility(View.VISIBLE);
                mPhotoFrame.setLayoutParams(new RelativeLayout.LayoutParams(frameWidth, mDocWidth));
            } else if (photoType == 99 || photoType == 98) {
                mPhotoFrame.setVisibility(View.GONE);
                mTextView.setVisibility(View.GONE);
            }

            // Posted so the preview view is attached first; bindCameraUseCases reads getDisplay(),
            // which is null on a detached view.
            mPreviewView.post(() -> {
                awaitCameraProvider(cameraProviderFuture, useCaseBuilder);
            });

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
    private void awaitCameraProvider(qb.d_2<d_2> cameraProviderFuture, r_2 useCaseBuilder) {
        Executor executor = y0.a_2.c(mContext);
        cameraProviderFuture.a(() -> {
            bindCameraUseCases(cameraProviderFuture, useCaseBuilder);
        }, executor);
    }

    /*
     * binds the preview and image capture use cases with the camera provider
     * */
    private void bindCameraUseCases(qb.d_2<d_2> cameraProviderFuture, r_2 useCaseBuilder) {
        if (cameraProvider != null) {
            cameraProvider.d();
        }
        try {
            // Reached only from the done listener, so get() returns without waiting.
            cameraProvider = cameraProviderFuture.get();
            s0_2.b_2 previewBuilder = new s0_2.b_2();
            z0_2 previewConfig = previewBuilder.a;
            int rotation = mPreviewView.getDisplay().getRotation();
            // the rotation options are first set to the display rotation, then to 0
            androidx.camera.core.impl.d_2 rotationOption = r0_2.f;
            previewConfig.H(rotationOption, rotation);
            androidx.camera.core.impl.d_2 secondRotationOption = r0_2.g;
            previewConfig.H(secondRotationOption, rotation);
            previewConfig.H(rotationOption, 0);
            previewConfig.H(secondRotationOption, 0);
            s0_2 preview = previewBuilder.c();
            preview.z(mPreviewView.getSurfaceProvider());

            h0_2.e_2 captureBuilder = new h0_2.e_2();
            z0_2 captureConfig = captureBuilder.a;
            captureConfig.H(rotationOption, mPreviewView.getDisplay().getRotation());
            captureConfig.H(rotationOption, 0);
            imageCapture = captureBuilder.c();

            cameraProvider.a(this, useCaseBuilder, preview, imageCapture);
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

        mProgress.setVisibility(View.VISIBLE);

        // Progress stays visible until a branch below hides it on the UI thread.
        imageCapture.H(executor, new h0_2.i_2() {
            @Override
            public void onCaptureSuccess(l0 image) {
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
                        // Back is pressed twice to leave both the preview opened below and this
                        // camera screen.
                        mPhotoPreView.doneEvent = object -> {
                            callbackBitmapEvent.photo(finalBitmap);
                            ((ScreenActivity) mContext).onBackPressed();
                            ((ScreenActivity) mContext).onBackPressed();
                        };
                        // Keeps a second preview from being stacked when captures overlap.
                        if (!PhotoPreView.isOpen)
                            ((ScreenActivity) mContext).setFragment(mPhotoPreView);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                } else {

                    try {
                        Bitmap mBitmap = getBitmap(image);
                        // Only the frames of types 2 and 3 are visible here, so other types keep
                        // the full image.
                        if (mPhotoFrame.getVisibility() == View.VISIBLE) {
                            mBitmap = cropPhoto(mBitmap, mPhotoFrame, mPreviewView);
                        }
                        image.close();
                        if (image.V().b() > 90) {
                            try {
                                Matrix matrix = new Matrix();
                                matrix.postRotate(180);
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
                        // mBitmap is reassigned above, so the lambdas need this effectively final
                        // copy.
                        Bitmap finalBitmap = mBitmap;
                        mPhotoPreView.doneEvent = object -> {
                            ((ScreenActivity) mContext).onBackPressed();
                            String[] mstr = {"uploadPhoto"};
                            Intent intent = new Intent(BaseApiService.context, UploadService.class);
                            intent.putExtra("apiForSave", mstr);
                            mContext.startService(intent);
                            new Thread(() -> {
                                try {
                                    // A random local name lets the photo be saved and reported
                                    // before the server name exists; the first response carries
                                    // true, the later one with the server name carries false.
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
                            cameraProvider.d();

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

                super.onCaptureSuccess(image);
            }
        });

    }

    /**
     * Reads the whole buffer of the first element from position 0. A landscape decode, say
     * 4000x3000, is turned 90 degrees to 3000x4000; a portrait one is decoded again and returned
     * as is.
     */
    Bitmap getBitmap(l0 image) {
        ByteBuffer buffer = ((a_2.a_3) image.n()[0]).a();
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
        // Reset so a later screen sees no open camera.
        isOpen = false;

        // the provider is only set once the camera has been bound
        if (cameraProvider != null)
            cameraProvider.c();
        super.onDestroy();
    }

}
