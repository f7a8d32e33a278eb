/*
 * Refreshes the navigation drawer of a ScreenActivity each time it finishes opening, and shows a
 * delivery alert banner at its top. onDrawerOpened logs an analytics event and starts the
 * activity's server refresh. It then repaints badges from the counts the activity already holds,
 * retitles every entry from the localised strings and asks the view model for the alert.
 * onLeftMenuAlertLoaded fills the banner and its tag, and onAlertClicked uses that tag to open
 * delivery tracking. The static ScreenActivity.animMenu flag, shared with the activity, decides
 * whether the banner blinks.
 */
package com.ixravo.ixravo.activity;

import android.text.Html;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.model.Users.LeftMenuAlert;

import java.util.Map;

class DrawerMenuListener implements DrawerLayout.DrawerListener {
    /**
     * Every handler reads this activity's drawer, counters and view model; the listener keeps no
     * state of its own.
     */
    final ScreenActivity activity;

    public DrawerMenuListener(ScreenActivity screenActivity) {
        activity = screenActivity;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // sendEvent classes this name as a "personal" marker because it contains "default".
        activity.sendEvent("default_leftMenu", null, null);
        // getOpenLeftMenu only uploads telemetry; checkFullIcon starts the asynchronous request
        // whose reply later rewrites the counters and repaints these badges.
        activity.getOpenLeftMenu();
        activity.checkFullIcon();
        // These badges show the counts from before checkFullIcon's reply arrives. Positions must
        // match the menu: 0 shop, 1 cart, 2 fun, 5 gift, 6 wallet, 7 payout, 8 chat, 16 orders.
        activity.setMenuItemCount(0, String.valueOf(activity.mShopCount));
        activity.setMenuItemCount(1, String.valueOf(activity.mCartCount));
        activity.setMenuItemCount(2, String.valueOf(activity.mFunCount));
        activity.setMenuItemCount(5, String.valueOf(activity.mGiftCount));
        // Wallet and payout are already text and may be null, which setMenuItemCount hides like
        // "0".
        activity.setMenuItemCount(6, activity.mWalletCount);
        activity.setMenuItemCount(7, activity.mPayoutQChar);
        activity.setMenuItemCount(8, String.valueOf(activity.mChatCount));
        activity.setMenuItemCount(16, String.valueOf(activity.mOrderCount));
        Map<String, String> strings = Localisation.strings;
        // Titles are reapplied on every open, so a change in Localisation.strings shows without
        // rebuilding the menu.
        activity.mNavigationView.getMenu().getItem(0).setTitle(strings.get("Shop"));
        activity.mNavigationView.getMenu().getItem(1).setTitle(strings.get("Cart"));
        activity.mNavigationView.getMenu().getItem(2).setTitle(strings.get("Blog"));
        activity.mNavigationView.getMenu().getItem(3).setTitle(strings.get("Map"));
        activity.mNavigationView.getMenu().getItem(4).setTitle(strings.get("Me"));
        activity.mNavigationView.getMenu().getItem(5).setTitle(strings.get("Gifts"));
        activity.mNavigationView.getMenu().getItem(6).setTitle(strings.get("Wallet"));
        activity.mNavigationView.getMenu().getItem(7).setTitle(strings.get("Card"));
        activity.mNavigationView.getMenu().getItem(8).setTitle(strings.get("Chat"));
        activity.mNavigationView.getMenu().getItem(9).setTitle(strings.get("Call me"));
        activity.mNavigationView.getMenu().getItem(10).setTitle(strings.get("App feedback"));
        activity.mNavigationView.getMenu().getItem(11).setTitle(strings.get("Share App"));
        activity.mNavigationView.getMenu().getItem(12).setTitle(strings.get("Status notification"));
        activity.mNavigationView.getMenu().getItem(13).setTitle(strings.get("Privacy policy"));
        activity.mNavigationView.getMenu().getItem(14).setTitle(strings.get("Offer agreement"));
        activity.mNavigationView.getMenu().getItem(15).setTitle(strings.get("Contacts"));
        activity.mNavigationView.getMenu().getItem(16).setTitle(strings.get("Order history"));
        activity.mNavigationView.getMenu().getItem(17).setTitle(strings.get("Sign Out"));
        TextView textView = activity.findViewById(R.id.delivery_status);
        // The callback runs when the view model answers and gets the same banner view.
        activity.vm.getLeftMenuAlert(alert -> onLeftMenuAlertLoaded(this, textView, alert));
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    /**
     * Shows the delivery alert of the drawer in textView; also reached through
     * SignInResponseHandler.
     */
    static void onLeftMenuAlertLoaded(DrawerMenuListener listener, TextView textView, LeftMenuAlert alert) {
        // With no alert the banner is cleared and hidden, so text from an earlier open does not
        // linger.
        if (alert == null) {
            textView.setText(null);
            textView.setVisibility(View.GONE);
            return;
        }

        textView.setVisibility(View.VISIBLE);
        // The cart UUID rides in the tag; onAlertClicked reads it back to open tracking for that
        // cart.
        textView.setTag(alert.CartUUID);
        // When statNotiff is true the alert text is posted as the ongoing notification; when false
        // setNotiff deletes the notification channel. A null text makes setNotiff do nothing.
        listener.activity.setNotiff(alert.Alert, listener.activity.statNotiff);
        if (alert.Alert != null) {
            textView.setText(Html.fromHtml(alert.Alert, Html.FROM_HTML_MODE_COMPACT));
            // One-shot blink: alpha goes 0.2 to 1.0, then reverses twice, which gives three
            // one-second passes ending at full opacity because fillAfter keeps the last frame.
            if (ScreenActivity.animMenu) {
                Animation anim = new AlphaAnimation(0.2f, 1.0f);
                anim.setRepeatCount(2);
                anim.setRepeatMode(Animation.REVERSE);
                anim.setDuration(1000);
                anim.setFillAfter(true);
                textView.startAnimation(anim);

                // Clearing the static flag stops later opens from blinking until something sets it
                // again.
                ScreenActivity.animMenu = false;
            }
        } else {
            // An alert without text still hides the banner, but its tag and click listener are set
            // anyway.
            textView.setVisibility(View.GONE);
        }
        textView.setOnClickListener(v -> onAlertClicked(listener, textView, v));
    }

    /**
     * Click on the delivery banner; also reached through ViewClickDispatcher.
     */
    static void onAlertClicked(DrawerMenuListener listener, TextView textView, View v) {
        // The personal screen's page 3 is also what the order-history entry opens.
        if (v.getTag() != null) {
            // go to delivery tracking
            listener.activity.goToPersonalFragment(3, String.valueOf(v.getTag()));
            // With the tag gone, a second tap before the next alert load only closes the drawer.
            textView.setTag(null);
        }
        listener.activity.mDrawer.close();
    }
}
