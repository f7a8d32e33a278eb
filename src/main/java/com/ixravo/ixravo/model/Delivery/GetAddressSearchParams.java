/*
 * Carries an address search string for the given delivery type on behalf of the current user.
 */
package com.ixravo.ixravo.model.Delivery;

import com.ixravo.ixravo.data.BaseInterface;

public class GetAddressSearchParams implements BaseInterface {
	public String UserUUIDCur;
	public String Search;
	public int DeliveryTypeID;
}
