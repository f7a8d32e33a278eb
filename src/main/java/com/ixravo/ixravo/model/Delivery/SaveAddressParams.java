/*
 * Plain holder of address fields with public mutable fields and no methods, so a caller can set
 * any subset; unset String and Integer fields stay null while the boolean flags default to false.
 */
package com.ixravo.ixravo.model.Delivery;

import com.ixravo.ixravo.data.BaseInterface;

public class SaveAddressParams implements BaseInterface {
    public String AddressText;
    public String Search;
    public String Appart;

    public boolean PostSearch;
    public String Post;
    public boolean isChange;

    public String StreetUUID;
    public String StreetTypeUUID;
    public boolean ShowBuilding;
    public String Building;
    public boolean AddressSearch;
    public String DistChar;
    public String AddressUUID;
    /**
     * Integer rather than int, so an address type that was never set stays null instead of reading
     * as 0.
     */
    public Integer AddressTypeID;
    public boolean ShowAppart;
    public String CartUUID;
    public String CityUUID;
    public String CityTypeUUID;
    public String UserUUIDCur;
    public String PostCode;
    public Integer DeliveryTypeID;
}
