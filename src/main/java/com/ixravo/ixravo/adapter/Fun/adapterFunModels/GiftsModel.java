/*
 * Public-field holder for one gift resource: name, quantity and its text, active and delete flags,
 * photo, product id, placeholder flag.
 */
package com.ixravo.ixravo.adapter.Fun.adapterFunModels;

import com.ixravo.ixravo.data.BaseInterface;

public class GiftsModel implements BaseInterface {
    public boolean ResourceActive;
    public String ResourceName;
    public String ResourceQ;
    public String ResourceQChar;
    public boolean delete;
    public String PhotoUUID;
    public boolean preLoad;
    public Integer ProductID;
}
