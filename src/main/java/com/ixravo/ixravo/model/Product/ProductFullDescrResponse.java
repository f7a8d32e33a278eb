/*
 * Non-persisted product detail record with the same fields as ProductDBResponse except
 * BrandPhotoUUID and Timer. Neither class contains conversion code, so moving data into the Realm
 * class means assigning each field by hand.
 */
package com.ixravo.ixravo.model.Product;

public class ProductFullDescrResponse {

    public String ProductID;
    public int ProductCategoryID;
    public String ProductName;
    public String ProductDescr;
    public String ProductText;
    public String PhotoUUID;
    public String PhotoUUIDCart;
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
    public Float Price;
    public String ProductViewed;
    public String Barcode;
    public String PriceChar;
    public String RealPrice;
    public String RealPriceChar;
    public String CategoryName;
    public String ProductLevelChar;
    public String NowQ;
    public String CommentQ;
    public String ShareQ;
    public String ViewQ;
    public String ProductScored;
    public int ScoreQ1;
    public int ScoreQ2;
    public int ScoreQ3;
    public int ScoreQ4;
    public int ScoreQ5;

    /**
     * pkey and i match the same-named fields on ProductDBResponse, where pkey is the Realm primary
     * key.
     */
    public int i;
    public String pkey;
}
