/*
 * Shows a swipeable pager of either reminder tasks or photos, with dot tabs and a close button,
 * opened over a PostDetailActivity that it updates. The caller fills the public fields before the
 * view is created, because onCreateView reads them once to choose the mode and the first page.
 * Tapping a task saves a reminder log through FunViewModel; the callback then updates the task and
 * score state on the activity, reschedules notifications, rebinds the activity's details and goes
 * back. A static flag tracks whether an instance is between onResume and onStop.
 */
package com.ixravo.ixravo.fragments.Fun;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixravo.ixravo.activity.PostDetailActivity;
import com.ixravo.ixravo.adapter.Fun.FunTaskDetailsAdapter;
import com.ixravo.ixravo.fragments.FragmentAnimation;
import com.ixravo.ixravo.model.Fun.FunReminderTaskResponse;
import com.ixravo.ixravo.model.PhotoModel;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.services.NotificationService;
import com.ixravo.ixravo.viewmodel.FunViewModel;
import com.ixravo.ixravo.viewmodel.SignInViewModel;

import java.util.ArrayList;

public class FunTaskDetails extends FragmentAnimation {
    /**
     * A non-empty list selects task mode and hides the close button; when it is empty, the pager
     * shows mPhotoList instead.
     */
    public ArrayList<FunReminderTaskResponse> mTasksList = new ArrayList<>();
    public ArrayList<PhotoModel> mPhotoList = new ArrayList<>();
    /**
     * Index of the page shown first, passed to setCurrentItem after the adapter is attached.
     */
    public int position = 0;
    private final PostDetailActivity mPostDetailActivity;
    /**
     * Sent with every reminder log this fragment saves.
     */
    public String mFunUUID;

    public FunTaskDetails(PostDetailActivity p) {
        this.mPostDetailActivity = p;
    }
    /**
     * With no activity, the fragment closes itself as soon as its view is created.
     */
    public FunTaskDetails() {
        this.mPostDetailActivity =null;
    }
    private final FunViewModel vm = new FunViewModel();
    /**
     * Static, so it is shared by all instances: true from onResume until onStop.
     */
    public static boolean isOpen;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fun_task_adapter, container, false);
        if (mPostDetailActivity == null) {
            // Posted so the back press runs after onCreateView has returned the view, not during
            // inflation.
            view.post(() -> {
                if (getActivity() != null) getActivity().onBackPressed();
            });
        }

        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabDots);
        ViewPager mViewPager = view.findViewById(R.id.fun_task_list);
        ImageView closeBtn = view.findViewById(R.id.close_btn);
        FunTaskDetailsAdapter imageAdapter = new FunTaskDetailsAdapter();
        imageAdapter.mContext = getContext();
        // Tasks win when both lists are filled, so 3 tasks and 5 photos give 3 task pages.
        if (mTasksList.size() >0)
            imageAdapter.mTasksList = mTasksList;
        else
            imageAdapter.mPhotoList = mPhotoList;

        mViewPager.setAdapter(imageAdapter);
        mViewPager.setCurrentItem(position);
        // With false, the dots are built once from the adapter and are not rebuilt if its data
        // changes.
        tabLayout.setupWithViewPager(mViewPager, false);
        imageAdapter.clickEvent = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter puts the page index in the clicked view's id, and that index is used
                // for mTasksList.
                int pos = view.getId();
                // Priority is read at click time so the save callback uses that value.
                int priority = imageAdapter.mTasksList.get(pos).Priority;
                vm.saveFunReminderLog(mFunUUID, imageAdapter.mTasksList.get(pos).TaskReminderUUID, response -> {
                    mPostDetailActivity.updateTask(pos,priority);
                    mPostDetailActivity.item.allowScore = true;
                    SignInViewModel s  = new SignInViewModel();
                    // Gets the notification schedule and passes it to NotificationService to be
                    // set up again, using the inflater's context.
                    s.getNotiffSchedule(list -> {
                        NotificationService ns  = new NotificationService();
                        ns.getNotificationScheduler(inflater.getContext(), list);
                    });
                    // Rebinds the item so the allowScore change and the updated task show on the
                    // activity.
                    mPostDetailActivity.binding.setDetails(mPostDetailActivity.item);
                    // Any exception from going back is printed, not thrown.
                    try {
                        getActivity().onBackPressed();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                });
            }
        };

        if(mTasksList.size() >0) closeBtn.setVisibility(View.GONE);
        else closeBtn.setVisibility(View.VISIBLE);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        FunTaskDetails.isOpen = true ;
    }

    @Override
    public void onStop() {
        super.onStop();
        FunTaskDetails.isOpen = false;
    }
}
