/*
 * Fills a vertical RecyclerView with the tracking statuses of a TrackItem. The second constructor
 * also writes the cart details into text views, rendered from HTML. The nested adapter formats
 * each entry time and colours and animates the dots by whether the step is active. It also hides
 * the connector dots on the last row.
 */
package com.ixravo.ixravo.fragments.Personal;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.model.Delivery.TrackItem;
import com.ixravo.ixravo.model.Delivery.TrackList;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * All the work happens in the constructors, and the instance keeps no state.
 */
public class TrackItemList {
    public TrackItemList(TrackItem trackItem, RecyclerView trackingList, Context context) {

        // trackItem.TrackList must not be null, because the adapter calls size() on it.
        TrackingListAdapter trackingItemAdapter = new TrackingListAdapter(trackItem.TrackList);
        trackingList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        trackingList.setAdapter(trackingItemAdapter);

    }

    /**
     * view must contain tracking_list and the five cart text views looked up below.
     */
    public TrackItemList(TrackItem trackItem, View view, Context context) {
        RecyclerView trackingList = view.findViewById(R.id.tracking_list);
        TextView mDeliveryTypeName = view.findViewById(R.id.delivery_type_name);
        TextView mPaymentTypeName = view.findViewById(R.id.payment_type_name);
        TextView mTotalValueName = view.findViewById(R.id.total_value_name);
        TextView mDescr = view.findViewById(R.id.descr_name);
        TextView mBarcode = view.findViewById(R.id.barcode_name);

        TrackingListAdapter trackingItemAdapter = new TrackingListAdapter(trackItem.TrackList);
        trackingList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        trackingList.setAdapter(trackingItemAdapter);

        // When CartInfo is null, the texts keep their layout values. Barcode is optional, but the
        // other four fields are passed to Html.fromHtml as they are.
        if (trackItem.CartInfo != null) {
            mDeliveryTypeName.setText(Html.fromHtml(trackItem.CartInfo.DeliveryTypeName, Html.FROM_HTML_MODE_COMPACT));
            mPaymentTypeName.setText(Html.fromHtml(trackItem.CartInfo.PaymentTypeName, Html.FROM_HTML_MODE_COMPACT));
            mTotalValueName.setText(Html.fromHtml(trackItem.CartInfo.TotalValueChar, Html.FROM_HTML_MODE_COMPACT));
            mDescr.setText(Html.fromHtml(trackItem.CartInfo.Descr, Html.FROM_HTML_MODE_COMPACT));
            if (trackItem.CartInfo.Barcode != null) {
                mBarcode.setText(Html.fromHtml(trackItem.CartInfo.Barcode, Html.FROM_HTML_MODE_COMPACT));
            }
        }
    }

    public static class TrackingListAdapter extends RecyclerView.Adapter<TrackingListAdapter.TrackingCartViewHolder> {

        /**
         * Holds the reference it is given, so later changes to that list show only after the
         * adapter is notified.
         */
        private final List<TrackList> statusesList;
        /**
         * The display pattern puts the day first and keeps hours and minutes.
         */
        private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm");
        /**
         * Parses server times such as date, literal T, then time to the second.
         */
        private final DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        public TrackingListAdapter(List<TrackList> statusesList) {
            this.statusesList = statusesList;
        }

        @Override
        public TrackingListAdapter.TrackingCartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tracking_list_item, parent, false);
            return new TrackingCartViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(TrackingListAdapter.TrackingCartViewHolder holder, int position) {
            final TrackList item = statusesList.get(position);

            // An unparseable EntryTime is logged, and mDate is left empty.
            holder.mDate.setText("");
            // Clearing the date first matters because holders are recycled. Without it, a null or
            // bad EntryTime would show the previous row's date.
            if (item.EntryTime != null) {
                try {
                    Date date = format.parse(item.EntryTime);
                    String result = dateFormat.format(Objects.requireNonNull(date));
                    holder.mDate.setText(result);
                }
                catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // String.valueOf shows the text null when TrackingText is null.
            holder.mStatus.setText(String.valueOf(item.TrackingText));

            // With animation on, inactive steps get grey pulsing dots. Active steps get green, and
            // their animations are cleared, since a recycled holder may still run one. With
            // animation off, only the activated state is set and the backgrounds are left alone.
            if (!item.disabledAnim) {
                if (!item.ActiveStep) {
                    holder.mMaineDot.setBackgroundResource(R.drawable.grey_circle);
                    holder.mDot1.setBackgroundResource(R.drawable.tarcking_dot_grey);
                    holder.mDot2.setBackgroundResource(R.drawable.tarcking_dot_grey);
                    holder.mDot3.setBackgroundResource(R.drawable.tarcking_dot_grey);
                    holder.mDot4.setBackgroundResource(R.drawable.tarcking_dot_grey);

                    holder.mDot1.startAnimation(makeAnimation(position));
                    holder.mDot2.startAnimation(makeAnimation(position));
                    holder.mDot3.startAnimation(makeAnimation(position));
                    holder.mDot4.startAnimation(makeAnimation(position));
                }
                else {
                    holder.mMaineDot.setBackgroundResource(R.drawable.green_circle);
                    holder.mDot1.clearAnimation();
                    holder.mDot2.clearAnimation();
                    holder.mDot3.clearAnimation();
                    holder.mDot4.clearAnimation();
                    holder.mDot1.setBackgroundResource(R.drawable.tarcking_dot);
                    holder.mDot2.setBackgroundResource(R.drawable.tarcking_dot);
                    holder.mDot3.setBackgroundResource(R.drawable.tarcking_dot);
                    holder.mDot4.setBackgroundResource(R.drawable.tarcking_dot);
                }
            }
            else {
                holder.mDot1.setActivated(item.ActiveStep);
                holder.mDot2.setActivated(item.ActiveStep);
                holder.mDot3.setActivated(item.ActiveStep);
                holder.mDot4.setActivated(item.ActiveStep);
            }

            // The last row has no following step, so dots 2 to 4 are hidden. Other rows set them
            // visible again, because holders are recycled.
            if (position == statusesList.size() - 1) {
                holder.mDot2.setVisibility(View.GONE);
                holder.mDot3.setVisibility(View.GONE);
                holder.mDot4.setVisibility(View.GONE);
            }
            else {
                holder.mDot2.setVisibility(View.VISIBLE);
                holder.mDot3.setVisibility(View.VISIBLE);
                holder.mDot4.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Each dot gets its own instance with the same timing. For 4 items at position 1, duration
         * is (4+1)*100+1000 = 1500 ms and the offset is 4*100/(1+1) = 200 ms. Position 0 starts
         * after 400 ms. It fades from 0.1 to 1 and back, repeating 999 times.
         */
        private Animation makeAnimation(int position) {
            Animation animation = new AlphaAnimation(0.1f, 1.0f);
            animation.setDuration((statusesList.size() + 1) * 100 + 1000);
            animation.setStartOffset(statusesList.size() * 100 / (position + 1));
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(999);
            animation.setInterpolator(new AccelerateInterpolator());
            return animation;
        }

        @Override
        public int getItemCount() {
            return statusesList.size();
        }

        /**
         * Looks up the row's views once, so binding does no findViewById calls.
         */
        public static class TrackingCartViewHolder extends RecyclerView.ViewHolder {
            public final TextView mStatus;
            public final TextView mDate;
            public final Button mDot1;
            public final Button mDot2;
            public final Button mDot3;
            public final Button mDot4;
            public final RelativeLayout mMaineDot;

            public TrackingCartViewHolder(View view) {
                super(view);
                mStatus = view.findViewById(R.id.status);
                mDate = view.findViewById(R.id.date);
                mDot1 = view.findViewById(R.id.dot_1);
                mDot2 = view.findViewById(R.id.dot_2);
                mDot3 = view.findViewById(R.id.dot_3);
                mDot4 = view.findViewById(R.id.dot_4);
                mMaineDot = view.findViewById(R.id.maine_dot);
            }
        }
    }
}
