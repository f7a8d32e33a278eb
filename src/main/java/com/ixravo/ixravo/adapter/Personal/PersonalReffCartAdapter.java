/*
 * Shows a referral wallet as three fixed flip cards: position 0 totals earnings, position 1 shows
 * the available balance with a cash-out button, and position 2 shows pending earnings. Each card
 * has two faces that are swapped by a Y-axis rotation. rotationPos records which face each
 * position shows, and flipping blocks taps while an animation runs. All three cards read from the
 * one RefCart in item. A cash-out tap saves through the view model, and the reply returns through
 * ShareResponseCallback to markCashOutDone. Other taps are reported through the two
 * IStringCallbacks fields.
 */
package com.ixravo.ixravo.adapter.Personal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.model.Delivery.RefCart;
import com.ixravo.ixravo.viewmodel.PersonalViewModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PersonalReffCartAdapter extends RecyclerView.Adapter<PersonalReffCartAdapter.ViewHolder> {

    /**
     * Created with the adapter and used only for the cash-out save.
     */
    final PersonalViewModel vm = new PersonalViewModel();

    /**
     * Source for all three cards. If it is null, binding sets none of the texts or colors, so a
     * recycled view keeps what it showed before.
     */
    public RefCart item;
    /**
     * Receives the literal "scroll" when cash-out is tapped while CashOutActive is false.
     */
    public IStringCallbacks eventScroll;
    /**
     * Receives the literal "go" when the info icon on any card is tapped.
     */
    public IStringCallbacks eventQuestionScroll;

    /**
     * Display pattern. A parsed value is shown as day.month.year hour:minute, with two-digit day,
     * month, hour and minute.
     */
    static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm");
    /**
     * RefCart.Date must match this pattern. Any other form throws ParseException, and the date
     * line is then left as it was.
     */
    static final DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    /**
     * Indexed by adapter position, so its length must match getItemCount. False means the card
     * shows mCartRL and true means it shows mDescrRL. The value changes only when a flip ends.
     */
    private final boolean[] rotationPos = new boolean[3];// 0-Since the beginning   1-Available 2-Pending
    /** True while a flip animation for that position is running. */
    private final boolean[] flipping = new boolean[3];


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the layout
        // params still come from parent.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reffer_cart, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The direction is picked from the flag at tap time. A tap during a running flip is
        // ignored, so the flag stays in step with the visible face.
        holder.itemView.setOnClickListener(v -> {
            if (flipping[position]) {
                return;
            }
            // The captured position stays valid because the three cards never move or change in
            // number.
            if (!rotationPos[position]) {
                animationRotation(holder.mCartRL, holder.mDescrRL, position);
            } else {
                animationRotation(holder.mDescrRL, holder.mCartRL, position);
            }
        });

        // On rebind, a card left showing mDescrRL is flipped back with an animation. The end
        // listener then clears its flag, so every rebind settles on the mCartRL face.
        if (rotationPos[position]) {
            animationRotation(holder.mDescrRL, holder.mCartRL, position);
        }

        if (item != null) {

            // Stays null if parsing fails, which skips every date update below.
            Date data = null;
            try {
                data = PersonalReffCartAdapter.format.parse(item.Date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Position 0 sets the visibility of every view that positions 1 and 2 hide, because a
            // recycled holder may carry their settings.
            if (position == 0) {
                holder.mCartRL.setBackgroundResource(R.drawable.card_blue);
                holder.mDescrRL.setBackgroundResource(R.drawable.card_blue);
                Localisation.setString(holder.mTypeName, "Since the beginning");
                // mHistory is cleared and stays empty on this card, while mValue is filled a few
                // lines below.
                holder.mValue.setText("");
                holder.mHistory.setText("");
                holder.mHistoryLayout.setVisibility(View.VISIBLE);
                holder.mExport.setVisibility(View.GONE);
                holder.mCashText.setVisibility(View.VISIBLE);
                holder.mCashValue.setVisibility(View.VISIBLE);
                holder.mDiscountValue.setVisibility(View.VISIBLE);
                holder.mDiscountText.setVisibility(View.VISIBLE);
                Localisation.setString(holder.mCashText, "Cashed out");
                Localisation.setString(holder.mDiscountText, "Used as a discount");
                // Each amount is joined to the currency name with a space, so 12.5 and EUR show as
                // "12.5 EUR".
                holder.mCashValue.setText(item.CashOutValueLT + " " + item.CurrencyName);
                holder.mDiscountValue.setText(item.DiscountOutValueLT + " " + item.CurrencyName);
                holder.mValue.setText(item.EarnValueLT + " " + item.CurrencyName);
                if (data != null) {
                    holder.mData.setText(PersonalReffCartAdapter.dateFormat.format(data));
                }

                if (item.EarnText != null) {
                    // The text is rendered as HTML. When it is absent, the recycled view keeps its
                    // old description.
                    holder.mDescrText.setText(Html.fromHtml(item.EarnText, Html.FROM_HTML_MODE_LEGACY));
                }

            } else if (position == 1) {
                // This card hides the cash and discount breakdown and shows the cash-out button
                // unless CashOutActive is null.
                holder.mCashText.setVisibility(View.GONE);
                holder.mCashValue.setVisibility(View.GONE);
                holder.mDiscountValue.setVisibility(View.GONE);
                holder.mDiscountText.setVisibility(View.GONE);
                Localisation.setString(holder.mTypeName, "Available");
                holder.mValue.setText(item.AvailValue + " " + item.CurrencyName);
                holder.mHistory.setText(item.AvailDescr);
                holder.mExport.setVisibility(View.VISIBLE);
                holder.mCartRL.setBackgroundResource(R.drawable.card_green);
                holder.mDescrRL.setBackgroundResource(R.drawable.card_green);
                Localisation.setString(holder.mExport, "Cash out");
                // Re-enabled on every bind because an active cash-out tap disables the button and
                // only a bind turns it back on.
                holder.mExport.setEnabled(true);
                // Three states: null hides the button, false shows a grey button with green text,
                // and true shows a green oval with white text.
                if (item.CashOutActive == null) {
                    holder.mExport.setVisibility(View.GONE);
                } else {
                    if (!item.CashOutActive) {
                        holder.mExport.setTextColor(Config.GREEN);
                    }
                    holder.mExport.setVisibility(View.VISIBLE);
                    if (!item.CashOutActive) {
                        holder.mExport.setBackgroundResource(R.drawable.cart_background_grey);
                        holder.mExport.setTextColor(Config.GREEN);
                    } else {
                        holder.mExport.setBackgroundResource(R.drawable.cart_background_oval_green_old);
                        holder.mExport.setTextColor(Config.WHITE);
                    }
                    // setPadding takes raw pixels. It is set after setBackgroundResource because a
                    // new background can replace the padding with the drawable's own.
                    holder.mExport.setPadding(10, 10, 10, 10);
                    holder.mExport.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // CashOutActive is read at tap time, not bind time. When active, the
                            // button is disabled before the full AvailValue is saved, so a second
                            // tap cannot send another request. When inactive, the host is asked to
                            // scroll.
                            if (item.CashOutActive) {
                                holder.mExport.setEnabled(false);
                                holder.mExport.setTextColor(Config.GREEN);
                                vm.saveRewardCashOut( item.AvailValue,  new ShareResponseCallback(holder));
                            } else {
                                if (eventScroll != null) {
                                    eventScroll.response("scroll");
                                }
                            }
                        }
                    });
                }
                if (data != null) {
                    holder.mData.setText(PersonalReffCartAdapter.dateFormat.format(data));
                }

                if (item.AvailText != null) {
                    holder.mDescrText.setText(Html.fromHtml(item.AvailText, Html.FROM_HTML_MODE_LEGACY));
                }

            } else if (position == 2) {
                // The pending card has no breakdown and no button, and it reads only the Pending
                // fields.
                Localisation.setString(holder.mTypeName, "Pending");
                holder.mHistoryLayout.setVisibility(View.GONE);
                holder.mExport.setVisibility(View.GONE);
                holder.mValue.setText(item.PendingValue + " " + item.CurrencyName);
                holder.mHistory.setText(item.PendingDescr);
                holder.mCartRL.setBackgroundResource(R.drawable.card_orange);
                holder.mDescrRL.setBackgroundResource(R.drawable.card_orange);

                if (data != null) {
                    holder.mData.setText(PersonalReffCartAdapter.dateFormat.format(data));
                }

                if (item.PendingText != null) {
                    holder.mDescrText.setText(Html.fromHtml(item.PendingText, Html.FROM_HTML_MODE_LEGACY));
                }

            }
        }


        // Set on every card whether or not item is loaded, so the info icon responds before data
        // arrives.
        holder.mInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventQuestionScroll != null) {
                    eventQuestionScroll.response("go");
                }
            }
        });

    }

    /**
     * The server string is ignored. Any reply relabels the button "Done" in green and leaves it
     * disabled until the next bind.
     */
    public static void markCashOutDone(final ViewHolder holder, String response) {
        Localisation.setString(holder.mExport, "Done");
        holder.mExport.setTextColor(Config.GREEN);
    }

    /**
     * Flips f out and b in over 300 ms. f rotates from 0 to 180 degrees and fades out, while b
     * rotates from -180 to 0 and fades in, so both are edge-on at the midpoint.
     */
    private void animationRotation(View f, View b, final int pos) {
        final ObjectAnimator front = ObjectAnimator.ofFloat(f, "rotationY", 0.0F, 180.0F);
        final ObjectAnimator back = ObjectAnimator.ofFloat(b, "rotationY", -180.0F, 0.0F);
        ObjectAnimator alphaF = ObjectAnimator.ofFloat(f, "alpha", 1.0F, 0.0F);
        ObjectAnimator alphaB = ObjectAnimator.ofFloat(b, "alpha", 0.0F, 1.0F);
        AnimatorSet mSetRightOut = new AnimatorSet();
        mSetRightOut.playTogether(front, alphaF, back, alphaB);
        mSetRightOut.setDuration(300);
        // Set before start so the click listener ignores taps for the whole run.
        flipping[pos] = true;
        if (!mSetRightOut.isRunning()) {
            mSetRightOut.start();
        }
        mSetRightOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // Both flags change only here, so flipping stays true for exactly the span of the
                // animation and rotationPos flips once per completed turn.
                rotationPos[pos] = !rotationPos[pos];
                flipping[pos] = false;
                super.onAnimationEnd(animator);
            }

        });
    }

    @Override
    public int getItemCount() {
        // Fixed at three to match both flag arrays. Any higher position would index past them.
        return 3;
    }


    /**
     * Caches every view the bind touches, looked up once per inflated row from reffer_cart.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView mTypeName;
        final TextView mData;
        final TextView mValue;
        final TextView mHistory;
        final Button mExport;
        final LinearLayout mHistoryLayout;
        final TextView mCashValue;
        final TextView mDiscountValue;
        final TextView mCashText;
        final TextView mDiscountText;
        /**
         * mCartRL is the face shown while the position's flag is false, and mDescrRL is the face
         * shown while it is true.
         */
        final RelativeLayout mDescrRL;
        final RelativeLayout mCartRL;
        final TextView mDescrText;
        final ImageView mInfo;


        public ViewHolder(View view) {
            super(view);
            mTypeName = view.findViewById(R.id.r_type_name);
            mData = view.findViewById(R.id.r_data);
            mValue = view.findViewById(R.id.r_value);
            mHistory = view.findViewById(R.id.r_history);
            mExport = view.findViewById(R.id.r_export);
            mHistoryLayout = view.findViewById(R.id.ref_history);
            mCashValue = view.findViewById(R.id.ref_cash_value);
            mDiscountValue = view.findViewById(R.id.ref_discount_value);
            mCashText = view.findViewById(R.id.ref_cash_text);
            mDiscountText = view.findViewById(R.id.ref_discount_text);
            mDescrRL = view.findViewById(R.id.descr_item);
            mCartRL = view.findViewById(R.id.cart_item);
            mDescrText = view.findViewById(R.id.descr_item_text);
            mInfo = view.findViewById(R.id.card_pay_out_type_item_info);

        }
    }
}
