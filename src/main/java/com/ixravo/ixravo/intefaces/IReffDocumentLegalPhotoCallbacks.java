/*
 * Callback contract delivering an ArrayList of ReffDocumentLegalPhotoModel objects through the
 * response method.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.Users.ReffDocumentLegalPhotoModel;

import java.util.ArrayList;

public interface IReffDocumentLegalPhotoCallbacks {
    void response(ArrayList<ReffDocumentLegalPhotoModel> list);
}
