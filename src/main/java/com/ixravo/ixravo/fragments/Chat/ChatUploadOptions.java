/*
 * Shows an upload sheet with a gallery row and a camera row. The camera row checks media
 * permissions and requests any that are missing, so it reaches the camera action only on a tap
 * made once they are granted. captureFromCamera inserts an empty MediaStore image row, keeps its
 * URI in photoFromCamera and launches the camera to write into it. pickFromGallery opens a chooser
 * for images and videos. Both launch through ChatActivity.startActivityForResult, and both cancel
 * the sheet.
 */
package com.ixravo.ixravo.fragments.Chat;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.ChatActivity;
import com.ixravo.ixravo.activity.ClickDispatcher;
import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.adapter.CartClickListener;
import com.ixravo.ixravo.data.Localisation;

import java.io.File;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class ChatUploadOptions {

    /**
     * Null until captureFromCamera runs; then it holds the URI the camera writes into, or null if
     * the insert failed.
     */
    public Uri photoFromCamera;

    public ChatUploadOptions(View v, Context mContext, BottomSheetDialog dialog) {


        LinearLayout gallery = v.findViewById(R.id.gallery);
        LinearLayout takeFromCamera = v.findViewById(R.id.camera);

        Localisation.setString(gallery.findViewById(R.id.gallery_text), "Gallery");
        Localisation.setString(takeFromCamera.findViewById(R.id.camera_text), "Camera");

        // Permissions are requested when this sheet is built if missing. The camera row checks them
        // again on each tap and only proceeds once they are granted.
        final View.OnClickListener cameraClick = new CartClickListener(2, this, mContext, dialog);
        // The result is ignored; this call only raises the permission prompt when the sheet opens.
        havePermission(mContext);
        takeFromCamera.setOnClickListener(view -> {
            if(havePermission(mContext)) {
                cameraClick.onClick(view);
            }
        });

        // The gallery row has no permission check of its own.
        gallery.setOnClickListener(new ClickDispatcher(4, mContext, dialog));

    }

    /**
     * Returns true only when both permissions of the pair are granted. Otherwise it requests both
     * under request code 1 and returns false, so the user must tap again after granting. mContext
     * must be a ScreenActivity.
     */
    private boolean havePermission(Context mContext) {
        // API level 33 and above use READ_MEDIA_IMAGES and READ_MEDIA_VIDEO; lower levels use
        // external storage read and write.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int check_read = ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.READ_MEDIA_IMAGES);
            int check_read_video = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_MEDIA_VIDEO);
            if(check_read != PackageManager.PERMISSION_GRANTED || check_read_video != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((ScreenActivity) mContext, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}, 1);
                return false;
            }
            return true;
        } else {
            int check_read = ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.READ_EXTERNAL_STORAGE);
            int check_write = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if(check_read != PackageManager.PERMISSION_GRANTED || check_write != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((ScreenActivity) mContext, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
            return true;
        }

    }

    public static void captureFromCamera(ChatUploadOptions chatUploadOptions, Context mContext, BottomSheetDialog dialog, View v){

        // The file built from this path, always named new-photo-name.jpg, is used only as the
        // MediaStore title.
        final File fileDirectory = new File(mContext.getFilesDir(), "Downloads");
        if (!fileDirectory.exists()) {
            fileDirectory.mkdir();
        }
        String fileName = "new-photo-name.jpg";
        String filePath = "Downloads/" + fileName;

        File file = new File(mContext.getFilesDir(),filePath );

        final ContentValues cvFromCamera = new ContentValues();
        cvFromCamera.put(MediaStore.Images.Media.TITLE, file.getAbsolutePath());
        cvFromCamera.put(MediaStore.Images.Media.DESCRIPTION, "Image captured by camera");

        // The inserted row's URI becomes EXTRA_OUTPUT, so the camera stores the full image there
        // instead of returning a thumbnail. The result comes back to ChatActivity under request
        // code 21.
        chatUploadOptions.photoFromCamera = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cvFromCamera);
        Intent takePictureFromCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureFromCamera.putExtra(MediaStore.EXTRA_OUTPUT, chatUploadOptions.photoFromCamera);
        takePictureFromCamera.putExtra(MediaStore.EXTRA_VIDEO_QUALITY,1);
        ((ChatActivity)mContext).startActivityForResult(takePictureFromCamera, 21);
        dialog.cancel();
    }

    public static void pickFromGallery(Context mContext, BottomSheetDialog dialog, View v){
        // Set before launching, and it stays set even if the launch fails.
        ChatActivity.isSelectedData = true;
        try {
            Intent intent = new Intent();

            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            intent.setType("*/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);

            ((ChatActivity)mContext).startActivityForResult(Intent.createChooser(intent, "Select File"), 31);

        } catch (Exception e) {
            // Any failure, including a context that is not a ChatActivity, is toasted and logged;
            // the sheet is cancelled either way.
            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
            Log.e(e.getClass().getName(), e.getMessage(), e);
        }
        dialog.cancel();
    }
}
