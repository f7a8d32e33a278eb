/*
 * Carries one reminder log entry: FunUUID, task reminder UUID, device id and current user.
 */
package com.ixravo.ixravo.adapter.Fun.adapterFunModels;

import com.ixravo.ixravo.data.BaseInterface;

public class SaveFunReminderLog implements BaseInterface {
    public String FunUUID;
    public String TaskReminderUUID;
    public String DeviceID;
    public String UserUUIDCur;
}
