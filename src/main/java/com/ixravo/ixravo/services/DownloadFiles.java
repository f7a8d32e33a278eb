/*
 * Downloads one file in an AsyncTask into Downloads under the app's files directory and returns
 * its absolute path. The arguments are file type, remote name, extension and local file name. A
 * missing local name, or one that resolves outside Downloads, gives null, and an existing file is
 * returned without a request. Non-OK responses and exceptions return text instead of a path.
 * Progress is shown as a percentage in an optional TextView, and subclasses override onPostExecute
 * to use the result.
 */
package com.ixravo.ixravo.services;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.ixravo.ixravo.data.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadFiles extends AsyncTask<String, Void, String> {

    private TextView mDownloadProgress;

    private Context mContext;

    /**
     * Leaves mContext null, and doInBackground needs mContext for any non-null local name.
     */
    public DownloadFiles() {
    }

    public DownloadFiles(Context mContext, TextView mDownloadProgress) {
        this.mDownloadProgress = mDownloadProgress;
        this.mContext = mContext;
    }

    @Override
    public String doInBackground(String... stringUrl) {
        if (stringUrl[3] == null) return null;

        File mFile = null;
        if (stringUrl[3] != null) {
            mFile = new File(mContext.getFilesDir(), "Downloads");
            if (!mFile.exists()) {
                mFile.mkdir();
            }

            File downloadsDir = mFile;
            mFile = new File(mContext.getFilesDir(), "Downloads/" + stringUrl[3]);
            if (!isInsideFolder(downloadsDir, mFile)) {
                return null;
            }
            if (mFile.exists()) {

                return mFile.getAbsolutePath();
            }
        }

        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection connection = null;
        try {
            // The remote file is named by arguments 1 and 2; for example, abc and jpg give
            // fName=abc.jpg.
            URL url = new URL(Config.api_getPhoto + "/AppMedia/GetFile?fType=" + stringUrl[0] + "&fName=" + stringUrl[1] + "." + stringUrl[2]);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();


            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                input = connection.getInputStream();


                // The local file is created only after the server answers 200.
                output = new FileOutputStream(mFile.getAbsolutePath());

                int fullLength = connection.getContentLength();
                byte data[] = new byte[4096];
                long total = 0;

                int count;
                while ((count = input.read(data)) != -1) {
                    // allow canceling
                    if (isCancelled()) {
                        // The partial file is deleted and null is returned; output is closed in
                        // finally.
                        input.close();
                        mFile.delete();
                        return null;
                    }
                    total += count;
                    output.write(data, 0, count);
                    // For example, 2048 of 8192 bytes gives 25. An unknown length (-1) gives 0,
                    // and no progress is shown.
                    int percentCompleted = fullLength > 0 ? (int) (total * 100 / fullLength) : 0;
                    // Displaying percentage
                    String percentString = percentCompleted + "%";
                    if (fullLength > 0 && mContext != null && mDownloadProgress != null) {
                        // doInBackground runs off the main thread, so the TextView is updated by
                        // posting to the main looper.
                        Handler handler = new Handler(Looper.getMainLooper());

                        try {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mDownloadProgress.setText(percentString);
                                }
                            });
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            } else {
                connection.disconnect();
                // This text, not a path, reaches onPostExecute, and no file is written.
                return "File deleted";
            }
        } catch (Exception e) {

            // Removes a partly written file and returns the exception text as the result.
            mFile.delete();
            return e.toString();
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
                if (input != null) {
                    input.close();

                }
            } catch (IOException ignored) {
                // A close failure is ignored so the earlier result is kept and the connection is
                // still closed.
            }
            if (connection != null) {
                connection.disconnect();
            }
        }

        return mFile.getAbsolutePath();
    }

    @Override
    public void onPostExecute(String result) {
        System.out.println(" onPostExecute result " + result);
    }

    /**
     * Uses the same canonical-path test as ChatCommands. The trailing separator excludes siblings
     * such as Downloads2, and an IOException counts as outside.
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
