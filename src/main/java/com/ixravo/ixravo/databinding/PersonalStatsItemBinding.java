/*
 * Gives typed access to the views of the personal_stats_item layout, whose root is a
 * RelativeLayout. Both inflate overloads pass the new root to bind. bind looks up nine required
 * child views by id in a fixed order. It then either wraps them with the root through the private
 * constructor or throws, naming the first id it could not find. The view fields are final and set
 * once, so an instance stays tied to the one hierarchy it was bound to; binding another view means
 * calling bind again.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding class for layout R.layout.personal_stats_item
 */
public final class PersonalStatsItemBinding {
    /**
     * The same object bind received, cast to RelativeLayout; getRoot and getRootView both return
     * it.
     */
    private final RelativeLayout rootView;

    /**
     * View with ID R.id.activity_count
     */
    public final Button activityCount;

    /**
     * View with ID R.id.counter_item
     */
    public final LinearLayout counterItem;

    /**
     * View with ID R.id.data_sub_item
     */
    public final LinearLayout dataSubItem;

    /**
     * View with ID R.id.legal_det_btn
     */
    public final ImageView legalDetBtn;

    /**
     * View with ID R.id.reff_time_char
     */
    public final TextView reffTimeChar;

    /**
     * View with ID R.id.score_separator
     */
    public final View scoreSeparator;

    /**
     * View with ID R.id.stats_title_icon
     */
    public final ImageView statsTitleIcon;

    /**
     * View with ID R.id.stats_title_name
     */
    public final TextView statsTitleName;

    /**
     * View with ID R.id.title
     */
    public final RelativeLayout title;

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * unattached until the caller adds it.
     */
    public static PersonalStatsItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    /**
     * Passing true for attachToParent requires a non-null parent, since the root is added with
     * parent.addView.
     */
    public static PersonalStatsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the inflated root itself rather
        // than the parent, while a non-null parent still supplies the root's layout params; the
        // addView below then attaches it.
        final View root = inflater.inflate(R.layout.personal_stats_item, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        // The root is attached before bind runs, so a missing child throws after the root is
        // already inside the parent.
        return bind(root);
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    /**
     * Only bind calls this, and only after every lookup succeeded, so none of the view fields is
     * ever null.
     */
    private PersonalStatsItemBinding(RelativeLayout rootView, Button activityCount,
                                     LinearLayout counterItem, LinearLayout dataSubItem,
                                     ImageView legalDetBtn, TextView reffTimeChar,
                                     View scoreSeparator, ImageView statsTitleIcon,
                                     TextView statsTitleName, RelativeLayout title) {
        this.rootView = rootView;
        this.activityCount = activityCount;
        this.counterItem = counterItem;
        this.dataSubItem = dataSubItem;
        this.legalDetBtn = legalDetBtn;
        this.reffTimeChar = reffTimeChar;
        this.scoreSeparator = scoreSeparator;
        this.statsTitleIcon = statsTitleIcon;
        this.statsTitleName = statsTitleName;
        this.title = title;
    }

    /**
     * Each id is written into id before its lookup, so when a lookup returns null the break leaves
     * id holding that view's id; for example, a missing counter_item leaves id as
     * R.id.counter_item and the message names it. Lookups search the root's children, not the root
     * itself. Each result is cast to its declared widget type, so a view of another class throws
     * ClassCastException, and rootView must itself be a RelativeLayout for the final cast.
     */
    public static PersonalStatsItemBinding bind(View rootView) {
        int id = R.id.activity_count;
        missingId: {
            Button activityCount = (Button) ViewBindings.findChildViewById(rootView, R.id.activity_count);
            if (activityCount == null) {
                break missingId;
            }

            id = R.id.counter_item;
            LinearLayout counterItem = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.counter_item);
            if (counterItem == null) {
                break missingId;
            }

            id = R.id.data_sub_item;
            LinearLayout dataSubItem = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.data_sub_item);
            if (dataSubItem == null) {
                break missingId;
            }

            id = R.id.legal_det_btn;
            ImageView legalDetBtn = (ImageView) ViewBindings.findChildViewById(rootView, R.id.legal_det_btn);
            if (legalDetBtn == null) {
                break missingId;
            }

            id = R.id.reff_time_char;
            TextView reffTimeChar = (TextView) ViewBindings.findChildViewById(rootView, R.id.reff_time_char);
            if (reffTimeChar == null) {
                break missingId;
            }

            id = R.id.score_separator;
            View scoreSeparator = ViewBindings.findChildViewById(rootView, R.id.score_separator);
            if (scoreSeparator == null) {
                break missingId;
            }

            id = R.id.stats_title_icon;
            ImageView statsTitleIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.stats_title_icon);
            if (statsTitleIcon == null) {
                break missingId;
            }

            id = R.id.stats_title_name;
            TextView statsTitleName = (TextView) ViewBindings.findChildViewById(rootView, R.id.stats_title_name);
            if (statsTitleName == null) {
                break missingId;
            }

            id = R.id.title;
            RelativeLayout title = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                break missingId;
            }

            return new PersonalStatsItemBinding((RelativeLayout) rootView, activityCount,
                    counterItem, dataSubItem, legalDetBtn, reffTimeChar, scoreSeparator, statsTitleIcon,
                    statsTitleName, title);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
