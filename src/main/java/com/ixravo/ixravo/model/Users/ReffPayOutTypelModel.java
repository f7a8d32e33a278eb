/*
 * One payout type entry with its value, name, text, format and linked document identifiers, plus
 * review state.
 */
package com.ixravo.ixravo.model.Users;

import com.ixravo.ixravo.data.BaseInterface;

public class ReffPayOutTypelModel implements BaseInterface {

    public String ReffDocumentLegalUUIDUsr, ReffDocumentLegalUUID, ReffPayOutTypeUUIDUsr,
                ReffPayOutTypeUUIDCtry, ReffPayOutTypeValue, ReffPayOutTypeName, ReffPayOutTypeText,
                ReffPayOutTypeUUID, RejectDescr, ReffDocumentLegalName, ReffDocumentLegalDescr,
                ReffPayOutTypeDescr, ReffPayOutTypeValueName, ReffPayOutTypeValueType,
                ReffPayOutTypeValueFormat;
    /**
     * Here RegistrationValidation is a nullable Boolean and BeforePayOut is a nullable Float,
     * while ReffDocumentLegalModel stores both as primitive floats.
     */
    public Boolean Rejected, Confirmed, RegistrationValidation;
    public Float BeforePayOut;
    /**
     * Primitive, so it starts at 0 when not set.
     */
    public int index;
    public boolean ReffPayOutTypeActive;



}
