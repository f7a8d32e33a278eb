/*
 * Category entry with an int id, a name, a title and a visibility flag that defaults to false.
 */
package com.ixravo.ixravo.model.Personal;

import com.ixravo.ixravo.data.BaseInterface;

public class PersonalCategory implements BaseInterface {

    public int PersonalCategoryID;
    public String PersonalCategoryName;
    public boolean PersonalCategoryVisible;
    public String Title;
}
