/*
 * Holds one document entry with its payout type, names, texts, photo and signature references,
 * review state and flags such as index and isPreload. It mixes primitives that default to 0 or
 * false with boxed Rejected, Confirmed and PhotoType, which default to null.
 */
package com.ixravo.ixravo.model.Users;

import com.ixravo.ixravo.data.BaseInterface;

public class ReffDocumentLegalModel implements BaseInterface {
    public String ReffPayOutTypeUUIDUsr, ReffDocumentLegalName, ReffDocumentLegalDescr,
            ReffPayOutTypeUUID,
            ReffPayOutTypeValue, ReffPayOutTypeName, ReffPayOutTypeText, ReffPayOutTypeDescr,
            RejectDescr, ReffDocumentLegalUUID,
            SignaturePhotoUUID;
    public boolean IsField, ReffDocumentLegalActive;
    public Boolean Rejected, Confirmed;
    public float BeforePayOut, RegistrationValidation;
    public int  index;
    /**
     * A String here, unlike the boolean isChange in ReffDocumentLegalFModel.
     */
    public String isChange;

    public Integer PhotoType;
    public String PhotoUUID, ReffDocumentLegalUUIDUsr;
    public boolean ReffPayOutTypeActive;
    public String UserUUIDCur, ReffDocumentLegalButton;
    public boolean isPreload;

    /**
     * Sets only PhotoUUID, both document identifiers, ReffPayOutTypeUUID and isPreload; every
     * other field keeps its default, so index is 0 and Rejected and Confirmed are null.
     */
    public ReffDocumentLegalModel(String photoUUID, String reffDocumentLegalUUID, String reffDocumentLegalUUIDUsr, String ReffPayOutTypeUUID, boolean isPreload) {
        this.PhotoUUID = photoUUID;
        this.ReffDocumentLegalUUID = reffDocumentLegalUUID;
        this.ReffDocumentLegalUUIDUsr = reffDocumentLegalUUIDUsr;
        this.ReffPayOutTypeUUID = ReffPayOutTypeUUID;
        this.isPreload = isPreload;
    }

    /**
     * Leaves all fields at their defaults.
     */
    public ReffDocumentLegalModel() {
    }
}
