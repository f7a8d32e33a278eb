/*
 * Builds the Google Pay request JSON for card payments and the client that sends it.
 * getPaymentDataRequest combines several parts. The first is a base request with API version 2.0.
 * The second is one CARD method limited to Mastercard and Visa, with PAN_ONLY and CRYPTOGRAM_3DS
 * auth, tokenized through the liqpay gateway with the given public key. The third is transaction
 * info with a final price converted from cents. Any JSONException during assembly gives an empty
 * Optional rather than a partial request.
 */
package com.ixravo.ixravo.services;

import android.app.Activity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;

public class PaymentsUtil {

    public static final BigDecimal CENTS_IN_A_UNIT = new BigDecimal(100d);

    /**
     * Converts minor units to a decimal string with exactly two places: 12345 gives "123.45", 5
     * gives "0.05", and -250 gives "-2.50". Dividing by 100 at scale 2 is always exact, so
     * HALF_EVEN never actually rounds here.
     */
    public static String centsToString(long cents) {
        return new BigDecimal(cents)
                .divide(CENTS_IN_A_UNIT, 2, RoundingMode.HALF_EVEN)
                .setScale(2, RoundingMode.HALF_EVEN)
                .toString();
    }

    public static PaymentsClient createPaymentsClient(Activity activity) {
        int environment = 1;
        Wallet.WalletOptions walletOptions = new Wallet.WalletOptions.Builder()
                .setEnvironment(environment)
                .build();

        return Wallet.getPaymentsClient(activity, walletOptions);
    }

    private static JSONArray getAllowedCardAuthMethods() {
        return new JSONArray()
                .put("PAN_ONLY")
                .put("CRYPTOGRAM_3DS");
    }

    private static JSONArray getAllowedCardNetworks() {
        return new JSONArray()
                .put("MASTERCARD")
                .put("VISA");
    }

    /**
     * No billing address is requested, though a FULL format is still listed in
     * billingAddressParameters.
     */
    private static JSONObject getBaseCardPaymentMethod() throws JSONException {
        JSONObject cardPaymentMethod = new JSONObject();
        cardPaymentMethod.put("type", "CARD");

        JSONObject parameters = new JSONObject();
        parameters.put("allowedAuthMethods", getAllowedCardAuthMethods());
        parameters.put("allowedCardNetworks", getAllowedCardNetworks());
        parameters.put("billingAddressRequired", false);

        JSONObject billingAddressParameters = new JSONObject();
        billingAddressParameters.put("format", "FULL");

        parameters.put("billingAddressParameters", billingAddressParameters);
        cardPaymentMethod.put("parameters", parameters);

        return cardPaymentMethod;
    }

    private static JSONObject getBaseRequest() throws JSONException {
        return new JSONObject()
                .put("apiVersion", 2)
                .put("apiVersionMinor", 0);
    }

    private static JSONObject getCardPaymentMethod(String public_key) throws JSONException {
        // Signals that the payment data should be returned as a tokenized String.
        JSONObject cardPaymentMethod = getBaseCardPaymentMethod();
        cardPaymentMethod.put("tokenizationSpecification", getGatewayTokenizationSpecification(public_key));
        return cardPaymentMethod;
    }

    /**
     * Built with anonymous JSONObject subclasses whose initializer blocks call put; the public key
     * becomes gatewayMerchantId.
     */
    private static JSONObject getGatewayTokenizationSpecification(String public_key) throws JSONException {
        return new JSONObject() {{
            put("type", "PAYMENT_GATEWAY");
            put("parameters", new JSONObject() {{
                put("gateway", "liqpay");
                put("gatewayMerchantId", public_key);
            }});
        }};
    }

    public static Optional<JSONObject> getPaymentDataRequest(
            long priceCents, String currency, String name, String country, String public_key) {

        // The price is formatted before the try, so only the JSON assembly can lead to an empty
        // result; 1999 cents becomes "19.99".
        final String price = PaymentsUtil.centsToString(priceCents);

        try {
            JSONObject paymentDataRequest = PaymentsUtil.getBaseRequest();
            paymentDataRequest.put(
                    "allowedPaymentMethods",
                    new JSONArray().put(PaymentsUtil.getCardPaymentMethod(public_key)));
            paymentDataRequest.put("transactionInfo", getTransactionInfo(price, currency, country));
            paymentDataRequest.put("shippingAddressRequired", false);

            return Optional.of(paymentDataRequest);

        } catch (JSONException e) {
            return Optional.empty();
        }
    }

    /**
     * The price is marked FINAL with the COMPLETE_IMMEDIATE_PURCHASE checkout option; country and
     * currency codes are passed through unchanged.
     */
    private static JSONObject getTransactionInfo(String price, String currency, String country) throws JSONException {
        JSONObject transactionInfo = new JSONObject();
        transactionInfo.put("totalPrice", price);
        transactionInfo.put("totalPriceStatus", "FINAL");
        transactionInfo.put("countryCode", country);
        transactionInfo.put("currencyCode", currency);
        transactionInfo.put("checkoutOption", "COMPLETE_IMMEDIATE_PURCHASE");

        return transactionInfo;
    }

}
