package com.ixravo.ixravo.intefaces.Personal;

import com.ixravo.ixravo.model.Users.MyStaItemModel;

import java.util.ArrayList;

public interface IMyStatCallbacks {
    void response(ArrayList<MyStaItemModel> list);
}
