/*
 * Turns DownloadMediaService bundles into calls to two hook methods, isProgress and isDownloaded,
 * which are empty here and meant to be overridden. The Handler passed in decides which thread runs
 * them.
 */
package com.ixravo.ixravo.services;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public class DownloadReceiver extends ResultReceiver {
    public DownloadReceiver(Handler handler) {
        super(handler);
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);
        if (resultCode == DownloadMediaService.UPDATE_PROGRESS) {
            int progress = resultData.getInt("progress");
            String fileName = resultData.getString("fileName");
            String tag = resultData.getString("id");

            isProgress(progress, fileName);
            // The last progress message can also carry 100, so isDownloaded may run twice, the
            // first time with null fileName and tag.
            if (progress == 100)
                isDownloaded(fileName, tag);
        }
    }

    /**
     * Despite the parameter name, url receives the saved file's absolute path.
     */
    public void isDownloaded(String url, String tag) {

    }

    public void isProgress(int progress, String url) {

    }
}
