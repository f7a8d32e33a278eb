/*
 * Picks, scales and uploads images and chat files over Volley, and works out photo rotation.
 * showIntent checks permissions, then lets the user choose the gallery or the camera. uploadBitmap
 * and uploadFromChat post multipart requests to one shared RequestQueue. Their results come back
 * through MultiCallbackAdapter, ForwardingCallbacks and DispatchingListener into the static
 * handlers here. Those handlers turn each result into a photo UUID, a CommandForChat or an error
 * string for the caller. mContext must be a ScreenActivity for the pickers to start.
 */
package com.ixravo.ixravo.services;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.ixravo.ixravo.VolleyMultipartRequest;
import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.intefaces.IFileUploadCallbacks;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.model.Users.CommandForChat;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadPhoto {
    /**
     * Set when the camera option is chosen, to a new MediaStore row. IMAGE_CAPTURE with an output
     * extra writes the photo to that URI instead of returning it, so the URI has to be kept here.
     */
    public Uri imageUri;
    public Intent intent;
    public Context mContext;
    public ActivityResultLauncher<String> mPermissionResult;
    /**
     * Created lazily by getRequestQueue and shared by every instance, so all uploads go through
     * one queue.
     */
    private static RequestQueue sRequestQueue;
    /**
     * allPermissionsGranted checks only the entries that apply to the running API level. Below API
     * 33, showIntent requests the whole array.
     */
    private final String[] REQUIRED_PERMISSIONS = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES"};

    /**
     * Returns the orientation column of the media row, in degrees. It falls back to the EXIF tag
     * at the URI path when the query returns no cursor, the column is absent or there is no row.
     * The finally block closes the cursor on the fallback path too.
     */
    public static int GetRotateAngle(Context context, Uri uri) {
        String[] projection = new String[]{"_data", "orientation"};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return UploadPhoto.getCapturedImageOrientation(context, uri);
        }
        try {
            int index = cursor.getColumnIndex(projection[1]);
            if (index < 0 || !cursor.moveToFirst()) {
                return UploadPhoto.getCapturedImageOrientation(context, uri);
            }
            return cursor.getInt(index);
        } finally {
            cursor.close();
        }
    }

    /**
     * A status of 0 is PERMISSION_GRANTED. Camera and the storage permission of the running API
     * level must be granted, and the check stops at the first one that is not.
     */
    private boolean allPermissionsGranted() {
        for (String permission : this.REQUIRED_PERMISSIONS) {
            if (permission.equals(Build.VERSION.SDK_INT >= 33 ? "android.permission.WRITE_EXTERNAL_STORAGE" : "android.permission.READ_MEDIA_IMAGES")) continue;
            if (ContextCompat.checkSelfPermission(this.mContext, permission) == 0) continue;
            return false;
        }
        return true;
    }

    /**
     * Lazy singleton. It is synchronized so two first calls cannot build two queues. The
     * application Context is used so the static field does not keep the caller's Context alive.
     */
    private static synchronized RequestQueue getRequestQueue(Context context) {
        if (sRequestQueue == null) {
            sRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sRequestQueue;
    }

    /**
     * Reached through DispatchingListener kind 1 after uploadFromChat succeeds. The body is parsed
     * into a CommandForChat. Its fWidth and fHeight are then taken from a video thumbnail when
     * fileName contains video, and from bitmap otherwise. Any exception is printed and swallowed,
     * so the callback still runs: with null if parsing failed, or with an object lacking its size
     * if sizing failed.
     */
    public static void handleChatUploadResponse(String fileName, File file, Bitmap bitmap, IFileUploadCallbacks iFileUploadCallbacks, NetworkResponse response) {
        CommandForChat commandForChat = null;
        try {
            String json = new String(response.data);
            commandForChat = new com.google.gson.Gson().fromJson(json, CommandForChat.class);
            if (fileName.contains("video")) {
                // If no thumbnail can be made, the size fields keep whatever the JSON gave them.
                Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(file.getAbsolutePath(), 1);
                if (thumbnail != null) {
                    commandForChat.fWidth = thumbnail.getWidth();
                    commandForChat.fHeight = thumbnail.getHeight();
                }
            } else if (commandForChat != null) {
                commandForChat.fHeight = bitmap.getHeight();
                commandForChat.fWidth = bitmap.getWidth();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        iFileUploadCallbacks.response(commandForChat);
    }

    /**
     * Reached through MultiCallbackAdapter when uploadBitmap succeeds. The callback gets the
     * PhotoUUID value from the JSON body. If the body is not JSON or lacks that key, it gets the
     * string Error instead, the same string reportUploadError sends on a network failure.
     */
    public static void handleUploadResponse(IStringCallbacks iStringCallbacks, NetworkResponse response) {
        JSONObject json;
        try {
            json = new JSONObject(new String(response.data));
            String photoUuid = (String)json.get("PhotoUUID");
            iStringCallbacks.response(photoUuid);
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
            iStringCallbacks.response("Error");
        }
    }

    /**
     * Reads the EXIF Orientation tag of the file at the URI path and maps it to clockwise degrees.
     * 6 gives 90, 3 gives 180 and 8 gives 270. Any other value, including the default 1 for a
     * missing tag, gives 0. Any exception, for instance from a path that cannot be opened, also
     * returns 0.
     */
    public static int getCapturedImageOrientation(Context context, Uri uri) {
        int rotate = 0;
        try {
            context.getContentResolver().notifyChange(uri, null);
            File file = new File(uri.getPath());
            int orientation = new ExifInterface(file.getAbsolutePath()).getAttributeInt("Orientation", 1);
            rotate = orientation != 8 ? (orientation != 6 ? (orientation != 3 ? rotate : 180) : 90) : 270;
            Log.i("RotateImage", "Exif orientation: " + orientation);
            Log.i("RotateImage", "Rotate value: " + rotate);
            return rotate;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return rotate;
        }
    }

    /**
     * Uses the same degree mapping as getCapturedImageOrientation, but reads from a file path. A
     * null path or an unreadable file gives 0.
     */
    public static int getImageOrientation(String path) {
        if (path == null) {
            return 0;
        }
        try {
            int orientation = new ExifInterface(path).getAttributeInt("Orientation", 1);
            return orientation != 8 ? (orientation != 6 ? (orientation != 3 ? 0 : 180) : 90) : 270;
        }
        catch (IOException iOException) {
            return 0;
        }
    }

    /**
     * Reached through ForwardingCallbacks when an uploadBitmap request fails. It logs the parts of
     * the error and always sends the string Error.
     */
    public static void reportUploadError(IStringCallbacks iStringCallbacks, VolleyError error) {
        System.out.println("VolleyError " + error.toString());
        System.out.println("VolleyError" + error.getMessage());
        System.out.println("VolleyError" + error.getLocalizedMessage());
        System.out.println("VolleyError" + error.networkResponse);
        iStringCallbacks.response("Error");
    }

    /**
     * Encodes as PNG. PNG is lossless, so the quality value 80 is ignored. Both upload paths use
     * this method for the pic part.
     */
    public byte[] getFileDataFromDrawable(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Each step truncates both sides. For example, 3000x2000 goes to 2400x1600, 1920x1280,
     * 1536x1024, 1228x819 and stops at 982x655. A bitmap already within 1024 on both sides keeps
     * its size.
     */
    public Bitmap scaleBitmap(Bitmap bitmap) {
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        // shrink by 20% steps until both sides fit into 1024
        while (height > 1024 || width > 1024) {
            width = (int)((double)width * 0.8);
            height = (int)((double)height * 0.8);
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, false);
    }

    /**
     * When any permission is missing, this only asks for it and returns, so the caller must call
     * again once permission is granted. On API 33 and up it launches mPermissionResult for
     * READ_MEDIA_IMAGES. Below that it requests the whole array with request code 1002 and also
     * launches CAMERA through mPermissionResult. Exceptions in this step are printed and
     * swallowed.
     */
    public void showIntent() {
        if (!this.allPermissionsGranted()) {
            try {
                if (Build.VERSION.SDK_INT >= 33) {
                    String permissions = "android.permission.READ_MEDIA_IMAGES";
                    this.mPermissionResult.launch(permissions);
                } else {
                    ActivityCompat.requestPermissions((ScreenActivity)this.mContext, this.REQUIRED_PERMISSIONS, 1002);
                    String permissions = this.REQUIRED_PERMISSIONS[0];
                    this.mPermissionResult.launch(permissions);
                }
            }
            catch (Exception exception) {
                exception.printStackTrace();
            }
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.mContext);
        builder.setTitle("Chose source");
        String[] sources = new String[]{"Folder", "Camera"};
        // which follows the sources array: 0 is Folder and 1 is Camera. Each branch checks its own
        // permission again and silently does nothing if it is not granted. Results return to
        // ScreenActivity with request code 1 for the picker and 2 for the camera.
        DialogInterface.OnClickListener onClickListener = (dialogInterface, which) -> {
            if (which == 0) {
                if (this.mContext.checkSelfPermission(Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                    return;
                }
                try {
                    Intent pickIntent = new Intent();
                    pickIntent.setType("image/*");
                    pickIntent.setAction("android.intent.action.GET_CONTENT");
                    ((ScreenActivity)this.mContext).startActivityForResult(Intent.createChooser(pickIntent, "Select Picture"), 1);
                }
                catch (Exception exception) {
                    Toast.makeText(this.mContext, exception.getMessage(), 1).show();
                    Log.e(exception.getClass().getName(), exception.getMessage(), exception);
                }
            } else if (which == 1) {
                if (this.mContext.checkSelfPermission("android.permission.CAMERA") != 0 || (Build.VERSION.SDK_INT < 33 && this.mContext.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0)) {
                    return;
                }
                ContentValues contentValues = new ContentValues();
                contentValues.put("title", "new-photo-name.jpg");
                contentValues.put("description", "Image captured by camera");
                this.imageUri = this.mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                this.intent = new Intent("android.media.action.IMAGE_CAPTURE");
                this.intent.putExtra("output", this.imageUri);
                this.intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                this.intent.putExtra("android.intent.extra.videoQuality", 1);
                ((ScreenActivity)this.mContext).startActivityForResult(this.intent, 2);
            }
        };
        builder.setItems(sources, onClickListener);
        builder.show();
    }

    /**
     * Shrinks the bitmap by 20% per step, with filtering, until both sides are at most maxSize.
     * For example, with maxSize 800, 1200x900 becomes 960x720 and then 768x576. It then POSTs
     * (method 1) a multipart request carrying the image as pic. Success goes through
     * MultiCallbackAdapter to handleUploadResponse, and failure through ForwardingCallbacks to
     * reportUploadError. So iStringCallbacks receives either a PhotoUUID or Error.
     */
    public void uploadBitmap(String photoUuid, Bitmap bitmap, IStringCallbacks iStringCallbacks, int maxSize, Context context) {
        Bitmap scaledBitmap = bitmap;
        while (scaledBitmap.getWidth() > maxSize || scaledBitmap.getHeight() > maxSize) {
            scaledBitmap = Bitmap.createScaledBitmap(scaledBitmap, (int)((double)scaledBitmap.getWidth() * 0.8), (int)((double)scaledBitmap.getHeight() * 0.8), true);
        }
        // Copied into an effectively final local so the anonymous request subclass can capture it.
        Bitmap finalBitmap = scaledBitmap;
        String url = Config.api_SavePhoto + "?UserUUIDCur=" + Config.getUserUUID();
        url = photoUuid != null ? url + "&PhotoUUID=" + photoUuid : url;
        Request<NetworkResponse> request = new VolleyMultipartRequest(1, url, new MultiCallbackAdapter(iStringCallbacks), new ForwardingCallbacks(iStringCallbacks)){

            @Override
            public Map<String, DataPart> getByteData() {
                HashMap hashMap = new HashMap();
                long timestamp = System.currentTimeMillis();
                // The part name comes from the time at which Volley asks for the body, not the
                // time uploadBitmap was called.
                hashMap.put("pic", new DataPart(timestamp + ".jpg", UploadPhoto.this.getFileDataFromDrawable(finalBitmap)));
                return hashMap;
            }

            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put("tags", "test");
                return hashMap;
            }
        };
        // The timeout is 50000 ms. retry rethrows the error at once, so a timeout or failure ends
        // the request after the first attempt.
        request.setRetryPolicy(new RetryPolicy(){

            @Override
            public int getCurrentRetryCount() {
                return 50000;
            }

            @Override
            public int getCurrentTimeout() {
                return 50000;
            }

            @Override
            public void retry(VolleyError volleyError) throws VolleyError {
                throw volleyError;
            }
        });
        UploadPhoto.getRequestQueue(context).add(request);
    }

    /**
     * Posts one file to the chat file endpoint keyed by fileId. Success reaches
     * handleChatUploadResponse through DispatchingListener. Errors become a message for
     * iFileUploadCallbacks.error: File Size Too Large for HTTP 413; the server body prefixed with
     * Error on api: when there is a body; otherwise Unaccepted Error.
     */
    public void uploadFromChat(String fileId, Bitmap bitmap, File file, String fileName, TextView textView, IFileUploadCallbacks iFileUploadCallbacks, Context context) {
        String url = Config.api_SaveFile + "?fId=" + fileId;
        Request<NetworkResponse> request = new VolleyMultipartRequest(1, url, new DispatchingListener(fileName, file, bitmap, iFileUploadCallbacks), error -> {
            if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 413) {
                iFileUploadCallbacks.error("File Size Too Large");
                return;
            }
            if (error != null && error.networkResponse != null && error.networkResponse.data != null) {
                VolleyError apiError = new VolleyError(new String(error.networkResponse.data));
                iFileUploadCallbacks.error("Error on api:" + apiError.getMessage());
                return;
            }
            iFileUploadCallbacks.error("Unaccepted Error");
        }){

            @Override
            public Map<String, DataPart> getByteData() {
                // bitmap takes priority over file. When bitmap is given, it is sent as PNG under
                // file's name, so file must also be non-null. Otherwise the raw file bytes are
                // sent. If reading fails, or both are null, the map stays empty and no pic part is
                // sent.
                HashMap<String, DataPart> hashMap = new HashMap<String, DataPart>();
                if (bitmap != null) {
                    DataPart dataPart = new DataPart(file.getName(), UploadPhoto.this.getFileDataFromDrawable(bitmap));
                    hashMap.put("pic", dataPart);
                } else if (file != null) {
                    // The whole file is held in one array in memory, sized by its length cast to
                    // int.
                    int length = (int)file.length();
                    byte[] bytes = new byte[length];
                    BufferedInputStream bufferedInputStream = null;
                    try {
                        bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
                        bufferedInputStream.read(bytes, 0, length);
                        // Closed here and again in finally. A second close on a
                        // BufferedInputStream has no effect.
                        bufferedInputStream.close();
                        DataPart dataPart = new DataPart(file.getName(), bytes);
                        hashMap.put("pic", dataPart);
                    }
                    catch (IOException iOException) {
                        iOException.printStackTrace();
                    }
                    finally {
                        if (bufferedInputStream != null) {
                            try {
                                bufferedInputStream.close();
                            }
                            catch (IOException closeException) {
                                closeException.printStackTrace();
                            }
                        }
                    }
                }
                return hashMap;
            }

            @Override
            public Map<String, String> getParams() {
                return new HashMap<String, String>();
            }

            @Override
            public void progress(long percent) {
                if (textView != null) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        String text = percent + "%";
                        textView.setText((CharSequence)text);
                    });
                    if (percent == 100L) {
                        textView.setVisibility(8);
                    }
                }
            }
        };
        // Same policy as uploadBitmap: a 50000 ms timeout and no second attempt.
        request.setRetryPolicy(new RetryPolicy(){

            @Override
            public int getCurrentRetryCount() {
                return 50000;
            }

            @Override
            public int getCurrentTimeout() {
                return 50000;
            }

            @Override
            public void retry(VolleyError volleyError) throws VolleyError {
                throw volleyError;
            }
        });
        // Uses the same shared queue as uploadBitmap.
        UploadPhoto.getRequestQueue(context).add(request);
    }
}
