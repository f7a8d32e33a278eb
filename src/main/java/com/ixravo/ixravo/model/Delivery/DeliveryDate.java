/*
 * Holds one delivery date option with its date text, description, total value text and an active
 * flag.
 */
package com.ixravo.ixravo.model.Delivery;

import com.ixravo.ixravo.data.BaseInterface;

public class DeliveryDate implements BaseInterface {
	public String TotalValueChar;
	public boolean DateActive;
	public String Date;
	public String Descr;
}
