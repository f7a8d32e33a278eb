/*
 * Builds a referral screen in a Fragment: onCreateView wires the views and adapters, adds ten
 * placeholder statistic rows, registers pull-to-refresh and then asks PersonalViewModel for the
 * referral cart, statistics, descriptions and pay-out types. Each view-model result comes back
 * through a lambda into a show or apply method that fills one section. The cart's UserUUIDMaster
 * starts a second chain that loads the mentor user and that user's VIP product levels. Pay-out
 * types become rows in a RadioGroup; choosing a type or confirming a typed value saves it through
 * the view model and then reloads the pay-out list. The mentor's UUID, room and name are stored by
 * applyMasterUser and read later by openChat.
 */
package com.ixravo.ixravo.fragments.Personal;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.ChatActivity;
import com.ixravo.ixravo.activity.PayOutActivity;
import com.ixravo.ixravo.activity.PostListActivity;
import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.adapter.AdapterCross;
import com.ixravo.ixravo.adapter.Fun.adapterFunModels.CrossModel;
import com.ixravo.ixravo.adapter.Personal.PersonalReffCartAdapter;
import com.ixravo.ixravo.adapter.Product.ProductLegalAdapter;
import com.ixravo.ixravo.circle_image.CircleImageView;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.model.Delivery.RefCart;
import com.ixravo.ixravo.model.Fun.VIPProductLevel;
import com.ixravo.ixravo.model.Product.ProductLegalResponse;
import com.ixravo.ixravo.model.Users.GetLiveUsersParams;
import com.ixravo.ixravo.model.Users.LiveUsersResponse;
import com.ixravo.ixravo.model.Users.MyStaItemModel;
import com.ixravo.ixravo.model.Users.MyStatModel;
import com.ixravo.ixravo.model.Users.ReffDescrModel;
import com.ixravo.ixravo.model.Users.ReffPayOutTypelModel;
import com.ixravo.ixravo.services.ImageSetter;
import com.ixravo.ixravo.viewmodel.PersonalViewModel;

import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Pattern;

public class PersonalReferralFragment extends Fragment{

    /**
     * The view model is created along with the fragment and serves every request made here; its
     * results are delivered only through the lambdas passed in each call.
     */
    private final PersonalViewModel vm = new PersonalViewModel();

    /**
     * A single LayoutParams instance is shared by every statistic sub-row and by mDataItem itself.
     * addItem sets its margins to 8 on every call, so the change reaches every view that holds
     * this instance.
     */
    private final LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Saved in onCreateView. addItem and addSubItem inflate with it, so neither may run before
     * onCreateView.
     */
    private LayoutInflater inflater;
    private SwipeRefreshLayout swipeLayout;
    private LinearLayoutManager cartManager;
    private LinearLayout mDataItem;
    private RecyclerView reffDesccr;
    private CircleImageView mAvatar;
    private CircleImageView mCoint;
    private TextView mVipText;
    private TextView mActivityText;
    private TextView mRatingReff;
    private TextView mPower;
    private TextView mAvatarName;
    private RadioGroup mPayOuts;
    private LinearLayout mMasterview;
    private RelativeLayout mPayoutItem;
    private ImageView mPayoutSuccess;
    private ScrollView mScrollView;
    /**
     * Set by applyMasterUser from the mentor response. openChat does nothing while masterUuid is
     * still null, and it sends the room only when masterRoomUuid is known.
     */
    private String masterRoomUuid;
    private String masterUuid;
    private String masterName;
    /**
     * The shimmer over the statistics list is hidden by the first real, non-placeholder row that
     * addItem builds.
     */
    private ShimmerFrameLayout mStatShimmer;


    /**
     * Loaded in onCreateView with a 500 ms duration. The same instance animates the edit-documents
     * button in scrollToPayOut and the separator in setUpRadioView.
     */
    private Animation zoom;
    private AdapterCross mImageCrossAdapter;
    private PersonalReffCartAdapter mPersonalReffCartAdapter;
    public ProductLegalAdapter mDescrAdapter;
    private ImageSetter mImageSetter;
    /**
     * Taken from the container in onCreateView. The code casts it to ScreenActivity for events,
     * counters and click listeners, so the cast throws ClassCastException if the host is any other
     * activity.
     */
    private Context mContext;

    /*
     * Entry points for the callback holders PersonalReferralStringCallbacks,
     * PersonalReferralCartCallbacks, PersonalTypedCallbacks and FragmentClickDispatcher; each runs
     * the handler of the same response below.
     */
    static void onCartLoaded(PersonalReferralFragment fragment, RefCart cart) {
        fragment.showCart(cart);
    }

    static void onPayOutTypesLoaded(PersonalReferralFragment fragment, ArrayList<ReffPayOutTypelModel> list) {
        fragment.showPayOutTypes(list);
    }

    static void onPayOutSaved(PersonalReferralFragment fragment, String result) {
        fragment.reloadPayOutsAfterSave(result);
    }

    static void onMasterLoaded(PersonalReferralFragment fragment, ArrayList<LiveUsersResponse> masterUser) {
        fragment.applyMasterUser(masterUser);
    }

    static void onPayOutScrollTo(PersonalReferralFragment fragment, View view, String result) {
        fragment.scrollToPayOut(view, result);
    }

    static void onChatClick(PersonalReferralFragment fragment, View view) {
        fragment.openChat(view);
    }

    // This method to show my stat
    private void showStatItems(ArrayList<MyStaItemModel> items) {
        // Clearing first removes the ten placeholder rows added in onCreateView, along with any
        // earlier result, so a refresh replaces the rows instead of appending to them.
        if (mDataItem != null){
            mDataItem.removeAllViews();
        }
        for(MyStaItemModel item : items) {
            addItem(item);
        }
    }

    // This method is to show the shop cart for this user
    private void showCart(RefCart cart){
        // The adapter's item field is replaced directly, and notifyDataSetChanged then redraws
        // every card.
        mPersonalReffCartAdapter.item = cart;
        mPersonalReffCartAdapter.notifyDataSetChanged();
        // The mentor lookup starts from the cart's master UUID. A null UUID returns early and
        // leaves the mentor block as it was.
        setUpUserMaster(cart.UserUUIDMaster);
        // Each time a cart arrives, the horizontal card list jumps to position 1, the second card.
        cartManager.scrollToPosition(1);
    }

    //This method get list of description
    private void showDescr(ArrayList<ReffDescrModel> comments) {
        // The list is cleared before filling, so an empty response leaves the adapter with no
        // rows. The list is made VISIBLE only when rows exist and is never hidden here.
        mDescrAdapter.commentList.clear();
        if (comments.size() > 0){
            reffDesccr.setVisibility(View.VISIBLE);
            for (ReffDescrModel item: comments) {
                // Each ReffDescrModel is copied into a ProductLegalResponse name and text so that
                // ProductLegalAdapter can render it unchanged.
                ProductLegalResponse comment = new ProductLegalResponse();
                comment.ProductLegalName = item.ReffDescrName;
                comment.ProductLegalText = item.ReffDescrText;
                mDescrAdapter.commentList.add(comment);
            }
        }
        mDescrAdapter.notifyDataSetChanged();
    }

    //This method to get list of activated VIP products by this user
    private void applyPersonalLevels(VIPProductLevel[] levels){
        // The levels response is the last one in the cart chain, so it also stops any
        // pull-to-refresh spinner that is still showing.
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        ArrayList<CrossModel> list = new ArrayList<>();
        for (VIPProductLevel item: levels) {
            // ProductID is passed as a string with the fixed type "shop" and null as the sixth
            // argument. The level text is then drawn inside the image through TextInsideImg.
            CrossModel crossModel = new CrossModel(item.ProductID.toString(), item.Descr, item.ScoreAvg,
                    item.PhotoUUID, "shop", null, item.AllowScore);
            crossModel.TextInsideImg = item.Level;
            list.add(crossModel);
        }
        // The whole list is swapped out rather than merged, so levels from an earlier mentor do
        // not remain.
        mImageCrossAdapter.list = list;
        mImageCrossAdapter.notifyDataSetChanged();
    }

    // Get the list of pay out types
    private void showPayOutTypes(ArrayList<ReffPayOutTypelModel> list){
        setPayOut(list);
    }

    //Save the type of PayOut
    private void reloadPayOutsAfterSave(String result){
        // The save result is ignored. The pay-out types are requested again so the rows show the
        // stored value and its confirmation state.
        getPayOut();
    }

    //This method to call when user change payOut type
    private void handlePayOutClick(ArrayList<ReffPayOutTypelModel> reffPayOutTypelModels, View v){
        // The tag is the row index that setUpRadioView stores on the radio button, which is the
        // view this listener is attached to. For example, tapping the third radio gives tag 2, and
        // the type and value are read from ptModel.get(2).
        String uuid = reffPayOutTypelModels.get((Integer) v.getTag()).ReffPayOutTypeUUID;
        String setValue = reffPayOutTypelModels.get((Integer) v.getTag()).ReffPayOutTypeValue;
        ((ScreenActivity) mContext).sendEvent("personal_payout_change", "payout_type", uuid);
        // Saves the model's current stored value under the newly chosen type, then reloadPayOuts
        // requests the list again.
        vm.saveReffPayOutType(setValue, uuid, result -> reloadPayOuts(result));
    }

    // User Master
    private void applyMasterUser(ArrayList<LiveUsersResponse> masterUser){

        // Only the first user in the response is used. An empty list throws
        // IndexOutOfBoundsException here.
        LiveUsersResponse master = masterUser.get(0);

        this.masterUuid = master.UserUUID;
        this.masterRoomUuid = master.ChatRoomUUID;
        masterName = master.AvatarName;


        mAvatarName.setText(masterName);
        mVipText.setText(master.EndVIPTimeChar);
        mActivityText.setText(master.LastActivityTimeChar);
        mRatingReff.setText(String.valueOf(master.Rating));
        mPower.setText(master.Power);

        // A local PhotoURI takes precedence over PhotoUUID. When both are null, the avatar keeps
        // whatever image it showed before.
        if (master.PhotoURI != null) {
            Uri imgUri = Uri.parse(master.PhotoURI);
            mAvatar.setImageURI(imgUri);
        } else if (master.PhotoUUID != null) {
            mImageSetter.setImage(mAvatar, master.PhotoUUID);
        }

        // The VIP coin image is set even when VIPCoinPhotoUUID is null; ImageSetter decides what
        // that does.
        mImageSetter.setImage(mCoint, master.VIPCoinPhotoUUID);
    }

    private void scrollToPayOut(View view, String result) {
        // The view is the fragment root that onCreateView handed to the adapter event. The scroll
        // target is the top offset of the pay-out section's title.
        mScrollView.smoothScrollTo(0, view.findViewById(R.id.pay_out_type_name).getTop());

        // findViewById on the RadioGroup returns the first matching descendant, so only the first
        // pay-out row's edit button is animated, and only when it is visible.
        LinearLayout layout = mPayOuts.findViewById(R.id.reff_doc_edit);
        if (layout != null && layout.getVisibility() ==  View.VISIBLE) {
            layout.startAnimation(zoom);
        }
    }

    private void scrollToQuestion(View view, String result) {
        mScrollView.smoothScrollTo(0, view.findViewById(R.id.question_and_answer).getTop());
    }

    private void reloadPayOuts(String v){
        getPayOut();
    }

    private void toggleStatItem(LinearLayout ll, ImageView imageView, MyStaItemModel item, View view1){
        // Starts an animated transition so the expand or collapse below is animated.
        TransitionManager.beginDelayedTransition(mDataItem);
        // When expanding, the sub-rows are built fresh from item.Item each time. Collapsing
        // removes them, so repeated toggles never stack duplicate rows.
        if (ll.getVisibility() == View.GONE){
            imageView.setImageResource(R.drawable.down_green);
            ll.setVisibility(View.VISIBLE);

            for (MyStatModel subItem: item.Item){
                addSubItem(subItem, ll);
            }

        } else {
            imageView.setImageResource(R.drawable.right);
            ll.removeAllViews();
            ll.setVisibility(View.GONE);
        }
    }

    // Show Sub item when User click
    private void addSubItem(MyStatModel reffStat, LinearLayout linearLayout) {
        // Inflated against the parent without attaching, and then given the shared mLayoutParams
        // before it is added.
        View subItemView = inflater.inflate(R.layout.personal_stats_list, linearLayout, false);
        subItemView.setBackgroundResource(R.drawable.cart_background_oval);

        TextView statName = subItemView.findViewById(R.id.stats_desc);
        statName.setText(reffStat.Descr);

        TextView giftTextDesc = subItemView.findViewById(R.id.gift_text);
        giftTextDesc.setText(reffStat.LastTimeChar);

        subItemView.setLayoutParams(mLayoutParams);
        linearLayout.addView(subItemView);
        // The row and its avatar both carry LinkUUID as their tag and both receive the same
        // listener below.
        subItemView.setTag(reffStat.LinkUUID);
        subItemView.findViewById(R.id.gift_item).setTag(reffStat.LinkUUID);

        // A null ActivityQ hides the count button. Otherwise the button shows the value as text.
        if(reffStat.ActivityQ == null){
            subItemView.findViewById(R.id.gift_count).setVisibility(View.GONE);
        } else {
            Button countView = subItemView.findViewById(R.id.gift_count);
            countView.setText(reffStat.ActivityQ);
        }

        ImageView avatarItem = subItemView.findViewById(R.id.gift_item);
        mImageSetter.setImage(avatarItem, reffStat.PhotoUUID);

        // LinkName selects the click target. "UserUUID" uses showPersonal, "ProductID" uses
        // goToPostDetails("shop"), and any other non-null value uses goToPostDetails("play"). A
        // null LinkName leaves the row without a listener.
        if (reffStat.LinkName != null){
            if (reffStat.LinkName.equals("UserUUID")){
                // Any exception thrown while attaching the listener, such as a failed cast of the
                // context, is logged, and the row stays without a click listener.
                try {
                    subItemView.setOnClickListener(((ScreenActivity)mContext).showPersonal());
                    avatarItem.setOnClickListener(((ScreenActivity)mContext).showPersonal());
                } catch (Exception e){
                    Log.e("DownloadImageTask ", e.toString());
                }
            } else {
                try {
                    subItemView.setOnClickListener(((ScreenActivity)mContext).goToPostDetails(
                            reffStat.LinkName.equals("ProductID") ? "shop" : "play"));
                    avatarItem.setOnClickListener(((ScreenActivity)mContext).goToPostDetails(
                            reffStat.LinkName.equals("ProductID") ? "shop" : "play"));
                } catch (Exception e){
                    Log.e("DownloadImageTask ", e.toString());
                }
            }
        }
    }

    private void getReddCart(){
        // Four independent requests are made. Each callback fills only its own section, so the
        // cart, statistics, descriptions and pay-out types update separately.
        vm.getReffCard(cart -> showCart(cart));
        vm.getReffStat(items -> showStatItems(items));
        vm.getReffDescr(comments -> showDescr(comments));
        getPayOut();
        // The spinner is cleared as soon as these calls return, not when their callbacks run.
        // applyPersonalLevels also clears it later.
        if(swipeLayout.isRefreshing()){
            swipeLayout.setRefreshing(false);
        }
    }

    private void getPayOut(){
        // Used on first load, after each type change and after each saved value, so the pay-out
        // rows are always rebuilt from a fresh server list.
        vm.getReffPayOutType(list -> showPayOutTypes(list));
    }

    //This method to reload ui on event
    private void reloadUi(){
        getReddCart();
    }

    private void openChat(View view){
        // If the mentor has not loaded yet, the chat button does nothing.
        if (masterUuid != null){
            Intent intentRoom = new Intent(mContext, ChatActivity.class);
            // CLEAR_TOP together with SINGLE_TOP brings an existing ChatActivity forward instead
            // of stacking a new one.
            intentRoom.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
            );
            if (masterRoomUuid != null){
                intentRoom.putExtra("room", masterRoomUuid);
            }
            intentRoom.putExtra("user", masterUuid);
            intentRoom.putExtra("roomName", masterName);
            intentRoom.putExtra("InCartQ", ((ScreenActivity)mContext).mCartCount);
            intentRoom.putExtra("ChatUnseenQ", ((ScreenActivity)mContext).mChatCount);

            Intent intentActivity = new Intent(mContext, PostListActivity.class);
            intentActivity.putExtra("type", "chat");
            intentActivity.putExtra("InCartQ", ((ScreenActivity)mContext).mCartCount);
            intentActivity.putExtra("ChatUnseenQ", ((ScreenActivity)mContext).mChatCount);

            // startActivities places the last intent on top, so the chat room opens with the chat
            // list beneath it, and Back from the room lands on that list.
            mContext.startActivities(new Intent[]{
                    intentActivity, intentRoom
            });
        }
    }

    private void mageRadioBtnEnabled(ReffPayOutTypelModel e){
        // Only called for the active type. Both flags null gives a plain background with no icon.
        // Confirmed true gives the done style, and Confirmed false gives the warning style. When
        // Confirmed is null and Rejected is set, Rejected true gives the error style and Rejected
        // false changes nothing.
        if (e.Confirmed == null && e.Rejected == null){
            mPayoutSuccess.setVisibility(View.GONE);
            mPayoutItem.setBackgroundResource(R.drawable.cart_background_oval);

        } else  if (e.Confirmed != null && e.Confirmed){
            mPayoutItem.setBackgroundResource(R.drawable.cart_background_oval_done);
            mPayoutSuccess.setVisibility(View.VISIBLE);
            mPayoutSuccess.setImageResource(R.drawable.button_check);

        } else if (e.Confirmed != null){
            mPayoutItem.setBackgroundResource(R.drawable.cart_background_oval_warning);
            mPayoutSuccess.setVisibility(View.VISIBLE);
            mPayoutSuccess.setImageResource(R.drawable.button_warning);
        } else if (e.Rejected){
            mPayoutItem.setBackgroundResource(R.drawable.cart_background_oval_error);
            mPayoutSuccess.setVisibility(View.VISIBLE);
            mPayoutSuccess.setImageResource(R.drawable.button_error);
        }
    }

    private boolean isValid(Pattern p, CharSequence cs) {
        return !p.matcher(cs).matches();
    }

    private void setPayOut(ArrayList<ReffPayOutTypelModel> ptModel){
        // Animates the changes made to the pay-out section while rows are rebuilt or updated.
        TransitionManager.beginDelayedTransition(mPayoutItem);
        // Rebuild the radio buttons only when the list size changed,
        // otherwise update the existing views according to the response
        boolean initView = (mPayOuts.getChildCount() == ptModel.size());
        if (!initView){
            mPayOuts.removeAllViews();
        }
        int i = 0;
        while (i < ptModel.size()){
            ReffPayOutTypelModel model = ptModel.get(i);
            // The position becomes the model's index, which setUpRadioView stores as the radio tag
            // and the row id. handlePayOutClick relies on that tag.
            model.index = i;
            // The listener captures the whole list so that handlePayOutClick can look up the
            // tapped type by the radio's tag.
            View.OnClickListener eventClick = view -> handlePayOutClick(ptModel, view);
            View viewVal = setPtValueToRBtn(model, eventClick);
            if (!initView) {
                mPayOuts.addView(viewVal);
            } else {
                View oldView = mPayOuts.getChildAt(i);
                setUpRadioView(oldView, model, eventClick);
            }
            i++;
        }

    }

    private View setPtValueToRBtn(ReffPayOutTypelModel e, View.OnClickListener eventClick){
        // Inflating with a null root drops the XML root's layout parameters, so full-size
        // parameters are set explicitly afterwards.
        View v = getLayoutInflater().inflate(R.layout.personal_pay_out_info, null);
        setUpRadioView(v, e, eventClick);
        v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return v;
    }

    private void setUpRadioView(View v, ReffPayOutTypelModel e, View.OnClickListener eventClick){
        RadioButton rbtn = v.findViewById(R.id.reff_radio);
        rbtn.setText(e.ReffPayOutTypeName);
        rbtn.setTag(e.index);

        v.setId(e.index);
        // The row's tag is the type UUID and its id is the list index.
        v.setTag(e.ReffPayOutTypeUUID);
        TextView mDescr = v.findViewById(R.id.pay_out_description);
        TextInputEditText mText = v.findViewById(R.id.pay_out_text_edit);
        TextInputLayout mTextLayout = v.findViewById(R.id.pay_out_text_name);
        LinearLayout mEditBtn = v.findViewById(R.id.reff_doc_edit);
        TextView mEditDoc = v.findViewById(R.id.edit_document_text);
        View mSeparator = v.findViewById(R.id.reff_separator);
        Localisation.setString(mEditDoc, "Fill in the documents");
        // All the field-dependent UI work is posted to run on the UI thread after the current work
        // finishes. The model's fields are read when the Runnable runs.
        rbtn.post(new Runnable(){
            public void run() {
                // Confirmed false turns the edit text orange, and Rejected true turns it red.
                // Otherwise the colour is left unchanged, so a reused row keeps its previous
                // colour.
                if (e.Confirmed != null && !e.Confirmed){
                    mEditDoc.setTextColor(Config.ORANGE);
                } else if (e.Rejected != null && e.Rejected){
                    mEditDoc.setTextColor(Config.RED);
                }

                if (e.ReffPayOutTypeActive){
                    mTextLayout.setVisibility(View.VISIBLE);
                } else {
                    mTextLayout.setVisibility(View.GONE);
                }
                // The edit-documents button appears only for the active type and only while it is
                // not confirmed, which means Confirmed is null or false.
                if (e.ReffPayOutTypeActive && (e.Confirmed == null || !e.Confirmed)){
                    mEditBtn.setVisibility(View.VISIBLE);
                } else {
                    mEditBtn.setVisibility(View.GONE);
                }
                // A value type of at least two characters counts as present. Otherwise the text
                // input is hidden in the else branch below.
                if (e.ReffPayOutTypeValueType != null && e.ReffPayOutTypeValueType.length() >= 2){
                    mText.setText(e.ReffPayOutTypeValue);
                    mTextLayout.setHint(e.ReffPayOutTypeValueName);
                    switch (e.ReffPayOutTypeValueType) {
                        case "text":
                            mText.setInputType(InputType.TYPE_CLASS_TEXT);
                            break;
                        case "phone":
                            mText.setInputType(InputType.TYPE_CLASS_PHONE);
                            break;
                        case "number":
                            // Number input is capped at 16 characters. The filter stays on the
                            // field if the row is reused for another type.
                            InputFilter[] FilterArray = new InputFilter[1];
                            FilterArray[0] = new InputFilter.LengthFilter(16);
                            mText.setFilters(FilterArray);
                            mText.setInputType(InputType.TYPE_CLASS_NUMBER);
                            break;
                        case "email":
                            mText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                            break;
                        case "date":
                            mText.setInputType(InputType.TYPE_CLASS_DATETIME);
                            break;
                    }
                    // Enter or the Done action saves the typed value, but only while no format
                    // error is shown. Returning false lets the default editor handling continue.
                    mText.setOnEditorActionListener((textView, id, keyEvent) -> {
                        if ((keyEvent != null && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) ||
                                (id == EditorInfo.IME_ACTION_DONE)) {
                            if (!mTextLayout.isErrorEnabled()){
                                saveReffPayOutType(mText.getText(), e.ReffPayOutTypeUUID);
                            }
                        }
                        return false;
                    });

                    // The error text is set on every active formatted row, but it is enabled only
                    // when a stored value exists and fails a full match. A null stored value shows
                    // no error.
                    if (e.ReffPayOutTypeValueFormat != null && e.ReffPayOutTypeActive){
                        mTextLayout.setError(Localisation.strings.get("Wrong format"));
                        mTextLayout.setErrorTextColor(ColorStateList.valueOf(Config.RED));
                        Pattern pattern = Pattern.compile(e.ReffPayOutTypeValueFormat);
                        mTextLayout.setErrorEnabled(e.ReffPayOutTypeValue != null && isValid(pattern, e.ReffPayOutTypeValue));
                    }
                    if (mEditBtn != null && e.ReffPayOutTypeActive){
                        if(mEditBtn.getVisibility() == View.VISIBLE){
                            // When the edit button is visible, the separator slides in 700 ms
                            // later.
                            new Handler().postDelayed(() -> mSeparator.startAnimation(zoom), 700);
                        }
                    }

                    // Live format check only when the server sends a format
                    mText.removeTextChangedListener((TextWatcher) mText.getTag(R.id.pay_out_text_edit));
                    if (e.ReffPayOutTypeValueFormat != null) {
                        TextWatcher watcher = new TextWatcher() {
                            // The pattern is compiled once for each watcher rather than on every
                            // keystroke.
                            private final Pattern sPattern = Pattern.compile(e.ReffPayOutTypeValueFormat);

                            private boolean isValid(CharSequence cs) {
                                return sPattern.matcher(cs).matches();
                            }

                            @Override public void beforeTextChanged(CharSequence source, int start,
                                    int count, int after){
                                // ignored
                            }
                            @Override public void onTextChanged(CharSequence source, int start,
                                    int end, int count){
                                // ignored
                            }
                            // After each edit, the full text is checked against the format. A full
                            // match clears the error, and any mismatch shows "Wrong format".
                            @Override public void afterTextChanged(Editable source){
                                mTextLayout.setErrorEnabled(!isValid(source.toString()));
                                mTextLayout.setError(
                                        isValid(source.toString()) ? null : Localisation.strings.get("Wrong format"));
                            }
                        };
                        mText.setTag(R.id.pay_out_text_edit, watcher);
                        mText.addTextChangedListener(watcher);
                    }

                    mEditBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the documents screen for this type and passes the type and the
                            // user's document identifiers as extras.
                            Intent intent = new Intent(mContext, PayOutActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("ReffPayOutTypeUUID", e.ReffPayOutTypeUUID);
                            intent.putExtra("ReffPayOutTypeName", e.ReffPayOutTypeName);
                            intent.putExtra("ReffPayOutTypeText", e.ReffPayOutTypeText);
                            intent.putExtra("ReffPayOutTypeUUIDUsr", e.ReffPayOutTypeUUIDUsr);
                            intent.putExtra("ReffDocumentLegalUUIDUsr", e.ReffDocumentLegalUUIDUsr);
                            startActivity(intent);
                        }
                    });

                } else {
                    mTextLayout.setVisibility(View.GONE);
                }

                // The description is made visible only when it is non-null, but its text is always
                // set, so a null value blanks a reused row.
                if (e.ReffPayOutTypeDescr != null){
                    mDescr.setVisibility(View.VISIBLE);
                }
                mDescr.setText(e.ReffPayOutTypeDescr);
                // mPayoutItem and mPayoutSuccess are single views for the whole fragment, so when
                // more than one type is active, the last one processed decides their style.
                if (e.ReffPayOutTypeActive){
                    mageRadioBtnEnabled(e);
                }

                // The checked state follows the server's active flag, and the click listener then
                // lets the user switch types.
                rbtn.setChecked(e.ReffPayOutTypeActive);
                rbtn.setOnClickListener(eventClick);
            }
        });
    }

    private void saveReffPayOutType(Editable text, String reffPayOutTypeUUID){
        // Saves the typed text for this type, then reloads the pay-out list through
        // reloadPayOutsAfterSave.
        vm.saveReffPayOutType(text.toString(), reffPayOutTypeUUID, result -> reloadPayOutsAfterSave(result));
    }

    private void setUpUserMaster(String userMaster){
        if (userMaster == null){
            return;
        }
        // Shows the mentor block, then requests the mentor's user data and VIP product levels as
        // two separate calls.
        mMasterview.setVisibility(View.VISIBLE);
        GetLiveUsersParams liveUser = new GetLiveUsersParams();
        liveUser.UserUUID = userMaster;
        vm.getLiveUsers(liveUser, masterUser -> applyMasterUser(masterUser));
        getPersonalLevel(userMaster);
    }

    /**
     * Builds both placeholder rows, where preLoad is set, and real statistic rows, appending each
     * one to mDataItem.
     */
    private void addItem(MyStaItemModel item) {

        View itemView = inflater.inflate(R.layout.personal_stats_item, mDataItem, false);
        TextView stats_title_name = itemView.findViewById(R.id.stats_title_name);
        TextView stats_title_desc = itemView.findViewById(R.id.reff_time_char);
        ImageView stats_title_icon = itemView.findViewById(R.id.stats_title_icon);
        ImageView ivPost = itemView.findViewById(R.id.legal_det_btn);
        Button tagButton = itemView.findViewById(R.id.activity_count);

        if (item.ActivityNameBadge != null) {
            tagButton.setVisibility(View.VISIBLE);
            tagButton.setText(item.ActivityNameBadge);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the rows stay aligned.
            tagButton.setVisibility(View.INVISIBLE);
        }
        stats_title_desc.setText(item.ActivityLastTimeChar);

        LinearLayout ll = itemView.findViewById(R.id.data_sub_item);

        // Placeholder rows get the preload background. A real item instead hides the shimmer.
        if(item.preLoad){
             stats_title_name.setBackgroundResource(R.drawable.preload_background);
        } else {
            mStatShimmer.hideShimmer();
        }
        stats_title_name.setText(item.ItemActivityName);

        // An unknown or null ActivityType leaves the layout's default icon.
        if (item.ActivityType != null){
            switch (item.ActivityType){
                case "Share":
                    stats_title_icon.setImageResource(R.drawable.share_green);
                    break;
                case "Order":
                    stats_title_icon.setImageResource(R.drawable.order_history_green);
                    break;
                case "View":
                    stats_title_icon.setImageResource(R.drawable.ic_user_view);
                    break;
                case "Views":
                case "LinkViews":
                    stats_title_icon.setImageResource(R.drawable.view_icon_green);
                    break;
                case "Cart":
                    stats_title_icon.setImageResource(R.drawable.shop_icon_green);
                    break;
                case "Comment":
                    stats_title_icon.setImageResource(R.drawable.comment_icon_green);
                    break;
                case "Score":
                    stats_title_icon.setImageResource(R.drawable.star_icon_green);
                    break;
                case "Chat":
                    stats_title_icon.setImageResource(R.drawable.chat_icon_green);
                    break;
                case "UserInstall":
                    stats_title_icon.setImageResource(R.drawable.ic_user_install);
                    break;
                case "LinkInstall":
                    stats_title_icon.setImageResource(R.drawable.ic_install);
                    break;
                case "RewardAll":
                    stats_title_icon.setImageResource(R.drawable.ic_user_rewards);
                    break;
                case "RewardPend":
                    stats_title_icon.setImageResource(R.drawable.ic_user_reward);
                    break;
                case "Paid":
                    stats_title_icon.setImageResource(R.drawable.ic_user_paide);
                    break;
            }
        }

        // Only items that have sub-items get the arrow and the expand or collapse click.
        if (item.Item != null && item.Item.size() >= 1) {
            ivPost.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(view -> toggleStatItem(ll, ivPost, item, view));
        } else {
            ivPost.setVisibility(View.INVISIBLE);
        }
        mLayoutParams.setMargins(8, 8, 8, 8);
        // The container's margins are reapplied through the shared params on every added row.
        mDataItem.setLayoutParams(mLayoutParams);

        mDataItem.addView(itemView);
    }

    private void updateUI() {
        if (swipeLayout == null) {
            return;
        }
        // The refresh listener is registered only when no refresh is in progress. Pulling down
        // reruns the full load through reloadUi.
        if (!swipeLayout.isRefreshing()) {
            swipeLayout.setOnRefreshListener(() -> reloadUi());
        }
    }

    public void getPersonalLevel(String UUID){
        // Public entry point. The levels are requested for the given user and applied to the level
        // carousel.
        vm.getVIPProductLevel(UUID, levels -> applyPersonalLevels(levels));
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inf, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inf.inflate(R.layout.personal_refferal_fragment, container, false);
        this.inflater = inf;

        // The context is taken only once. requireNonNull throws when the fragment is inflated
        // without a container.
        if (mContext == null) {
            Objects.requireNonNull(container);
            mContext = container.getContext();
        }

        swipeLayout = v.findViewById(R.id.swipe_container);
        RecyclerView mRecyclerView = v.findViewById(R.id.reff_cards);
        mDataItem = v.findViewById(R.id.reff_data_item);
        RecyclerView recyclerView = v.findViewById(R.id.products_level_reff);
        mAvatarName = v.findViewById(R.id.avatar_name_reff);
        RelativeLayout btnChat = v.findViewById(R.id.go_to_chat_reff);
        mPayOuts = v.findViewById(R.id.pay_out_type);
        mPayoutItem = v.findViewById(R.id.pay_out_type_item);
        mPayoutSuccess = v.findViewById(R.id.pay_out_type_item_success);
        mScrollView = v.findViewById(R.id.reff_scroll_view);
        ImageView question = v.findViewById(R.id.pay_out_type_item_info);
        mStatShimmer = v.findViewById(R.id.stats_shimmer);
        reffDesccr = v.findViewById(R.id.reff_descr);
        mAvatar = v.findViewById(R.id.avatar_reff);
        mVipText = v.findViewById(R.id.vip_text_reff);
        mActivityText = v.findViewById(R.id.activity_text_reff);
        mRatingReff = v.findViewById(R.id.rating_text_reff);
        mPower = v.findViewById(R.id.power_text_reff);
        Localisation.setString(v.findViewById(R.id.pay_out_type_name), "Choose a withdrawal method");

        mCoint = v.findViewById(R.id.vip_status_photo_reff);
        Localisation.setString(v.findViewById(R.id.vip_label_reff), "VIP status");
        Localisation.setString(v.findViewById(R.id.activity_label_reff), "Activity");
        Localisation.setString(v.findViewById(R.id.rating_label_reff), "Rating");
        Localisation.setString(v.findViewById(R.id.power_label_reff), "Power");
        mMasterview = v.findViewById(R.id.master_view);
        TextView master_text = v.findViewById(R.id.master_text);
        Localisation.setString(master_text, "My Mentor");

        mImageCrossAdapter = new AdapterCross(getContext());
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // The snap helper is attached to the cart card list, mRecyclerView, not to the level
        // carousel that uses layoutManager.
        SnapHelper snapHelper = new androidx.recyclerview.widget.LinearSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mImageCrossAdapter);
        zoom = AnimationUtils.loadAnimation(mContext, R.anim.slide_from_left);
        zoom.setDuration(500);
        // The info icon scrolls the page to the questions-and-answers header.
        question.setOnClickListener(view1 -> mScrollView.smoothScrollTo(0,
                v.findViewById(R.id.question_and_answer).getTop()));

        // profile photo
        mImageSetter = new ImageSetter(mContext);
        // recyclerview scroll toggler

        cartManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Swipe-to-refresh is enabled only while the horizontal scroll step is under 2 px,
                // so swiping between cards does not start a refresh.
                swipeLayout.setEnabled(Math.abs(dx) < 2);
            }
        });
        mPersonalReffCartAdapter = new PersonalReffCartAdapter();
        // Both adapter events receive the fragment root v, so scrollToPayOut and scrollToQuestion
        // can find their target headers.
        mPersonalReffCartAdapter.eventScroll = result -> scrollToPayOut(v, result);
        mPersonalReffCartAdapter.eventQuestionScroll = result -> scrollToQuestion(v, result);
        mRecyclerView.setLayoutManager(cartManager);
        mRecyclerView.setAdapter(mPersonalReffCartAdapter);
        mRecyclerView.setHasFixedSize(true);
        snapHelper.attachToRecyclerView(mRecyclerView);


        mDescrAdapter = new ProductLegalAdapter();
        reffDesccr.setHasFixedSize(true);
        reffDesccr.setNestedScrollingEnabled(false);
        reffDesccr.clearOnScrollListeners();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        reffDesccr.setLayoutManager(manager);
        reffDesccr.setAdapter(mDescrAdapter);
        // Ten placeholder rows show under the shimmer until the real statistics arrive, and
        // showStatItems then clears them.
        for(int i = 0; i < 10; i++){
            MyStaItemModel itemModel = new MyStaItemModel();
            itemModel.preLoad = true;
            addItem(itemModel);
        }
        // The refresh listener is registered before the first load starts.
        updateUI();
        getReddCart();

        Localisation.setString(v.findViewById(R.id.reff_statistics_label), "STATISTICS");
        Localisation.setString(v.findViewById(R.id.question_and_answer), "Questions and answers");
        // The chat button works only after applyMasterUser has stored the mentor's UUID.
        btnChat.setOnClickListener(view -> openChat(view));
        return v;
    }
}
