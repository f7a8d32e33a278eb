/*
 * Shows one user's profile: name, avatar, VIP coin, four stat texts, a horizontal carousel of VIP
 * product level cards and expandable statistics rows. onCreateView builds the view with three
 * placeholder cards and three placeholder rows, then loads data through PersonalViewModel
 * callbacks. If selectUser is set it is shown at once; otherwise the live-users reply passes its
 * first user to setUserInfo. setUserInfo requests the user's statistics, which rebuild the rows in
 * addItemsMyStat, and getPersonalMe requests VIP levels, which replace the cards in showVipLevels.
 * Off the main screen the content sits in a SwipeRefreshLayout whose pull re-runs the live-users
 * request.
 */
package com.ixravo.ixravo.fragments.Personal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.ChatActivity;
import com.ixravo.ixravo.activity.DefaultActivity;
import com.ixravo.ixravo.activity.PostListActivity;
import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.adapter.AdapterCross;
import com.ixravo.ixravo.adapter.Fun.adapterFunModels.CrossModel;
import com.ixravo.ixravo.circle_image.CircleImageView;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.model.Fun.SaveShareResp;
import com.ixravo.ixravo.model.Fun.VIPProductLevel;
import com.ixravo.ixravo.model.Users.GetLiveUsersParams;
import com.ixravo.ixravo.model.Users.LiveUsersResponse;
import com.ixravo.ixravo.model.Users.MyStaItemModel;
import com.ixravo.ixravo.model.Users.MyStatModel;
import com.ixravo.ixravo.services.ImageSetter;
import com.ixravo.ixravo.viewmodel.PersonalViewModel;

import java.util.ArrayList;
import java.util.Objects;

public class PersonalHistoryFragment extends Fragment {
    private LiveUsersResponse user;
    /**
     * Must be assigned before onCreateView runs; when set, its text fields are shown and its
     * UserUUID replaces the default one for VIP levels and sharing.
     */
    public LiveUsersResponse selectUser;

    private final PersonalViewModel vm = new PersonalViewModel();

    /**
     * Defaults to the signed-in user's id from Config, so without selectUser the VIP level request
     * and the share request use this id, not the id of the user returned by getLiveUsers.
     */
    public String UserUUID = Config.getUserUUID();

    private View mView;
    private LayoutInflater inflater;
    private AdapterCross mImageCrossAdapter;
    private LinearLayout mDataItem;

    /**
     * One shared params object is used for the statistics container and for every sub-item row, so
     * the margins set in addItem apply to all of them.
     */
    private final LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT , LinearLayout.LayoutParams.MATCH_PARENT);

    public Context mContext;
    private TextView mAvatarName;
    private ImageSetter mImageSetter;
    private CircleImageView mAvatar, mCoint;

    /**
     * Filled only on the live-users path, and reused unchanged by reloadLiveUsers on each
     * pull-to-refresh.
     */
    private final GetLiveUsersParams mapsParams = new GetLiveUsersParams();

    public SwipeRefreshLayout swipeLayout;

    /**
     * The empty constructor lets the framework recreate the fragment; the context is then taken
     * from the container in onCreateView.
     */
    public PersonalHistoryFragment(){ }
    public PersonalHistoryFragment(Context context){
        mContext = context;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Get Layout Inflater
        this.inflater = inflater;

        // Take the context from the container if none was given
        if (mContext == null) {
            // With neither a constructor context nor a container there is no context to use, so
            // this throws NullPointerException.
            Objects.requireNonNull(container);
            mContext = container.getContext();
        }

        // Read the action bar title to decide which layout to show
        Objects.requireNonNull(((ScreenActivity) mContext).getSupportActionBar());
        // The host must be a ScreenActivity with an action bar; its title picks the layout below.
        @SuppressLint("ResourceType") CharSequence title = ((ScreenActivity) mContext).getSupportActionBar().getTitle();

        //Inflate Layout
        @SuppressLint("InflateParams") View listView = inflater.inflate(R.layout.personal_history, container, false);
        // The content layout is shown directly on the main screen, or put inside the swipe
        // container from the first layout elsewhere.
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.personal_history_content, container, false);
        RelativeLayout goToUser = view.findViewById(R.id.go_to_user);

        mImageSetter = new ImageSetter(mContext);

        View homeView;
        // On the main screen show the content directly, elsewhere wrap it in a swipe-to-refresh container
        if (Objects.equals(title, "Ixravo")) {
            // The location button is only reachable on the main screen; openUserLocation then
            // casts the context to DefaultActivity.
            goToUser.setVisibility(View.VISIBLE);
            homeView = view;
        } else {
            goToUser.setVisibility(View.GONE);
            swipeLayout = listView.findViewById(R.id.swipe_container);
            swipeLayout.addView(view);
            // Registers the refresh listener now, before any data arrives, so a pull works even
            // while the first load is pending.
            updateUI();
            homeView = listView;
        }

        // Init Layout
        RecyclerView mRecyclerView = view.findViewById(R.id.products_cross);
        mAvatarName = view.findViewById(R.id.avatar_name);
        mDataItem = view.findViewById(R.id.data_item);

        RelativeLayout gotoChat = view.findViewById(R.id.go_to_chat);
        RelativeLayout share = view.findViewById(R.id.share);

        mAvatar = view.findViewById(R.id.avatar);
        mCoint = view.findViewById(R.id.vip_status_photo);

        //Set localisation
        Localisation.setString(view.findViewById(R.id.vip_label), "VIP status");
        Localisation.setString(view.findViewById(R.id.activity_label), "Activity");
        Localisation.setString(view.findViewById(R.id.rating_label), "Rating");
        Localisation.setString(view.findViewById(R.id.power_label), "Power");
        Localisation.setString(view.findViewById(R.id.statistics_label), "STATISTICS");

        //----------------Make pre-load cards and statistics items---------------------------------------------
        mImageCrossAdapter = new AdapterCross(getContext());
        // The three placeholders must be added after mDataItem and inflater are set, since addItem
        // uses both; addItemsMyStat and showVipLevels later discard them.
        ArrayList<CrossModel> mList = mImageCrossAdapter.list;
        for (int i = 0; i< 3; i++) {
            CrossModel model = new CrossModel(true);
            mList.add(model); //Add pre load CrossModel to Array
            MyStaItemModel itemModel = new MyStaItemModel();
            itemModel.preLoad = true;
            addItem(itemModel);
        }

        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);

        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mImageCrossAdapter);

        RecyclerView.OnItemTouchListener mScrollTouchListener = new RecyclerView.OnItemTouchListener() {

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean arg0) {
            }

            @Override
            public boolean onInterceptTouchEvent(final RecyclerView recyclerView, final MotionEvent event) {
                // On a move, the parent is told not to intercept, so horizontal swipes stay with
                // the carousel instead of being taken by the enclosing refresh or scroll
                // container; returning false leaves normal RecyclerView handling in place.
                if (event.getAction() == MotionEvent.ACTION_MOVE)
                    recyclerView.getParent().requestDisallowInterceptTouchEvent(true);

                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {


            }
        };
        mRecyclerView.addOnItemTouchListener(mScrollTouchListener);

        // With a preselected user, its info and VIP levels load at once; otherwise the first user
        // from the live-users reply is used.
        if (selectUser != null){
            setUserInfo(selectUser, view);
            UserUUID = selectUser.UserUUID;
            getPersonalMe(view);
        } else {
            mapsParams.UserUUID = UserUUID;
            // Placeholder rows and cards stay visible until this callback delivers at least one
            // user.
            vm.getLiveUsers(mapsParams, result -> {
                ArrayList<LiveUsersResponse> lUsers = result;
                onUserListLoaded(view, lUsers);});
        }

        mView = view;

        //navigate to chat
        gotoChat.setOnClickListener(v -> openChat(v));

        share.setOnClickListener(this::saveUserShare);

        goToUser.setOnClickListener(this::openUserLocation);


        return homeView;
    }

    /**
     * Stores the user for openChat and openUserLocation, starts the statistics request, then fills
     * texts and images; the request is asynchronous, so the rows are rebuilt later by
     * addItemsMyStat.
     */
    private void setUserInfo(LiveUsersResponse user, View view){

        this.user = user;

        // Get users statistics

        getUserMyStat(user);

        // Texts come from selectUser when it is set, but the avatar and VIP coin below always come
        // from the user passed in.
        if (selectUser != null) {
            // Set user stats
            ((TextView) view.findViewById(R.id.vip_text)).setText(selectUser.EndVIPTimeChar);
            ((TextView) view.findViewById(R.id.activity_text)).setText(selectUser.LastActivityTimeChar);
            ((TextView) view.findViewById(R.id.rating_text)).setText(String.valueOf(selectUser.Rating));
            ((TextView) view.findViewById(R.id.power_text)).setText(selectUser.Power);
            mAvatarName.setText(selectUser.AvatarName);
        } else {
            // Set user stats
            ((TextView) view.findViewById(R.id.vip_text)).setText(this.user.EndVIPTimeChar);
            ((TextView) view.findViewById(R.id.activity_text)).setText(this.user.LastActivityTimeChar);
            ((TextView) view.findViewById(R.id.rating_text)).setText(String.valueOf(this.user.Rating));
            ((TextView) view.findViewById(R.id.power_text)).setText(this.user.Power);
            mAvatarName.setText(this.user.AvatarName);
        }
        //Set user avatar
        String photoURI = this.user.PhotoURI;
        // A PhotoURI takes priority; if loading it throws, the PhotoUUID is loaded through
        // ImageSetter instead, and with neither set the avatar keeps its layout image.
        if (photoURI != null){
            Uri uri = Uri.parse(photoURI);
            try{
                mAvatar.setImageURI(uri);
            } catch (Exception e){
                mImageSetter.setImage(mAvatar,this.user.PhotoUUID);
            }

        } else if (this.user.PhotoUUID != null){
            mImageSetter.setImage(mAvatar,this.user.PhotoUUID);
        }
        // Set VIP status photo
        mImageSetter.setImage(mCoint, this.user.VIPCoinPhotoUUID);
    }

    private void getUserMyStat(LiveUsersResponse user){
        // Statistics are fetched for the passed user's own id, not for the UserUUID field.
        vm.getUserStat(user.UserUUID, result -> addItemsMyStat(result));
    }

    public void getPersonalMe(View view){
        // The reply replaces the carousel cards and stops a running refresh spinner.
        vm.getVIPProductLevel(UserUUID, result -> {
            VIPProductLevel[] list = result;
            showVipLevels(list);
        });

    }

    private void addItemsMyStat(ArrayList<MyStaItemModel> myStaItemModel) {
        // Clearing first drops the three placeholder rows and any rows from an earlier load, so
        // repeated loads do not duplicate rows.
        if (mDataItem != null) mDataItem.removeAllViews(); //Remove all views before add new
        for (MyStaItemModel model: myStaItemModel){   // Populate list
            addItem(model);
        }
    }


    @SuppressLint({"SetTextI18n", "InflateParams"})
    private void addItem(MyStaItemModel myStat){

        // Inflated against mDataItem for layout params but not attached, so addView at the end
        // does the attaching.
        View view = inflater.inflate(R.layout.personal_stats_item,mDataItem, false);
        TextView statTitle = view.findViewById(R.id.stats_title_name);
        ImageView statIcon = view.findViewById(R.id.stats_title_icon);
        ImageView statShowMore = view.findViewById(R.id.legal_det_btn);
        TextView statLastTime = view.findViewById(R.id.reff_time_char);
        LinearLayout subItem = view.findViewById(R.id.data_sub_item);

        // Placeholder rows only get the preload background; their empty fields leave the title,
        // badge and icon at their defaults.
        if (myStat.preLoad){statTitle.setBackgroundResource(R.drawable.preload_background);}

        Button Activity_count = view.findViewById(R.id.activity_count);

        if (myStat.ActivityNameBadge != null) {
            Activity_count.setVisibility(View.VISIBLE);
            Activity_count.setText(myStat.ActivityNameBadge); }
        else {
            Activity_count.setVisibility(View.INVISIBLE); }

        statLastTime.setText(myStat.ActivityLastTimeChar);


        if (myStat.ItemActivityName != null) { statTitle.setText(myStat.ItemActivityName); }

        if (myStat.ActivityType != null) {
            switch (myStat.ActivityType) {
                case "Chat":
                    statIcon.setImageResource(R.drawable.chat_icon_green);
                    break;
                case "Comment":
                    statIcon.setImageResource(R.drawable.comment_icon_green);
                    break;
                case "Share":
                    statIcon.setImageResource(R.drawable.share_green);
                    break;
                case "Score":
                    statIcon.setImageResource(R.drawable.star_icon_green);
                    break;
                case "Views":
                    statIcon.setImageResource(R.drawable.view_icon_green);
                    break;
                case "Cart":
                    statIcon.setImageResource(R.drawable.shop_icon_green);
                    break;
                default:
                    break;
            }
        }

        // Rows with no sub-items show no arrow and get no click listener, so only rows with at
        // least one sub-item can expand.
        if (myStat.Item == null || myStat.Item.size() < 1) statShowMore.setVisibility(View.INVISIBLE);
        else {
            statShowMore.setVisibility(View.VISIBLE);

            view.setOnClickListener(v -> toggleSubItems(subItem, statShowMore, myStat));}

        // Each call resets the same 8-pixel margins on the shared params and reapplies them to the
        // container.
        mLayoutParams.setMargins(8,8,8,8);
        mDataItem.setLayoutParams(mLayoutParams);
        mDataItem.addView(view);
    }

    /**
     * Entry point for MultiActionClickListener: a tap on a statistics row expands or collapses it.
     */
    public static void toggleItemExpansion(PersonalHistoryFragment fragment, LinearLayout subItem, ImageView statShowMore, MyStaItemModel myStat, View v) {
        fragment.toggleSubItems(subItem, statShowMore, myStat);
    }

    // Expand or collapse the sub items of a statistics entry
    private void toggleSubItems(LinearLayout subItem, ImageView statShowMore, MyStaItemModel myStat) {
        // Expanding inflates a fresh view for each sub-item; collapsing removes them, so every
        // expansion rebuilds from myStat.Item.
        if (subItem.getVisibility() == View.GONE) {
            statShowMore.setImageResource(R.drawable.down_green);
            subItem.setVisibility(View.VISIBLE);
            for (MyStatModel model : myStat.Item) {
                addSubItem(model, subItem);
            }
        } else {
            statShowMore.setImageResource(R.drawable.right);
            subItem.removeAllViews();
            subItem.setVisibility(View.GONE);
        }
    }

    @SuppressLint({"InflateParams", "SetTextI18n"})
    private void addSubItem(MyStatModel subItem, LinearLayout subItemData){
        View view = inflater.inflate(R.layout.personal_stats_list, subItemData,false);
        view.setBackgroundResource(R.drawable.cart_background_oval);
        TextView statDesc = view.findViewById(R.id.stats_desc);
        TextView statLastTimeId = view.findViewById(R.id.gift_text);
        statDesc.setText(subItem.Descr);
        statLastTimeId.setText(subItem.LastTimeChar);
        view.setLayoutParams(mLayoutParams);
        subItemData.addView(view);
        view.setTag(subItem.LinkUUID);
        view.findViewById(R.id.gift_item).setTag(subItem.LinkUUID);
        if (subItem.ActivityQ == null) {view.findViewById(R.id.gift_count).setVisibility(View.GONE); }
        else {
        Button badge = view.findViewById(R.id.gift_count);
        badge.setText(subItem.ActivityQ); }
        mImageSetter.setImage(view.findViewById(R.id.gift_item), subItem.PhotoUUID);

        // Attach click events for image item
        try {
            // A LinkName of "ProductID" opens details as "shop", any other value as "play"; a null
            // LinkName or a non-ScreenActivity context throws here and is only logged, leaving the
            // row without click handling.
            view.setOnClickListener(((ScreenActivity)mContext).goToPostDetails(subItem.LinkName.equals("ProductID")?"shop":"play"));
            view.findViewById(R.id.gift_item).setOnClickListener(((ScreenActivity)mContext).goToPostDetails(subItem.LinkName.equals("ProductID")?"shop":"play"));
        } catch (Exception e){
            Log.e("DownloadImageTask ", e.toString());
        }
    }

    private void showVipLevels(VIPProductLevel[] list) {

        // The VIP reply is the last step of a refresh, so the spinner is stopped here.
        if (swipeLayout != null && swipeLayout.isRefreshing()) swipeLayout.setRefreshing(false);

        //Build cards for the VIP product levels
        ArrayList<CrossModel> mList = new ArrayList<>();

        // Each level becomes a "shop" card whose id is ProductID as text and whose overlay text is
        // the level; an empty array leaves the carousel empty.
        for (VIPProductLevel level : list) {

            CrossModel crossModel = new CrossModel(level.ProductID.toString(),
                    level.Descr,
                    level.ScoreAvg,
                    level.PhotoUUID,
                    "shop",
                    null,
                    level.AllowScore);

            crossModel.TextInsideImg = level.Level;

            mList.add(crossModel); //Add Card to Array
        }
        // The adapter's list is replaced rather than appended to, which removes the placeholder
        // cards.
        mImageCrossAdapter.list = mList;
        mImageCrossAdapter.notifyDataSetChanged();

    }

    /**
     * Entry point for PersonalTypedCallbacks: the live-users reply for the history screen.
     */
    static void onUserListLoaded(PersonalHistoryFragment fragment, View view, ArrayList<LiveUsersResponse> lUsers) {
        fragment.onUserListLoaded(view, lUsers);
    }

    private void onUserListLoaded(View view, ArrayList<LiveUsersResponse> lUsers) {
        // An empty reply changes nothing, so the placeholders remain; only the first user is ever
        // shown.
        if (lUsers.size() > 0) {
            setUserInfo(lUsers.get(0), view);
            getPersonalMe(view);
            updateUI();
        }
    }

    private void openChat(View v) {
        Intent chat = new Intent(mContext, ChatActivity.class);
        chat.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The room extra is added only when a chat room exists; the user id, name and the
        // activity's cart and unseen-chat counts are always passed.
        if (user.ChatRoomUUID != null) {
            chat.putExtra("room", user.ChatRoomUUID);
        }
        chat.putExtra("user", user.UserUUID);
        chat.putExtra("roomName", user.AvatarName);
        chat.putExtra("InCartQ", ((ScreenActivity)mContext).mCartCount);
        chat.putExtra("ChatUnseenQ", ((ScreenActivity)mContext).mChatCount);

        Intent postView = new Intent(mContext, PostListActivity.class);
        postView.putExtra("type", "chat");
        postView.putExtra("InCartQ", ((ScreenActivity)mContext).mCartCount);
        postView.putExtra("ChatUnseenQ", ((ScreenActivity)mContext).mChatCount);

        // Starting both intents together puts the post list in "chat" mode beneath the chat, so
        // leaving the chat returns to the list.
        mContext.startActivities(new Intent[] {postView, chat});
    }

    /**
     * Entry point for FragmentClickDispatcher: the share button.
     */
    static void saveUserShare(PersonalHistoryFragment fragment, View view) {
        fragment.saveUserShare(view);
    }

    private void saveUserShare(View view) {
        vm.saveUserShare(UserUUID, result -> shareContent(result));
    }

    private void shareContent(SaveShareResp res) {
        // Sharing only happens when the reply, its text and its link are all present; otherwise
        // the tap does nothing.
        if (res != null && res.Text != null && res.ShareLink != null ) {
            String shareLink = res.ShareLink;

            //Open Share menu
            if (shareLink != null) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // Text and link are joined by one space, e.g. Text "Join me" and link "L" give
                // "Join me L".
                String shareBody = res.Text + " " + res.ShareLink;

                sendIntent.putExtra(Intent.EXTRA_SUBJECT, res.Subject);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

                mContext.startActivity(Intent.createChooser(sendIntent, "Choose sharing method"));
            }
        }
    }

    /**
     * Needs the user set by setUserInfo and a DefaultActivity host to move the map to that user's
     * coordinates.
     */
    private void openUserLocation(View view){
        ((DefaultActivity)mContext).goToUserPosition(user.UserLatitude, user.UserLongitude);
    }

    //---------------------- Swipe Update UI --------------------------------------------
    private void updateUI() {
        // On the main screen there is no swipe layout, so no refresh is wired.
        if (swipeLayout == null) return;
        if (!swipeLayout.isRefreshing()) {
            swipeLayout.setOnRefreshListener(this::reloadLiveUsers);
        }
    }

    private void reloadLiveUsers() {
        // Stat rows are cleared at once and rebuilt by setUserInfo's stat callback. If the reload
        // returns no users, they stay empty and the spinner stops.
        mDataItem.removeAllViews();
        // The same stored params are sent again, so the reload asks for the same user list as the
        // first load.
        vm.getLiveUsers(mapsParams, result ->
            refreshUserInfo(result));
    }

    private void refreshUserInfo(ArrayList<LiveUsersResponse> lUsers) {
        // A null or empty reply only stops the spinner; otherwise the first user is shown again
        // and the VIP request later stops the spinner.
        if (lUsers != null && lUsers.size() > 0) {
            LiveUsersResponse user = lUsers.get(0);
            setUserInfo(user, mView);
            getPersonalMe(mView);
            updateUI();
        } else if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
    }
}
