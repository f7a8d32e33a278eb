/*
 * Loads and caches user photos as PNG files in an "images" folder under the app's files directory.
 * setImage shows the cached file when present; otherwise Picasso loads the photo URL into the
 * view, and DownloadMediaService is started with a receiver that puts the downloaded file into the
 * view. Each setImage call tags the view with a fresh random UUID, and a download result is
 * applied only while the view still carries that tag. getImageFromPath and saveBitmapLocal read
 * and write the same folder by name.
 */
package com.ixravo.ixravo.services;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;


import com.squareup.picasso.Picasso;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.data.AppController;
import com.ixravo.ixravo.data.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class ImageSetter {

    private File directory;
    private Context mContext;
    private Intent intent;
    public ImageSetter(Context context) {
        mContext = context;
        // The no-argument constructor leaves this null; setImage creates it on first use.
        intent = new Intent(mContext, DownloadMediaService.class);
    }
    public ImageSetter() {
        mContext = AppController.getAppContext().getApplicationContext();
    }

    public Bitmap getImageFromPath(String path) {
        Bitmap image = null;
        try {
                if (directory ==null)
                    directory = new File(mContext.getFilesDir(), "images");
                File myImageFile = new File(directory, path + ".png");
                if (myImageFile.exists()) {
                    image = BitmapFactory.decodeFile(myImageFile.getAbsolutePath());
                }
        } catch (Exception e) {
        }
        // Null when the file is missing or decoding throws, since the exception is swallowed.
        return image;
    }
    public void saveBitmapLocal(Bitmap imageToSave, String name) {
        File directory = new File(mContext.getFilesDir(), "images");
        File myPath = new File(directory, name + ".png");
        FileOutputStream fos = null;
        try {
            // Throws if the images folder does not exist yet; the error is only printed and
            // nothing is saved.
            fos = new FileOutputStream(myPath);
            // PNG is lossless, so Android ignores the quality value 100.
            imageToSave.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public void setImage(ImageView bmImage, String photoUUID) {
        if(bmImage!=null) {
            try {
                bmImage.setImageResource(R.color.color_white);
            } catch (Exception e) {}
            final UUID uuid = UUID.randomUUID();
            // A later setImage call on the same view replaces this tag, marking earlier downloads
            // for the view as stale.
            bmImage.setTag(uuid);
            if(intent==null) intent = new Intent(mContext, DownloadMediaService.class);

            if (directory ==null)
                directory = new File(AppController.getAppContext().getApplicationContext().getFilesDir(), "images");
            String path = photoUUID + ".png";
            File myImageFile = new File(directory, path);
            if (myImageFile.exists()) {
                bmImage.setImageBitmap(BitmapFactory.decodeFile(myImageFile.getAbsolutePath()));
            } else {
                final String url = Config.api_getPhoto + "/AppMedia/AppGetPhotoDCompress?UserUUIDCur=" + Config.getUserUUID() + "&DeviceID=" + Config.getDeviceID() + "&PhotoUUID=" + photoUUID;
                Picasso.get().load(url).into(bmImage, null);
                try {
                    DownloadReceiver downloadReceiver =
                            new DownloadReceiver(new Handler()) {
                                @Override
                                public void isDownloaded(String data, String tag) {
                                    if(tag!=null) {
                                        // Example: a reused list row gets tag U1, then U2; when
                                        // U1's download returns, the tags differ and the row keeps
                                        // its newer image.
                                        if (bmImage.getTag().toString().equals(tag)) {
                                            Bitmap myBitmap = BitmapFactory.decodeFile(data);
                                            bmImage.setImageBitmap(myBitmap);
                                            System.out.println("bmImage tag response " + bmImage.getTag() + " id " + tag);
                                        }
                                    }
                                }
                            };
                    // One Intent is shared by every call on this instance, so each call overwrites
                    // these extras before starting the service.
                    intent.putExtra("url",url);
                    intent.putExtra("name",photoUUID);
                    intent.putExtra("tag",uuid.toString());
                    intent.putExtra("type",".png");
                    intent.putExtra("receiver",downloadReceiver);
                    mContext.startService(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
