/*
 * Describes one delivery type and the address chosen for it, with flags for whether apartment and
 * building fields show and whether address or post search applies.
 */
package com.ixravo.ixravo.model.Delivery;

import com.ixravo.ixravo.data.BaseInterface;

public class DeliveryType implements BaseInterface {
	public String Address;
	public String AddressUUID;
	public int DeliveryTypeID;
	public String DeliveryTypeName;
	public String DeliveryTypeDescr;
	public boolean DeliveryTypeActive;
	public boolean AddressSearch;
	public String TotalValueChar;
	public String DistChar;
	public String TimeChar;
	public String ConfirmButtonChar;
	public String Appart;
	public String Building;
	public boolean ShowAppart;
	public boolean ShowBuilding;

    /**
     * Address parts are stored as UUIDs for city, street and their types, plus post office and
     * post code. These strings default to null and PostSearch to false.
     */
    public String CityTypeUUID;
    public String CityUUID;
    public String StreetTypeUUID;
    public String StreetUUID;
    public String Post;
    public String PostCode;
    public boolean PostSearch;
}
