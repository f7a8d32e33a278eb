/*
 * A CartUUID, the current user string, and two nullable Integers, CartCommentID and CommentScored.
 */
package com.ixravo.ixravo.model.Users;

import com.ixravo.ixravo.data.BaseInterface;

public class SaveCartComment implements BaseInterface {
    public String CartUUID, UserUUIDCur;
    public Integer  CartCommentID ,CommentScored;
}
