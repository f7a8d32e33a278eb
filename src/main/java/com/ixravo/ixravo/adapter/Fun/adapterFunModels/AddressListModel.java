/*
 * Public-field holder for one address search result: the address part identifiers, display text,
 * optional distance and time labels, and delivery type.
 */
package com.ixravo.ixravo.adapter.Fun.adapterFunModels;

import com.ixravo.ixravo.data.BaseInterface;

public class AddressListModel implements BaseInterface {
    public String AddressUUID;
    public String CityUUID;
    public String CityTypeUUID;
    public String StreetUUID;
    public String StreetTypeUUID;
    public String PostCode;
    public String Building;
    public String Appart;
    public String Search;
    public String DistChar;
    public String TimeChar;
    public Integer DeliveryTypeID;

}
