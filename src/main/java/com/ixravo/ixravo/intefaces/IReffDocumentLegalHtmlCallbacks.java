/*
 * Callback contract delivering an ArrayList of ReffDocumentLegalHTML_Response objects to the
 * implementer's response method.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.Users.ReffDocumentLegalHTML_Response;

import java.util.ArrayList;

public interface IReffDocumentLegalHtmlCallbacks {
    void response(ArrayList<ReffDocumentLegalHTML_Response> list);
}
