/*
 * Query parameters; the boxed fields can be left null to mean unset, while FunFavorite is a
 * primitive and is always either false or true.
 */
package com.ixravo.ixravo.model.Fun;

import com.ixravo.ixravo.data.BaseInterface;

public class GetFunParams implements BaseInterface {
    public Integer FunCategoryID;
    public String UserUUIDCur;
    public String DeviceID;
    public Boolean isTask;
    public Integer Seq;
    public boolean FunFavorite;
    public String FunUUID;
    public Integer Priority;
}
