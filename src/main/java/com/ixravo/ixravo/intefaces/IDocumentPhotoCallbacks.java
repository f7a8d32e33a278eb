/*
 * Callback contract passing a single ReffDocumentLegalModel to the response method.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.Users.ReffDocumentLegalModel;

public interface IDocumentPhotoCallbacks {
    void response(ReffDocumentLegalModel legalModels);
}
