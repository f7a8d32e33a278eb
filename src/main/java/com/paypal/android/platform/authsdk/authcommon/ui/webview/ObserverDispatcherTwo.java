/*
 * Routes each value from an androidx.lifecycle Observer callback to one of eleven static handlers,
 * spanning the web-view and OTP-error screens of the auth module and the add-card, address,
 * billing-agreement, conversion-rate and home UI classes. A kind and a target object are fixed at
 * construction. Each onChanged call casts the target and the value to the parameter types of that
 * kind's handler and calls it once. Instances share nothing, and their fields never change.
 */
package com.paypal.android.platform.authsdk.authcommon.ui.webview;

import androidx.lifecycle.Observer;

import com.paypal.android.platform.authsdk.otplogin.ui.error.OtpErrorFragment;
import com.paypal.android.platform.authsdk.otplogin.ui.error.OtpErrorViewModel;
import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;
import com.paypal.pyplcheckout.ui.feature.addcard.view.fragment.PYPLAddCardFragment;
import com.paypal.pyplcheckout.ui.feature.addcard.viewmodel.AddCardNavigation;
import com.paypal.pyplcheckout.ui.feature.addressbook.view.AddressFieldLabels;
import com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.PayPalNewShippingAddressReviewView;
import com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview.PayPalBillingAgreementsTermsBodyView;
import com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview.PayPalBillingAgreementsToggle;
import com.paypal.pyplcheckout.ui.feature.billingagreements.viewmodel.BaTermsState;
import com.paypal.pyplcheckout.ui.feature.conversionrate.customviews.PayPalConversionRateInfoView;
import com.paypal.pyplcheckout.ui.feature.home.activities.PYPLHomeActivity;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalExitLoadingSpinner;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalPoliciesAndRightsLinkView;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalTopBannerView;

/**
 * Forwards observed values to the handler selected by {@code kind}.
 */
public final class ObserverDispatcherTwo implements Observer {
    /**
     * Selects the handler: 0 through 9 have their own cases, and any other int, including
     * negatives, runs the default top-banner warning handler.
     */
    public final int kind;
    /**
     * Given to the handler as its first argument. It must be an instance of the class the selected
     * case casts to, or every delivery throws ClassCastException.
     */
    public final Object target;

    /**
     * Accepts any pairing without checking it, so errors from a wrong kind or target appear only
     * when a value is delivered.
     */
    public ObserverDispatcherTwo(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        Object target = this.target;
        // For example, kind 1 casts target to OtpErrorFragment and the value to the nested
        // OtpErrorViewModel.OtpErrorViewState, then calls onViewStateChanged. Kind 6 instead needs
        // a String for onFromAmountChanged.
        switch (kind) {
            case 0:
                WebViewFragment.onErrorStateChanged((WebViewFragment) target, (Boolean) value);
                break;
            case 1:
                OtpErrorFragment.onViewStateChanged((OtpErrorFragment) target, (OtpErrorViewModel.OtpErrorViewState) value);
                break;
            case 2:
                // The value must be an AddCardNavigation. A null passes the cast and is handed to
                // onNavigation unchanged.
                PYPLAddCardFragment.onNavigation((PYPLAddCardFragment) target, (AddCardNavigation) value);
                break;
            case 3:
                PayPalNewShippingAddressReviewView.onFieldLabelsChanged((PayPalNewShippingAddressReviewView) target, (AddressFieldLabels) value);
                break;
            case 4:
                PayPalBillingAgreementsTermsBodyView.onTermsStateChanged((PayPalBillingAgreementsTermsBodyView) target, (BaTermsState) value);
                break;
            case 5:
                PayPalBillingAgreementsToggle.onContingencyEvent((PayPalBillingAgreementsToggle) target, (ContingencyEventsModel) value);
                break;
            case 6:
                PayPalConversionRateInfoView.onFromAmountChanged((PayPalConversionRateInfoView) target, (String) value);
                break;
            case 7:
                PYPLHomeActivity.onShowLoadingChanged((PYPLHomeActivity) target, (Boolean) value);
                break;
            case 8:
                // Kinds 5 and 8 both carry a ContingencyEventsModel and differ only in the
                // receiving view.
                PayPalExitLoadingSpinner.onContingencyEvent((PayPalExitLoadingSpinner) target, (ContingencyEventsModel) value);
                break;
            case 9:
                PayPalPoliciesAndRightsLinkView.onEnabledChanged((PayPalPoliciesAndRightsLinkView) target, (Boolean) value);
                break;
            // Handles kind 10 and any kind outside 0 to 9, treating the value as a Boolean
            // warning-visibility flag for PayPalTopBannerView.
            default:
                PayPalTopBannerView.onWarningVisibilityChanged((PayPalTopBannerView) target, (Boolean) value);
                break;
        }
    }
}
