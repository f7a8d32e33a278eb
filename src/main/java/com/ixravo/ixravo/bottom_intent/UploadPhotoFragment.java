/*
 * Bottom sheet that offers the gallery or the camera as a photo source. Each button first requests
 * a runtime permission through a launcher registered in onCreateDialog. A granted gallery
 * permission opens a content picker, and the chosen image is rotated, saved, reported by id and
 * uploaded. A granted camera permission hands off to PersonalCameraFragment and closes the sheet.
 * The owner receives photo ids through the event field, and dismiss unregisters both permission
 * launchers.
 */
package com.ixravo.ixravo.bottom_intent;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.fragments.Personal.PersonalCameraFragment;
import com.ixravo.ixravo.intefaces.IDocumentPhotoCallbacks;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.model.Users.ReffDocumentLegalModel;
import com.ixravo.ixravo.services.DownloadImageTask;
import com.ixravo.ixravo.services.FileUtils;
import com.ixravo.ixravo.services.UploadPhoto;

import java.io.IOException;
import java.util.Objects;

public class UploadPhotoFragment extends BottomSheetDialogFragment {

    /**
     * Receives the photo id of each chosen or captured picture; it may stay null, and every use
     * checks it first.
     */
    public IStringCallbacks event;
    /**
     * Must be set by the owner before either button is used, because it feeds the Toasts, the
     * content resolver, the uploads and the cast to ScreenActivity in the camera path.
     */
    public Context mContext;

    private final UploadPhoto mUploadPhoto = new UploadPhoto();
    /**
     * Both permission launchers stay null until onCreateDialog registers them.
     */
    private ActivityResultLauncher<String> mPermissionResultStorage;
    private ActivityResultLauncher<String> mPermissionResultCamera;

    /**
     * Entry point for ButtonClickHandler: the gallery button.
     */
    public static void onGalleryClick(UploadPhotoFragment fragment, View v) {
        fragment.onGalleryClick(v);
    }

    private void onGalleryClick(View v){
        // Android 13 and later use READ_MEDIA_IMAGES in place of broad storage access, so the
        // requested permission depends on the SDK level; the grant callback is the same either
        // way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mPermissionResultStorage.launch(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            mPermissionResultStorage.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private void onCameraClick(View v){
        mPermissionResultCamera.launch(Manifest.permission.CAMERA);
    }

    /**
     * The string from the upload callback is ignored; any completed upload simply closes the
     * sheet.
     */
    private void onUploadDismiss(String callback_id){
        this.dismiss();
    }

    /**
     * Entry point for DispatchCallback: an uploaded photo with its new UUID.
     */
    public static void onPhotoUploaded(UploadPhotoFragment fragment, Bitmap bitmap, String photo_uuid) {
        fragment.onPhotoReady(bitmap, photo_uuid);
    }

    /**
     * Order matters: the local copy is written and the owner notified before the upload starts, so
     * the id is usable while the upload is still running.
     */
    private void onPhotoReady(Bitmap bitmap, String photo_uuid){
        // Save the bitmap under the photo id.
        DownloadImageTask.saveFile(bitmap, photo_uuid);
        // Notify the owner of the photo id.
        if (event != null) event.response(photo_uuid);
        // Then upload it; the sheet closes from the upload callback.
        mUploadPhoto.uploadBitmap(photo_uuid, bitmap, this::onUploadDismiss, 1000, mContext);
    }

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment starts; only RESULT_OK is processed, and a cancelled pick does nothing.
     */
    final ActivityResultLauncher<Intent> mSelectedPhoto = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult uri) {
                    if (uri.getResultCode() == Activity.RESULT_OK) {
                        // false marks the gallery source, which makes uploadPhoto read the
                        // orientation from the resolved file path.
                        uploadPhoto(uri.getData(), false);
                    }
                }
            }
    );

    private void uploadPhoto(Intent data, boolean cameraSource){
        // Returns early only when both the intent and a stored camera uri are absent; otherwise
        // the intent's uri wins and the stored uri is the fallback.
        if(data == null && mUploadPhoto.imageUri == null) return;

        Uri imageUri = null;
        if(data != null && data.getData() != null) imageUri = data.getData();
        else imageUri = mUploadPhoto.imageUri;

        if(imageUri == null) return;
        try {
            ContentResolver ctResolver = Objects.requireNonNull(mContext).getContentResolver();
            // The angle is first read from the uri, and for non-camera sources it is replaced by
            // the orientation of the resolved file; for example, a value of 90 makes the matrix
            // rotate the bitmap 90 degrees.
            int angle = UploadPhoto.GetRotateAngle(mContext, imageUri);
            if(!cameraSource) angle = UploadPhoto.getImageOrientation(FileUtils.getFile(mContext, imageUri).getAbsolutePath());
            Matrix m = new Matrix();
            m.postRotate(angle);
            Bitmap mBitmap = MediaStore.Images.Media.getBitmap(ctResolver, imageUri);
            // The rotation is applied inside createBitmap with filtering on, so width and height
            // swap for 90 or 270 degrees.
            Bitmap rotatedBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), m, true);
            // The callback receives the photo id and uploads the rotated bitmap under it.
            mUploadPhoto.uploadBitmap(null, mBitmap, s -> onPhotoReady(rotatedBitmap, s), 10, mContext);
        } catch (IOException e) {
            // Read or decode failures are only logged; the sheet stays open and no id is reported.
            e.printStackTrace();
        }

    }

    @Override
    public void dismiss() {
        // Any exception from super.dismiss is logged, so the launchers below are still
        // unregistered.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The null checks cover a dismiss that happens before onCreateDialog has registered the
        // launchers.
        if(mPermissionResultStorage != null) mPermissionResultStorage.unregister();
        if(mPermissionResultCamera != null) mPermissionResultCamera.unregister();
    }

    @Override
    public int getTheme() {
        return R.style.CoffeeDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Both grant callbacks show a Toast when the user refuses and do nothing further.
        mPermissionResultStorage = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
                    @Override
                    public void onActivityResult(Boolean result) {
                        if(!result) Toast.makeText(mContext, "Permissions not granted by the user.", Toast.LENGTH_SHORT).show();
                        else {
                            Intent photoIntent = new Intent();
                            photoIntent.setType("image/*");
                            photoIntent.setAction(Intent.ACTION_GET_CONTENT);
                            try {
                                // A launch failure, such as no app handling the intent, is logged
                                // instead of crashing.
                                mSelectedPhoto.launch(photoIntent);
                            } catch (Exception err) {
                                err.printStackTrace();
                            }
                        }
                    }
                }
        );

        mPermissionResultCamera = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
                    @Override
                    public void onActivityResult(Boolean result) {
                        if(!result) Toast.makeText(mContext, "Permissions not granted by the user.", Toast.LENGTH_SHORT).show();
                        else {
                            PersonalCameraFragment fragment = new PersonalCameraFragment();
                            fragment.photoType = 1;
                            // Captured photos reach the owner only through this callback, because
                            // the sheet is dismissed before the camera screen opens.
                            fragment.callbackEvent = new IDocumentPhotoCallbacks() {
                                @Override
                                public void response(ReffDocumentLegalModel item) {
                                    if(event != null) event.response(item.PhotoUUID);
                                }
                            };
                            // Dismissing here also unregisters both launchers; the next line
                            // requires mContext to be a ScreenActivity, or the cast throws.
                            UploadPhotoFragment.this.dismiss();
                            ((ScreenActivity) mContext).setFragment(fragment);
                        }
                    }
                }
        );
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.chat_upload_options, container, false);
        // Each button is wired straight to its permission request, so no picker or camera opens
        // until the permission is granted.
        view.findViewById(R.id.gallery).setOnClickListener(this::onGalleryClick);
        view.findViewById(R.id.camera).setOnClickListener(this::onCameraClick);
        return view;
    }
}
