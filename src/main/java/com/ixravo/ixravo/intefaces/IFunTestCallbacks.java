/*
 * Callback contract delivering an ArrayList of FunTestItems objects through response.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.Fun.FunTestItems;

import java.util.ArrayList;

public interface IFunTestCallbacks {
    void response(ArrayList<FunTestItems> list);
}
