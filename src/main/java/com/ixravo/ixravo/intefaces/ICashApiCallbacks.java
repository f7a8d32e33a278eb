/*
 * Callback contract delivering an ArrayList of CashingResponse objects through response.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.Users.CashingResponse;

import java.util.ArrayList;

public interface ICashApiCallbacks {
    void response(ArrayList<CashingResponse> responses);
}
