/*
 * Mutable holder of fType, fPath, fId, fName, fWidth, fHeight, room and two flags, all public and
 * unchecked.
 */
package com.ixravo.ixravo.model.Users;

import com.ixravo.ixravo.data.BaseInterface;

public class CommandForChat implements BaseInterface {

    public Integer fWidth, fHeight;
    public String  fType, fPath, fId, fName;
    public String room;
    public boolean fUpload, isDeleted;

    /**
     * Sets only four fields, so fWidth, fHeight, fName and room stay null and isDeleted stays
     * false.
     */
    public CommandForChat(String fType, String fPath, String fId , boolean fUpload) {
        this.fType = fType;
        this.fPath = fPath;
        this.fId = fId;
        this.fUpload = fUpload;
    }

    /**
     * Leaves every field at its default: null for objects and false for the booleans.
     */
    public CommandForChat() {
    }
}
