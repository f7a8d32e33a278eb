/*
 * Mutable state of a delivery form: payment and delivery type ids, price and contact strings, a
 * selected address, and flags for edits, validation and saving. The constructor fills the three
 * name labels from Localisation.strings.
 */
package com.ixravo.ixravo.model;

import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.model.Delivery.SaveAddressParams;

import java.util.Map;

public class DeliveryModel {

    /**
     * Distinct codes 1 through 5, one for each name or address part.
     */
    public static final int USER_NAME = 1;
    public static final int USER_SURNAME = 2;
    public static final int USER_MIDDLE_NAME = 3;
    public static final int USER_APARTMNETS = 4;
    public static final int USER_BUILD = 5;

    public int paymentTypeId;
    public int deliveryTypeId;
    public int progress;
    public String orderPrice;
    public String paymentTypeCart;
    public String userName;
    public String userSurname;
    public String userMiddlename;
    public String userPhone;
    public String ConfirmButtonChar;
    public String deliveryDate;
    public boolean userPhoneValid;
    public boolean mCartDateEnable;

    public SaveAddressParams selectedAddress;
    public boolean editingAddress;
    public boolean editedAddress;
    public boolean editedFIO;
    public boolean editedDiscount;
    public boolean wrongApartOrBuild;
    public boolean newAndroid;
    public String nameT;
    public String surnameT;
    public String middlenameT;
    public boolean wrongFIO;
    public boolean saving;

    /**
     * Looks up labels under fixed English keys; a key missing from the map gives null for that
     * label, as Map.get does. Setting saving to false matches its default value.
     */
    public DeliveryModel() {
        Map<String, String> strings = Localisation.strings;
        nameT = strings.get("Name");
        surnameT = strings.get("Surname");
        middlenameT = strings.get("Middle name");
        saving = false;
    }
}
