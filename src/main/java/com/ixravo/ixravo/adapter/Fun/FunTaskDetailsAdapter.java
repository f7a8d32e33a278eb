/*
 * Supplies ViewPager pages in one of two modes: task pages when mTasksList has entries, otherwise
 * zoomable photo pages from mPhotoList. Callers fill the public lists and set mContext before the
 * pager asks for pages, and set clickEvent before task pages are built. Each task page shows a
 * cover chosen by the task's TaskUsed flag. After layout, the covers are resized to the measured
 * image plus text height. The inflated view is itself the page key, which is why isViewFromObject
 * compares by identity and destroyItem removes that object.
 */
package com.ixravo.ixravo.adapter.Fun;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.joooonho.SelectableRoundedImageView;
import com.ortiz.touchview.TouchImageView;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.ButtonClickHandler;
import com.ixravo.ixravo.activity.PostDetailActivity;
import com.ixravo.ixravo.model.Fun.FunReminderTaskResponse;
import com.ixravo.ixravo.model.PhotoModel;
import com.ixravo.ixravo.services.ImageSetter;

import java.util.ArrayList;

public class FunTaskDetailsAdapter extends PagerAdapter {
    public ArrayList<FunReminderTaskResponse> mTasksList = new ArrayList<>();
    public ArrayList<PhotoModel> mPhotoList = new ArrayList<>();

    public Context mContext;
    public View.OnClickListener clickEvent;

    @Override
    public int getCount() {
        // Tasks take priority: with 2 tasks and 5 photos the count is 2, and photos are paged only
        // when the task list is empty.
        return mTasksList.size() > 0 ? mTasksList.size() : mPhotoList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged rebuild all pages, so list
        // changes always show.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // mContext must be set before the first page is built, or this dereference fails.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View item_view;
        ImageSetter mImageSetter = new ImageSetter(container.getContext());
        if(mTasksList.size() > 0) {
            item_view = inflater.inflate(R.layout.fun_task_details, null);
            final FunReminderTaskResponse item = mTasksList.get(position);
            final View reminder = item_view.findViewById(R.id.reminder);
            reminder.setBackgroundResource(R.drawable.cart_background_oval);

            item_view.setId(position);
            item_view.setTag(position);

            TextView taskText = item_view.findViewById(R.id.task_about);
            Button clickReminder = item_view.findViewById(R.id.done);
            SelectableRoundedImageView img_right = item_view.findViewById(R.id.task_image);
            RelativeLayout taskClose = item_view.findViewById(R.id.task_close);
            RelativeLayout taskUsed = item_view.findViewById(R.id.task_used);

            // TaskUsed is a three-state flag: null shows the closed cover, true shows the used
            // cover with the button disabled, and false hides both covers and wires the button.
            if (item.TaskUsed == null) {
                clickReminder.setEnabled(true);
                taskUsed.setVisibility(View.GONE);
                taskClose.setVisibility(View.VISIBLE);
            } else if (item.TaskUsed) {
                clickReminder.setEnabled(false);
                clickReminder.setActivated(false);
                taskUsed.setVisibility(View.VISIBLE);
                taskClose.setVisibility(View.GONE);
            } else {
                clickReminder.setEnabled(true);
                clickReminder.setActivated(true);
                taskUsed.setVisibility(View.GONE);
                taskClose.setVisibility(View.GONE);
                // The button id carries the page position so the shared clickEvent can tell which
                // task was pressed.
                clickReminder.setId(position);
                clickReminder.setOnClickListener(clickEvent);
            }

            taskText.setText(item.TaskName);
            mImageSetter.setImage(img_right, item.PhotoUUID);

            item_view.setOnClickListener(new ButtonClickHandler(3, this));
            // Heights are only known after layout, so the resize is posted to run once the view is
            // measured.
            item_view.post(() -> adjustTaskHeights(taskClose, img_right, taskText, taskUsed));
        } else {
            item_view = inflater.inflate(R.layout.image_zoom, null);
            TouchImageView img_right = item_view.findViewById(R.id.task_image);
            PhotoModel item = mPhotoList.get(position);
            mImageSetter.setImage(img_right, item.PhotoUUID);
        }
        container.addView(item_view);
        return item_view;
    }

    /**
     * Both covers get the image height plus the text height; for example, a 300 px image and 60 px
     * text give 360 px covers.
     */
    public static void adjustTaskHeights(RelativeLayout taskClose, SelectableRoundedImageView taskImage, TextView taskText, RelativeLayout taskUsed) {
        taskClose.getLayoutParams().height = taskImage.getHeight() + taskText.getHeight();
        taskUsed.getLayoutParams().height = taskImage.getHeight() + taskText.getHeight();
    }

    public static void onBackClick(FunTaskDetailsAdapter funTaskDetailsAdapter, View view) {
        // The cast requires mContext to be a PostDetailActivity; any other context throws here.
        PostDetailActivity activity = (PostDetailActivity) funTaskDetailsAdapter.mContext;
        activity.onBackPressed();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        container.removeView((View) view);
    }
}
