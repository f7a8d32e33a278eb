/*
 * One document photo with its identifiers, entry time, reject text and nullable Rejected and
 * Confirmed flags.
 */
package com.ixravo.ixravo.model.Users;

import com.ixravo.ixravo.data.BaseInterface;

public class ReffDocumentLegalPhotoModel implements BaseInterface {

    public String PhotoUUID, ReffDocumentLegalUUID, ReffDocumentLegalUUIDUsr, EntryTime,
                RejectDescr;

    public Boolean Rejected, Confirmed;

}
