/*
 * Realm-persisted copy of a product's details, with the fields of ProductFullDescrResponse plus a
 * brand photo UUID and a timer string; as a RealmObject subclass it is stored and read through a
 * Realm database.
 */
package com.ixravo.ixravo.model.Product;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ProductDBResponse extends RealmObject {
    /**
     * Realm treats this as the unique key, so saving another object with the same pkey either
     * updates the stored one or fails, depending on which insert call is used.
     */
    @PrimaryKey
    public String pkey;
    public int i;

    public String ProductID;
    public int ProductCategoryID;
    public String ProductName;
    public String ProductDescr;
    public String ProductText;
    public String PhotoUUID;
    public String PhotoUUIDCart;
    public String BrandPhotoUUID;
    public String CategoryPhotoUUID;
    public boolean AllowScore;
    public boolean AllowPhoto;
    public boolean AllowVideo;
    public boolean AllowAudio;
    public boolean AllowLevel;
    public boolean AllowTiming;

    public float ScoreAvg;
    public boolean ProductFavorite;
    public boolean InCart;
    /**
     * Price is a nullable Float, while ScoreAvg is a primitive float that defaults to 0.
     */
    public Float Price;
    public String ProductViewed;
    public String Barcode;
    public String PriceChar;
    public String RealPrice;
    public String RealPriceChar;
    public String CategoryName;
    public String ProductLevelChar;
    public String Timer;

    public String NowQ;
    public String CommentQ;
    public String ShareQ;
    public String ViewQ;
    public String ProductScored;
    /**
     * Five separate int fields rather than a collection, so each must be copied on its own.
     */
    public int ScoreQ1;
    public int ScoreQ2;
    public int ScoreQ3;
    public int ScoreQ4;
    public int ScoreQ5;

}
