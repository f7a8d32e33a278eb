package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.Fun.getGifts;

/**
 * Callback contract passing a single getGifts object to the response method.
 */
public interface IGiftCallbacks {
    void response(getGifts gift);
}
