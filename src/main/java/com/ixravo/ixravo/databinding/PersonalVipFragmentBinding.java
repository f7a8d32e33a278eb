/*
 * Gives typed access to the personal_vip_fragment layout, whose root is a SwipeRefreshLayout. The
 * inflate overloads inflate the layout without attaching it, optionally add it to a parent, and
 * pass it to bind. bind looks up thirteen required children by id in a fixed order and either
 * builds an instance through the private constructor or throws, naming the first id not found. The
 * root is exposed twice: as rootView, through getRoot and getRootView, and as the public field
 * swipeContainerVip. Both hold the same object, and every field is final and set once per bind.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.circle_image.CircleImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding class for layout R.layout.personal_vip_fragment
 */
public final class PersonalVipFragmentBinding {
    /**
     * Same reference as swipeContainerVip; both are the view that was passed to bind.
     */
    private final SwipeRefreshLayout rootView;

    /**
     * View with ID R.id.Benefits
     */
    public final TextView Benefits;

    /**
     * View with ID R.id.Chat_det
     */
    public final TextView ChatDet;

    /**
     * View with ID R.id.More_gifts_more_news_more_quests
     */
    public final TextView MoreGiftsMoreNewsMoreQuests;

    /**
     * View with ID R.id.Personal_Consultant
     */
    public final TextView PersonalConsultant;

    /**
     * View with ID R.id.Shop_instant_discount_promo
     */
    public final TextView ShopInstantDiscountPromo;

    /**
     * View with ID R.id.calendar_btn
     */
    public final Button calendarBtn;

    /**
     * View with ID R.id.cart
     */
    public final LinearLayout cart;

    /**
     * View with ID R.id.consultant_avatar_vip
     */
    public final CircleImageView consultantAvatarVip;

    /**
     * View with ID R.id.consultant_name
     */
    public final TextView consultantName;

    /**
     * View with ID R.id.date_label
     */
    public final LinearLayout dateLabel;

    /**
     * View with ID R.id.schedule_date
     */
    public final TextView scheduleDate;

    /**
     * View with ID R.id.schedule_date_char
     */
    public final TextView scheduleDateChar;

    /**
     * View with ID R.id.scrollview
     */
    public final ScrollView scrollview;

    /**
     * The root view itself
     */
    public final SwipeRefreshLayout swipeContainerVip;

    /**
     * With a null parent and no attach, the caller must add getRoot() to a container itself.
     */
    public static PersonalVipFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    /**
     * When attachToParent is true, parent must be non-null because it is used directly in addView.
     */
    public static PersonalVipFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the inflated root rather than
        // the parent, while a non-null parent still supplies matching layout params.
        final View root = inflater.inflate(R.layout.personal_vip_fragment, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        // The root is attached before bind runs, so a missing child throws after the root is
        // already in the parent's hierarchy.
        return bind(root);
    }

    @NonNull
    public SwipeRefreshLayout getRootView() {
        return rootView;
    }

    /**
     * Called only from bind once all thirteen lookups succeed, so none of the view fields is null;
     * rootView and swipeContainerVip receive the same object.
     */
    private PersonalVipFragmentBinding(SwipeRefreshLayout rootView, TextView Benefits,
                                       TextView ChatDet, TextView MoreGiftsMoreNewsMoreQuests,
                                       TextView PersonalConsultant, TextView ShopInstantDiscountPromo,
                                       Button calendarBtn, LinearLayout cart,
                                       CircleImageView consultantAvatarVip,
                                       TextView consultantName, LinearLayout dateLabel,
                                       TextView scheduleDate, TextView scheduleDateChar,
                                       ScrollView scrollview, SwipeRefreshLayout swipeContainerVip) {
        this.rootView = rootView;
        this.Benefits = Benefits;
        this.ChatDet = ChatDet;
        this.MoreGiftsMoreNewsMoreQuests = MoreGiftsMoreNewsMoreQuests;
        this.PersonalConsultant = PersonalConsultant;
        this.ShopInstantDiscountPromo = ShopInstantDiscountPromo;
        this.calendarBtn = calendarBtn;
        this.cart = cart;
        this.consultantAvatarVip = consultantAvatarVip;
        this.consultantName = consultantName;
        this.dateLabel = dateLabel;
        this.scheduleDate = scheduleDate;
        this.scheduleDateChar = scheduleDateChar;
        this.scrollview = scrollview;
        this.swipeContainerVip = swipeContainerVip;
    }

    /**
     * Every lookup first stores its id in id, and any null result breaks out of the labelled block
     * with id still naming that view. For example, if cart is missing, the first six lookups
     * succeed, id is set to R.id.cart, and the message names cart. Lookups cover the root's
     * descendants but not the root itself. Each result is cast to its declared type, so a view of
     * the wrong class throws ClassCastException.
     */
    public static PersonalVipFragmentBinding bind(View rootView) {
        int id = R.id.Benefits;
        missingId: {
            TextView Benefits = (TextView) ViewBindings.findChildViewById(rootView, R.id.Benefits);
            if (Benefits == null) {
                break missingId;
            }

            id = R.id.Chat_det;
            TextView ChatDet = (TextView) ViewBindings.findChildViewById(rootView, R.id.Chat_det);
            if (ChatDet == null) {
                break missingId;
            }

            id = R.id.More_gifts_more_news_more_quests;
            TextView MoreGiftsMoreNewsMoreQuests = (TextView) ViewBindings.findChildViewById(rootView, R.id.More_gifts_more_news_more_quests);
            if (MoreGiftsMoreNewsMoreQuests == null) {
                break missingId;
            }

            id = R.id.Personal_Consultant;
            TextView PersonalConsultant = (TextView) ViewBindings.findChildViewById(rootView, R.id.Personal_Consultant);
            if (PersonalConsultant == null) {
                break missingId;
            }

            id = R.id.Shop_instant_discount_promo;
            TextView ShopInstantDiscountPromo = (TextView) ViewBindings.findChildViewById(rootView, R.id.Shop_instant_discount_promo);
            if (ShopInstantDiscountPromo == null) {
                break missingId;
            }

            id = R.id.calendar_btn;
            Button calendarBtn = (Button) ViewBindings.findChildViewById(rootView, R.id.calendar_btn);
            if (calendarBtn == null) {
                break missingId;
            }

            id = R.id.cart;
            LinearLayout cart = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.cart);
            if (cart == null) {
                break missingId;
            }

            id = R.id.consultant_avatar_vip;
            CircleImageView consultantAvatarVip = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.consultant_avatar_vip);
            if (consultantAvatarVip == null) {
                break missingId;
            }

            id = R.id.consultant_name;
            TextView consultantName = (TextView) ViewBindings.findChildViewById(rootView, R.id.consultant_name);
            if (consultantName == null) {
                break missingId;
            }

            id = R.id.date_label;
            LinearLayout dateLabel = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.date_label);
            if (dateLabel == null) {
                break missingId;
            }

            id = R.id.schedule_date;
            TextView scheduleDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.schedule_date);
            if (scheduleDate == null) {
                break missingId;
            }

            id = R.id.schedule_date_char;
            TextView scheduleDateChar = (TextView) ViewBindings.findChildViewById(rootView, R.id.schedule_date_char);
            if (scheduleDateChar == null) {
                break missingId;
            }

            id = R.id.scrollview;
            ScrollView scrollview = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollview);
            if (scrollview == null) {
                break missingId;
            }

            // The root is not looked up by id but cast directly, so rootView must be a
            // SwipeRefreshLayout or this throws ClassCastException before the constructor runs.
            SwipeRefreshLayout swipeContainerVip = (SwipeRefreshLayout) rootView;

            return new PersonalVipFragmentBinding((SwipeRefreshLayout) rootView, Benefits, ChatDet,
                    MoreGiftsMoreNewsMoreQuests, PersonalConsultant, ShopInstantDiscountPromo,
                    calendarBtn, cart, consultantAvatarVip, consultantName, dateLabel, scheduleDate,
                    scheduleDateChar, scrollview, swipeContainerVip);
        }
        // Reached only when a break fired; getResourceName converts the recorded numeric id to its
        // full resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
