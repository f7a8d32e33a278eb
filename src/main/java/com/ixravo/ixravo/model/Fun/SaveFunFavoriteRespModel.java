/*
 * Favorite state for one item; the boxed flag can also be null.
 */
package com.ixravo.ixravo.model.Fun;

public class SaveFunFavoriteRespModel{
    public Boolean FunFavorite;
    public String FunUUID;
}
