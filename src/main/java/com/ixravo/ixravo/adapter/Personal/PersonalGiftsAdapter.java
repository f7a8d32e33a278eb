/*
 * Renders each gift pack in giftsItem as a card showing its name, time left and a horizontal strip
 * of the pack's resources. The strip is an OrderInfoCartAdapter fed with GetCartOrderItem rows
 * converted from the pack's GiftsItem entries. Taps on the card, its strip, its layout and its
 * close overlay all go to goToFunActivity, which shows rewardedAd when one is set and otherwise
 * only logs. The pack's GiftUsed value, which may be null, true or false, decides whether the
 * pulsator runs, whether the close overlay covers the card, and whether the button is activated
 * and wired to updateGifts. Callers supply giftsItem, rewardedAd and updateGifts through the
 * public fields.
 */
package com.ixravo.ixravo.adapter.Personal;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.adapter.Order.OrderInfoCartAdapter;
import com.ixravo.ixravo.model.Delivery.GetCartOrderItem;
import com.ixravo.ixravo.model.Fun.GiftsItem;
import com.ixravo.ixravo.model.Fun.getGifts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

/**
 * Rows are read from giftsItem at bind time, and nothing here notifies the adapter, so a caller
 * that replaces or edits the list must call a notify method itself.
 */
public class PersonalGiftsAdapter extends RecyclerView.Adapter<PersonalGiftsAdapter.PersonalGiftsViewHolder> {
    public List<getGifts> giftsItem = new ArrayList<>();

    /**
     * Looks up every child view once, when the holder is created, so a rebind only changes
     * content; mClose is the overlay whose height is later matched to the whole card.
     */
    public static class PersonalGiftsViewHolder extends RecyclerView.ViewHolder {

        private final TextView mPackName;
        private final Button mBtn;
        private final RecyclerView mGiftsImgList;
        private final ImageView mClose;
        private final RelativeLayout mLayoutView;
        private final TextView mEntryTime;
        private final PulsatorLayout mPulsator;
        private final RelativeLayout giftBtnItem;

        public PersonalGiftsViewHolder(View view) {
            super(view);
            mPackName =  view.findViewById(R.id.gift_pack_name);
            mBtn = view.findViewById(R.id.get_gift);
            mGiftsImgList = view.findViewById(R.id.gifts_list);
            mClose = view.findViewById(R.id.gifts_close);
            mLayoutView = view.findViewById(R.id.gifts);
            mEntryTime = view.findViewById(R.id.time_left);
            mPulsator = view.findViewById(R.id.pulsator);
            giftBtnItem = view.findViewById(R.id.gift_btn_group);
        }
    }

    /**
     * While this is null, every tap on a card only writes a log line.
     */
    public RewardedAd rewardedAd;
    /**
     * Attached to the button and its group only for packs whose GiftUsed is false, and removed
     * again on every rebind.
     */
    public View.OnClickListener updateGifts;
    private final String TAG = "RewardedAd adapter";
    /**
     * Must be a ScreenActivity whenever rewardedAd is set, because goToFunActivity casts it; it is
     * also used to build each nested strip's layout manager.
     */
    private final Context mContext;
    // Item heights cached per position, used to size the close overlay
    private static final HashMap<Integer, Integer> positionHeights = new HashMap<>();

    public PersonalGiftsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public PersonalGiftsViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view;
        // attachToRoot is false because RecyclerView adds the item view to its parent itself.
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gifts, viewGroup, false);
        view.setBackgroundResource(R.drawable.cart_background_oval);
        return new PersonalGiftsViewHolder(view);
    }

    /**
     * Shows the ad on the hosting ScreenActivity; the reward callback only logs the reward's
     * amount and type and changes no state.
     */
    private void goToFunActivity(String FunUUID) {
        if (rewardedAd != null) {
            Activity activityContext = (ScreenActivity) mContext;
            rewardedAd.show(activityContext, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem reward) {
                        Log.d(TAG, "The user earned the reward.");
                        RewardItem rewardItem =
                                reward;
                        int rewardAmount = rewardItem.getAmount();
                        String rewardType = rewardItem.getType();
                        Log.d(TAG, "The user earned the reward. rewardAmount " + rewardAmount);
                        Log.d(TAG, "The user earned the reward. rewardType " + rewardType);
                    }
                });
        } else {
            Log.d(TAG, "The rewarded ad wasn't ready yet.");
        }
    }
    @Override
    public void onBindViewHolder(@NonNull PersonalGiftsViewHolder holder, final int position) {
        // Declared final so the click listeners created below capture the pack bound in this call.
        final getGifts model = giftsItem.get(position);
        // A new list is built on every bind. Each GiftsItem keeps its PhotoUUID and preload flag,
        // while ResourceQ becomes the quantity and ResourceName the product name.
        ArrayList<GetCartOrderItem> list = new ArrayList<>();
        for (GiftsItem item: model.GiftsItem) {
            GetCartOrderItem orderItem = new GetCartOrderItem();
            orderItem.PhotoUUID = item.PhotoUUID;
            orderItem.ProductQuantity = item.ResourceQ;
            orderItem.ProductName = item.ResourceName;
            orderItem.preLoad = item.preload;
            list.add(orderItem);
        }

        // Placeholder packs get the preload background behind the name and the time. Otherwise
        // resource 0 clears any background that a recycled holder still shows.
        if (model.preLoad) {
            holder.mPackName.setBackgroundResource(R.drawable.preload_background);
            holder.mEntryTime.setBackgroundResource(R.drawable.preload_background);
        } else {
            holder.mPackName.setBackgroundResource(0);
            holder.mEntryTime.setBackgroundResource(0);
        }

        // Both views that may receive updateGifts carry the pack's GiftUUID as their tag, which is
        // the only per-pack data that listener can reach from the clicked view.
        holder.mBtn.setTag(model.GiftUUID);
        holder.giftBtnItem.setTag(model.GiftUUID);

        holder.mPackName.setText(model.GiftPackName);
        // The nested adapter is created once per holder and kept on its RecyclerView, and later
        // binds only swap its cartList. Its click event is therefore assigned only when the
        // adapter is created.
        OrderInfoCartAdapter adapter = (OrderInfoCartAdapter) holder.mGiftsImgList.getAdapter();
        if (adapter == null) {
            adapter = new OrderInfoCartAdapter() {
                @Override
                public OrderInfoCartViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                    OrderInfoCartViewHolder holder = super.onCreateViewHolder(viewGroup, viewType);
                    return holder;
                }
            };
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            // Fixed size tells the strip that changes to its content do not change its own size,
            // so swapping the items does not trigger a new layout of the strip itself.
            holder.mGiftsImgList.setHasFixedSize(true);
            holder.mGiftsImgList.setLayoutManager(layoutManager);
            holder.mGiftsImgList.setAdapter(adapter);
            adapter.event = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goToFunActivity(model.FunUUID);
                }
            };
        }

        // Without the notify, a reused strip would keep drawing the previous pack's items.
        adapter.cartList = list;
        adapter.notifyDataSetChanged();

        holder.mEntryTime.setText(model.GiftTimeLeftChar);

        holder.mGiftsImgList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToFunActivity(model.FunUUID);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToFunActivity(model.FunUUID);
            }
        });

        holder.mLayoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToFunActivity(model.FunUUID);
            }
        });

        holder.mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToFunActivity(model.FunUUID);
            }
        });

        // Null and true both stop the pulsator, and only false runs it. The isStarted check avoids
        // restarting an animation that is already running on a recycled holder.
        if (model.GiftUsed == null || model.GiftUsed) {
            holder.mPulsator.stop();
        } else {
            if (!holder.mPulsator.isStarted()) {
                holder.mPulsator.start();
            }
        }

        // Posted so the code runs after layout, when itemView has a measured height; read during
        // the bind, the height would still be 0.
        holder.mGiftsImgList.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams  = holder.mClose.getLayoutParams();

                // positionHeights is static, so every instance of this adapter shares it. The
                // first height measured at a position is kept and reused on later binds of that
                // position, even when the row's content has changed.
                if (positionHeights.get(position) == null) {
                    positionHeights.put(position, holder.itemView.getHeight());
                }

                layoutParams.height = positionHeights.get(position);
                holder.mClose.setLayoutParams(layoutParams);

                // Both listeners are cleared first so that a recycled holder never keeps
                // updateGifts from an earlier pack.
                holder.giftBtnItem.setOnClickListener(null);
                holder.mBtn.setOnClickListener(null);
                // Worked cases: null gives an activated button, a visible overlay the height of
                // the card and no listener. False hides the overlay, sets updateGifts on both
                // views and activates the button. True hides the overlay, sets no listener and
                // deactivates the button.
                if (model.GiftUsed == null) {
                    holder.mBtn.setActivated(true);
                    holder.mClose.setVisibility(View.VISIBLE);
                } else {
                    holder.mClose.setVisibility(View.GONE);
                    if (!model.GiftUsed) {
                        holder.giftBtnItem.setOnClickListener(updateGifts);
                        holder.mBtn.setOnClickListener(updateGifts);
                    }
                    holder.mBtn.setActivated(!model.GiftUsed);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return giftsItem.size();
    }
}
