/*
 * Plays a video file full screen with a media controller, starting as soon as the view is created.
 * The close button reaches closeVideo through CloseClickListener kind 0, which presses back on the
 * host activity. The static isOpen flag, shared by all instances, is true from view creation until
 * the view is destroyed.
 */
package com.ixravo.ixravo.fragments.Chat;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.fragments.FragmentAnimation;

import java.util.Objects;

public class FullScreenVideo extends FragmentAnimation {

    public static boolean isOpen = false;
    private final String mPath;
    private final Context mContext;


    /**
     * Used when the system recreates the fragment: the path comes back from the arguments and the
     * context from the inflater.
     */
    public FullScreenVideo() {
        this(null, null);
    }

    public FullScreenVideo(String uri, Context context) {
        mContext = context;
        mPath = uri;
        // Arguments survive recreation, unlike mPath, which the no-arg constructor leaves null.
        Bundle args = new Bundle();
        args.putString("path", uri);
        setArguments(args);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View rootView = inflater.inflate(R.layout.chat_video, container, false);

        VideoView uid_video = rootView.findViewById(R.id.chat_video);
        RelativeLayout closeBtn = rootView.findViewById(R.id.close_btn);

        // Both constructors set arguments, so mPath is only a fallback.
        uid_video.setVideoPath(getArguments() != null ? getArguments().getString("path") : mPath);
        uid_video.setMediaController(new MediaController(mContext != null ? mContext : inflater.getContext()));
        uid_video.requestFocus(0);
        uid_video.start();


        closeBtn.setOnClickListener(new CloseClickListener(container, 0));

        isOpen = true;

        return rootView;
    }

    @Override
    public void onDestroyView() {
        isOpen = false;
        super.onDestroyView();
    }

    public static void closeVideo(ViewGroup container, View v){
        // A null container throws NullPointerException; its context must be a ScreenActivity.
        Objects.requireNonNull(container);
        ((ScreenActivity)container.getContext()).onBackPressed();
    }

}
