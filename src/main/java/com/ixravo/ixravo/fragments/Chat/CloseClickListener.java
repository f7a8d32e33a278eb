/*
 * Routes a close tap by kind, using the container captured at construction. Kind 0 closes the
 * full-screen video, and any other value runs PhotoPreView's back handler.
 */
package com.ixravo.ixravo.fragments.Chat;

import android.view.View;
import android.view.ViewGroup;

import com.ixravo.ixravo.fragments.Personal.PhotoPreView;

public final class CloseClickListener implements View.OnClickListener {
    public final int kind;
    public final ViewGroup container;

    public CloseClickListener(ViewGroup container, int i) {
        this.kind = i;
        this.container = container;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ViewGroup viewGroup = this.container;
        switch (i) {
            case 0:
                FullScreenVideo.closeVideo((ViewGroup) viewGroup, view);
                return;
            default:
                PhotoPreView.onBackClicked((ViewGroup) viewGroup, view);
                return;
        }
    }
}
