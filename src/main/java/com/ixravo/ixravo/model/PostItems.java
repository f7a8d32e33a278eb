/*
 * Mutable base record of a post or product: ids, names, texts, price and counter strings, an
 * average score, photo ids, flags, and timer data held both as a raw string and as parsed
 * TimingParams. PostListModel and PostDetails extend it.
 */
package com.ixravo.ixravo.model;

import com.ixravo.ixravo.model.Fun.TimingParams;

public class PostItems {
    public String Id;
    public int categoryID;
    public String name;
    public String text;
    public String descr;
    public String categoryName;
    public String categoryPhotoUUID;
    public String realPrice;
    public String price;
    public boolean favorite;
    public String viewQ;
    public String nowQ;
    public String commentQ;
    public String shareQ;
    public float scoreAvg;
    public boolean allowScore;
    public String photoUUID;
    public boolean allowTiming;
    /**
     * Starts as a four-slot array of zeros.
     */
    public int[] timing = new int[4];
    public String timingText;
    public boolean timingUp;
    public String Timer;
    public String brandPhotoUUID;
    public String Barcode;
    public boolean AllowAudio;
    public boolean AllowVideo;
    public boolean InCart;
    public boolean allowReminder;
    public String PhotoUUIDCart;
    public int index;
    public boolean newAndroid;
    public String pkey;
    public String productLevel;
    public boolean productLevelVisible;
    public boolean isTablet;
    public String funInfo;
    public TimingParams TimerParams;
    public int categoryVisible;

    /**
     * Flips favorite on each call, so two calls restore the first value.
     */
    public void setFavorite() {
        favorite = !favorite;
    }
}
