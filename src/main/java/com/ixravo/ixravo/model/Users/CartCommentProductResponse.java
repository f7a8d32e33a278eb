/*
 * Plain holder of public fields for a product (name, photo, text) and one comment's score, text,
 * identifiers, media identifiers and two entry-time strings, with no behavior.
 */
package com.ixravo.ixravo.model.Users;

import com.ixravo.ixravo.data.BaseInterface;

public class CartCommentProductResponse implements BaseInterface {
    public Integer ProductID;
    public String ProductName;
    public String PhotoUUID;
    public String ProductText;
    /**
     * The score is a boxed Float, so an absent score stays null rather than 0 and must be checked
     * before unboxing.
     */
    public Float CommentScore;
    public String CommentText;
    public String CommentUUID;
    public String EntryTime;
    public String EntryTimeChar;
    public String CommentPhotoUUID;
    public String CommentVideoUUID;

}
