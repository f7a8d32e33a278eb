/*
 * Routes each value from an androidx.lifecycle Observer callback to one of ten static handler
 * methods on UI classes, picked by an integer fixed at construction. A caller creates one instance
 * per observed stream, passing the kind and the object the handler acts on. Each onChanged call
 * casts that object and the emitted value to the types the chosen handler takes, then passes both
 * on. Instances share no state, and both fields are final.
 */
package com.paypal.android.platform.authsdk.authcommon.ui.webview;

import androidx.lifecycle.Observer;

import com.paypal.pyplcheckout.data.model.pojo.ShippingAddress;
import com.paypal.pyplcheckout.domain.userprofile.model.UserState;
import com.paypal.pyplcheckout.ui.feature.addressbook.view.AddressRecommendationViewState;
import com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.PayPalAddressBookInfoView;
import com.paypal.pyplcheckout.ui.feature.addressbook.view.fragments.PYPLAddressRecommendationFragment;
import com.paypal.pyplcheckout.ui.feature.auth.viewmodel.AuthViewModel;
import com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview.PayPalBillingAgreementsToggle;
import com.paypal.pyplcheckout.ui.feature.conversionrate.customviews.PayPalConversionRateInfoView;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalContinueButton;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalTopBannerView;
import com.paypal.pyplcheckout.ui.feature.home.fragments.HomeFragment;
import com.paypal.pyplcheckout.ui.feature.useragreement.view.PayPalUserAgreementTextView;
import com.paypal.pyplcheckout.ui.feature.useragreement.viewmodel.UserAgreementTextState;
import com.paypal.pyplcheckout.ui.feature.userprofile.view.customviews.PayPalProfileInfoView;

/**
 * Forwards observed values to the handler selected by {@code kind}.
 */
public final class ObserverDispatcherFour implements Observer {
    /**
     * Picks the handler. Values 0 through 8 each match one case; every other int, including
     * negatives and 9 or more, falls to the default profile-info handler.
     */
    public final int kind;
    /**
     * Passed as the handler's first argument. It must be an instance of the class the chosen case
     * casts to, or onChanged throws ClassCastException.
     */
    public final Object target;

    /**
     * Stores both arguments without checks, so a mismatched kind and target only shows up when the
     * first value arrives.
     */
    public ObserverDispatcherFour(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        Object target = this.target;
        // For example, kind 4 with the value "1.5%" casts target to PayPalConversionRateInfoView
        // and calls onFeeTextChanged with that string. A value of any other type fails the cast
        // before the handler runs.
        switch (kind) {
            case 0:
                // A null value passes the Boolean cast unchanged, so the handler receives null.
                WebViewFragment.onRetryStateChanged((WebViewFragment) target, (Boolean) value);
                break;
            case 1:
                PayPalAddressBookInfoView.onSelectedAddressChanged((PayPalAddressBookInfoView) target, (ShippingAddress) value);
                break;
            case 2:
                PYPLAddressRecommendationFragment.onViewStateChanged((PYPLAddressRecommendationFragment) target, (AddressRecommendationViewState) value);
                break;
            case 3:
                PayPalBillingAgreementsToggle.onToggleCheckedChanged((PayPalBillingAgreementsToggle) target, (Boolean) value);
                break;
            case 4:
                PayPalConversionRateInfoView.onFeeTextChanged((PayPalConversionRateInfoView) target, (String) value);
                break;
            case 5:
                PayPalContinueButton.onTokenToCodeTransferStateChanged((PayPalContinueButton) target, (AuthViewModel.TokenToCodeTransferState) value);
                break;
            case 6:
                PayPalTopBannerView.onInfoVisibilityChanged((PayPalTopBannerView) target, (Boolean) value);
                break;
            case 7:
                HomeFragment.onShowContentChanged((HomeFragment) target, (Boolean) value);
                break;
            case 8:
                PayPalUserAgreementTextView.onUserAgreementTextStateChanged((PayPalUserAgreementTextView) target, (UserAgreementTextState) value);
                break;
            // Reached for kind 9 and for any kind outside 0 to 8, so an unexpected kind still
            // calls the user-state handler and fails only if the casts fail.
            default:
                PayPalProfileInfoView.onUserStateChanged((PayPalProfileInfoView) target, (UserState) value);
                break;
        }
    }
}
