/*
 * Gives typed access to the personal_stats_list layout. inflate hands the new root to bind. bind
 * finds the three required children in a fixed order and wraps them with the RelativeLayout root,
 * or throws naming the first one absent. The fields are final, so an instance stays tied to the
 * one hierarchy it was bound to.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding class for layout R.layout.personal_stats_list
 */
public final class PersonalStatsListBinding {
    private final RelativeLayout rootView;

    /**
     * View with ID R.id.score_separator
     */
    public final View scoreSeparator;

    /**
     * View with ID R.id.stats_desc
     */
    public final TextView statsDesc;

    /**
     * View with ID R.id.stats_list
     */
    public final LinearLayout statsList;

    /**
     * No parent is given, so the root is neither attached nor given layout params from a
     * container.
     */
    public static PersonalStatsListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    public static PersonalStatsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the root itself rather than the parent;
        // with attachToParent true the parent must be non-null for addView.
        final View root = inflater.inflate(R.layout.personal_stats_list, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    private PersonalStatsListBinding(RelativeLayout rootView, View scoreSeparator,
                                     TextView statsDesc, LinearLayout statsList) {
        this.rootView = rootView;
        this.scoreSeparator = scoreSeparator;
        this.statsDesc = statsDesc;
        this.statsList = statsList;
    }

    public static PersonalStatsListBinding bind(View rootView) {
        // id starts as the first lookup's id and is advanced before each later lookup, so after a
        // break it names the view that was null; if only stats_list is absent, the first two
        // lookups pass and id ends as R.id.stats_list.
        int id = R.id.score_separator;
        missingId: {
            View scoreSeparator = ViewBindings.findChildViewById(rootView, R.id.score_separator);
            if (scoreSeparator == null) {
                break missingId;
            }

            id = R.id.stats_desc;
            TextView statsDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.stats_desc);
            if (statsDesc == null) {
                break missingId;
            }

            id = R.id.stats_list;
            LinearLayout statsList = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.stats_list);
            if (statsList == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout, otherwise
            // ClassCastException is thrown.
            return new PersonalStatsListBinding((RelativeLayout) rootView, scoreSeparator, statsDesc,
                    statsList);
        }
        // Reached only through a break; the numeric id is turned into its resource name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
