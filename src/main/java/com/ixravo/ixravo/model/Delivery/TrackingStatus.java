/*
 * One tracking status row: a date string, a name and whether it is active.
 */
package com.ixravo.ixravo.model.Delivery;

import com.ixravo.ixravo.data.BaseInterface;

public class TrackingStatus implements BaseInterface {
    public String DateChar;
    public boolean isActive;
    public String Name;
}
