/*
 * Four strings: docName, UserUUIDCur, ReffDocumentLegalUUID and ReffPayOutTypeUUID.
 */
package com.ixravo.ixravo.model.Users;

import com.ixravo.ixravo.data.BaseInterface;

public class ReffDocumentLegalHTML implements BaseInterface {

    public String docName, UserUUIDCur, ReffDocumentLegalUUID, ReffPayOutTypeUUID;
}
