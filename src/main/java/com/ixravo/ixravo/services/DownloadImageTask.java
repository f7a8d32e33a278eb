/*
 * Loads a photo, chosen by a file name, either into an ImageView or into a Picasso Target whose
 * bitmap is passed to onPostExecute. The constructor starts the load at once and prefers a cached
 * PNG under the app's internal images directory over the network photo URL. doInBackground repeats
 * the same choice synchronously, starting from the bundled no_signal_img bitmap. saveFile writes
 * bitmaps to the same images/<name>.png path the constructor checks. All instances share one
 * static context, which each constructor call with a non-null context replaces.
 */
package com.ixravo.ixravo.services;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.data.AppController;
import com.ixravo.ixravo.data.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

public class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
    /**
     * Filled from AppController when the class loads. Because it is static, a context passed to
     * any constructor also changes what saveFile and every other instance use.
     */
    private static Context context = AppController.getAppContext();
    private final ContextWrapper cw = new ContextWrapper(context.getApplicationContext());
    private String fileName;
    /**
     * Error image given to Picasso: the ImageView's current drawable, or the bundled no_signal_img
     * when there is no view or the view shows nothing.
     */
    private Drawable defImg;
    private File photo;
    /**
     * Only set when no ImageView is given; it routes the loaded bitmap into onPostExecute.
     */
    private Target target;

    @Override
    public Bitmap doInBackground(String... urls) {
        // Without a user UUID the request URL can't be built, so null is returned and
        // onPostExecute treats it as not found.
        if (Config.getUserUUID() == null)
            return null;

        try {
            InputStream in = null;
            Bitmap bmp = null;

            in = context.getResources().openRawResource(R.drawable.no_signal_img);
            if (in != null) {
                try {
                    bmp = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            }

            if (fileName != null && !fileName.equals("00000000-0000-0000-0000-000000000000")) {
                // photo was set by the constructor; a cached file beats a network fetch.
                if (photo.exists())
                    bmp = BitmapFactory.decodeFile(photo.getPath());
                else {
                    String path = Config.api_getPhoto + "/AppMedia/AppGetPhotoDCompress?UserUUIDCur=" + Config.getUserUUID() +
                            "&DeviceID=" + Config.getDeviceID() +
                            "&PhotoUUID=" + fileName;
                    URL url = new URL(path);
                    InputStream netIn = url.openStream();
                    try {
                        bmp = BitmapFactory.decodeStream(netIn);
                    } finally {
                        netIn.close();
                    }
                }
            }

            return bmp;
        } catch (Exception e) {
            // Any failure here, network or decode, yields null rather than the placeholder decoded
            // above.
            return null;
        }
    }

    @Override
    public void onPostExecute(Bitmap result) {
        if (result == null) {
            // defImg is null only when an ImageView was given but showed no drawable and the
            // placeholder path was taken.
            if (defImg != null)
                NotFount();
        } else {
            if (fileName != null) {
                String phoneName = fileName != null ? "DeviceName_" + Config.APP_VERSION + "_" + Config.getUserUUID() + "_" + Config.getDeviceID() + "_" + fileName + ".png" : "DeviceName_" + Config.APP_VERSION + "_" + Config.getUserUUID() + "_" + Config.getDeviceID() + ".png";
            }
        }
    }

    /**
     * Loading starts here, so the view or target is filled even if execute is never called.
     */
    public DownloadImageTask(ImageView bmImage, final String fileName, Context context) {
        this.fileName = fileName;
        if (context != null)
            this.context = context.getApplicationContext();

        if (bmImage == null) {
            target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // Picasso calls this on the main thread, matching where onPostExecute normally
                    // runs.
                    onPostExecute(bitmap);
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            };
        } else {
            defImg = bmImage.getDrawable();
        }


        // The all-zero name with a view shows the bundled resource and skips disk and network.
        // With no view it falls through and looks for a cached file of that name.
        if (fileName != null && fileName.equals("00000000-0000-0000-0000-000000000000") && bmImage != null) {
            Picasso picasso = Picasso.get();
            // Picasso loads the no_signal_img placeholder resource.
            RequestCreator creator = picasso.load(R.drawable.no_signal_img);
            creator.into(bmImage, null);
        } else {
            // mkdir creates only this one level; getFilesDir already exists.
            File directory = new File(DownloadImageTask.context.getFilesDir(), "images");
            if (!directory.exists()) {
                directory.mkdir();
            }

            // String concatenation turns a null fileName into "null.png".
            photo = new File(directory, this.fileName + ".png");
            if (photo.exists()) {
                if (target != null) {
                    Picasso picasso = Picasso.get();
                    RequestCreator creator = picasso.load(Uri.fromFile(photo));
                    creator.into(target);
                } else {
                    Picasso picasso = Picasso.get();
                    RequestCreator creator = picasso.load(Uri.fromFile(photo));
                    creator.into(bmImage, null);
                }
            } else {
                if (defImg == null)
                    defImg = DownloadImageTask.context.getDrawable(R.drawable.no_signal_img);

                try {
                    if (target != null) {
                        Picasso picasso = Picasso.get();
                        RequestCreator creator = picasso.load(Config.api_getPhoto + "/AppMedia/AppGetPhotoDCompress?UserUUIDCur=" + Config.getUserUUID() +
                                "&DeviceID=" + Config.getDeviceID() +
                                "&PhotoUUID=" + fileName);
                        // error() throws on a null image. The exception is swallowed by the catch
                        // below, so nothing is loaded.
                        creator.error(defImg);
                        creator.into(target);
                    } else {
                        Picasso picasso = Picasso.get();
                        RequestCreator creator = picasso.load(Config.api_getPhoto + "/AppMedia/AppGetPhotoDCompress?UserUUIDCur=" + Config.getUserUUID() +
                                "&DeviceID=" + Config.getDeviceID() +
                                "&PhotoUUID=" + fileName);
                        creator.error(defImg);
                        creator.into(bmImage, null);
                    }
                } catch (Exception ex) {

                }
            }
        }
    }

    /**
     * Called from onPostExecute when no bitmap was obtained and defImg is set; empty here, so
     * subclasses can override it.
     */
    public void NotFount() {

    }

    /**
     * Writes to images/<fileName>.png, the path the constructor checks, so later loads of this
     * name come from disk. An existing file is overwritten. PNG is lossless, so the quality of 100
     * has no effect.
     */
    public static void saveFile(Bitmap image, String fileName) {
        File directory = new File(context.getApplicationContext().getFilesDir(), "images");
        if (!directory.exists()) {
            directory.mkdir();
        }

        File output = new File(directory, fileName + ".png");
        try {
            FileOutputStream outputStream = new FileOutputStream(output);
            image.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.close();
        } catch (Exception e) {
            // Failures are only logged; the caller is not told whether the file was written.
            Log.e("DownloadImageTask", e.getMessage(), e);
        }
    }
}
