/*
 * List-row variant of PostItems, built field by field by a long constructor that turns null
 * counters into "0" and a null score into 0, and parses a timer JSON string with Gson. It
 * redeclares several PostItems fields and adds a type string, a Bitmap and list flags.
 */
package com.ixravo.ixravo.model;

import android.graphics.Bitmap;

import com.google.gson.Gson;

import com.ixravo.ixravo.model.Fun.TimingParams;

public class PostListModel extends PostItems {
    public String mType;
    public boolean preLoad;
    public boolean last;
    public boolean isTimer;
    /**
     * Like isTablet here, Barcode, photoUUID, PhotoUUIDCart and InCart below hide the PostItems
     * fields of the same name; the constructor writes these copies, so code reading through a
     * PostItems reference sees the inherited ones still at their defaults.
     */
    public boolean isTablet;
    public Bitmap image;
    public String Barcode;
    public String photoUUID;
    public String PhotoUUIDCart;
    public boolean InCart;

    public PostListModel(String Id, int categoryID, String name, String categoryName, String text,
    String descr, String price, String realPrice, String brandPhotoUUID, String categoryPhotoUUID,
    boolean favorite, String viewQ, String nowQ, String commentQ,
    String shareQ, Float scoreAvg, String photoUUID, boolean allowTiming,
    boolean allowScore, int index, String mType, String Barcode, String PhotoUIIDCart, boolean InCart, boolean allowReminder,
    boolean allowVideo, String TimerJson)
    {
        this.Id = Id;
        this.categoryID = categoryID;
        this.name = name;
        this.categoryName = categoryName;
        this.text = text;
        this.descr = descr;
        this.Barcode = Barcode;
        this.categoryPhotoUUID = categoryPhotoUUID;
        this.brandPhotoUUID = brandPhotoUUID;
        this.price = price;
        this.realPrice = realPrice;
        this.favorite = favorite;
        // Counters stay strings, and a null count becomes "0".
        this.viewQ = viewQ == null ? "0" : viewQ;
        this.nowQ = nowQ == null ? "0" : nowQ;
        this.allowScore = allowScore;
        this.commentQ = commentQ == null ? "0" : commentQ;
        this.shareQ = shareQ == null ? "0" : shareQ;
        // Unboxing a null Float would throw NullPointerException, so null becomes 0.
        this.scoreAvg = scoreAvg == null ? 0 : scoreAvg;
        this.photoUUID = photoUUID;
        this.allowTiming = allowTiming;
        this.allowReminder = allowReminder;
        this.index = index;
        this.mType = mType;
        this.PhotoUUIDCart = PhotoUIIDCart;
        this.InCart = InCart;
        this.AllowVideo = allowVideo;
        // The raw JSON is kept alongside its parsed form; a null string leaves TimerParams null,
        // and a malformed one makes Gson throw, so construction fails.
        this.Timer = TimerJson;
        if(TimerJson != null) {
            this.TimerParams = new Gson().fromJson(TimerJson, TimingParams.class);
        }
    }

    /**
     * Leaves every field at its default, apart from the inherited four-slot timing array.
     */
    public PostListModel() {

    }
}
