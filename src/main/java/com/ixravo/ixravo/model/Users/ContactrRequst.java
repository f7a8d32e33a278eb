package com.ixravo.ixravo.model.Users;

import com.ixravo.ixravo.data.BaseInterface;

import java.util.UUID;

/**
 * Contact query. Seq is a primitive int that defaults to 0, unlike the nullable boxed fields.
 */
public class ContactrRequst implements BaseInterface {
    public String DeviceID;
    public String UserUUIDCur;
    public String Search;
    public Boolean IxravoIS;
    public Integer ContactID;
    public String ChatRoomUUID;
    public UUID ContactUUID;
    public int Seq;

    /**
     * Fills only IxravoIS and Search; the other fields stay null and Seq stays 0.
     */
    public ContactrRequst(Boolean IxravoIS, String Search) {
        this.IxravoIS = IxravoIS;
        this.Search = Search;
    }

    public ContactrRequst() {
    }
}
