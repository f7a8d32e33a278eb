/*
 * Callback contract delivering an ArrayList of PhotoModel objects through response.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.PhotoModel;

import java.util.ArrayList;

public interface IPhotoCallbacks {
    void response(ArrayList<PhotoModel> list);
}
