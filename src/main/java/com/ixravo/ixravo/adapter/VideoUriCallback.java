/*
 * Passes a resolved video Uri to VideoListAdapter.onVideoUriLoaded, together with the progress
 * bar, video view, URL and list position captured when the request was made.
 */
package com.ixravo.ixravo.adapter;

import android.net.Uri;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.ixravo.ixravo.intefaces.IUriCallbacks;

public final class VideoUriCallback implements IUriCallbacks {
    public final VideoListAdapter adapter;
    public final ProgressBar progressBar;
    public final VideoView videoView;
    public final String url;
    public final int position;

    public VideoUriCallback(VideoListAdapter adapter,  ProgressBar progressBar, VideoView videoView,
                     String url, int position)
    {
        this.adapter = adapter;
        this.progressBar = progressBar;
        this.videoView = videoView;
        this.url = url;
        this.position = position;
    }

    @Override
    public final void response(Uri uri) {
        // The captured position tells the static handler which row the resolved Uri belongs to.
        VideoListAdapter.onVideoUriLoaded(position, uri, progressBar, videoView, adapter, url);
    }
}
