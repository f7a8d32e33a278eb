/*
 * Holds one chat category's id, name and title plus two display flags; ChatCategoryID is a boxed
 * Integer, so it stays null when unset.
 */
package com.ixravo.ixravo.model.Chat;

import com.ixravo.ixravo.data.BaseInterface;

public class ChatCategoryResponse implements BaseInterface {
    public Integer ChatCategoryID;
    public String ChatCategoryName;
    public boolean AutoRefresh;
    public boolean ChatCategoryVisible;
    public String Title;
}
