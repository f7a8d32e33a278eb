/*
 * Persists one post-list entry in Realm and converts it to and from the in-memory PostListModel.
 * setdbPostList fills every copied field from a model, while updateDbPostList refreshes only the
 * changeable ones, such as price, counters, flags, cart state and index; both stamp the row with
 * the current time in milliseconds. getdbPostList goes the other way, building a fresh
 * PostListModel, defaulting missing counters to "0" and parsing the stored Timer JSON into
 * TimingParams with Gson. setNewIndex and setInCartFalse change a single field without touching
 * the timestamp. Every write on a managed instance must happen inside a Realm write transaction.
 */
package com.ixravo.ixravo.database;

import com.google.gson.Gson;
import com.ixravo.ixravo.model.Fun.TimingParams;
import com.ixravo.ixravo.model.PostListModel;

import io.realm.RealmObject;
import io.realm.com_ixravo_ixravo_database_dbPostListRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class dbPostList extends RealmObject implements com_ixravo_ixravo_database_dbPostListRealmProxyInterface {
    public String Id;
    public int categoryID;
    public int categoryVisible;
    public String name;
    public String categoryName;
    public String text;
    public String descr;
    public String brandPhotoUUID;
    /**
     * Prices are stored as strings, not numbers, and are copied verbatim in both directions.
     */
    public String price;
    public String realPrice;
    public boolean favorite;
    /**
     * viewQ, nowQ, commentQ and shareQ are counters kept as strings; getdbPostList turns a null
     * one into "0".
     */
    public String viewQ;
    public String nowQ;
    public String Barcode;
    public boolean allowScore;
    public String commentQ;
    public String shareQ;
    public float scoreAvg;
    public String photoUUID;
    public boolean AllowVideo;
    /**
     * JSON text for the timer; getdbPostList decodes it into TimingParams, and both write methods
     * overwrite it with the model's Timer.
     */
    public String Timer;
    public boolean allowTiming;
    public boolean allowReminder;
    /**
     * Position value written by setdbPostList, updateDbPostList and setNewIndex.
     */
    public int index;
    public String mType;
    /**
     * Milliseconds from System.currentTimeMillis(), set by both write methods; getdbPostList does
     * not copy it into the model.
     */
    public Long timestamp;
    public boolean InCart;
    public String PhotoUUIDCart;
    public String timingText;
    public boolean timingUp;
    public int[] timing = new int[4];
    public boolean productLevelVisible;
    public String productLevel;
    public String funInfo;
    public boolean isFullCart;
    public boolean newAndroid;

    /**
     * On an unmanaged instance each accessor below reads or writes its field directly; Realm's
     * managed proxy overrides them to go to the stored object.
     */
    @Override
    public java.lang.String realmGet$Barcode() {
        return this.Barcode;
    }

    @Override
    public java.lang.String realmGet$Id() {
        return this.Id;
    }

    @Override
    public java.lang.String realmGet$Timer() {
        return this.Timer;
    }
    @Override
    public java.lang.String realmGet$commentQ() {
        return this.commentQ;
    }

    @Override
    public java.lang.String realmGet$brandPhotoUUID() {
        return this.brandPhotoUUID;
    }

    @Override
    public java.lang.String realmGet$categoryName() {
        return this.categoryName;
    }

    @Override
    public int realmGet$categoryID() {
        return this.categoryID;
    }

    @Override
    public int realmGet$categoryVisible() {
        return this.categoryVisible;
    }

    @Override
    public java.lang.String realmGet$descr() {
        return this.descr;
    }

    @Override
    public boolean realmGet$favorite() {
        return this.favorite;
    }

    @Override
    public int realmGet$index() {
        return this.index;
    }

    @Override
    public java.lang.String realmGet$mType() {
        return this.mType;
    }

    @Override
    public java.lang.String realmGet$name() {
        return this.name;
    }

    @Override
    public java.lang.String realmGet$nowQ() {
        return this.nowQ;
    }

    @Override
    public java.lang.String realmGet$photoUUID() {
        return this.photoUUID;
    }

    @Override
    public java.lang.String realmGet$price() {
        return this.price;
    }

    @Override
    public java.lang.String realmGet$realPrice() {
        return this.realPrice;
    }

    @Override
    public float realmGet$scoreAvg() {
        return this.scoreAvg;
    }

    @Override
    public java.lang.String realmGet$shareQ() {
        return this.shareQ;
    }

    @Override
    public java.lang.String realmGet$text() {
        return this.text;
    }

    @Override
    public java.lang.String realmGet$viewQ() {
        return this.viewQ;
    }

    @Override
    public void realmSet$Barcode(java.lang.String value) {
        this.Barcode = value;
    }

    @Override
    public void realmSet$Id(java.lang.String value) {
        this.Id = value;
    }

    @Override
    public void realmSet$Timer(java.lang.String value) {
        this.Timer = value;
    }
    @Override
    public void realmSet$commentQ(java.lang.String value) {
        this.commentQ = value;
    }

    @Override
    public void realmSet$brandPhotoUUID(java.lang.String value) {
        this.brandPhotoUUID = value;
    }

    @Override
    public void realmSet$categoryName(java.lang.String value) {
        this.categoryName = value;
    }

    @Override
    public void realmSet$categoryID(int value) {
        this.categoryID = value;
    }

    @Override
    public void realmSet$categoryVisible(int value) {
        this.categoryVisible = value;
    }

    @Override
    public void realmSet$descr(java.lang.String value) {
        this.descr = value;
    }

    @Override
    public void realmSet$favorite(boolean value) {
        this.favorite = value;
    }

    @Override
    public void realmSet$index(int value) {
        this.index = value;
    }

    @Override
    public void realmSet$mType(java.lang.String value) {
        this.mType = value;
    }

    @Override
    public void realmSet$name(java.lang.String value) {
        this.name = value;
    }

    @Override
    public void realmSet$nowQ(java.lang.String value) {
        this.nowQ = value;
    }

    @Override
    public void realmSet$photoUUID(java.lang.String value) {
        this.photoUUID = value;
    }

    @Override
    public void realmSet$price(java.lang.String value) {
        this.price = value;
    }

    @Override
    public void realmSet$realPrice(java.lang.String value) {
        this.realPrice = value;
    }

    @Override
    public void realmSet$scoreAvg(float value) {
        this.scoreAvg = value;
    }

    @Override
    public void realmSet$shareQ(java.lang.String value) {
        this.shareQ = value;
    }

    @Override
    public void realmSet$text(java.lang.String value) {
        this.text = value;
    }

    @Override
    public void realmSet$viewQ(java.lang.String value) {
        this.viewQ = value;
    }

    @Override
    public boolean realmGet$allowScore() {
        return this.allowScore;
    }

    @Override
    public void realmSet$allowScore(boolean value) {
        this.allowScore = value;
    }

    @Override
    public java.lang.Long realmGet$timestamp() {
        return this.timestamp;
    }

    @Override
    public void realmSet$timestamp(java.lang.Long value) {
        this.timestamp = value;
    }

    @Override
    public boolean realmGet$AllowVideo() {
        return this.AllowVideo;
    }

    @Override
    public void realmSet$AllowVideo(boolean value) {
        this.AllowVideo = value;
    }

    @Override
    public boolean realmGet$allowTiming() {
        return this.allowTiming;
    }

    @Override
    public boolean realmGet$allowReminder() {
        return this.allowReminder;
    }
    @Override
    public void realmSet$allowTiming(boolean value) {
        this.allowTiming = value;
    }
    @Override
    public void realmSet$allowReminder(boolean value) {
        this.allowReminder = value;
    }

    @Override
    public boolean realmGet$InCart() {
        return this.InCart;
    }

    @Override
    public java.lang.String realmGet$PhotoUUIDCart() {
        return this.PhotoUUIDCart;
    }

    @Override
    public void realmSet$InCart(boolean value) {
        this.InCart = value;
    }

    @Override
    public void realmSet$PhotoUUIDCart(java.lang.String value) {
        this.PhotoUUIDCart = value;
    }

    @Override
    public java.lang.String realmGet$timingText() {
        return this.timingText;
    }

    @Override
    public boolean realmGet$timingUp() {
        return this.timingUp;
    }

    @Override
    public boolean realmGet$isFullCart() {
        return this.isFullCart;
    }

    @Override
    public boolean realmGet$newAndroid() {
        return this.newAndroid;
    }

    @Override
    public void realmSet$timingText(java.lang.String value) {
        this.timingText = value;
    }

    @Override
    public void realmSet$timingUp(boolean value) {
        this.timingUp = value;
    }

    @Override
    public void realmSet$isFullCart(boolean value) {
        this.isFullCart = value;
    }

    @Override
    public void realmSet$newAndroid(boolean value) {
        this.newAndroid = value;
    }

    @Override
    public boolean realmGet$productLevelVisible() {
        return productLevelVisible;
    }

    @Override
    public String realmGet$productLevel() {
        return productLevel;
    }

    @Override
    public String realmGet$funInfo() {
        return funInfo;
    }

    @Override
    public void realmSet$productLevelVisible(boolean s) {
        productLevelVisible = s;
    }

    @Override
    public void realmSet$productLevel(String s) {
        productLevel = s;
    }

    @Override
    public void realmSet$funInfo(String s) {
        funInfo = s;
    }


    /**
     * Builds a new, detached PostListModel from the stored values, reading each through its
     * accessor so a managed proxy supplies live data. Only the fields assigned below are carried
     * over; other model fields keep the values PostListModel gives them.
     */
    public PostListModel getdbPostList() {
        PostListModel post = new PostListModel();
        post.Id = realmGet$Id();
        post.categoryID = realmGet$categoryID();
        post.name = realmGet$name();
        post.categoryName = realmGet$categoryName();
        post.text = realmGet$text();
        post.descr = realmGet$descr();
        post.Timer = realmGet$Timer();
        post.brandPhotoUUID = realmGet$brandPhotoUUID();
        post.price = realmGet$price();
        post.realPrice = realmGet$realPrice();
        post.Barcode = realmGet$Barcode();
        post.favorite = realmGet$favorite();
        // A null counter becomes the string "0": a stored null viewQ yields "0", while a stored
        // "12" yields "12". The same rule applies to nowQ, commentQ and shareQ below.
        post.viewQ = realmGet$viewQ() != null ? realmGet$viewQ() : "0";
        post.nowQ = realmGet$nowQ() != null ? realmGet$nowQ() : "0";
        post.allowScore = realmGet$allowScore();
        post.commentQ = realmGet$commentQ() != null ? realmGet$commentQ() : "0";
        post.shareQ = realmGet$shareQ() != null ? realmGet$shareQ() : "0";
        // scoreAvg is a primitive float, so an unset value arrives as 0.0 rather than null.
        post.scoreAvg = realmGet$scoreAvg();
        post.allowReminder = realmGet$allowReminder();
        post.photoUUID = realmGet$photoUUID();
        post.allowTiming = realmGet$allowTiming();
        post.index = realmGet$index();
        post.AllowVideo = realmGet$AllowVideo();
        post.mType = realmGet$mType();
        post.InCart = realmGet$InCart();
        post.PhotoUUIDCart = realmGet$PhotoUUIDCart();

        // The timer is stored as JSON and parsed into its parameters on read
        if (realmGet$Timer() != null){

            // A fresh Gson instance is created on each call, and only when a Timer string is
            // present.
            Gson gson = new Gson();

            // Gson maps the JSON object's members onto TimingParams fields. A malformed string
            // makes fromJson throw JsonSyntaxException, which is not caught here and reaches the
            // caller. When Timer is null, post.TimerParams is left as the model had it.
            TimingParams timingParams = gson.fromJson(realmGet$Timer(), TimingParams.class);
            post.TimerParams = timingParams;
         }

        return post;
    }

    /**
     * Overwrites this row from a model, field by field; on a managed instance it needs an open
     * write transaction. Counters are stored exactly as given, so a null viewQ stays null in
     * storage and becomes "0" only when read back through getdbPostList.
     */
    public void setdbPostList(PostListModel post) {
        // Id is written here but never by updateDbPostList, so an existing row keeps its identity
        // across updates.
        realmSet$Id(post.Id);
        realmSet$categoryID(post.categoryID);
        realmSet$name(post.name);
        realmSet$categoryName(post.categoryName);
        realmSet$text(post.text);
        realmSet$descr(post.descr);
        realmSet$brandPhotoUUID(post.brandPhotoUUID);
        realmSet$price(post.price);
        realmSet$realPrice(post.realPrice);
        realmSet$favorite(post.favorite);
        realmSet$viewQ(post.viewQ);
        realmSet$nowQ(post.nowQ);
        realmSet$Barcode(post.Barcode);
        realmSet$allowScore(post.allowScore);
        realmSet$commentQ(post.commentQ);
        realmSet$shareQ(post.shareQ);
        realmSet$scoreAvg(post.scoreAvg);
        realmSet$photoUUID(post.photoUUID);
        realmSet$AllowVideo(post.AllowVideo);
        realmSet$Timer(post.Timer);
        realmSet$allowTiming(post.allowTiming);
        realmSet$allowReminder(post.allowReminder);
        realmSet$index(post.index);

        realmSet$mType(post.mType);
        realmSet$InCart(post.InCart);
        realmSet$PhotoUUIDCart(post.PhotoUUIDCart);

        // Stamped after the copy with the current wall-clock milliseconds rather than any value
        // from the model, so each save records when it ran.
        realmSet$timestamp(System.currentTimeMillis());

    }

    /**
     * Refreshes only the values that can change for an existing entry: prices, favorite, the four
     * counters, Barcode, score settings, Timer, video, timing and reminder flags, cart state,
     * index and cart photo. Id, categoryID, name, categoryName, text, descr, brandPhotoUUID,
     * photoUUID and mType are left as stored.
     */
    public void updateDbPostList(PostListModel post) {
        realmSet$price(post.price);
        realmSet$realPrice(post.realPrice);
        realmSet$favorite(post.favorite);
        realmSet$viewQ(post.viewQ);
        realmSet$nowQ(post.nowQ);
        realmSet$Barcode(post.Barcode);
        realmSet$allowScore(post.allowScore);
        realmSet$commentQ(post.commentQ);
        realmSet$shareQ(post.shareQ);
        // Timer is replaced as a whole JSON string; a null from the model clears it, and
        // getdbPostList then skips parsing.
        realmSet$Timer(post.Timer);
        realmSet$scoreAvg(post.scoreAvg);
        realmSet$AllowVideo(post.AllowVideo);
        realmSet$allowTiming(post.allowTiming);
        realmSet$allowReminder(post.allowReminder);
        realmSet$InCart(post.InCart);
        realmSet$index(post.index);
        realmSet$PhotoUUIDCart(post.PhotoUUIDCart);
        // As in setdbPostList, the row is restamped with the current time on every update.
        realmSet$timestamp(System.currentTimeMillis());

    }

    /**
     * Changes only the index; unlike the two bulk writers, it leaves the timestamp untouched.
     */
    public void setNewIndex(int index){
        realmSet$index(index);
    }

    /**
     * Clears the cart flag alone; PhotoUUIDCart and the timestamp keep their stored values.
     */
    public void setInCartFalse(){
        realmSet$InCart(false);
    }


    /**
     * The object context is injected only when Realm created this as a managed proxy; new
     * dbPostList() gives an unmanaged instance that must be copied into a Realm to persist.
     */
    public dbPostList() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
