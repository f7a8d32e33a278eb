/*
 * Callback contract delivering an ArrayList of ReffDocumentLegalFModel objects through the
 * response method.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.Users.ReffDocumentLegalFModel;

import java.util.ArrayList;

public interface IReffDocumentLegalFCallbacks {
    void response(ArrayList<ReffDocumentLegalFModel> list);
}
