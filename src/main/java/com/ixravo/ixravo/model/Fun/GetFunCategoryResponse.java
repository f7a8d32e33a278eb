/*
 * Describes one category with an int id, names, and flags for visibility and automatic refresh.
 */
package com.ixravo.ixravo.model.Fun;

import com.ixravo.ixravo.data.BaseInterface;

public class GetFunCategoryResponse implements BaseInterface {
    public int FunCategoryID;
    public boolean FunCategoryVisible;
    public String Title;
    public String FunCategoryName;
    public boolean AutoRefresh;
}
