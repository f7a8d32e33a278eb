/*
 * Holds the user, product, level id and resource id for a level upgrade; both ids are nullable
 * Integers.
 */
package com.ixravo.ixravo.model.Product;

import com.ixravo.ixravo.data.BaseInterface;

public class SaveProductLevelUpgrade  implements BaseInterface {

    public String UserUUIDCur;
    public String ProductID;
    public Integer ProductLevelID;
    public Integer ResourceID;
}
