/*
 * Builds the intro screen of an outer ViewPager. Page 0 holds a nested pager of four animated
 * slides, a row of dots, a Continue label and a button that calls
 * PresentationActivity.goToDefault. The slide set is chosen from sliderUUID and filled into a
 * PresentationAdapter with localised strings. Selecting a dot, by tapping or by swiping, starts
 * that slide's animation, recolours the dots through reInitTab, and turns Continue green and bold
 * on the last slide. The tabLayout field is assigned in instantiateItem and read by reInitTab.
 */
package com.ixravo.ixravo.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.PresentationActivity;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.model.PrePageModel;

/**
 * The caller sets mContext and sliderUUID before the pager first asks for page 0, because both are
 * read while that page is built.
 */
public class PresentationActivityAdapter extends PagerAdapter {
    /**
     * Passed on to the inner PresentationAdapter, which inflates its slides with it, so it must be
     * non-null by the time page 0 is instantiated.
     */
    public Context mContext;

    /**
     * Chooses the slide set. The one fixed UUID literal below selects type codes 21 to 24, and any
     * other value, null included, selects 11 to 14.
     */
    public String sliderUUID;
    public String mId;
    public String mType;

    /**
     * Dot strip of the most recently built page 0. It stays null until instantiateItem has run for
     * position 0, and reInitTab relies on it being set.
     */
    private TabLayout tabLayout;

    // Dots up to the selected position get the selected indicator, the rest the default one
    private void reInitTab(int position) {
        for (int index = 0; index < tabLayout.getTabCount(); index++) {
            TabLayout.Tab tab = tabLayout.getTabAt(index);
            if (tab != null) {
                // A tab with no parent layout has no context to load the drawable from, so
                // setIcon throws IllegalArgumentException instead of going on with a null.
                // With position 2 and four tabs, dots 0 to 2 get the selected drawable and dot 3
                // gets the default one.
                tab.setIcon(index <= position ? R.drawable.tab_indicator_selected : R.drawable.tab_indicator_default);
            }
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same View that instantiateItem added, since that View is also the key object
        // returned to the pager.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Two pages are reported to the pager, while instantiateItem builds content for position 0
        // only.
        return 2;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so on notifyDataSetChanged every page is dropped and
        // rebuilt, which also reassigns tabLayout.
        return -2;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = null;
        switch (position) {
            case 0:
                // Inflated without attaching, so the listeners and the nested pager are wired
                // before the view is added to the container at the end.
                view = LayoutInflater.from(container.getContext()).inflate(R.layout.presentation_fragment, container, false);
                view.findViewById(R.id.to_def).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((PresentationActivity) container.getContext()).goToDefault(null);
                    }
                });
                ViewPager pager = view.findViewById(R.id.animations);
                tabLayout = view.findViewById(R.id.pager_dots);
                TextView Continue = view.findViewById(R.id.Continue);
                Localisation.setString(Continue, "Continue");

                PresentationAdapter presAdapter = new PresentationAdapter();
                // Must be set before pager.setAdapter, because the inner adapter inflates each
                // slide with this context.
                presAdapter.mContext = mContext;


                // The last PrePageModel argument is a type code that PresentationAdapter turns
                // into a layout and an animation. The texts are identical in both branches, so
                // only the codes differ, for example 21 against 11 for the first slide.
                if (sliderUUID != null && sliderUUID.equals("00000000-0000-0000-0000-000000000001")) {
                    presAdapter.mPageList.add(new PrePageModel(Localisation.strings.get("Blog"), Localisation.strings.get("receive rewards"), Localisation.strings.get("quizzes, quests, skills"), 21));
                    presAdapter.mPageList.add(new PrePageModel(Localisation.strings.get("COMMUNICATE"), Localisation.strings.get("receive rewards"), Localisation.strings.get("chat, share"), 22));
                    presAdapter.mPageList.add(new PrePageModel(Localisation.strings.get("Be ONLINE"), Localisation.strings.get("receive rewards"), Localisation.strings.get("see others, comment"), 23));
                    presAdapter.mPageList.add(new PrePageModel(Localisation.strings.get("SHOP browsing"), Localisation.strings.get("use rewards for discounts"), Localisation.strings.get("cosmetics, food supplements, home&sleep, cleaning supplies"), 24));
                } else {
                    presAdapter.mPageList.add(new PrePageModel(Localisation.strings.get("Blog"), Localisation.strings.get("receive rewards"), Localisation.strings.get("quizzes, quests, skills"), 11));
                    presAdapter.mPageList.add(new PrePageModel(Localisation.strings.get("COMMUNICATE"), Localisation.strings.get("receive rewards"), Localisation.strings.get("chat, share"), 12));
                    presAdapter.mPageList.add(new PrePageModel(Localisation.strings.get("Be ONLINE"), Localisation.strings.get("receive rewards"), Localisation.strings.get("see others, comment"), 13));
                    presAdapter.mPageList.add(new PrePageModel(Localisation.strings.get("SHOP browsing"), Localisation.strings.get("use rewards for discounts"), Localisation.strings.get("cosmetics, food supplements, home&sleep, cleaning supplies"), 14));
                }
                pager.setAdapter(presAdapter);

                // Creates one tab per inner slide, four here, and keeps tab selection and pager
                // position in step in both directions. With false, the tabs are not rebuilt if the
                // inner adapter's data changes later.
                tabLayout.setupWithViewPager(pager, false);

                // Starting style for slide 0, the same normal grey that onTabSelected gives every
                // position except 3.
                Continue.setTypeface(null, Typeface.NORMAL);
                Continue.setTextColor(Config.GREY);

                TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        presAdapter.startAnimation(tab.getPosition());
                        // Position 3 is the last of the four slides. For example, swiping from
                        // slide 2 to 3 turns Continue green and bold, and swiping back to 2
                        // restores grey and normal weight.
                        Continue.setTextColor(tab.getPosition() == 3 ? Config.GREEN : Config.GREY);
                        Continue.setTypeface(null, tab.getPosition() == 3 ? Typeface.BOLD : Typeface.NORMAL);
                        reInitTab(tab.getPosition());
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                };

                // The listener is registered only once
                tabLayout.addOnTabSelectedListener(tabListener);

                // Defers the first animation and dot colouring until the current setup has
                // returned. startAnimation does nothing if the inner pager has not yet
                // instantiated slide 0.
                pager.post(new Runnable() {
                    @Override
                    public void run() {
                        presAdapter.startAnimation(0);
                        reInitTab(0);
                    }
                });
        }

        // Only position 0 builds a view. For other positions the view stays null, nothing is
        // added, and null is returned.
        if(view != null)
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are matched by identity, because instantiateItem returns the page View itself.
        return view == object;
    }
}
