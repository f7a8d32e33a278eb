/*
 * Public-field holder for a saved address: cart and address identifiers, city and street parts,
 * postal code, building, apartment, address type, entry and change times, changing user and
 * country id.
 */
package com.ixravo.ixravo.adapter.Fun.adapterFunModels;

import com.ixravo.ixravo.data.BaseInterface;

public class SaveAddressResponse implements BaseInterface {
    public String CartUUID;
    public String AddressUUID;
    public String CityUUID;
    public String CityTypeUUID;
    public String StreetUUID;
    public String StreetTypeUUID;
    public String PostCode;
    public String Building;
    public String Appart;
    public String UserUUID;
    public Integer AddressTypeID;
    public String AddressTypeName;
    public String EntryTime;
    public String EntryTimeChange;
    public String UserUUIDChange;
    public Integer CountryID;
}
