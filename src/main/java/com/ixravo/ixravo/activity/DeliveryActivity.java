package com.ixravo.ixravo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.androidslidr.Slidr;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.adapter.Fun.adapterFunModels.AddressListModel;
import com.ixravo.ixravo.adapter.Fun.adapterFunModels.SaveAddressResponse;
import com.ixravo.ixravo.adapter.Personal.PersonalReffCartAdapter;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.databinding.ActivityDeliveryBinding;
import com.ixravo.ixravo.databinding.DeliveryRadiobtnBinding;
import com.ixravo.ixravo.databinding.PaymentRadiobtnBinding;
import com.ixravo.ixravo.fragments.AddressSearchFragment;
import com.ixravo.ixravo.intefaces.IAddressSelect;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.intefaces.Order.IAddressSaveCallbacks;
import com.ixravo.ixravo.model.Delivery.CartDiscount;
import com.ixravo.ixravo.model.Delivery.DeliveryDate;
import com.ixravo.ixravo.model.Delivery.DeliveryType;
import com.ixravo.ixravo.model.Delivery.DiscountParams;
import com.ixravo.ixravo.model.Delivery.GetCart;
import com.ixravo.ixravo.model.Delivery.GetCartOrderItem;
import com.ixravo.ixravo.model.Delivery.PaymentClient;
import com.ixravo.ixravo.model.Delivery.PaymentDataCustom;
import com.ixravo.ixravo.model.Delivery.PaymentPPClient;
import com.ixravo.ixravo.model.Delivery.PaymentType;
import com.ixravo.ixravo.model.Delivery.RefCart;
import com.ixravo.ixravo.model.Delivery.SaveAddressParams;
import com.ixravo.ixravo.model.DeliveryModel;
import com.ixravo.ixravo.model.Fun.SaveCartOrderParams;
import com.ixravo.ixravo.model.Personal.PersonModel;
import com.ixravo.ixravo.model.Users.SaveUserGeo;
import com.ixravo.ixravo.model.Users.User;
import com.ixravo.ixravo.model.Users.UserResponse;
import com.ixravo.ixravo.services.DeviceIP;
import com.ixravo.ixravo.services.PaymentsUtil;
import com.ixravo.ixravo.services.SMSBroadcastReceiver;
import com.ixravo.ixravo.viewmodel.PersonalViewModel;
import com.paypal.checkout.PayPalCheckout;
import com.paypal.checkout.approve.Approval;
import com.paypal.checkout.approve.ApprovalData;
import com.paypal.checkout.createorder.CreateOrderActions;
import com.paypal.checkout.createorder.CurrencyCode;
import com.paypal.checkout.createorder.OrderIntent;
import com.paypal.checkout.createorder.UserAction;
import com.paypal.checkout.order.Amount;
import com.paypal.checkout.order.AppContext;
import com.paypal.checkout.order.Order;
import com.paypal.checkout.order.PurchaseUnit;
import com.paypal.checkout.shipping.OnShippingChange;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.realm.Realm;

/**
 * Checkout of the current cart: the products with the discount slider (paid from the referral
 * balance), the recipient's name and phone (validated by an SMS code), the delivery type with its
 * address, the delivery date, the payment type, and the order button. Google Pay and PayPal pay
 * before the order is confirmed; any other payment type confirms at once. The static helpers are
 * the callback bodies that the handler classes of this package (DeliveryTypeHandler,
 * DeliveryResponseListener, ...) call.
 */
public class DeliveryActivity extends ScreenActivity implements IAddressSelect {

    private static final String TAG = "DeliveryActivity";
    private static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 991;
    /**
     * The merchant's LiqPay public key, sent to Google Pay as the liqpay gatewayMerchantId. It is
     * not part of the sources and must be filled in for a release build.
     */
    private static final String LIQPAY_PUBLIC_KEY = "";
    // Google Pay asks for the merchant's country; the liqpay gateway serves Ukraine.
    private static final String MERCHANT_COUNTRY = "UA";
    private static final long DISCOUNT_SAVE_DELAY = 700L;

    /**
     * The form state and its binding are static so the binding's text watchers, which only get
     * the EditText, and SaveUserDetailsTask can reach them. There is one checkout screen at a
     * time.
     */
    public static DeliveryModel item;
    public static ActivityDeliveryBinding binding;

    /**
     * Hides ScreenActivity.vm (a SignInViewModel): the checkout calls go to PersonalViewModel.
     */
    public final PersonalViewModel vm = new PersonalViewModel();
    public PersonModel personalInfo;
    public CartDiscount mDiscount;
    public Slidr mDiscountSlider;

    private String mCartUUID;
    private DeliveryCartAdapter mCartAdapter;
    private PersonalReffCartAdapter mReffCartAdapter;
    private RefCart mRefCart;
    private String mValidatedPhone;
    private CountDownTimer mSmsTimer;
    private boolean mReloadDiscount = false;
    private boolean mDatesLoaded = false;
    private PaymentsClient mPaymentsClient;
    private final ExecutorService mPaymentExecutor = Executors.newSingleThreadExecutor();
    private String mCardToken;
    private String mPayPalValue;
    private final Handler mDiscountHandler = new Handler(Looper.getMainLooper());
    private final Runnable mDiscountSaveTask = () -> saveDiscount(null);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        item = new DeliveryModel();
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_delivery, (ViewGroup) findViewById(R.id.lContent), true);
        binding.setItem(item);

        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        Intent in = getIntent();
        mCartUUID = in.getStringExtra("cartUUID");

        setTitles();
        setUpCart(in.getStringExtra("products"));
        setUpDiscountSlider();
        setUpPhone();
        setUpPayPal();

        // The cards get their adapter with the referral balance (applyReffDiscount).
        mReffCartAdapter = new PersonalReffCartAdapter();
        binding.reffCards.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.reffCards.setVisibility(View.GONE);

        binding.successItem.setVisibility(View.GONE);
        binding.scrollviewDa.setOnScrollChangeListener(new ScrollChangeHandler(this, 0));
        binding.orderButton.setOnClickListener(view -> confirmOrder());

        sendEvent("cart_open", null, null);

        // Opened without a cart (the bottom bar's Cart), checkout asks for the open cart as the
        // cart sheet does; its saves need the cart's id.
        if (mCartUUID == null) vm.getCart(this::onCartLoaded);
        vm.getUserMe(true, new DeliveryResponseListener(this, 0));
        vm.getDiscount(true, new DeliveryTypeHandler(this));
        vm.getReffCard(refCart -> applyReffDiscount(this, refCart));
        vm.getPaymentType(new DeliveryPriceSliderHandler(this));
        saveGeo();
    }

    @Override
    public void onDestroy() {
        clearSmsTimer();
        mDiscountHandler.removeCallbacks(mDiscountSaveTask);
        mPaymentExecutor.shutdown();
        SMSBroadcastReceiver.messageEvent = null;
        super.onDestroy();
    }

    /**
     * Saves a pending name change before leaving. The address search, when open, is closed
     * first.
     */
    @Override
    public void onBackPressed() {
        if (!AddressSearchFragment.isOpen) {
            saveEditedName();
        }
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != LOAD_PAYMENT_DATA_REQUEST_CODE) return;
        switch (resultCode) {
            case RESULT_OK:
                PaymentData paymentData = data != null ? PaymentData.getFromIntent(data) : null;
                if (paymentData != null) {
                    onGooglePaymentData(paymentData.toJson());
                } else {
                    onOrderFinished(this, null);
                }
                break;
            case AutoResolveHelper.RESULT_ERROR:
                Status status = AutoResolveHelper.getStatusFromIntent(data);
                Log.e(TAG, "Google Pay failed: " + (status != null ? status.getStatusCode() : "no status"));
                onOrderFinished(this, status != null ? status.getStatusMessage() : null);
                break;
            default:
                // Cancelled by the user: the order stays open.
                onOrderFinished(this, null);
                break;
        }
    }

    private void setTitles() {
        Localisation.setString(binding.userInfo, "Recipient");
        Localisation.setString(binding.phoneTitle, "Phone");
        Localisation.setString(binding.phoneDescr1, "We will send you an SMS with a code");
        Localisation.setString(binding.phoneDescr2, "Enter the code to confirm your phone");
        Localisation.setString(binding.phoneSmsText, "Confirm your phone");
        Localisation.setString(binding.checkPhone, "Check phone");
        Localisation.setString(binding.resend, "Resend");
        Localisation.setString(binding.deliveryType, "Delivery");
        Localisation.setString(binding.date, "Delivery date");
        Localisation.setString(binding.paymentType, "Payment");
        Localisation.setString(binding.orderButton, "Order");
        binding.plus.setText("+");
    }

    // Products of the cart: the list handed over by the cart sheet, else the local cart table.
    private void setUpCart(String products) {
        mCartAdapter = new DeliveryCartAdapter(this);
        mCartAdapter.mContext = this;
        mCartAdapter.delete = true;
        mCartAdapter.fromDiscount = true;
        mCartAdapter.updateCartUID();
        if (products != null) {
            try {
                List<GetCartOrderItem> list = new Gson().fromJson(products, new TypeToken<List<GetCartOrderItem>>() { }.getType());
                if (list != null && !list.isEmpty()) {
                    mCartAdapter.mCartList = list;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mCartUUID == null) {
            for (GetCartOrderItem cartItem : mCartAdapter.mCartList) {
                if (cartItem != null && cartItem.CartUUID != null) {
                    mCartUUID = cartItem.CartUUID;
                    break;
                }
            }
        }
        mCartAdapter.mCartUUID = mCartUUID;
        binding.productListDa.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.productListDa.setAdapter(mCartAdapter);
    }

    private void onCartLoaded(GetCart cart) {
        if (cart == null || cart.Cart == null || cart.Cart.CartUUID == null) return;
        mCartUUID = cart.Cart.CartUUID;
        mCartAdapter.mCartUUID = mCartUUID;
    }

    private void setUpDiscountSlider() {
        mDiscountSlider = binding.discountSlider;
        mDiscountSlider.setMin(0f);
        mDiscountSlider.setTextFormatter(new DeliveryPriceSliderHandler(this));
        mDiscountSlider.setListener(new Slidr.Listener() {
            @Override
            public void valueChanged(Slidr slidr, float currentValue) {
                item.progress = (int) currentValue;
                item.editedDiscount = true;
                binding.setItem(item);
                // Saved once the slider rests.
                mDiscountHandler.removeCallbacks(mDiscountSaveTask);
                mDiscountHandler.postDelayed(mDiscountSaveTask, DISCOUNT_SAVE_DELAY);
            }

            @Override
            public void bubbleClicked(Slidr slidr) {
                moveToMax();
            }
        });
    }

    private void setUpPhone() {
        binding.smsCode.setVisibility(View.GONE);
        binding.timer.setVisibility(View.GONE);
        binding.resend.setVisibility(View.GONE);
        binding.resend.setOnClickListener(new ButtonClickHandler(1, this));
        binding.checkPhone.setOnClickListener(view -> {
            String code = binding.smsCode.getVisibility() == View.VISIBLE ? binding.smsCode.getText().toString() : null;
            // Without a four-digit code the server is asked to send one.
            sendPhoneValidate(code != null && code.length() == 4 ? code : null);
        });
        binding.smsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.checkPhone.setEnabled(s.length() == 4);
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
        binding.phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the number that passed the SMS check counts as valid.
                boolean valid = mValidatedPhone != null && mValidatedPhone.equals(s.toString());
                if (valid != item.userPhoneValid) {
                    item.userPhoneValid = valid;
                    binding.setItem(item);
                }
            }
        });
    }

    private void setUpPayPal() {
        PayPalCheckout.registerCallbacks(
                approval -> onPayPalApproved(approval),
                (OnShippingChange) null,
                () -> onOrderFinished(this, null),
                errorInfo -> onOrderFinished(this, errorInfo.getReason()));
    }

    // The position lets the server work out the distances of the delivery types.
    private void saveGeo() {
        if (Config.mLocation == null) {
            vm.getDeliveryType(true, new DeliveryTypeHandler(this));
            return;
        }
        SaveUserGeo geo = new SaveUserGeo();
        geo.UserUUIDCur = Config.getUserUUID();
        geo.UserLatitude = Config.mLocation.getLatitude();
        geo.UserLongitude = Config.mLocation.getLongitude();
        vm.post(Config.api_SaveUserGeo, false, geo, new DeliveryResponseHandler(this));
    }

    // ---- discount

    /**
     * The discount the slider may reach: the cart's maximum, limited by the available referral
     * balance once it is known.
     */
    private float maxDiscount() {
        if (mDiscount == null || mDiscount.discountParams == null) return 0f;
        float max = mDiscount.discountParams.MaxCartDiscount;
        if (mRefCart != null && mRefCart.AvailValue != null) {
            max = Math.min(max, mRefCart.AvailValue);
        }
        return Math.max(0f, max);
    }

    private String formatValue(float value) {
        String currency = mDiscount != null && mDiscount.discountParams != null && mDiscount.discountParams.CurrencyName != null
                ? mDiscount.discountParams.CurrencyName : "";
        return String.format(Locale.US, "%.2f %s", value, currency).trim();
    }

    /**
     * Saves the slider's value as the cart discount, applies the answer and then tells callbacks
     * (which may be null).
     */
    public void saveDiscount(IStringCallbacks callbacks) {
        if (mCartUUID == null) return;
        SaveCartOrderParams params = new SaveCartOrderParams();
        params.CartUUID = mCartUUID;
        params.ProductValue = mDiscountSlider.getCurrentValue();
        item.saving = true;
        binding.setItem(item);
        sendEvent("cart_discount", "value", String.valueOf(params.ProductValue));
        vm.saveDiscount(params, discount -> {
            item.saving = false;
            applyDiscount(this, discount);
            if (callbacks != null) {
                callbacks.response("saved");
            }
        });
    }

    /**
     * Moves the slider to the largest discount allowed and saves it.
     */
    public void moveToMax() {
        float max = maxDiscount();
        mDiscountSlider.setMax(max);
        mDiscountSlider.setCurrentValue(max);
        item.progress = (int) max;
        binding.setItem(item);
        saveDiscount(null);
    }

    public static void applyDiscount(DeliveryActivity activity, CartDiscount discount) {
        if (discount == null || discount.discountParams == null) return;
        boolean first = activity.mDiscount == null;
        activity.mDiscount = discount;
        DiscountParams params = discount.discountParams;

        // Value is what remains to pay; the difference to the whole cart is the discount used.
        float max = activity.maxDiscount();
        float used = Math.max(0f, Math.min(max, params.CartWholeValue - params.Value));
        activity.mDiscountSlider.setMax(max);
        activity.mDiscountSlider.setCurrentValue(used);
        item.progress = (int) used;

        if (params.Description != null) binding.DISCOUNTEXCHANGE.setText(Html.fromHtml(params.Description, Html.FROM_HTML_MODE_COMPACT));
        if (params.Descr2 != null) binding.vipDescr.setText(Html.fromHtml(params.Descr2, Html.FROM_HTML_MODE_COMPACT));
        if (params.Descr != null) binding.additionalInfo.setText(Html.fromHtml(params.Descr, Html.FROM_HTML_MODE_COMPACT));
        binding.price.setText(activity.formatValue(params.Value));

        item.orderPrice = activity.formatValue(params.Value);
        if (params.ConfirmButtonChar != null) item.ConfirmButtonChar = params.ConfirmButtonChar;
        item.mCartDateEnable = params.CartDateEnable;
        binding.setItem(item);

        if (discount.products != null && !discount.products.isEmpty()) {
            activity.mCartAdapter.mCartList = discount.products;
            activity.mCartAdapter.notifyDataSetChanged();
        }
        if (params.CartDateEnable && !activity.mDatesLoaded) {
            activity.mDatesLoaded = true;
            activity.vm.getDeliveryDate(new DeliveryResponseListener(activity, 0));
        }
        // A cart without a discount in use starts at the largest discount allowed.
        if (first && used == 0f && max > 0f) {
            new Handler(Looper.getMainLooper()).postDelayed(new RunnableDispatcher2(activity, 1), 500L);
        }
    }

    /**
     * The referral balance limits the discount and is shown as cards above the slider.
     */
    public static void applyReffDiscount(DeliveryActivity activity, RefCart refCart) {
        if (refCart == null) return;
        activity.mRefCart = refCart;
        activity.mReffCartAdapter.item = refCart;
        if (binding.reffCards.getAdapter() == null) {
            binding.reffCards.setAdapter(activity.mReffCartAdapter);
        } else {
            activity.mReffCartAdapter.notifyDataSetChanged();
        }
        binding.reffCards.setVisibility(refCart.AvailValue != null && refCart.AvailValue > 0 ? View.VISIBLE : View.GONE);
        new Handler(Looper.getMainLooper()).post(new RunnableDispatcher2(activity, 0));
    }

    public static String formatDiscountValue(DeliveryActivity activity, float value) {
        return activity.formatValue(value);
    }

    /**
     * Applies the new limit to the slider; a value above it, or an untouched slider, goes to the
     * maximum.
     */
    public static void moveToMaxSlider(DeliveryActivity activity) {
        if (activity.mDiscount == null) return;
        float max = activity.maxDiscount();
        activity.mDiscountSlider.setMax(max);
        if (!item.editedDiscount || activity.mDiscountSlider.getCurrentValue() > max) {
            activity.moveToMax();
        }
    }

    public static void moveToMaxSafely(DeliveryActivity activity) {
        // Runs from a delayed post, so a failure must not crash the app.
        try {
            activity.moveToMax();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ---- recipient

    /**
     * Called by the binding for the three name fields (DeliveryModel.USER_NAME, USER_SURNAME,
     * USER_MIDDLE_NAME). The edit is kept in item and saved on scroll, on order or on leaving.
     */
    public static void setTextWatcher(EditText editText, int field) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                if (item == null) return;
                String value = s.toString();
                String old;
                switch (field) {
                    case DeliveryModel.USER_NAME: old = item.userName; break;
                    case DeliveryModel.USER_SURNAME: old = item.userSurname; break;
                    default: old = item.userMiddlename; break;
                }
                // The binding writing the same text back is not an edit.
                if (value.equals(old == null ? "" : old)) return;
                switch (field) {
                    case DeliveryModel.USER_NAME: item.userName = value; break;
                    case DeliveryModel.USER_SURNAME: item.userSurname = value; break;
                    default: item.userMiddlename = value; break;
                }
                item.editedFIO = true;
                item.wrongFIO = TextUtils.isEmpty(item.userName) || TextUtils.isEmpty(item.userSurname);
                if (binding != null) binding.setItem(item);
            }
        });
    }

    public static void onPersonalInfoLoaded(DeliveryActivity activity, PersonModel model) {
        if (model == null) return;
        activity.personalInfo = model;
        // A cached copy and the fresh one may both arrive; the user's own edits win.
        if (!item.editedFIO) {
            item.userName = model.Name;
            item.userSurname = model.SurName;
            item.userMiddlename = model.MidleName;
            item.wrongFIO = TextUtils.isEmpty(model.Name) || TextUtils.isEmpty(model.SurName);
        }
        binding.middleName.setVisibility(model.ShowMidleName ? View.VISIBLE : View.GONE);
        item.userPhone = model.Phone;
        if (!TextUtils.isEmpty(model.Phone) && activity.mValidatedPhone == null) {
            // The profile keeps only a phone that was confirmed by SMS.
            activity.mValidatedPhone = model.Phone;
            binding.phone.setText(model.Phone);
        }
        item.userPhoneValid = activity.mValidatedPhone != null && activity.mValidatedPhone.equals(binding.phone.getText().toString());
        binding.setItem(item);
    }

    /**
     * The answer of saving the name from onBackPressed (through PersonAndVideoListCallbacks); the
     * activity may be gone by then, so only the static form state is touched.
     */
    public static void onPersonLoaded(PersonModel result) {
        if (item == null) return;
        item.saving = false;
        item.editedFIO = false;
        if (binding != null) binding.setItem(item);
    }

    private void saveEditedName() {
        if (item == null || personalInfo == null || !item.editedFIO || item.wrongFIO || item.saving) return;
        personalInfo.Name = item.userName;
        personalInfo.MidleName = item.userMiddlename;
        personalInfo.SurName = item.userSurname;
        sendEvent("cart_name", null, null);
        vm.saveUserDetails(personalInfo, new PersonAndVideoListCallbacks());
    }

    /**
     * Scrolling the form away from an edit saves it: the name through SaveUserDetailsTask, the
     * apartment and building through the address.
     */
    public static void onScrollSaveEdits(DeliveryActivity activity, View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (item == null || scrollY == oldScrollY) return;
        if (item.editedFIO && !item.saving && !item.wrongFIO && activity.personalInfo != null) {
            new SaveUserDetailsTask(activity).run();
        }
        if (item.editedAddress && !item.editingAddress && item.selectedAddress != null && !item.wrongApartOrBuild) {
            activity.saveAddress(item.selectedAddress);
        }
    }

    // ---- phone validation

    private void sendPhoneValidate(String code) {
        User user = new User();
        user.DeviceID = Config.getDeviceID();
        user.DeviceIP = DeviceIP.getIPAddress(true);
        user.HashKey = "APP_HASH_KEY";
        user.Phone = binding.phone.getText().toString();
        user.Pin = code;
        binding.checkPhone.setEnabled(false);
        vm.sendNumber(user, new SignInResponseHandler(this, code), new ScreenCallbackHandler(this));
    }

    /**
     * A four-digit code means the number was checked; anything else means a code was sent.
     */
    public static void onPhoneValidated(DeliveryActivity activity, String code, UserResponse response) {
        if (code != null && code.length() == 4) {
            String phone = binding.phone.getText().toString();
            activity.mValidatedPhone = phone;
            if (activity.personalInfo != null) activity.personalInfo.Phone = phone;
            item.userPhone = phone;
            item.userPhoneValid = true;
            activity.clearSmsTimer();
            binding.smsCode.setText("");
            binding.smsCode.setVisibility(View.GONE);
            binding.timer.setVisibility(View.GONE);
            binding.resend.setVisibility(View.GONE);
            binding.phone.setEnabled(true);
            binding.checkPhone.setEnabled(true);
            binding.setItem(item);
            activity.sendEvent("cart_phone_valid", null, null);
            return;
        }
        Localisation.setString(binding.phoneSmsText, "Write text from SMS");
        binding.phoneSmsText.setTextColor(Color.BLACK);
        binding.phone.setEnabled(false);
        binding.smsCode.setVisibility(View.VISIBLE);
        binding.checkPhone.setEnabled(false);
        activity.startSMSListening();
        activity.startSmsTimer();
    }

    public static void showSmsSendStatus(DeliveryActivity activity, String error) {
        binding.phoneSmsText.setText(error);
        binding.phoneSmsText.setTextColor(Color.RED);
        binding.phone.setEnabled(true);
        binding.checkPhone.setEnabled(true);
    }

    public static void onResendSmsClicked(DeliveryActivity activity, View view) {
        binding.resend.setVisibility(View.GONE);
        binding.timer.setVisibility(View.VISIBLE);
        activity.startSmsTimer();
        activity.sendEvent("cart_phone_resend", null, null);
        activity.sendPhoneValidate(null);
    }

    public static void validateSmsCode(DeliveryActivity activity) {
        String code = binding.smsCode.getText().toString();
        if (code.length() == 4) {
            activity.sendPhoneValidate(code);
        }
    }

    public static void logSmsCodeFailure(String tag, Exception e) {
        Log.e(tag, "failure listening sms", e);
    }

    private void startSMSListening() {
        SmsRetriever.getClient(this).startSmsRetriever()
                .addOnSuccessListener(result -> Log.e("startSMSListening", "listening sms"))
                .addOnFailureListener(new ExceptionDispatcher("startSMSListening", 0));
        SMSBroadcastReceiver.messageEvent = this::onSmsReceived;
    }

    // The code is the first four characters after the first ": " of the message.
    private void onSmsReceived(String message) {
        try {
            String code = message.split(": ", 4)[1].substring(0, 4);
            binding.smsCode.setText(code);
            new Handler(Looper.getMainLooper()).postDelayed(new RunnableDispatcher2(this, 2), 1000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SMSBroadcastReceiver.messageEvent = null;
    }

    // Counts 60 seconds down on the timer button, then offers to resend the code.
    private void startSmsTimer() {
        if (mSmsTimer != null) return;
        binding.resend.setVisibility(View.GONE);
        binding.timer.setVisibility(View.VISIBLE);
        mSmsTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.timer.setText(String.valueOf(millisUntilFinished / 1000L));
            }

            @Override
            public void onFinish() {
                mSmsTimer = null;
                binding.timer.setVisibility(View.GONE);
                binding.resend.setVisibility(View.VISIBLE);
            }
        };
        mSmsTimer.start();
    }

    private void clearSmsTimer() {
        if (mSmsTimer == null) return;
        mSmsTimer.cancel();
        mSmsTimer = null;
    }

    // ---- delivery type and address

    public static void onGeoSaved(DeliveryActivity activity, String response) {
        activity.vm.getDeliveryType(true, new DeliveryTypeHandler(activity));
    }

    public static void onDeliveryTypesReceived(DeliveryActivity activity, List list) {
        if (list == null) return;
        List<DeliveryType> types = (List<DeliveryType>) list;
        binding.radioGroup.removeAllViews();
        item.deliveryTypeId = 0;
        for (DeliveryType type : types) {
            activity.addDeliveryType(type);
        }
        binding.setItem(item);
        // A changed delivery type or address changes the price.
        if (activity.mReloadDiscount) {
            activity.mReloadDiscount = false;
            activity.vm.getDiscount(false, new DeliveryTypeHandler(activity));
        }
    }

    private void addDeliveryType(DeliveryType type) {
        DeliveryRadiobtnBinding row = DeliveryRadiobtnBinding.inflate(getLayoutInflater(), binding.radioGroup, true);
        row.radio.setText(type.DeliveryTypeName);
        row.radio.setChecked(type.DeliveryTypeActive);
        row.description.setText(type.DeliveryTypeDescr != null ? Html.fromHtml(type.DeliveryTypeDescr, Html.FROM_HTML_MODE_COMPACT) : null);
        row.distChar.setText(type.DistChar != null ? Html.fromHtml(type.DistChar, Html.FROM_HTML_MODE_COMPACT) : null);
        row.radio.setOnClickListener(view -> selectDeliveryType(type));
        row.textEditInput.setVisibility(View.GONE);

        boolean needsAddress = type.AddressSearch || type.PostSearch;
        if (!type.DeliveryTypeActive) {
            row.addressLayout.setVisibility(View.GONE);
            row.addressDet.setVisibility(View.GONE);
            return;
        }

        item.deliveryTypeId = type.DeliveryTypeID;
        if (type.ConfirmButtonChar != null) item.ConfirmButtonChar = type.ConfirmButtonChar;
        item.selectedAddress = addressOf(type);
        item.wrongApartOrBuild = (type.ShowAppart && TextUtils.isEmpty(type.Appart)) || (type.ShowBuilding && TextUtils.isEmpty(type.Building));

        row.addressLayout.setVisibility(needsAddress ? View.VISIBLE : View.GONE);
        if (type.Address != null) {
            row.textEdit.setText(Html.fromHtml(type.Address, Html.FROM_HTML_MODE_COMPACT));
        } else {
            Localisation.setString(row.textEdit, type.PostSearch ? "Choose the post office" : "Choose the address");
        }
        row.textEdit.setOnClickListener(view -> openAddressSearch(type));
        row.addressPostText.setVisibility(type.Post != null ? View.VISIBLE : View.GONE);
        row.addressPostText.setText(type.Post);

        row.addressDet.setVisibility(type.ShowAppart || type.ShowBuilding ? View.VISIBLE : View.GONE);
        row.addressApartText.setVisibility(type.ShowAppart ? View.VISIBLE : View.GONE);
        row.addressBuildText.setVisibility(type.ShowBuilding ? View.VISIBLE : View.GONE);
        row.addressApartText.setHint(Localisation.strings.get("Apartment"));
        row.addressBuildText.setHint(Localisation.strings.get("Building"));
        row.addressApart.setText(type.Appart);
        row.addressBuild.setText(type.Building);
        row.addressApart.addTextChangedListener(new AddressPartWatcher(DeliveryModel.USER_APARTMNETS));
        row.addressBuild.addTextChangedListener(new AddressPartWatcher(DeliveryModel.USER_BUILD));
    }

    // The active delivery type carries the cart's address.
    private SaveAddressParams addressOf(DeliveryType type) {
        SaveAddressParams address = new SaveAddressParams();
        address.CartUUID = mCartUUID;
        address.DeliveryTypeID = type.DeliveryTypeID;
        address.AddressUUID = type.AddressUUID;
        address.AddressText = type.Address;
        // Types without an address to search (pickup) count as complete.
        address.Search = type.AddressSearch || type.PostSearch ? type.Address : type.DeliveryTypeName;
        address.Appart = type.Appart;
        address.Building = type.Building;
        address.ShowAppart = type.ShowAppart;
        address.ShowBuilding = type.ShowBuilding;
        address.AddressSearch = type.AddressSearch;
        address.PostSearch = type.PostSearch;
        address.Post = type.Post;
        address.PostCode = type.PostCode;
        address.CityUUID = type.CityUUID;
        address.CityTypeUUID = type.CityTypeUUID;
        address.StreetUUID = type.StreetUUID;
        address.StreetTypeUUID = type.StreetTypeUUID;
        address.DistChar = type.DistChar;
        return address;
    }

    private final class AddressPartWatcher implements TextWatcher {
        private final int field;

        AddressPartWatcher(int field) {
            this.field = field;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable s) {
            SaveAddressParams address = item.selectedAddress;
            if (address == null) return;
            String value = s.toString();
            String old = field == DeliveryModel.USER_APARTMNETS ? address.Appart : address.Building;
            if (value.equals(old == null ? "" : old)) return;
            if (field == DeliveryModel.USER_APARTMNETS) address.Appart = value;
            else address.Building = value;
            address.isChange = true;
            item.editedAddress = true;
            item.wrongApartOrBuild = (address.ShowAppart && TextUtils.isEmpty(address.Appart)) || (address.ShowBuilding && TextUtils.isEmpty(address.Building));
            binding.setItem(item);
        }
    }

    private void selectDeliveryType(DeliveryType type) {
        if (type.DeliveryTypeActive) return;
        item.deliveryTypeId = type.DeliveryTypeID;
        binding.setItem(item);
        sendEvent("cart_delivery_type", "value", String.valueOf(type.DeliveryTypeID));
        mReloadDiscount = true;
        vm.saveDeliveryType(mCartUUID, type.DeliveryTypeID, type.AddressUUID, new DeliveryTypeHandler(this));
        if ((type.AddressSearch || type.PostSearch) && type.AddressUUID == null) {
            openAddressSearch(type);
        }
    }

    private void openAddressSearch(DeliveryType type) {
        sendEvent("cart_address_search", "value", String.valueOf(type.DeliveryTypeID));
        setFragment(new AddressSearchFragment(type.DeliveryTypeID, this, this));
    }

    @Override
    public void select(AddressListModel model) {
        getSupportFragmentManager().popBackStack();
        hideSoftKeyboard(this);
        SaveAddressParams address = new SaveAddressParams();
        address.CartUUID = mCartUUID;
        address.DeliveryTypeID = model.DeliveryTypeID != null ? model.DeliveryTypeID : item.deliveryTypeId;
        address.AddressUUID = model.AddressUUID;
        address.CityUUID = model.CityUUID;
        address.CityTypeUUID = model.CityTypeUUID;
        address.StreetUUID = model.StreetUUID;
        address.StreetTypeUUID = model.StreetTypeUUID;
        address.PostCode = model.PostCode;
        address.Building = model.Building;
        address.Appart = model.Appart;
        address.Search = model.Search;
        address.AddressText = model.Search;
        address.DistChar = model.DistChar;
        address.isChange = true;
        item.selectedAddress = address;
        saveAddress(address);
    }

    /**
     * Saves the address, then attaches it to the cart with the current delivery type.
     */
    private void saveAddress(SaveAddressParams address) {
        onAddressUpdated(this, true);
        vm.saveAddress(address, new AddressSaveForwarder(list -> {
            onAddressUpdated(this, false);
            String addressUUID = item.selectedAddress != null ? item.selectedAddress.AddressUUID : null;
            mReloadDiscount = true;
            vm.saveDeliveryType(mCartUUID, item.deliveryTypeId, addressUUID, new DeliveryTypeHandler(this));
        }));
    }

    /**
     * Takes the saved address's id into the form before passing the answer on.
     */
    public static void notifyAddressSaved(IAddressSaveCallbacks callbacks, List list) {
        if (list != null && !list.isEmpty() && item != null && item.selectedAddress != null) {
            SaveAddressResponse saved = (SaveAddressResponse) list.get(0);
            if (saved.AddressUUID != null) item.selectedAddress.AddressUUID = saved.AddressUUID;
        }
        if (callbacks != null) callbacks.response(list);
    }

    public static void onAddressUpdated(DeliveryActivity activity, boolean loading) {
        item.editingAddress = loading;
        if (!loading) item.editedAddress = false;
        binding.setItem(item);
    }

    // ---- delivery date

    public static void onDeliveryDatesLoaded(DeliveryActivity activity, List list) {
        activity.showDates(list);
    }

    public static void onDeliveryDatesReceived(DeliveryActivity activity, List list) {
        activity.showDates(list);
        activity.vm.getDiscount(false, new DeliveryTypeHandler(activity));
    }

    private void showDates(List list) {
        if (list == null) return;
        binding.numberPickerDate.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            DeliveryDate date = (DeliveryDate) list.get(i);
            RadioButton radio = new RadioButton(this);
            radio.setId(View.generateViewId());
            radio.setTag(i);
            String label = date.Descr != null ? date.Descr : date.Date;
            radio.setText(label != null ? Html.fromHtml(label, Html.FROM_HTML_MODE_COMPACT) : null);
            radio.setChecked(date.DateActive);
            radio.setOnClickListener(new ClickDispatcher(0, this, list));
            binding.numberPickerDate.addView(radio);
            if (date.DateActive) {
                item.deliveryDate = date.Date;
                if (date.TotalValueChar != null) binding.date.setText(Html.fromHtml(date.TotalValueChar, Html.FROM_HTML_MODE_COMPACT));
            }
        }
        binding.setItem(item);
    }

    public static void onDeliveryDateSelected(DeliveryActivity activity, List list, View view) {
        DeliveryDate date = (DeliveryDate) list.get((Integer) view.getTag());
        item.deliveryDate = date.Date;
        binding.setItem(item);
        activity.sendEvent("cart_date", "value", date.Date);
        activity.vm.saveDeliveryDate(activity.mCartUUID, date.Date, new MultiCallbackHandler(0, activity));
    }

    // ---- payment type

    public static void onPaymentTypesLoaded(DeliveryActivity activity, List list) {
        activity.showPaymentTypes(list);
    }

    public static void onPaymentTypesReceived(DeliveryActivity activity, List list) {
        activity.showPaymentTypes(list);
    }

    private void showPaymentTypes(List list) {
        if (list == null) return;
        binding.paymentRadioGroup.removeAllViews();
        item.paymentTypeId = 0;
        for (int i = 0; i < list.size(); i++) {
            PaymentType type = (PaymentType) list.get(i);
            type.index = i;
            PaymentRadiobtnBinding row = PaymentRadiobtnBinding.inflate(getLayoutInflater(), binding.paymentRadioGroup, true);
            row.radio.setText(type.PaymentTypeName);
            row.radio.setChecked(type.PaymentTypeActive);
            row.radio.setTag(i);
            row.radio.setOnClickListener(new ViewClickDispatcher(1, this, list));
            row.description.setText(type.PaymentTypeDescr != null ? Html.fromHtml(type.PaymentTypeDescr, Html.FROM_HTML_MODE_COMPACT) : null);
            row.gpayBtn.setVisibility(isGooglePay(type.PaymentTypeName) ? View.VISIBLE : View.GONE);
            row.cartPaypalBtn.setVisibility(isPayPal(type.PaymentTypeName) ? View.VISIBLE : View.GONE);
            boolean card = isCard(type.PaymentTypeName);
            row.cartVisaBtn.setVisibility(card ? View.VISIBLE : View.GONE);
            row.cartMastercartBtn.setVisibility(card ? View.VISIBLE : View.GONE);
            if (type.PaymentTypeActive) {
                item.paymentTypeId = type.PaymentTypeID;
                item.paymentTypeCart = type.PaymentTypeName;
                if (type.ConfirmButtonChar != null) item.ConfirmButtonChar = type.ConfirmButtonChar;
                if (type.TotalValueChar != null) binding.price.setText(Html.fromHtml(type.TotalValueChar, Html.FROM_HTML_MODE_COMPACT));
            }
        }
        binding.setItem(item);
    }

    public static void onPaymentTypeSelected(DeliveryActivity activity, List list, View view) {
        PaymentType type = (PaymentType) list.get((Integer) view.getTag());
        item.paymentTypeId = type.PaymentTypeID;
        item.paymentTypeCart = type.PaymentTypeName;
        binding.setItem(item);
        activity.sendEvent("cart_payment_type", "value", type.PaymentTypeName);
        activity.vm.savePaymentType(activity.mCartUUID, type.PaymentTypeID, null, new DeliveryResponseListener(activity, 1));
    }

    // The server names the payment types; the name tells the wallet to use.
    private static boolean isGooglePay(String paymentTypeName) {
        return paymentTypeName != null && paymentTypeName.toLowerCase(Locale.ROOT).contains("google");
    }

    private static boolean isPayPal(String paymentTypeName) {
        return paymentTypeName != null && paymentTypeName.toLowerCase(Locale.ROOT).contains("paypal");
    }

    private static boolean isCard(String paymentTypeName) {
        if (paymentTypeName == null) return false;
        String name = paymentTypeName.toLowerCase(Locale.ROOT);
        return name.contains("card") || name.contains("visa") || name.contains("liqpay");
    }

    // ---- order

    // The same conditions that turn the order button green in the binding.
    private boolean canOrder() {
        return item.deliveryTypeId != 0 && item.orderPrice != null && !item.saving && item.paymentTypeId != 0
                && item.selectedAddress != null && item.selectedAddress.Search != null
                && !item.wrongFIO && item.userPhoneValid && !item.wrongApartOrBuild;
    }

    private void confirmOrder() {
        if (!canOrder() || mDiscount == null) {
            Toast.makeText(this, Localisation.strings.get("Fill in all the fields"), Toast.LENGTH_SHORT).show();
            return;
        }
        if (item.editedFIO) saveEditedName();
        if (item.editedAddress && item.selectedAddress != null) saveAddress(item.selectedAddress);
        binding.orderButton.setEnabled(false);
        item.saving = true;
        binding.setItem(item);
        sendEvent("cart_order", "value", item.paymentTypeCart);

        if (isGooglePay(item.paymentTypeCart)) {
            requestGooglePay();
        } else if (isPayPal(item.paymentTypeCart)) {
            // The amount is read again before paying.
            vm.getDiscount(false, new DeliveryResponseHandler(this));
        } else {
            saveOrder();
        }
    }

    private void saveOrder() {
        vm.saveOrder(true, mCartUUID, new DeliveryResponseHandler(this), new DeliveryLoadingHandler(this, 0));
    }

    /**
     * The order failed or the payment was not made: the form stays open, with message if any.
     */
    public static void onOrderFinished(DeliveryActivity activity, String message) {
        item.saving = false;
        binding.setItem(item);
        binding.orderButton.setEnabled(true);
        if (message != null && !message.isEmpty()) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The server's text after confirming. A link is a payment page still to be paid; it opens in
     * PolicyActivity, which closes on payment_success.
     */
    public static void showOrderSuccess(DeliveryActivity activity, String descr) {
        if (descr == null || descr.equals("error")) {
            onOrderFinished(activity, Localisation.strings.get("Something went wrong"));
            return;
        }
        item.saving = false;
        binding.setItem(item);
        activity.sendEvent("cart_order_done", "value", activity.mCartUUID);
        if (descr.startsWith("http")) {
            Intent intent = new Intent(activity, PolicyActivity.class);
            intent.putExtra("url", descr);
            activity.startActivity(intent);
        } else {
            binding.succesText.setText(Html.fromHtml(descr, Html.FROM_HTML_MODE_COMPACT));
        }
        binding.successItem.setVisibility(View.VISIBLE);
        binding.orderButton.setVisibility(View.GONE);
        binding.scrollviewDa.setVisibility(View.GONE);
        activity.clearLocalCart();
        activity.checkFullIcon();
    }

    // The confirmed cart is no longer the open one.
    private void clearLocalCart() {
        try {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.where(GetCartOrderItem.class).findAll().deleteAllFromRealm();
            realm.commitTransaction();
            realm.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The payment was recorded by the server (loaded true): the order is confirmed.
     */
    public static void onPaymentSaved(DeliveryActivity activity, boolean loaded) {
        if (loaded) {
            activity.saveOrder();
        } else {
            onOrderFinished(activity, null);
        }
    }

    // ---- Google Pay

    private void requestGooglePay() {
        DiscountParams params = mDiscount.discountParams;
        long cents = Math.round(params.Value * 100d);
        Optional<JSONObject> request = PaymentsUtil.getPaymentDataRequest(cents, params.CurrencyCode,
                getString(R.string.app_name), MERCHANT_COUNTRY, LIQPAY_PUBLIC_KEY);
        if (!request.isPresent()) {
            onOrderFinished(this, null);
            return;
        }
        if (mPaymentsClient == null) mPaymentsClient = PaymentsUtil.createPaymentsClient(this);
        AutoResolveHelper.resolveTask(
                mPaymentsClient.loadPaymentData(PaymentDataRequest.fromJson(request.get().toString())),
                this, LOAD_PAYMENT_DATA_REQUEST_CODE);
    }

    // Google Pay gives the card token for the liqpay gateway; the amount is checked again first.
    private void onGooglePaymentData(String json) {
        try {
            PaymentDataCustom data = new Gson().fromJson(json, PaymentDataCustom.class);
            String token = data.paymentMethodData.tokenizationData.token;
            vm.getDiscount(false, new ResponseCallbackHandler(this, mDiscount.discountParams, token, mPaymentExecutor));
        } catch (Exception e) {
            Log.e(TAG, "Google Pay data: " + e);
            onOrderFinished(this, null);
        }
    }

    /**
     * Pays what Google Pay showed (charged) only if the cart still costs that (discount). The
     * payment record is built off the main thread and saved through T.
     */
    public static void payWithGooglePay(DeliveryActivity activity, DiscountParams charged, String token, ExecutorService executor, CartDiscount discount) {
        if (discount == null || discount.discountParams == null || Math.abs(discount.discountParams.Value - charged.Value) > 0.005f) {
            applyDiscount(activity, discount);
            onOrderFinished(activity, Localisation.strings.get("The order amount has changed"));
            return;
        }
        activity.mCardToken = token;
        String cartUUID = activity.mCartUUID;
        executor.execute(() -> {
            PaymentClient client = new PaymentClient();
            client.paytype = "gpay";
            client.action = "pay";
            client.version = 3;
            client.public_key = LIQPAY_PUBLIC_KEY;
            client.amount = charged.Value;
            client.currency = charged.CurrencyCode;
            client.description = charged.Description;
            client.order_id = charged.PaymentUUID != null ? charged.PaymentUUID : cartUUID;
            client.language = charged.LanguageCode;
            client.ip = DeviceIP.getIPAddress(true);
            String json = new Gson().toJson(client);
            activity.runOnUiThread(() -> T(activity, json));
        });
    }

    /**
     * Sends the card token with the payment type, then the payment record; onPaymentSaved follows.
     */
    public static void T(DeliveryActivity activity, String json) {
        PaymentClient client = new Gson().fromJson(json, PaymentClient.class);
        activity.vm.savePaymentType(activity.mCartUUID, item.paymentTypeId, activity.mCardToken,
                list -> activity.vm.savePaymentClient(client, new DeliveryLoadingHandler(activity, 1)));
    }

    // ---- PayPal

    /**
     * Opens the PayPal checkout for the cart's amount in US dollars, read again just now.
     */
    public static void startPayPalCheckout(DeliveryActivity activity, CartDiscount discount) {
        if (discount == null || discount.discountParams == null) {
            onOrderFinished(activity, null);
            return;
        }
        applyDiscount(activity, discount);
        DiscountParams params = discount.discountParams;
        float usd = params.ValueUSD != null ? params.ValueUSD : params.Value;
        String value = String.format(Locale.US, "%.2f", usd);
        activity.mPayPalValue = value;
        PayPalCheckout.startCheckout(createOrderActions -> {
            ArrayList<PurchaseUnit> purchaseUnits = new ArrayList<>();
            purchaseUnits.add(new PurchaseUnit.Builder()
                    .amount(new Amount.Builder().currencyCode(CurrencyCode.USD).value(value).build())
                    .build());
            Order order = new Order.Builder()
                    .appContext(new AppContext.Builder().userAction(UserAction.PAY_NOW).build())
                    .intent(OrderIntent.CAPTURE)
                    .purchaseUnitList(purchaseUnits)
                    .build();
            createOrderActions.create(order, (CreateOrderActions.OnOrderCreated) null);
        });
    }

    // The approved PayPal payment goes to the server, which captures it; onPaymentSaved follows.
    private void onPayPalApproved(Approval approval) {
        ApprovalData data = approval.getData();
        DiscountParams params = mDiscount.discountParams;
        PaymentPPClient client = new PaymentPPClient();
        client.paymentId = data.getPaymentId() != null ? data.getPaymentId() : data.getOrderId();
        client.billingToken = data.getBillingToken();
        client.UserUUID = Config.getUserUUID();
        client.PaymentUUID = params.PaymentUUID;
        client.CartUUID = mCartUUID;
        client.intent = "CAPTURE";
        client.description = params.Description;
        client.total = mPayPalValue;
        client.amounts = "USD " + mPayPalValue;
        StringBuilder items = new StringBuilder();
        for (GetCartOrderItem product : mCartAdapter.mCartList) {
            if (product == null || product.ProductID == 0) continue;
            if (items.length() > 0) items.append(", ");
            items.append(product.ProductName).append(" x").append(product.Quantity);
        }
        client.items = items.toString();
        sendEvent("cart_paypal_approved", "value", client.paymentId);
        vm.savePaypalClient(client, new DeliveryLoadingHandler(this, 1));
    }
}
