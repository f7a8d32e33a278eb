/*
 * Carries the hour text for a FunUUID, its reminder-active flag and the current user.
 */
package com.ixravo.ixravo.adapter.Fun.adapterFunModels;

import com.ixravo.ixravo.data.BaseInterface;

public class SaveFunHour implements BaseInterface {
    public String FunUUID;
    public String HourChar;
    public boolean ReminderSettingsActive;
    public String UserUUIDCur;
}
