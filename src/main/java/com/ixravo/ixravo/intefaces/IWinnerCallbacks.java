/*
 * Callback contract passing a single Winner object to the response method.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.Fun.Winner;

public interface IWinnerCallbacks {
    void response(Winner winner);
}
