/*
 * Shows the VIP screen: the consultant with the next planned call, and a horizontal list of coins
 * with an optional countdown. onCreateView starts two PersonalViewModel requests and passes this
 * fragment to callback objects. The static methods showNextSchedule and updateCoinsUi take the
 * fragment as a parameter and write the results into its views. Clicking a coin saves it through
 * the view model and then requests the coins again. Pull-to-refresh repeats both requests.
 */
package com.ixravo.ixravo.fragments.Personal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.adapter.Fun.adapterFunModels.GiftsModel;
import com.ixravo.ixravo.adapter.Order.VipAdapter;
import com.ixravo.ixravo.circle_image.CircleImageView;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.fragments.TimerUI;
import com.ixravo.ixravo.model.Fun.VIPCoin;
import com.ixravo.ixravo.model.Fun.VIPNextSchedule;
import com.ixravo.ixravo.services.ImageSetter;
import com.ixravo.ixravo.viewmodel.PersonalViewModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PersonalVipFragment extends Fragment {
    /**
     * Every request and the coin save go through this one view model instance.
     */
    private final PersonalViewModel vm = new PersonalViewModel();
    private TextView mConsultantName;
    private CircleImageView mConsultantAvata;
    private TextView mCoinsDescr;
    private TextView mScheduleDate;
    private LinearLayout mScheduleDateLabel;
    private TextView mScheduleDateChar;
    private RecyclerView mCointsList;
    private ImageSetter mImageSetter;
    /**
     * Output pattern for the schedule date: the day comes first and the parts are separated by
     * dots and spaces.
     */
    static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd. MM. yyyy");
    /**
     * Parses ScheduleTime from the server as year-month-day. The parsed value is then shown
     * through dateFormat.
     */
    static final DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private SwipeRefreshLayout swipeLayoutVip;
    /**
     * Root view kept so that updateCoinsUi can find vip_liner_layout and attach the countdown
     * there.
     */
    private View view;
    /**
     * Current countdown. updateCoinsUi stops it before making a new one, and onDestroy stops it.
     */
    private TimerUI timer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.personal_vip_fragment, container, false);

        // Makes the VIP block visible and gives it, and the cart view, the oval background.
        view.findViewById(R.id.vip_liner_layout).setVisibility(View.VISIBLE);
        view.findViewById(R.id.cart).setBackgroundResource(R.drawable.cart_background_oval);
        view.findViewById(R.id.vip_liner_layout).setBackgroundResource(R.drawable.cart_background_oval);


        mConsultantAvata = view.findViewById(R.id.consultant_avatar_vip);
        mConsultantName = view.findViewById(R.id.consultant_name);
        mCoinsDescr = view.findViewById(R.id.vip_coins_descr);
        mScheduleDate = view.findViewById(R.id.schedule_date);
        mScheduleDateLabel = view.findViewById(R.id.date_label);
        mScheduleDateChar = view.findViewById(R.id.schedule_date_char);
        mCointsList = view.findViewById(R.id.coins_list_vip);
        swipeLayoutVip = view.findViewById(R.id.swipe_container_vip);

        Localisation.setString(mConsultantName, "No personal consultant");
        Localisation.setString(mScheduleDate, "Next planned call");
        Localisation.setString(view.findViewById(R.id.Benefits), "Benefits");
        Localisation.setString(view.findViewById(R.id.Shop_instant_discount_promo), "Shop: instant discount, promo");
        Localisation.setString(view.findViewById(R.id.Personal_Consultant), "Personal Consultant (change consultant, change next call)");
        Localisation.setString(view.findViewById(R.id.More_gifts_more_news_more_quests), "More gifts, more news, more quests");
        Localisation.setString(view.findViewById(R.id.Chat_det), "Chat (greeting cards, emoji, stickers)");

        // Both loads start before the refresh listener is attached, so the first data comes
        // without a swipe.
        getVIPNextSchedule();
        getVIPCoin();
        updateUI();

        // ImageSetter uses the container's context. showNextSchedule uses it to load the
        // consultant photo.
        mImageSetter = new ImageSetter(container.getContext());

        return view;
    }

    private void getVIPCoin() {
        // The callback object receives this fragment, so the result can be written into its views.
        vm.getVIPCoints(new PersonalActivityCallbacks(this));
    }

    private void getVIPNextSchedule() {
        vm.getVIPNextSchedule(new PersonalFragmentCallbacks(this));
    }

    /**
     * Pull-to-refresh reloads the schedule and the coins together. The listener is attached only
     * while swipeLayoutVip.isRefreshing() is false.
     */
    private void updateUI() {
        if (!swipeLayoutVip.isRefreshing()) {
            swipeLayoutVip.setOnRefreshListener(() -> {
                getVIPNextSchedule();
                getVIPCoin();

            });
        }
    }

    /**
     * Does the same as pull-to-refresh, for callers outside the fragment.
     */
    public static void refreshAll(PersonalVipFragment pf) {
        pf.getVIPNextSchedule();
        pf.getVIPCoin();
    }

    /**
     * The coins argument is ignored. A fresh coin list is always requested from the server.
     */
    public static void reloadVipCoins(PersonalVipFragment pf, final VIPCoin[] coins) {
        pf.getVIPCoin();
    }

    /**
     * The clicked view's tag must hold an Integer index into coins, in the same order as the
     * adapter's list. The coin's id is saved, and the result callback then reloads the coins.
     */
    public static void onCoinClicked(PersonalVipFragment pf, final VIPCoin[] coins, View v) {
        int index = (int) v.getTag();
        VIPCoin coin = coins[index];

        pf.vm.saveVIPCoint(coin.VIPCoinID.toString(), result -> reloadVipCoins(pf, result));
    }

    /**
     * A null schedule changes nothing. When ScheduleTime is present, the date text and its label
     * are shown. If parsing fails, the stack trace is printed and the current date is shown
     * instead. ScheduleTimeChar is set even when ScheduleTime is null.
     */
    public static void showNextSchedule(PersonalVipFragment pf, VIPNextSchedule obj) {
        if (obj == null) return;

        pf.mConsultantName.setText(obj.ConsultantName);

        Date date = new Date();
        if (obj.ScheduleTime != null) {
            try {
                date = format.parse(obj.ScheduleTime);
            }
            catch (ParseException e) {
                e.printStackTrace();
            }
            pf.mScheduleDate.setText(dateFormat.format(date));
            pf.mScheduleDateLabel.setVisibility(View.VISIBLE);
        }
        pf.mScheduleDateChar.setText(obj.ScheduleTimeChar);

        // The avatar loads only when PhotoUUID is present. Any exception from the loader is
        // printed and ignored, so the rest of the screen still fills.
        if (pf.mConsultantAvata != null && obj.PhotoUUID != null && pf.mConsultantAvata != null) {
            try {
                pf.mImageSetter.setImage(pf.mConsultantAvata, obj.PhotoUUID);
            }
            catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onDestroyView() {
        // Cleared with the view. updateCoinsUi checks it for null before stopping the refresh
        // spinner.
        swipeLayoutVip = null;
        super.onDestroyView();
    }

    /**
     * coins must not be empty, because the last element's Timer drives the countdown and the first
     * element's Msg gives the description.
     */
    public static void updateCoinsUi(PersonalVipFragment pf, final VIPCoin[] coins) {
        if (coins[coins.length - 1].Timer != null) {
            // A timer of all zeros means the countdown is over
            if (coins[coins.length - 1].Timer.Hours == 0
                    && coins[coins.length - 1].Timer.Days == 0
                    && coins[coins.length - 1].Timer.Minutes == 0
                    && coins[coins.length - 1].Timer.Seconds == 0) {

                // At zero, the old timer is stopped but the field keeps the stopped instance.
                if (pf.timer != null) {
                    pf.timer.onDestroy();
                }
            }
            else {
                if (pf.timer != null) {
                    pf.timer.onDestroy();
                }
                // Any running timer is stopped first, so two countdowns never update the same
                // layout.
                pf.timer = new TimerUI(pf.view.findViewById(R.id.vip_liner_layout), pf.getContext(), "#000000", null, null, false);
                pf.timer.startTimer(coins[coins.length - 1].Timer);
            }
        }
        pf.mCoinsDescr.setText(coins[0].Msg);

        // Each coin becomes one GiftsModel. CoinResource is turned into a string for ResourceQ, so
        // it must not be null.
        ArrayList<GiftsModel> giftsList = new ArrayList<>();
        for (VIPCoin coin1 : coins) {
            GiftsModel gm = new GiftsModel();
            gm.PhotoUUID = coin1.PhotoUUID;
            gm.ResourceQ = coin1.CoinResource.toString();
            gm.ResourceName = coin1.Descr;
            gm.ResourceActive = coin1.CoinResourceActive;

            giftsList.add(gm);
        }

        VipAdapter adapter = new VipAdapter();
        adapter.giftsList = giftsList;
        // The listener captures this exact array, so a tag index picks the coin shown at that
        // position.
        adapter.onClickListener = v -> onCoinClicked(pf, coins, v);

        // A new horizontal adapter replaces the old one on each update, and scroll listeners are
        // removed.
        LinearLayoutManager layout = new LinearLayoutManager(pf.getContext(), RecyclerView.HORIZONTAL, false);
        pf.mCointsList.setLayoutManager(layout);
        pf.mCointsList.setAdapter(adapter);
        pf.mCointsList.setHasFixedSize(true);
        pf.mCointsList.clearOnScrollListeners();
        pf.mCointsList.setNestedScrollingEnabled(false);

        // Ends the pull-to-refresh spinner once the coins are shown. It is skipped after the view
        // has been destroyed.
        if (pf.swipeLayoutVip != null && pf.swipeLayoutVip.isRefreshing()) {
            pf.swipeLayoutVip.setRefreshing(false);
        }
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so it does not outlive the fragment.
        if (timer != null) {
            timer.onDestroy();
        }
        super.onDestroy();
    }
}
