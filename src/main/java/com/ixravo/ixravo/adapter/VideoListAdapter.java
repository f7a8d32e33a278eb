package com.ixravo.ixravo.adapter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.databinding.VideoBinding;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.intefaces.IUriCallbacks;
import com.ixravo.ixravo.model.VideoList;
import com.ixravo.ixravo.services.DownloadMediaService;
import com.ixravo.ixravo.services.DownloadReceiver;

import java.io.File;
import java.util.ArrayList;

/**
 * Pager of a post's videos, one page each. A page downloads its video into files/images, named by
 * its VideoUUID, through DownloadMediaService while showing the percent, and then plays it from
 * there; a cached file plays at once. While Config.AutoPlayVideo is on, the page the pager shows
 * starts by itself, also after a swipe. Play, pause and mute act on the page's player.
 */
public class VideoListAdapter extends PagerAdapter {

    private final ArrayList<VideoList> mVideoList;
    private final Context mContext;
    private final ViewPager mViewPager;

    /**
     * "play" for fun posts; any other value counts as a product. Picks the analytics event name.
     */
    public String mType;
    /**
     * Told, with the video's url, when a video can't be played. Null means errors are only
     * swallowed.
     */
    public IStringCallbacks onError;

    // Pages and prepared players by position, for play, pause, stop and mute.
    private final SparseArray<VideoBinding> mPages = new SparseArray<>();
    private final SparseArray<MediaPlayer> mPlayers = new SparseArray<>();
    private boolean mMuted = false;

    public VideoListAdapter(ArrayList<VideoList> videoList, Context context, ViewPager viewPager) {
        mVideoList = videoList;
        mContext = context;
        mViewPager = viewPager;

        // A swipe starts the video of the new page when autoplay is on. Leaving a page is handled
        // by the owner, which stops that page's video.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (Config.AutoPlayVideo)
                    playVideo(position);
            }
        });
    }

    @Override
    public int getCount() {
        return mVideoList == null ? 0 : mVideoList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        VideoBinding binding = VideoBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        VideoList item = mVideoList.get(position);
        String videoUUID = String.valueOf(item.VideoUUID);
        String url = Config.api_getPhoto + "/AppMedia/AppGetVideo?UserUUIDCur=" + Config.getUserUUID() + "&VideoUUID=" + videoUUID;

        mPages.put(position, binding);

        Localisation.setString(binding.play, "Play");
        Localisation.setString(binding.pause, "Pause");
        // Until the file is there only the load progress shows; the buttons come with the player.
        binding.videoLoadProgress.setVisibility(View.VISIBLE);
        binding.dProgress.setVisibility(View.VISIBLE);
        binding.dProgress.setText("0%");
        binding.play.setVisibility(View.GONE);
        binding.pause.setVisibility(View.GONE);

        binding.play.setOnClickListener(v -> playVideo(position));
        binding.pause.setOnClickListener(v -> pauseVideo(position));
        binding.mute.setOnClickListener(v -> toggleMute());

        getVideo(videoUUID, url, binding.dProgress,
                new VideoUriCallback(this, binding.videoLoadProgress, binding.videoView, url, position));

        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        VideoBinding binding = mPages.get(position);
        if (binding != null)
            binding.videoView.stopPlayback();
        mPages.remove(position);
        mPlayers.remove(position);
        container.removeView((View) object);
    }

    /**
     * Cached videos answer at once. Otherwise the download service fetches the file, the text view
     * shows the percent, and the callback gets the file's path once it is complete.
     */
    private void getVideo(String videoUUID, String url, TextView progressText, IUriCallbacks event) {
        File rootFile = new File(mContext.getFilesDir(), "images");
        if (!rootFile.exists()) rootFile.mkdir();

        File destFile = new File(rootFile, videoUUID);

        if (destFile.exists()) {
            progressText.setVisibility(View.GONE);
            event.response(Uri.parse(String.valueOf(destFile)));
        } else {
            DownloadReceiver receiver = new DownloadReceiver(new Handler(Looper.getMainLooper())) {
                @Override
                public void isDownloaded(String videoUrl, String name) {
                    // The read loop also reports 100 without a path; only the final report has it.
                    if (videoUrl != null) {
                        progressText.setVisibility(View.GONE);
                        event.response(Uri.parse(videoUrl));
                    }
                }

                @Override
                public void isProgress(int progress, String type) {
                    progressText.setText(progress + "%");
                }
            };

            Intent intent = new Intent(mContext, DownloadMediaService.class);
            intent.putExtra("url", url);
            intent.putExtra("name", videoUUID);
            intent.putExtra("receiver", receiver);
            mContext.startService(intent);
        }
    }

    /**
     * Gives the page's video view its file. Once prepared the video loops, takes the current mute
     * state and starts if it is on the shown page and autoplay is on. A file that fails to play is
     * deleted, so the next open downloads it again, and onError is told.
     */
    public static void onVideoUriLoaded(int position, Uri uri, ProgressBar progressBar, VideoView videoView,
                                        VideoListAdapter adapter, String url) {
        progressBar.setVisibility(View.GONE);

        videoView.setOnPreparedListener(mp -> {
            mp.setLooping(true);
            adapter.mPlayers.put(position, mp);
            adapter.applyVolume(mp);
            VideoBinding binding = adapter.mPages.get(position);
            if (binding != null) {
                binding.play.setVisibility(View.VISIBLE);
                binding.pause.setVisibility(View.GONE);
            }
            if (Config.AutoPlayVideo && adapter.mViewPager.getCurrentItem() == position)
                adapter.playVideo(position);
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            adapter.mPlayers.remove(position);
            if (uri != null && uri.getPath() != null) {
                File file = new File(uri.getPath());
                if (file.exists()) file.delete();
            }
            if (adapter.onError != null)
                adapter.onError.response(url);
            // Handled here, so VideoView shows no error dialog of its own.
            return true;
        });

        videoView.setVideoURI(uri);
    }

    public void playVideo(int position) {
        VideoBinding binding = mPages.get(position);
        // Before its player is prepared a page can't start; onPrepared starts it if it is shown.
        if (binding == null || mPlayers.get(position) == null)
            return;

        binding.videoView.start();
        binding.play.setVisibility(View.GONE);
        binding.pause.setVisibility(View.VISIBLE);

        if (mContext instanceof ScreenActivity) {
            String videoUUID = String.valueOf(mVideoList.get(position).VideoUUID);
            ((ScreenActivity) mContext).sendEvent("play".equals(mType) ? "play_video" : "product_video", "id", videoUUID);
        }
    }

    public void pauseVideo(int position) {
        VideoBinding binding = mPages.get(position);
        if (binding == null)
            return;

        if (binding.videoView.isPlaying())
            binding.videoView.pause();
        showPlayButton(binding, position);
    }

    /**
     * Pauses and rewinds, so the page starts from the beginning next time. The player is kept, so
     * the video needs no new load.
     */
    public void stopVideo(int position) {
        VideoBinding binding = mPages.get(position);
        if (binding == null)
            return;

        if (binding.videoView.isPlaying())
            binding.videoView.pause();
        if (mPlayers.get(position) != null)
            binding.videoView.seekTo(0);
        showPlayButton(binding, position);
    }

    private void showPlayButton(VideoBinding binding, int position) {
        // Without a prepared player neither button is shown yet.
        boolean prepared = mPlayers.get(position) != null;
        binding.play.setVisibility(prepared ? View.VISIBLE : View.GONE);
        binding.pause.setVisibility(View.GONE);
    }

    // Mute is shared by all pages: toggling it applies to every prepared player.
    private void toggleMute() {
        mMuted = !mMuted;
        for (int i = 0; i < mPlayers.size(); i++)
            applyVolume(mPlayers.valueAt(i));
    }

    private void applyVolume(MediaPlayer mp) {
        try {
            mp.setVolume(mMuted ? 0f : 1f, mMuted ? 0f : 1f);
        } catch (IllegalStateException e) {
            // A player released with its surface can't take a volume; it gets one when prepared
            // again.
            e.printStackTrace();
        }
    }
}
