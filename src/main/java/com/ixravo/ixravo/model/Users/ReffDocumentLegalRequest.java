/*
 * Four strings: ReffPayOutTypeUUIDUsr, UserUUIDCur, ReffDocumentLegalUUID and ReffPayOutTypeUUID.
 */
package com.ixravo.ixravo.model.Users;

import com.ixravo.ixravo.data.BaseInterface;

public class ReffDocumentLegalRequest implements BaseInterface {

    public String ReffPayOutTypeUUIDUsr, UserUUIDCur;
    public String ReffDocumentLegalUUID, ReffPayOutTypeUUID;
}
