/*
 * One field of a document with its value, name, description, type, country and user identifiers,
 * plus review state.
 */
package com.ixravo.ixravo.model.Users;

import com.ixravo.ixravo.data.BaseInterface;

public class ReffDocumentLegalFModel implements BaseInterface {

    /**
     * Confirmed is a nullable Boolean while Rejected is a primitive, so Confirmed can be unset but
     * Rejected is always true or false.
     */
    public Boolean Confirmed;
    public boolean Rejected;
    public String RejectDescr;
    public String ReffDocumentLegalFUUIDUsr, ReffDocumentLegalFUUIDCtry,
                ReffDocumentLegalFValue, ReffDocumentLegalUUIDUsr, ReffDocumentLegalFieldName,
                UserUUIDCur, ReffDocumentLegalFieldDescr, ReffDocumentLegalFieldType;
    public boolean isChange, ReffDocumentLegalFActive;

}
