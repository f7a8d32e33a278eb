/*
 * Holds one field value to save; its country identifier and value are fixed at construction.
 */
package com.ixravo.ixravo.model.Users;

import com.ixravo.ixravo.data.BaseInterface;

public class SaveReffDocumentLegalFModel implements BaseInterface {

    public String UserUUIDCur, ReffDocumentLegalFUUIDUsr;
    public final String ReffDocumentLegalFUUIDCtry, ReffDocumentLegalFValue;
    public final boolean ReffDocumentLegalFActive;

    /**
     * Sets both final strings and forces ReffDocumentLegalFActive to true, while UserUUIDCur and
     * ReffDocumentLegalFUUIDUsr stay null until assigned.
     */
    public SaveReffDocumentLegalFModel(String reffDocumentLegalFUUIDCtry, String reffDocumentLegalFValue) {
        ReffDocumentLegalFUUIDCtry = reffDocumentLegalFUUIDCtry;
        ReffDocumentLegalFValue = reffDocumentLegalFValue;
        ReffDocumentLegalFActive = true;
    }
}
