/*
 * Callback contract passing the primitive boolean isFavorite to the response method.
 */
package com.ixravo.ixravo.intefaces;

public interface IFavoriteCallbacks {
    void response(boolean isFavorite);
}
