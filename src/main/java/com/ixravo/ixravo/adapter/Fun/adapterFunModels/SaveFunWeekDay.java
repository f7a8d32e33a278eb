/*
 * Carries the weekday text for a FunUUID, its reminder-active flag and the current user.
 */
package com.ixravo.ixravo.adapter.Fun.adapterFunModels;

import com.ixravo.ixravo.data.BaseInterface;

public class SaveFunWeekDay implements BaseInterface {
    public String FunUUID;
    public boolean ReminderSettingsActive;
    public String UserUUIDCur;
    public String WeekDayChar;
}
