/*
 * Describes one resource with a name, photo, message, an int ResourceQ and a nullable Completed
 * value, plus three flags for the active state and the two buttons.
 */
package com.ixravo.ixravo.model.Product;

import com.ixravo.ixravo.data.BaseInterface;

public class ProductResource implements BaseInterface {

    public String ResourceName;
    public String PhotoUUID;
    public String Msg;
    public int ResourceQ;
    public Double Completed;
    public boolean ResourceActive;
    public boolean IxravoButton;
    public boolean UpgradeButton;


}
