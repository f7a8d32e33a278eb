/*
 * Downloads one file per intent on the IntentService worker thread, saving it to the app's
 * internal images directory unless it is already there. Progress and the final result go back
 * through the ResultReceiver extra, always with code UPDATE_PROGRESS. The final bundle carries
 * progress 100, the absolute path and the caller's tag. DownloadReceiver decodes these bundles.
 */
package com.ixravo.ixravo.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadMediaService extends IntentService {
    /**
     * Result code shared with DownloadReceiver, which ignores any other code.
     */
    public static final int UPDATE_PROGRESS = 8344;
    /**
     * Filled lazily with the application context on the first intent that has a name.
     */
    private Context mContext;

    public DownloadMediaService() {
        super("DownloadMediaService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        try {
            String flileUrl = intent.getStringExtra("url");
            String flileName = intent.getStringExtra("name");
            // Appended to the name as is, so it must include any dot, e.g. name "a" and type
            // ".jpg" give "a.jpg".
            String fileExt = intent.getStringExtra("type");
            String tag = intent.getStringExtra("tag");
            ResultReceiver receiver = (ResultReceiver) intent.getParcelableExtra("receiver");

            // Without a name nothing is saved and the receiver hears nothing.
            if (flileName != null) {
                if (mContext == null)
                    mContext = getApplicationContext();

                File directory = new File(mContext.getFilesDir(), "images");
                if (!directory.exists()) {
                    directory.mkdir();
                }
                File photo = new File(directory, flileName + (fileExt == null ? "" : fileExt));
                // A name such as "../x" resolves outside images, so the intent is dropped
                // silently.
                if (!isInDirectory(directory, photo))
                    return;

                // An existing file is reused without checking that it is complete.
                if (!photo.exists()) {
                    InputStream input = null;
                    OutputStream output = null;
                    try {
                        URL url = new URL(flileUrl);
                        URLConnection conection = url.openConnection();
                        conection.connect();
                        // getting file length
                        int lenghtOfFile = conection.getContentLength();

                        // input stream to read file - with 8k buffer
                        input = new BufferedInputStream(conection.getInputStream());

                        // Output stream to write file
                        output = new FileOutputStream(photo);

                        byte data[] = new byte[1024];

                        long total = 0;

                        int count = 0;
                        while ((count = input.read(data)) != -1) {
                            total += count;
                            // publishing the progress....
                            Bundle resultData = new Bundle();
                            // total is a long, so total*100 cannot overflow int. E.g. 512 of 2048
                            // bytes gives 25. An unknown length (-1) gives 0, and no message is
                            // sent for it.
                            resultData.putInt("progress", lenghtOfFile > 0 ? (int) (total * 100 / lenghtOfFile) : 0);

                            // sending progress to the receiver
                            if (receiver != null && lenghtOfFile > 0)
                                receiver.send(UPDATE_PROGRESS, resultData);

                            // writing data to file
                            output.write(data, 0, count);
                        }

                        // flushing output
                        output.flush();

                        // closing streams
                        output.close();
                        // On success both streams are closed here; the finally block closes them
                        // again, which closeQuietly allows.
                        input.close();

                    } catch (IOException e) {
                        // After an IOException, the partial file is removed; the final message
                        // below is still sent, and decoding the missing file gives null.
                        e.printStackTrace();
                        closeQuietly(output);
                        photo.delete();
                    } finally {
                        closeQuietly(output);
                        closeQuietly(input);
                    }

                    // send result code and data
                    Bundle outputData = new Bundle();
                    // When the length is known, the last chunk's message may already have reported
                    // 100, without a fileName or id.
                    outputData.putInt("progress", 100);
                    outputData.putString("fileName", photo.getAbsolutePath());
                    outputData.putString("id", tag);

                    if (receiver != null)
                        receiver.send(UPDATE_PROGRESS, outputData);
                } else {
                    // A cached file produces just this single message.
                    Bundle outputData = new Bundle();
                    outputData.putInt("progress", 100);
                    outputData.putString("fileName", photo.getAbsolutePath());
                    outputData.putString("id", tag);

                    if (receiver != null)
                        receiver.send(UPDATE_PROGRESS, outputData);
                }
            }
        } catch (Exception e) {
            // Catches anything the inner block does not, such as getCanonicalPath failing; then
            // nothing is sent.
            e.printStackTrace();
        }
    }

    /**
     * Close failures are logged and never passed to the caller.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null)
            return;
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static boolean isInDirectory(File directory, File file) throws IOException {
        // The trailing separator stops a sibling such as "images2/x" from matching the prefix
        // ".../images".
        String basePath = directory.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(basePath);
    }
}
