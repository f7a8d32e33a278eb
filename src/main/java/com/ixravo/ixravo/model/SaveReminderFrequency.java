/*
 * Payload tying a user and an item id to a nullable frequency id and an active flag.
 */
package com.ixravo.ixravo.model;

import com.ixravo.ixravo.data.BaseInterface;

public class SaveReminderFrequency implements BaseInterface {

    public String UserUUIDCur;
    public String FunUUID;
    public Integer FrequencyID;
    public boolean ReminderSettingsActive;
}
