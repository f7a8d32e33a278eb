/*
 * Holds one cart or order with its totals, delivery, tracking, score and address fields and the
 * list of its items.
 */
package com.ixravo.ixravo.model.Delivery;

import com.ixravo.ixravo.data.BaseInterface;

import java.util.ArrayList;

public class GetCartOrder implements BaseInterface {
	/**
	 * Order, Cart, Wish and History are boxed Booleans that can be null, while Show and Edit are
	 * primitive and default to false.
	 */
	public Boolean Order;
	public Boolean Cart;
	public String CartUUID;
    public String PaymentTypeName;
    public String TotalValueChar;
	public boolean Show;
	public boolean Edit;
	public String ConfirmButtonChar;
    public Integer WholeQuantity;
    public Float WholeValue;
    public Boolean Wish;
    public Boolean History;
    public Integer Score;
    public String DateChar;
    public String Name;
    public String Appart;
    public String ParcelNo;
    public String Barcode;
    public String Date;
    public String ETA;
    public String TrackingText;
    public Float Value;
    public String Postage;
    public String ValueChar;
    public String PostageChar;
    public String DeliveryTypeName;
    public String DiscountChar;
    public String Descr;
    public String Building;
    public String PhotoUUID;
    /**
     * Items are held as an ArrayList of GetCartOrderItem, the same type that is stored in Realm.
     */
    public ArrayList<GetCartOrderItem> Item;
}
