/*
 * Wraps a single imageName string; the no-argument constructor leaves it null and the other one
 * sets it.
 */
package com.ixravo.ixravo.model.Users;

import com.ixravo.ixravo.data.BaseInterface;

public class ReffDocumentLegalHTML_Response implements BaseInterface {

    public String imageName;

    public ReffDocumentLegalHTML_Response() {
    }

    public ReffDocumentLegalHTML_Response(String imageName) {
        this.imageName = imageName;
    }
}
