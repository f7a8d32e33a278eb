/*
 * Stores one contact as a Realm-managed object, keeping address book data, the chat room link and
 * UI state such as checked, edit and last on the same record. writeContact copies another
 * contact's values into this one. When that contact has neither a photo nor a color of its own,
 * writeContact also gives this one a random color.
 */
package com.ixravo.ixravo.model.Chat;

import android.graphics.Color;

import com.ixravo.ixravo.data.BaseInterface;

import io.realm.RealmObject;

import java.util.Random;

public class Contact extends RealmObject implements BaseInterface {
    public String UserUUID;
    public String ContactUUID;
    public int ContactID;
    public String Name;
    public String Phone;
    public String PhotoUUID;
    public String PhotoURI;
    public String ChatRoomUUID;
    public boolean IxravoIS;
    public int ContactRecordID;
    public Long ContactTimeStamp;

    public int i;
    public int Seq;
    public boolean checked;
    public Boolean edit;
    public boolean last;

    /**
     * Boxed so that null can mean no color has been chosen yet; writeContact tests the source
     * contact's color for null.
     */
    public Integer color;

    /**
     * Parses id with Integer.parseInt, so a null or non-numeric id throws NumberFormatException;
     * for example "42" gives ContactID 42. Only ContactID and Phone are set here.
     */
    public Contact(String id, String phone) {
        this.ContactID = Integer.parseInt(id);
        this.Phone = phone;
    }

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public Contact() {
    }

    /**
     * Copies fields one by one from contact. ContactTimeStamp, checked and color are not copied,
     * so they keep this object's own values, and this.color only changes through the random branch
     * below.
     */
    public void writeContact(Contact contact) {
        this.UserUUID = contact.UserUUID;
        this.ContactID = contact.ContactID;
        this.ContactUUID = contact.ContactUUID;
        this.i = contact.i;
        this.Seq = contact.Seq;
        this.ContactRecordID = contact.ContactRecordID;
        this.Name = contact.Name;
        this.Phone = contact.Phone;
        this.PhotoUUID = contact.PhotoUUID;
        this.PhotoURI = contact.PhotoURI;
        this.ChatRoomUUID = contact.ChatRoomUUID;
        this.edit = contact.edit;
        this.last = contact.last;
        this.IxravoIS = contact.IxravoIS;
        // contacts without a photo get a random placeholder color
        if (contact.PhotoUUID == null && contact.color == null) {
            // A new Random is built on each call, and nextInt(255) draws each channel from 0 to
            // 254. For example, draws of 10, 200 and 30 give Color.rgb(10, 200, 30), which is
            // opaque because rgb sets alpha to 255.
            Random rnd = new Random();
            this.color = Color.rgb(rnd.nextInt(255), rnd.nextInt(255), rnd.nextInt(255));
        }
    }
}
