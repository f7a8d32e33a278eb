/*
 * Holds one weekday for a reminder: id, full and short names, active flag and owning UUIDs.
 */
package com.ixravo.ixravo.adapter.Fun.adapterFunModels;

import com.ixravo.ixravo.data.BaseInterface;

public class ReminderDays implements BaseInterface {
    public String FunUUID;
    public String UserUUIDCur;
    public Integer WeekDayID;
    public String WeekDayName;
    public String WeekDayNameShort;
    public boolean active;
}
