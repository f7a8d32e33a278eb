/*
 * Immutable category record: every field is final and set once by the constructor, so a change
 * needs a new instance.
 */
package com.ixravo.ixravo.model;

import com.ixravo.ixravo.data.BaseInterface;

public class GetCategoryResponse implements BaseInterface {
    public final int CategoryID;
    public final String CategoryName;
    public final boolean CategoryVisible;
    public final String Title;
    public final boolean AutoRefresh;

    /**
     * Parameters map one to one by name onto the fields, with no validation or defaults.
     */
    public GetCategoryResponse(int CategoryID, String CategoryName, boolean CategoryVisible, String Title, boolean AutoRefresh) {
        this.CategoryID = CategoryID;
        this.CategoryName = CategoryName;
        this.CategoryVisible = CategoryVisible;
        this.Title = Title;
        this.AutoRefresh = AutoRefresh;
    }
}
