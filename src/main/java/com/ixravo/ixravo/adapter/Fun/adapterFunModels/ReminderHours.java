/*
 * Holds one reminder hour: id, full and short names, active flag.
 */
package com.ixravo.ixravo.adapter.Fun.adapterFunModels;

public class ReminderHours {
    public Integer HourID;
    public String HourName;
    public String HourNameShort;
    public boolean active;

}
