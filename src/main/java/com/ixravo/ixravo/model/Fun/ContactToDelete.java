/*
 * Identifies a contact to remove by two int ids, which default to 0, plus user and device strings.
 */
package com.ixravo.ixravo.model.Fun;

import com.ixravo.ixravo.data.BaseInterface;

public class ContactToDelete implements BaseInterface {
    public int ContactID;
    public int ContactRecordID;
    public String UserUUIDCur;
    public String DeviceID;
}
