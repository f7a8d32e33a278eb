/*
 * Shows the signed-in user's gifts in a swipe-to-refresh list and handles taps on them. Each load
 * goes through PersonalViewModel.getUserAds, and the result replaces the adapter's items, switches
 * between the list and the empty view, stops the spinner and clears gift notifications. Taps come
 * back through the adapter's runAdd callback with an action code. Code 0 either claims a gift and
 * reloads, or loads and shows a rewarded ad whose lifecycle events are each reported through
 * saveAddEvent. Code 1 opens the linked post. The shared vm and rewardedAd fields carry state
 * between these asynchronous callbacks, and mProgress covers the screen while a save or an ad is
 * pending.
 */
package com.ixravo.ixravo.fragments.Personal;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.PostDetailActivity;
import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.adapter.Personal.PersonalAddAdapter;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.intefaces.IselectedAdd;
import com.ixravo.ixravo.model.Personal.AddModel;
import com.ixravo.ixravo.model.SaveAddParams;
import com.ixravo.ixravo.viewmodel.PersonalViewModel;

import java.util.ArrayList;
import java.util.List;

public class PersonalGiftsListFragment extends Fragment {

    /**
     * Tag used for every ad-related log line in this class.
     */
    private final String TAG = "RewardedAd";

    private RecyclerView mRecyclerView;
    private PersonalAddAdapter personalGiftsAdapter;

    /**
     * Assigned in onAdLoaded and set back to null on load failure or dismissal; reqistrateCallback
     * returns early if this is null, so it must be assigned before that call.
     */
    public RewardedAd rewardedAd;

    private LinearLayout mNoGifts;
    /**
     * Holds the container from onCreateView; removeNotification uses it only to reach a Context.
     */
    private ViewGroup parent;

    private ConstraintLayout mProgress;

    private SwipeRefreshLayout  swipeLayout;

    /**
     * One view model instance is shared by list loading, gift saving and ad event reporting.
     */
    private final PersonalViewModel vm = new PersonalViewModel();

    /**
     * Callback for getUserAds. It fills the list, stops the refresh spinner that getPersonalGifts
     * started, then cancels gift notifications now that the list has been shown.
     */
    private void onGiftsLoaded(List<AddModel> data){
        setPersonaGifts(data);
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        removeNotification();
    }

    /**
     * Receives the fetch started in onStop and does nothing with the data.
     */
    private static void onStopLoaded(ArrayList<?> data){

    }

    /**
     * Adapts the success path of saveUserGifts to IStringCallbacks, always reporting "ok" whatever
     * data came back.
     */
    static void sendSaveOk(IStringCallbacks cb, ArrayList<?> data){
        cb.response("ok");
    }
    /**
     * Reports "error" and drops the error text itself.
     */
    static void sendSaveError(IStringCallbacks cb, String err){
        cb.response("error");
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container,
            Bundle savedInstanceState) {

        // attachToRoot is false because the Fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.personal_gifts_list,container,false);
        parent = container;
        mRecyclerView = view.findViewById(R.id.personal_gifts_list);
        swipeLayout = view.findViewById(R.id.swipe_container);
        mNoGifts = view.findViewById(R.id.no_gift);
        mProgress = view.findViewById(R.id.clProgress);

        Localisation.setString(view.findViewById(R.id.no_gift_yet), "No gifts yet");

        personalGiftsAdapter = new PersonalAddAdapter(getContext());

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(personalGiftsAdapter);

        // Must run before getPersonalGifts. That call sets refreshing to true, and updateUI
        // registers the refresh listener only while not refreshing, so reversing the order would
        // leave swipe-to-refresh without a listener.
        updateUI();

        getPersonalGifts();

        // The position argument is an action code (0 or 1), not a list index; the row's index is
        // found separately with indexOf.
        personalGiftsAdapter.runAdd = new IselectedAdd() {
            @Override
            public void onAddClick(AddModel item, int position) {
                // The index is captured at tap time, before any asynchronous work, so the later
                // removal targets the tapped row. It is -1 if the item is not in the list.
                int onAddClickindex = personalGiftsAdapter.giftsItem.indexOf(item);
                if (position == 0) {
                    // A gift with GiftUUID is claimed directly. The callback ignores whether it
                    // got "ok" or "error" and reloads either way, and getPersonalGifts hides
                    // mProgress.
                    if (item.GiftUUID != null) {
                        mProgress.setVisibility(View.VISIBLE);

                        saveGift(item, new IStringCallbacks() {
                            @Override
                            public void response(String data) {
                                getPersonalGifts();
                            }
                        });
                    } else {
                        mProgress.setVisibility(View.VISIBLE);

                        // Otherwise a rewarded ad is played. The callback receives the
                        // saveAddEvent response after a reward, or the load error text if the ad
                        // fails to load.
                        prepareAds(getContext(), item, new IStringCallbacks() {
                            @Override
                            public void response(String data) {
                                if (data == "ok") {
                                    mProgress.setVisibility(View.GONE);

                                    // Removes the row only when the captured index is still in
                                    // range. For example, index 2 in a three-item list is removed,
                                    // but a -1 index or a list that has shrunk to two items is
                                    // left alone.
                                    if (onAddClickindex < personalGiftsAdapter.giftsItem.size())
                                    {
                                        if (onAddClickindex >= 0)
                                        {
                                            if (personalGiftsAdapter.giftsItem.size() != 0) {
                                                personalGiftsAdapter.giftsItem.remove(onAddClickindex);
                                                personalGiftsAdapter.notifyItemRemoved(onAddClickindex);
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    }
                }
                else if (position == 1)
                {
                    // Opens the linked post in play mode. It forwards the cart and unread-chat
                    // counts read from the host, so the host must be a ScreenActivity or the cast
                    // throws.
                    if (item.FunUUID != null) {
                        Intent intent = new Intent(getContext(), PostDetailActivity.class);
                        intent.putExtra("type", "play");
                        intent.putExtra("id", item.FunUUID);
                        intent.putExtra("InCartQ", ((ScreenActivity)getContext()).mCartCount);
                        intent.putExtra("ChatUnseenQ", ((ScreenActivity)getContext()).mChatCount);
                        getContext().startActivity(intent);
                    }
                }
            }
        };

        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Starts a fetch with a separate PersonalViewModel whose result goes to onStopLoaded.
        new PersonalViewModel().getUserGifts(Config.getUserUUID(), data -> onStopLoaded(data));
    }

    private void prepareAds(Context context, AddModel item, IStringCallbacks cb){
        AdRequest adRequest = new AdRequest.Builder().build();
        // item.AddPub is passed as the ad unit id for this load.
        RewardedAd.load(context,
                item.AddPub,
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Hides the overlay and passes the error string to cb. The click handler
                        // acts only on "ok", so the row stays in the list.
                        mProgress.setVisibility(View.GONE);
                        Log.d(TAG, loadAdError.toString());
                        rewardedAd = null;
                        cb.response(loadAdError.toString());
                    }
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        rewardedAd = ad;
                        Log.d(TAG, "Ad was loaded.");

                        // Full-screen callbacks are attached before show so that the shown and
                        // impression events are caught.
                        reqistrateCallback(context, item, cb);

                        // show needs an Activity, so the context is cast to the host
                        // ScreenActivity.
                        rewardedAd.show((ScreenActivity)context, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {

                                // The reward report uses the amount and type the SDK actually
                                // granted as AddAmount and AddStatus, while the other events use
                                // item.Value. cb is passed on, so this save's response decides
                                // whether the row is removed.
                                SaveAddParams saveAddParams = new SaveAddParams();
                                saveAddParams.AddAmount = rewardItem.getAmount();
                                saveAddParams.AddPub = item.AddPub;
                                saveAddParams.AddUUID = item.AddUUID;
                                saveAddParams.UserUUIDCur = Config.getUserUUID();
                                saveAddParams.AddStatus = rewardItem.getType();

                                vm.saveAddEvent(saveAddParams, cb);

                                // Handle the reward.
                                Log.d(TAG, "The user earned the reward.");
                                int rewardAmount = rewardItem.getAmount();
                                String rewardType = rewardItem.getType();
                                Log.d(TAG, "The user earned the reward. rewardAmount " + rewardAmount);
                                Log.d(TAG, "The user earned the reward. rewardType " + rewardType);
                            }
                        });
                    }
                });
    }

    private void removeNotification(){
        // Reaches the system service through parent's Context because removeNotification runs
        // inside an asynchronous load callback.
        NotificationManager notificationManager = (NotificationManager) (parent.getContext().getSystemService(Context.NOTIFICATION_SERVICE));
        List<NotificationChannel> notificationChannels = notificationManager.getNotificationChannels();
        for (int i = 0; i < notificationChannels.size(); i ++) {
            // Channels are matched by display name against the localised "Gifts" string, not by
            // id.
            if (notificationChannels.get(i).getName().equals(Localisation.strings.get("Gifts"))) {
                String channelId = notificationChannels.get(i).getId();
                for (StatusBarNotification sbn : notificationManager.getActiveNotifications()) {
                    if (channelId.equals(sbn.getNotification().getChannelId())) {
                        // Each active notification posted to that channel is cancelled by its tag
                        // and id.
                        notificationManager.cancel(sbn.getTag(), sbn.getId());
                    }
                }
            }
        }
    }

    /**
     * Every event below sends a SaveAddParams built from the tapped item, with a status string
     * naming the event. Their responses are ignored, so a failed report is not shown anywhere.
     */
    private void reqistrateCallback(Context context, AddModel item, IStringCallbacks cb)
    {
        if (rewardedAd == null) {
            return;
        }
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad.
                Log.d(TAG, "Ad was clicked.");

                SaveAddParams saveAddParams = new SaveAddParams();
                saveAddParams.AddAmount = item.Value;
                saveAddParams.AddPub = item.AddPub;
                saveAddParams.AddUUID = item.AddUUID;
                saveAddParams.UserUUIDCur = Config.getUserUUID();
                saveAddParams.AddStatus = "Clicked";

                vm.saveAddEvent(saveAddParams, new IStringCallbacks() {
                    @Override
                    public void response(String data) {}
                });
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                // Set the ad reference to null so you don't show the ad a second time.
                Log.d(TAG, "Ad dismissed fullscreen content.");
                // Cleared so the same ad object cannot be shown again; the next tap loads a fresh
                // one.
                rewardedAd = null;
                // Hides the overlay even when no reward was earned, since the reward path hides it
                // only on an "ok" response.
                mProgress.setVisibility(View.GONE);

                SaveAddParams saveAddParams = new SaveAddParams();
                saveAddParams.AddAmount = item.Value;
                saveAddParams.AddPub = item.AddPub;
                saveAddParams.AddUUID = item.AddUUID;
                saveAddParams.UserUUIDCur = Config.getUserUUID();
                saveAddParams.AddStatus = "Dismissed";

                vm.saveAddEvent(saveAddParams, new IStringCallbacks() {
                    @Override
                    public void response(String data) {}
                });
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                // Called when ad fails to show.
                mProgress.setVisibility(View.GONE);
                Log.e(TAG, "Ad failed to show fullscreen content.");

                SaveAddParams saveAddParams = new SaveAddParams();
                saveAddParams.AddAmount = item.Value;
                saveAddParams.AddPub = item.AddPub;
                saveAddParams.AddUUID = item.AddUUID;
                saveAddParams.UserUUIDCur = Config.getUserUUID();
                saveAddParams.AddStatus = "Error";

                vm.saveAddEvent(saveAddParams, new IStringCallbacks() {
                    @Override
                    public void response(String data) {}
                });
            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                Log.d(TAG, "Ad recorded an impression.");

                SaveAddParams saveAddParams = new SaveAddParams();
                saveAddParams.AddAmount = item.Value;
                saveAddParams.AddPub = item.AddPub;
                saveAddParams.AddUUID = item.AddUUID;
                saveAddParams.UserUUIDCur = Config.getUserUUID();
                saveAddParams.AddStatus = "Impression";

                vm.saveAddEvent(saveAddParams, new IStringCallbacks() {
                    @Override
                    public void response(String data) {}
                });
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                Log.d(TAG, "Ad showed fullscreen content.");

                SaveAddParams saveAddParams = new SaveAddParams();
                saveAddParams.AddAmount = item.Value;
                saveAddParams.AddPub = item.AddPub;
                saveAddParams.AddUUID = item.AddUUID;
                saveAddParams.UserUUIDCur = Config.getUserUUID();
                saveAddParams.AddStatus = "Showed fullscreen content";

                vm.saveAddEvent(saveAddParams, new IStringCallbacks() {
                    @Override
                    public void response(String data) {}
                });
            }
        });
    }

    /**
     * Target of the swipe-to-refresh listener set in updateUI.
     */
    private void refreshGifts(){
        getPersonalGifts();
    }

    private void setPersonaGifts(List<AddModel> list){

        // Replaces the items inside the adapter's own list instead of swapping in a new one, then
        // refreshes every row.
        personalGiftsAdapter.giftsItem.clear();
        personalGiftsAdapter.giftsItem.addAll(list);
        personalGiftsAdapter.notifyDataSetChanged();

        // An empty result shows the "No gifts yet" view and hides the list; any other size does
        // the reverse.
        mNoGifts.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
    }

    private void updateUI(){
        if (!swipeLayout.isRefreshing()) {
            // The listener is registered only when no refresh is in progress at the time updateUI
            // runs.
            swipeLayout.setOnRefreshListener(() -> refreshGifts());
        }
    }

    public void getPersonalGifts() {
        // Shows the swipe spinner and hides the overlay before the fetch; onGiftsLoaded turns the
        // spinner off again.
        swipeLayout.setRefreshing(true);
        mProgress.setVisibility(View.GONE);

        vm.getUserAds(Config.getUserUUID(),data -> onGiftsLoaded(data));
    }


    public void saveGift(AddModel item, IStringCallbacks cb) {

        // Both outcomes of saveUserGifts are turned into a single string for cb.
        vm.saveUserGifts(item.GiftUUID, data -> sendSaveOk(cb, data), err -> sendSaveError(cb, err));
    }
}
