package com.ixravo.ixravo.intefaces.Live;

import com.ixravo.ixravo.model.Chat.Contact;

import java.util.ArrayList;

public interface IContact {
    void response(ArrayList<Contact> list);
}
