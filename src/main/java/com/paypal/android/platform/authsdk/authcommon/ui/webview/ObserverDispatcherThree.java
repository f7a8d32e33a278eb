/*
 * Routes each value from an androidx.lifecycle Observer callback to one of fourteen static
 * handlers on web-view, add-card, address, billing-agreement, conversion-rate, home and profile UI
 * classes. An instance is bound at construction to one integer kind and one target object, and
 * neither changes afterwards. Every onChanged call reads them, casts the target and value to the
 * types that kind's handler expects, and invokes exactly one handler. Several kinds send Boolean
 * values to different visibility, exit or loading handlers, so the kind alone decides what a true
 * or false means.
 */
package com.paypal.android.platform.authsdk.authcommon.ui.webview;

import androidx.lifecycle.Observer;

import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;
import com.paypal.pyplcheckout.data.model.pojo.response.AddressAutoCompletePlaceIdResponse;
import com.paypal.pyplcheckout.domain.userprofile.model.UserState;
import com.paypal.pyplcheckout.ui.feature.addcard.view.fragment.PYPLAddCardFragment;
import com.paypal.pyplcheckout.ui.feature.addcard.viewmodel.AddCardAlertViewState;
import com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.PayPalAddressBookInfoView;
import com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.PayPalNewShippingAddressSearchView;
import com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview.PayPalBillingAgreementsTermsFooterLink;
import com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview.PayPalBillingAgreementsToggle;
import com.paypal.pyplcheckout.ui.feature.billingagreements.viewmodel.BaTermsFooterState;
import com.paypal.pyplcheckout.ui.feature.conversionrate.customviews.PayPalConversionRateInfoView;
import com.paypal.pyplcheckout.ui.feature.home.activities.PYPLHomeActivity;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalContinueButton;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalCryptoCurrencyConversionView;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalPoliciesAndRightsLinkView;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalTopBannerView;
import com.paypal.pyplcheckout.ui.feature.home.fragments.HomeFragment;
import com.paypal.pyplcheckout.ui.feature.useragreement.viewmodel.UserAgreementTextState;
import com.paypal.pyplcheckout.ui.feature.userprofile.view.customviews.PayPalProfileHeaderView;

import java.util.List;

/**
 * Forwards observed values to the handler selected by {@code kind}.
 */
public final class ObserverDispatcherThree implements Observer {
    /**
     * Chooses the handler: 0 through 12 each have a case, and every other int, negative or 13 and
     * above, goes to the default profile-header handler.
     */
    public final int kind;
    /**
     * First argument for the chosen handler. Its runtime class must match that case's cast, or
     * each delivery throws ClassCastException.
     */
    public final Object target;

    /**
     * Stores kind and target as given. No check ties them together, so a mismatch surfaces only on
     * the first delivered value.
     */
    public ObserverDispatcherThree(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        Object target = this.target;
        // For example, kind 7 with Boolean.TRUE casts target to PYPLHomeActivity and calls
        // onExitChanged(target, true). Kind 6 expects a String for onToAmountChanged instead.
        switch (kind) {
            case 0:
                WebViewFragment.onCloseStateChanged((WebViewFragment) target, (Boolean) value);
                break;
            case 1:
                PYPLAddCardFragment.onAlertViewStateChanged((PYPLAddCardFragment) target, (AddCardAlertViewState) value);
                break;
            case 2:
                // The cast to the raw List type checks only that the value is a List. Its elements
                // are not checked here, so a wrong element type fails later, where the handler
                // reads them.
                PayPalAddressBookInfoView.onAddressesChanged((PayPalAddressBookInfoView) target, (List) value);
                break;
            case 3:
                // The value must already be an AddressAutoCompletePlaceIdResponse. A null passes
                // the cast and reaches onPlaceIdResponse as null.
                PayPalNewShippingAddressSearchView.onPlaceIdResponse((PayPalNewShippingAddressSearchView) target, (AddressAutoCompletePlaceIdResponse) value);
                break;
            case 4:
                PayPalBillingAgreementsTermsFooterLink.onFooterStateChanged((PayPalBillingAgreementsTermsFooterLink) target, (BaTermsFooterState) value);
                break;
            case 5:
                PayPalBillingAgreementsToggle.onToggleVisibilityChanged((PayPalBillingAgreementsToggle) target, (Boolean) value);
                break;
            case 6:
                PayPalConversionRateInfoView.onToAmountChanged((PayPalConversionRateInfoView) target, (String) value);
                break;
            case 7:
                PYPLHomeActivity.onExitChanged((PYPLHomeActivity) target, (Boolean) value);
                break;
            case 8:
                PayPalContinueButton.onUserAgreementTextStateChanged((PayPalContinueButton) target, (UserAgreementTextState) value);
                break;
            case 9:
                PayPalCryptoCurrencyConversionView.onVisibilityChanged((PayPalCryptoCurrencyConversionView) target, (Boolean) value);
                break;
            case 10:
                // The same ContingencyEventsModel type goes to other views in sibling dispatchers;
                // here it reaches only PayPalPoliciesAndRightsLinkView.
                PayPalPoliciesAndRightsLinkView.onContingencyEvent((PayPalPoliciesAndRightsLinkView) target, (ContingencyEventsModel) value);
                break;
            case 11:
                PayPalTopBannerView.onErrorVisibilityChanged((PayPalTopBannerView) target, (Boolean) value);
                break;
            case 12:
                HomeFragment.onShowLoadingChanged((HomeFragment) target, (Boolean) value);
                break;
            // Covers kind 13 and any unexpected kind, casting the value to UserState for
            // PayPalProfileHeaderView.
            default:
                PayPalProfileHeaderView.onUserStateChanged((PayPalProfileHeaderView) target, (UserState) value);
                break;
        }
    }
}
