/*
 * Callback contract passing an AddModel together with an int position to onAddClick.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.Personal.AddModel;

public interface IselectedAdd {
    public void onAddClick(AddModel addModel, int position);
}
