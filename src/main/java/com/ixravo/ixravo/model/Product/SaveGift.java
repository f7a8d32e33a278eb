/*
 * Holds the current user, a gift UUID and a VIP coin id.
 */
package com.ixravo.ixravo.model.Product;

import com.ixravo.ixravo.data.BaseInterface;

public class SaveGift implements BaseInterface {

    public String UserUUIDCur;
    public String GiftUUID;
    public String VIPCoinID;

}
