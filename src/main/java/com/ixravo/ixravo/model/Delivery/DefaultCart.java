/*
 * Represents one entry with photo, category, name, score, price and cart and favorite flags, whose
 * kind is given by the final type string. The long constructor fills every display field at once.
 * The one-argument constructor sets only type, leaving strings null, numbers 0 and flags false.
 */
package com.ixravo.ixravo.model.Delivery;

import com.ixravo.ixravo.data.BaseInterface;

public class DefaultCart implements BaseInterface {
	public String PhotoUUID;
	public final String type;
	public String PhotoURI;
	public int CategoryID;
	public String EntityID;
    public String Name;
	public Float ScoreAvg;
	public int Count;
	public String Descr;
	public boolean AllowScore;
	public String RealPrice;
	public String PriceChar;
	public boolean InCart;
    public String PhotoUUIDCart;
    public String CategoryPhotoUUID;
    public String BrandPhotoUUID;
    public boolean favorite;
	public boolean preLoad;

    /**
     * Parameter order differs from field order: priceChar comes before realPrice, and photoURI
     * sits after scoreAvg, so arguments must follow the parameter list. Neither constructor sets
     * preLoad, which starts false.
     */
    public DefaultCart(String photoUUID, String type, int categoryID, String entityID, String name, Float scoreAvg, String photoURI,
                       int count, String descr, boolean allowScore, String priceChar, String realPrice, String categoryPhotoUUID,
                       String brandPhotoUUID, String photoUUIDCart, boolean inCart, boolean favorite) {
		this.PhotoUUID = photoUUID;
		this.PhotoURI = photoURI;
		this.type = type;
		CategoryID = categoryID;
		EntityID = entityID;
		Name = name;
		ScoreAvg = scoreAvg;
		Count = count;
		Descr = descr;
		AllowScore = allowScore;
		RealPrice = realPrice;
		PriceChar = priceChar;
        InCart = inCart;
        PhotoUUIDCart = photoUUIDCart;
        CategoryPhotoUUID = categoryPhotoUUID;
        BrandPhotoUUID = brandPhotoUUID;
        this.favorite = favorite;
	}

	public DefaultCart(String type) {
		this.type = type;
	}
}
