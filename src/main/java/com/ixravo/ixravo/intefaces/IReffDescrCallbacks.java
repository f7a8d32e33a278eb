/*
 * Callback contract delivering an ArrayList of ReffDescrModel objects through response.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.Users.ReffDescrModel;

import java.util.ArrayList;

public interface IReffDescrCallbacks {
    void response(ArrayList<ReffDescrModel> list);
}
