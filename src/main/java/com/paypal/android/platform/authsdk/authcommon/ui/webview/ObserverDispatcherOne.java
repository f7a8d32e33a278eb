/*
 * Routes each value from an androidx.lifecycle Observer callback to one of twelve static handlers
 * across web-view, add-card, address, billing-agreement, conversion-rate, home and policy UI
 * classes. The handler is chosen by an integer given at construction together with the object it
 * acts on. onChanged reads both final fields, casts the target and the emitted value to the chosen
 * handler's parameter types, and calls it once. Instances keep no other state, so a single
 * instance stays bound to one handler for its whole life.
 */
package com.paypal.android.platform.authsdk.authcommon.ui.webview;

import androidx.lifecycle.Observer;

import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;
import com.paypal.pyplcheckout.domain.userprofile.model.UserState;
import com.paypal.pyplcheckout.ui.feature.addcard.view.customview.PayPalAddCardNoFIHeader;
import com.paypal.pyplcheckout.ui.feature.addcard.viewmodel.AddCardLoadingState;
import com.paypal.pyplcheckout.ui.feature.addressbook.AddressReviewState;
import com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.PayPalNewShippingAddressHeaderView;
import com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.PayPalNewShippingAddressReviewView;
import com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview.PayPalBillingAgreementsInfoHeader;
import com.paypal.pyplcheckout.ui.feature.cancel.CancelViewModel;
import com.paypal.pyplcheckout.ui.feature.conversionrate.customviews.PayPalConversionRateInfoView;
import com.paypal.pyplcheckout.ui.feature.home.activities.PYPLHomeActivity;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalEnterLoadingSpinner;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalPoliciesAndRightsLinkView;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalTopBannerView;
import com.paypal.pyplcheckout.ui.feature.home.customviews.ShippingView;
import com.paypal.pyplcheckout.ui.feature.userprofile.view.customviews.PayPalPoliciesView;

/**
 * Forwards observed values to the handler selected by {@code kind}.
 */
public final class ObserverDispatcherOne implements Observer {
    /**
     * Selects the handler: 0 through 10 each have a case, and any other int, including negatives,
     * runs the default policies-view handler.
     */
    public final int kind;
    /**
     * Handed to the handler as its first argument after a cast, so it must be an instance of the
     * class named in the case that kind selects.
     */
    public final Object target;

    /**
     * Performs no validation; a kind that does not match the target's class causes a
     * ClassCastException on each onChanged call rather than here.
     */
    public ObserverDispatcherOne(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        Object target = this.target;
        // For example, kind 6 casts target to PYPLHomeActivity and the value to
        // CancelViewModel.State, then calls onCancelStateChanged. Kind 2 expects a String and
        // passes it to onHeaderTextChanged.
        switch (kind) {
            case 0:
                WebViewFragment.onLoadingStateChanged((WebViewFragment) target, (Boolean) value);
                break;
            case 1:
                PayPalAddCardNoFIHeader.onLoadingStateChanged((PayPalAddCardNoFIHeader) target, (AddCardLoadingState) value);
                break;
            case 2:
                PayPalNewShippingAddressHeaderView.onHeaderTextChanged((PayPalNewShippingAddressHeaderView) target, (String) value);
                break;
            case 3:
                PayPalNewShippingAddressReviewView.onReviewStateChanged((PayPalNewShippingAddressReviewView) target, (AddressReviewState) value);
                break;
            case 4:
                // Kinds 4 and 10 both take a ContingencyEventsModel and differ only in the
                // receiving class, so the same event stream can drive either view.
                PayPalBillingAgreementsInfoHeader.onContingencyEvent((PayPalBillingAgreementsInfoHeader) target, (ContingencyEventsModel) value);
                break;
            case 5:
                PayPalConversionRateInfoView.onConversionRateTextChanged((PayPalConversionRateInfoView) target, (String) value);
                break;
            case 6:
                PYPLHomeActivity.onCancelStateChanged((PYPLHomeActivity) target, (CancelViewModel.State) value);
                break;
            case 7:
                // Null values pass any of these reference casts, so each handler gets null as it
                // was emitted.
                PayPalEnterLoadingSpinner.onLoadingChanged((PayPalEnterLoadingSpinner) target, (Boolean) value);
                break;
            case 8:
                PayPalPoliciesAndRightsLinkView.onVisibilityChanged((PayPalPoliciesAndRightsLinkView) target, (Boolean) value);
                break;
            case 9:
                PayPalTopBannerView.onBannerVisibilityChanged((PayPalTopBannerView) target, (Boolean) value);
                break;
            case 10:
                ShippingView.onContingencyEvent((ShippingView) target, (ContingencyEventsModel) value);
                break;
            // Handles kind 11 and every kind outside 0 to 10, casting the value to UserState for
            // PayPalPoliciesView.
            default:
                PayPalPoliciesView.onUserStateChanged((PayPalPoliciesView) target, (UserState) value);
                break;
        }
    }
}
