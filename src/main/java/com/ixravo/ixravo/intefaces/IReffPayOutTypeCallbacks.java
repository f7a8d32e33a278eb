/*
 * Callback contract delivering an ArrayList of ReffPayOutTypelModel objects through response.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.Users.ReffPayOutTypelModel;

import java.util.ArrayList;

public interface IReffPayOutTypeCallbacks {
    void response(ArrayList<ReffPayOutTypelModel> list);
}
