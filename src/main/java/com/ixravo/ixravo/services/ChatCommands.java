/*
 * Delivers a chat attachment as a Bitmap through IBitmapCallbacks. An existing file at fPath is
 * decoded at once. Otherwise, with storage permission, a local image is decoded and rotated by its
 * stored orientation. A remote one is read from Downloads under the app's files directory, or
 * fetched with DownloadFiles and decoded when the download ends. mContext must be set before use.
 */
package com.ixravo.ixravo.services;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.core.app.ActivityCompat;

import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.model.Users.CommandForChat;

import java.io.File;
import java.io.IOException;

public class ChatCommands {




    public Context mContext;


    public void downloadFile(CommandForChat mCommand, boolean isLocal, IBitmapCallbacks event) {
        if (mCommand.fPath != null) {
            File mFile = new File(mCommand.fPath);
            if (mFile.exists()) {
                event.response(BitmapFactory.decodeFile(mFile.getPath()));
                return;
            }
        }


        // fType must contain a slash. The part after the first slash, for example jpeg from
        // image/jpeg, is passed to the download as the file extension.
        String type = mCommand.fType.split("/")[1];
        Bitmap bitmap = null;
        File willBeFile = null;
        if (mCommand.fName != null) {
            willBeFile = new File(mContext.getFilesDir(), "Downloads/" + mCommand.fName);
            // A name such as ../x that resolves outside Downloads is dropped, so nothing outside
            // that folder is read.
            if (!isInsideFolder(new File(mContext.getFilesDir(), "Downloads"), willBeFile)) {
                willBeFile = null;
            }
        }
        if (mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) { // if storage is granted for saving photo

            if (isLocal) {
                try {
                    bitmap = BitmapFactory.decodeFile(mCommand.fPath);
                    int angle = UploadPhoto.getImageOrientation(mCommand.fPath);
                    if (angle != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(angle);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    }

                } catch (Exception exception) {
                    // On failure the callback still runs, with null or with the unrotated bitmap.
                    System.out.println("result onPostExecute path" + exception.toString());
                }
                event.response(bitmap);
            } else {

                if (willBeFile != null && willBeFile.exists()) {
                    event.response(BitmapFactory.decodeFile(willBeFile.getPath()));
                } else {
                    DownloadFiles downloadFileAsync = new DownloadFiles(mContext, null) {
                        @Override
                        public void onPostExecute(String imgPath) {
                            Bitmap mBitmap = null;
                            try {
                                mBitmap = BitmapFactory.decodeFile(imgPath);
                            } catch (Exception exception) {
                                System.out.println("result onPostExecute " + exception.toString());
                            }

                            event.response(mBitmap);
                        }
                    };
                    downloadFileAsync.execute(mCommand.fType, mCommand.fId, type, mCommand.fName);
                }
            }
        } else { // if save storage is not granted
            // mContext must be a ScreenActivity here. Request code 13 identifies this permission
            // request, and the caller gets null at once.
            ActivityCompat.requestPermissions((ScreenActivity) mContext,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 13);
            event.response(null);
        }
    }


    public interface IBitmapCallbacks {
        void response(Bitmap bitmap);
    }

    /**
     * Compares canonical paths, so .. segments and links are resolved. The added separator keeps a
     * sibling such as Downloads2 from matching, and a path that cannot be resolved counts as
     * outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }


}
