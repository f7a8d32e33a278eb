/*
 * Callback contract delivering an ArrayList of GetCategoryResponse objects through response.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.GetCategoryResponse;

import java.util.ArrayList;

public interface ICategoryCallbacks {
    void response(ArrayList<GetCategoryResponse> list);
}
