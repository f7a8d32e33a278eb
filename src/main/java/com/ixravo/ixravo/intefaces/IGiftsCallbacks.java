package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.Fun.getGifts;

import java.util.ArrayList;

/**
 * Callback contract delivering an ArrayList of getGifts objects through response.
 */
public interface IGiftsCallbacks {
    void response(ArrayList<getGifts> list);
}
