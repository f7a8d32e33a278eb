/*
 * Callback contract delivering an ArrayList of ReffDocumentLegalModel objects through the response
 * method.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.Users.ReffDocumentLegalModel;

import java.util.ArrayList;

public interface IReffDocumentLegalCallbacks {
    void response(ArrayList<ReffDocumentLegalModel> list);
}
