/*
 * Callback contract delivering an ArrayList of CrossModel objects through response.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.adapter.Fun.adapterFunModels.CrossModel;

import java.util.ArrayList;

public interface ICrossCallbacks {
    void response(ArrayList<CrossModel> userModels);
}
