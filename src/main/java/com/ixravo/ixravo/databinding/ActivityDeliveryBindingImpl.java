/*
 * Binds one DeliveryModel to the delivery screen's views. Each pass reads the model's fields and,
 * from them, sets hints, text, visibilities and background drawables, and picks a grey or green
 * background for the order button. The constructor maps the inflated views into a 55-slot array,
 * passes most of them to the parent constructor, keeps eight in its own fields, and schedules a
 * first full pass. setItem and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock and recomputes every
 * bound value from the model, attaching DeliveryActivity text watchers only on a pass that follows
 * invalidateAll.
 */
package com.ixravo.ixravo.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.textfield.TextInputLayout;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.model.Delivery.SaveAddressParams;
import com.ixravo.ixravo.model.DeliveryModel;

/**
 * Nothing here listens to the model: onFieldChange always returns false and the fields are read as
 * plain fields. Changing a field on the same DeliveryModel object therefore shows on screen only
 * after setItem or invalidateAll runs again.
 */
public class ActivityDeliveryBindingImpl extends ActivityDeliveryBinding {

    /**
     * Null, so mapBindings handles no included layouts for this screen.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but are found by id rather than by binding tag, each with the
     * bindings-array slot it lands in.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These entries fill slots 22 to 54. Slots 0 to 21 are located through their binding tags,
        // which is why the constructor clears those tags afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview_da, 22);
        sViewsWithIds.put(R.id.product_list_da, 23);
        sViewsWithIds.put(R.id.reff_cards, 24);
        sViewsWithIds.put(R.id.DISCOUNT_EXCHANGE, 25);
        sViewsWithIds.put(R.id.discount_slider, 26);
        sViewsWithIds.put(R.id.vip_descr, 27);
        sViewsWithIds.put(R.id.price, 28);
        sViewsWithIds.put(R.id.user_info, 29);
        sViewsWithIds.put(R.id.img_personal, 30);
        sViewsWithIds.put(R.id.form, 31);
        sViewsWithIds.put(R.id.phone_text, 32);
        sViewsWithIds.put(R.id.phone_title, 33);
        sViewsWithIds.put(R.id.phone_country, 34);
        sViewsWithIds.put(R.id.plus, 35);
        sViewsWithIds.put(R.id.phoneName, 36);
        sViewsWithIds.put(R.id.phone, 37);
        sViewsWithIds.put(R.id.phone_sms_text, 38);
        sViewsWithIds.put(R.id.sms_code, 39);
        sViewsWithIds.put(R.id.timer, 40);
        sViewsWithIds.put(R.id.resend, 41);
        sViewsWithIds.put(R.id.check_phone, 42);
        sViewsWithIds.put(R.id.phone_descr1, 43);
        sViewsWithIds.put(R.id.phone_descr2, 44);
        sViewsWithIds.put(R.id.delivery_type, 45);
        sViewsWithIds.put(R.id.radioGroup, 46);
        sViewsWithIds.put(R.id.date, 47);
        sViewsWithIds.put(R.id.number_picker_date, 48);
        sViewsWithIds.put(R.id.payment_type, 49);
        sViewsWithIds.put(R.id.paymentRadioGroup, 50);
        sViewsWithIds.put(R.id.separator, 51);
        sViewsWithIds.put(R.id.additional_info, 52);
        sViewsWithIds.put(R.id.successItem, 53);
        sViewsWithIds.put(R.id.succesText, 54);
    }
    // views
    private final ImageView mboundView13;
    /**
     * These views are toggled by visibility (2, 13, 16, 17, 18, 20), get a background (17) or get
     * hints (6, 8). Unlike the slots handed to the parent constructor, they are kept in this
     * class's own fields.
     */
    private final ImageView mboundView16;
    private final RelativeLayout mboundView17;
    private final ImageView mboundView18;
    private final ImageView mboundView2;
    private final ImageView mboundView20;
    private final TextInputLayout mboundView6;
    private final TextInputLayout mboundView8;
    /**
     * Bit 0x1 marks a new item and 0x2 a full invalidate. Every higher bit is set only on
     * executeBindings' local copy, to record which way a condition went. Starting at -1 makes
     * hasPendingBindings report true until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    public ActivityDeliveryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 55 is the size of the bindings array: one past 54, the highest slot used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private ActivityDeliveryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange never handling
        // any. The slots follow the order of the parent constructor's parameters, so reordering
        // them would cast views into the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[52]
            , (android.widget.Button) bindings[42]
            , (android.widget.TextView) bindings[47]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[45]
            , (com.github.florent37.androidslidr.Slidr) bindings[26]
            , (android.widget.LinearLayout) bindings[31]
            , (com.ixravo.ixravo.circle_image.CircleImageView) bindings[30]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (android.widget.RadioGroup) bindings[48]
            , (android.widget.Button) bindings[21]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RadioGroup) bindings[50]
            , (android.widget.TextView) bindings[49]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[37]
            , (com.ixravo.ixravo.circle_image.CircleImageView) bindings[34]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (com.google.android.material.textfield.TextInputLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.RadioGroup) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.Button) bindings[41]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ScrollView) bindings[22]
            , (android.view.View) bindings[51]
            , (com.google.android.material.textfield.TextInputEditText) bindings[39]
            , (android.widget.TextView) bindings[54]
            , (android.widget.LinearLayout) bindings[53]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (android.widget.Button) bindings[40]
            , (android.widget.TextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[27]
            );
        // Clears the binding tags that mapBindings used to find these views, now that they are
        // held in fields.
        this.deliveryLayout.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.RelativeLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView6 = (com.google.android.material.textfield.TextInputLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (com.google.android.material.textfield.TextInputLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.middleName.setTag(null);
        this.middlenameT.setTag(null);
        this.orderButton.setTag(null);
        this.parentDa.setTag(null);
        this.paymentItem.setTag(null);
        this.personalDone.setTag(null);
        this.personalLoad.setTag(null);
        this.phoneSmsItem.setTag(null);
        this.scaleItem.setTag(null);
        this.testUsername.setTag(null);
        this.testUsersurname.setTag(null);
        this.userInfoItem.setTag(null);
        this.userPhone.setTag(null);
        // Links the root view back to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Schedules the first pass with flag 0x2, which fills every value and also attaches the
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. Nothing is lost, because
                // 0x2 also passes the 0x3 test that recomputes every value, and it additionally
                // triggers setTextWatcher.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts as pending, including the -1 the field starts with.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 2 is the same id setItem passes to notifyPropertyChanged. Any other id leaves the
        // binding untouched and returns false.
        if (2 == variableId) {
            setItem((DeliveryModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(DeliveryModel Item) {
        // Stored before taking the lock. executeBindings copies mItem into a local once, so a pass
        // works on a single reference from start to end.
        this.mItem = Item;
        synchronized(this) {
            // OR keeps an earlier 0x2 pending, so a setItem right after invalidateAll still gets
            // its watchers attached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // requestRebind schedules executeBindings instead of running it now, so several calls
        // before the next frame lead to one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No model field is observed, so there is no change to react to here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one locked step means a setItem arriving during this pass sets
        // fresh bits and gets its own pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        DeliveryModel item = mItem;
        // These defaults stand when item is null. With a null item every condition below lands on
        // its unfinished side: progress 0 hides mboundView2, deliveryTypeId 0 greys the order
        // button, and userPhoneValid false shows phoneSmsItem.
        String itemMiddlenameT = null;
        int itemProgress = 0;
        String itemNameT = null;
        boolean itemSaving = false;
        String itemUserSurname = null;
        String itemOrderPrice = null;
        String itemDeliveryDate = null;
        String itemSurnameT = null;
        int itemDeliveryTypeId = 0;
        String itemUserName = null;
        boolean itemUserPhoneValid = false;
        boolean itemMCartDateEnable = false;
        String itemConfirmButtonChar = null;
        boolean itemWrongFIO = false;
        String itemUserMiddlename = null;
        int itemPaymentTypeId = 0;
        boolean itemProgressZero = false;
        boolean itemOrderPriceNull = false;
        boolean itemDeliveryDateNull = false;
        boolean itemDeliveryTypeIdZero = false;
        boolean itemUserPhoneInvalid = false;
        boolean itemCartDateDisabled = false;
        boolean itemPaymentTypeIdZero = false;
        int personalLoadVisibility = 0;
        int mboundView13Visibility = 0;
        int mboundView2Visibility = 0;
        int mboundView18Visibility = 0;
        int phoneSmsItemVisibility = 0;
        int mboundView17Visibility = 0;
        int mboundView20Visibility = 0;
        Drawable userPhoneBackground = null;
        Drawable scaleItemBackground = null;
        Drawable mboundView17Background = null;
        Drawable paymentItemBackground = null;

        // 0x3 means setItem or invalidateAll ran. In either case every model-derived value is
        // recomputed, not only the one that changed.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.middlenameT
                    itemMiddlenameT = item.middlenameT;
                    // read item.progress
                    itemProgress = item.progress;
                    // read item.nameT
                    itemNameT = item.nameT;
                    // read item.saving
                    itemSaving = item.saving;
                    // read item.userSurname
                    itemUserSurname = item.userSurname;
                    // read item.orderPrice
                    itemOrderPrice = item.orderPrice;
                    // read item.deliveryDate
                    itemDeliveryDate = item.deliveryDate;
                    // read item.surnameT
                    itemSurnameT = item.surnameT;
                    // read item.deliveryTypeId
                    itemDeliveryTypeId = item.deliveryTypeId;
                    // read item.userName
                    itemUserName = item.userName;
                    // read item.userPhoneValid
                    itemUserPhoneValid = item.userPhoneValid;
                    // read item.mCartDateEnable
                    itemMCartDateEnable = item.mCartDateEnable;
                    // read item.ConfirmButtonChar
                    itemConfirmButtonChar = item.ConfirmButtonChar;
                    // read item.wrongFIO
                    itemWrongFIO = item.wrongFIO;
                    // read item.userMiddlename
                    itemUserMiddlename = item.userMiddlename;
                    // read item.paymentTypeId
                    itemPaymentTypeId = item.paymentTypeId;
                }

            // Each test like this sets one of two bits on the local dirtyFlags to record a branch.
            // Some of those bits are read again further down, to decide whether a field on the
            // right of a || must be read at all.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSaving) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemUserPhoneValid) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100000000000L;
                }
            }
            // The false side, 0x1000000000000, is what allows editedFIO to be read below, since
            // wrongFIO || editedFIO needs editedFIO only when wrongFIO is false.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemWrongFIO) {
                        dirtyFlags |= 0x2000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000000L;
                }
            }
            // read item.progress == 0
            itemProgressZero = itemProgress == 0;
            // read item.saving ? View.VISIBLE : View.GONE
            personalLoadVisibility = (itemSaving) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // read item.orderPrice == null
            itemOrderPriceNull = itemOrderPrice == null;
            // read item.deliveryDate == null
            itemDeliveryDateNull = itemDeliveryDate == null;
            // read item.deliveryTypeId == 0
            itemDeliveryTypeIdZero = itemDeliveryTypeId == 0;
            // read item.userPhoneValid ? View.VISIBLE : View.GONE
            mboundView13Visibility = (itemUserPhoneValid) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // read !item.userPhoneValid
            itemUserPhoneInvalid = !itemUserPhoneValid;
            // A valid phone gives userPhone the cart_background_oval_done drawable; otherwise it
            // gets cart_background_oval_for_input. The same pair marks each section's state
            // further down.
            userPhoneBackground = (itemUserPhoneValid) ? (AppCompatResources.getDrawable(userPhone.getContext(), R.drawable.cart_background_oval_done)) : (AppCompatResources.getDrawable(userPhone.getContext(), R.drawable.cart_background_oval_for_input));
            // read !item.mCartDateEnable
            itemCartDateDisabled = !itemMCartDateEnable;
            // read item.paymentTypeId == 0
            itemPaymentTypeIdZero = itemPaymentTypeId == 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(itemProgressZero) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x1000000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemOrderPriceNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemDeliveryDateNull) {
                        dirtyFlags |= 0x800000000000L;
                        dirtyFlags |= 0x8000000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                        dirtyFlags |= 0x4000000000000L;
                }
            }
            // deliveryTypeId nonzero sets 0x40, the bit that allows selectedAddress.AddressUUID to
            // be read below.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemDeliveryTypeIdZero) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemUserPhoneInvalid) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemCartDateDisabled) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // Both bits are set on the same branch, so the payment condition is recorded
                // twice. This is harmless because the bits are ORed into a local that is discarded
                // after the pass.
                if(itemPaymentTypeIdZero) {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x200000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x100000000000000L;
                }
            }
            // read item.progress == 0 ? View.GONE : View.VISIBLE
            mboundView2Visibility = (itemProgressZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            // Here the for_input drawable comes first because the condition is the unfinished
            // case. For example, progress 3 gives cart_background_oval_done, and progress 0 gives
            // for_input.
            scaleItemBackground = (itemProgressZero) ? (AppCompatResources.getDrawable(scaleItem.getContext(), R.drawable.cart_background_oval_for_input)) : (AppCompatResources.getDrawable(scaleItem.getContext(), R.drawable.cart_background_oval_done));
            // The background follows deliveryDate, while the visibility set below follows
            // mCartDateEnable. A date row can therefore be shown yet still be marked for input
            // when deliveryDate is null.
            mboundView17Background = (itemDeliveryDateNull) ? (AppCompatResources.getDrawable(mboundView17.getContext(), R.drawable.cart_background_oval_for_input)) : (AppCompatResources.getDrawable(mboundView17.getContext(), R.drawable.cart_background_oval_done));
            // read item.deliveryDate == null ? View.GONE : View.VISIBLE
            mboundView18Visibility = (itemDeliveryDateNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            // read !item.userPhoneValid ? View.VISIBLE : View.GONE
            phoneSmsItemVisibility = (itemUserPhoneInvalid) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // read !item.mCartDateEnable ? View.GONE : View.VISIBLE
            mboundView17Visibility = (itemCartDateDisabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            // read item.paymentTypeId == 0 ? View.GONE : View.VISIBLE
            mboundView20Visibility = (itemPaymentTypeIdZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            paymentItemBackground = (itemPaymentTypeIdZero) ? (AppCompatResources.getDrawable(paymentItem.getContext(), R.drawable.cart_background_oval_for_input)) : (AppCompatResources.getDrawable(paymentItem.getContext(), R.drawable.cart_background_oval_done));
        }

        // True if the price is missing or a save is running. For example, orderPrice "150" with
        // saving true still gives true.
        boolean itemOrderPriceNullOrSaving = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // read item.orderPrice == null || item.saving
            itemOrderPriceNullOrSaving = itemOrderPriceNull || itemSaving;
            if((dirtyFlags & 0x3L) != 0) {
                if(itemOrderPriceNullOrSaving) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
        }

        boolean itemEditedFIO = false;
        // Read only on the false side of wrongFIO, mirroring short-circuit ||. When wrongFIO is
        // true the OR is already true, and itemEditedFIO stays false.
        if ((dirtyFlags & 0x1000000000000L) != 0) {
                if (item != null) {
                    // read item.editedFIO
                    itemEditedFIO = item.editedFIO;
                }
        }

        boolean itemAddressUUIDNull = false;
        SaveAddressParams itemSelectedAddress = null;
        // 0x40 is set only for a nonzero deliveryTypeId. With type 0 the UUID is never read and
        // itemAddressUUIDNull stays false, but deliveryTypeIdZero has already made the OR below
        // true.
        if ((dirtyFlags & 0x40L) != 0) {
                if (item != null) {
                    // read item.selectedAddress
                    itemSelectedAddress = item.selectedAddress;
                }
                // A null selectedAddress leaves the UUID null, so the address counts as missing
                // exactly as a present address without a UUID would.
                String itemSelectedAddressAddressUUID = null;
                if (itemSelectedAddress != null) {
                    // read item.selectedAddress.AddressUUID
                    itemSelectedAddressAddressUUID = itemSelectedAddress.AddressUUID;
                }
                itemAddressUUIDNull = itemSelectedAddressAddressUUID == null;
        }

        boolean itemDeliveryTypeIdZeroOrAddressUUIDNull = false;
        boolean itemWrongFIOOrEditedFIO = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // True when no delivery type is chosen or the chosen address lacks a UUID. For
            // example, type 2 with selectedAddress null gives true.
            itemDeliveryTypeIdZeroOrAddressUUIDNull = itemDeliveryTypeIdZero || itemAddressUUIDNull;
            // editedFIO joins wrongFIO here, but only for the user info section. The order chain
            // below uses wrongFIO alone.
            itemWrongFIOOrEditedFIO = itemWrongFIO || itemEditedFIO;
            if((dirtyFlags & 0x3L) != 0) {
                if(itemDeliveryTypeIdZeroOrAddressUUIDNull) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemWrongFIOOrEditedFIO) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
        }

        // each orderBlocked... value below adds one more condition to the one before it
        boolean orderBlockedByDeliveryOrPrice = false;
        // While this is true, the user info section shows the for_input drawable and personalDone
        // is hidden. For example, saving true hides personalDone even when wrongFIO and editedFIO
        // are both false.
        boolean itemSavingOrWrongFIOOrEditedFIO = false;
        Drawable userInfoItemBackground = null;
        int personalDoneVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // First link of the order-blocking chain: no delivery type, no price, or a save in
            // progress.
            orderBlockedByDeliveryOrPrice = itemDeliveryTypeIdZero || itemOrderPriceNullOrSaving;
            itemSavingOrWrongFIOOrEditedFIO = itemSaving || itemWrongFIOOrEditedFIO;
            if((dirtyFlags & 0x3L) != 0) {
                if(orderBlockedByDeliveryOrPrice) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSavingOrWrongFIOOrEditedFIO) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000000L;
                }
            }
            userInfoItemBackground = (itemSavingOrWrongFIOOrEditedFIO) ? (AppCompatResources.getDrawable(userInfoItem.getContext(), R.drawable.cart_background_oval_for_input)) : (AppCompatResources.getDrawable(userInfoItem.getContext(), R.drawable.cart_background_oval_done));
            personalDoneVisibility = (itemSavingOrWrongFIOOrEditedFIO) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }

        boolean itemWrongApartOrBuild = false;
        // 0x10000000 marks deliveryTypeIdZeroOrAddressUUIDNull as false. That is the only case
        // where the OR on the next step needs wrongApartOrBuild.
        if ((dirtyFlags & 0x10000000L) != 0) {
                if (item != null) {
                    // read item.wrongApartOrBuild
                    itemWrongApartOrBuild = item.wrongApartOrBuild;
                }
        }

        Drawable deliveryLayoutBackground = null;
        int mboundView16Visibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // The delivery section counts as incomplete with no type, no address UUID, or
            // wrongApartOrBuild set. For example, type 1 with a UUID present and wrongApartOrBuild
            // false shows mboundView16 and uses the done drawable.
            boolean itemDeliveryAddressIncomplete = itemDeliveryTypeIdZeroOrAddressUUIDNull || itemWrongApartOrBuild;
            if((dirtyFlags & 0x3L) != 0) {
                if(itemDeliveryAddressIncomplete) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000000L;
                }
            }
            mboundView16Visibility = (itemDeliveryAddressIncomplete) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            deliveryLayoutBackground = (itemDeliveryAddressIncomplete) ? (AppCompatResources.getDrawable(deliveryLayout.getContext(), R.drawable.cart_background_oval_for_input)) : (AppCompatResources.getDrawable(deliveryLayout.getContext(), R.drawable.cart_background_oval_done));
        }

        boolean orderBlockedByPayment = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // Adds paymentTypeId == 0 to the chain.
            orderBlockedByPayment = itemPaymentTypeIdZero || orderBlockedByDeliveryOrPrice;
            if((dirtyFlags & 0x3L) != 0) {
                if(orderBlockedByPayment) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        boolean itemSelectedAddressNull = false;
        // 0x100 is set only when orderBlockedByPayment is false, which is the only case where the
        // null test can change the result. selectedAddress is read again here because the earlier
        // read ran only under 0x40.
        if ((dirtyFlags & 0x100L) != 0) {
                if (item != null) {
                    // read item.selectedAddress
                    itemSelectedAddress = item.selectedAddress;
                }
                itemSelectedAddressNull = itemSelectedAddress == null;
        }

        boolean orderBlockedByAddress = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // A missing selectedAddress now blocks the order even if the delivery section already
            // marked it through the UUID test.
            orderBlockedByAddress = orderBlockedByPayment || itemSelectedAddressNull;
            if((dirtyFlags & 0x3L) != 0) {
                if(orderBlockedByAddress) {
                        dirtyFlags |= 0x20000000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000000L;
                }
            }
        }

        boolean itemSelectedAddressSearchNull = false;
        // Runs only when orderBlockedByAddress is false, which also guarantees selectedAddress was
        // read and is non-null. A null Search then blocks the order.
        if ((dirtyFlags & 0x10000000000000L) != 0) {
                if (item != null) {
                    // read item.selectedAddress
                    itemSelectedAddress = item.selectedAddress;
                }
                String itemSelectedAddressSearch = null;
                if (itemSelectedAddress != null) {
                    // read item.selectedAddress.Search
                    itemSelectedAddressSearch = itemSelectedAddress.Search;
                }
                itemSelectedAddressSearchNull = itemSelectedAddressSearch == null;
        }

        boolean orderBlockedBySearch = false;
        if ((dirtyFlags & 0x3L) != 0) {
            orderBlockedBySearch = orderBlockedByAddress || itemSelectedAddressSearchNull;
            if((dirtyFlags & 0x3L) != 0) {
                if(orderBlockedBySearch) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }

        boolean orderBlockedByFIO = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // Adds wrongFIO. editedFIO is left out, so it can mark the user info section without
            // blocking the order.
            orderBlockedByFIO = orderBlockedBySearch || itemWrongFIO;
            if((dirtyFlags & 0x3L) != 0) {
                if(orderBlockedByFIO) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
        }

        boolean orderBlockedByPhone = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // Adds an invalid phone number to the chain.
            orderBlockedByPhone = orderBlockedByFIO || itemUserPhoneInvalid;
            if((dirtyFlags & 0x3L) != 0) {
                if(orderBlockedByPhone) {
                        dirtyFlags |= 0x80000000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000000L;
                }
            }
        }

        // wrongApartOrBuild is read again because the earlier read ran only under 0x10000000.
        // 0x40000000000000 marks orderBlockedByPhone as false, the one case where the final OR
        // needs it.
        if ((dirtyFlags & 0x40000000000000L) != 0) {
                if (item != null) {
                    // read item.wrongApartOrBuild
                    itemWrongApartOrBuild = item.wrongApartOrBuild;
                }
        }

        Drawable orderButtonBackground = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // The order is open only if every link is false. For example, deliveryTypeId 1,
            // orderPrice "150", saving false, paymentTypeId 2, a selectedAddress whose Search is
            // set, wrongFIO false, userPhoneValid true and wrongApartOrBuild false give the green
            // drawable. Setting paymentTypeId to 0 turns it grey.
            boolean orderBlocked = orderBlockedByPhone || itemWrongApartOrBuild;
            if((dirtyFlags & 0x3L) != 0) {
                if(orderBlocked) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            orderButtonBackground = (orderBlocked) ? (AppCompatResources.getDrawable(orderButton.getContext(), R.drawable.button_order_grey)) : (AppCompatResources.getDrawable(orderButton.getContext(), R.drawable.button_order_green));
        }

        // Views are written only on a 0x1 or 0x2 pass. On any other pass the locals above hold
        // only their defaults, so writing them would blank the screen.
        if ((dirtyFlags & 0x3L) != 0) {
            this.deliveryLayout.setBackground(deliveryLayoutBackground);
            this.mboundView13.setVisibility(mboundView13Visibility);
            this.mboundView16.setVisibility(mboundView16Visibility);
            this.mboundView17.setVisibility(mboundView17Visibility);
            this.mboundView17.setBackground(mboundView17Background);
            this.mboundView18.setVisibility(mboundView18Visibility);
            this.mboundView2.setVisibility(mboundView2Visibility);
            this.mboundView20.setVisibility(mboundView20Visibility);
            // Hints come from nameT, surnameT and middlenameT, while the edit fields inside the
            // layouts get userName, userSurname and userMiddlename.
            this.mboundView6.setHint(itemNameT);
            this.mboundView8.setHint(itemSurnameT);
            this.middleName.setHint(itemMiddlenameT);
            // Text goes through TextViewBindingAdapter rather than setText on the view, so its
            // handling of null and unchanged text applies.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.middlenameT, itemUserMiddlename);
            this.orderButton.setBackground(orderButtonBackground);
            // The button text is ConfirmButtonChar, set independently of whether the button is
            // grey or green.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderButton, itemConfirmButtonChar);
            this.paymentItem.setBackground(paymentItemBackground);
            this.personalDone.setVisibility(personalDoneVisibility);
            this.personalLoad.setVisibility(personalLoadVisibility);
            this.phoneSmsItem.setVisibility(phoneSmsItemVisibility);
            this.scaleItem.setBackground(scaleItemBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.testUsername, itemUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.testUsersurname, itemUserSurname);
            this.userInfoItem.setBackground(userInfoItemBackground);
            this.userPhone.setBackground(userPhoneBackground);
        }
        // 0x2 comes only from invalidateAll, so the watchers are attached on the first pass and
        // after each later invalidateAll, never on a plain setItem. Each field passes its own int
        // to DeliveryActivity.setTextWatcher.
        if ((dirtyFlags & 0x2L) != 0) {
            com.ixravo.ixravo.activity.DeliveryActivity.setTextWatcher(this.middlenameT, (int) 3);
            com.ixravo.ixravo.activity.DeliveryActivity.setTextWatcher(this.testUsername, (int) 1);
            com.ixravo.ixravo.activity.DeliveryActivity.setTextWatcher(this.testUsersurname, (int) 2);
        }
    }
}
