/*
 * Comment data for an item; the score is a boxed Integer, so a comment may carry no score at all.
 */
package com.ixravo.ixravo.model.Fun;

import com.ixravo.ixravo.data.BaseInterface;

public class SaveFunCommentModel implements BaseInterface {
    public String userUUIDCur;
    public String commentText;
    public String commentPhotoUUID;
    public Integer commentScore;
    public String funUUID;
    public String DeviceID;
}
