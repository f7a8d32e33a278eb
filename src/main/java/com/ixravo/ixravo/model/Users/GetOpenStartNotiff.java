/*
 * Notification and geo text fields, a nullable Integer GeoFrequency, and three primitive floats
 * that default to 0 rather than null.
 */
package com.ixravo.ixravo.model.Users;

import com.ixravo.ixravo.data.BaseInterface;

public class GetOpenStartNotiff implements BaseInterface {
    public String  NotiffTitle, NotiffText, CartUUID , PhotoUUID, GeoTitle, GeoText;
    public Integer GeoFrequency;

    public float UserLatitude, UserLongitude, GeoDistance ;

}
