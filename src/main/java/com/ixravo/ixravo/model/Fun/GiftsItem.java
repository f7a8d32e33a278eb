/*
 * One resource inside a gift, with name, photo id and an int quantity.
 */
package com.ixravo.ixravo.model.Fun;

import com.ixravo.ixravo.data.BaseInterface;

public class GiftsItem implements BaseInterface {
    public String ResourceName;
    public String PhotoUUID;
    public int ResourceQ;
    public boolean preload;
}
