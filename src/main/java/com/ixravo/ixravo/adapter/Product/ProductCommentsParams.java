/*
 * Plain holder for one comment record with public mutable fields and CommentScore starting at 0f;
 * implementing BaseInterface lets it pass wherever that type is expected.
 */
package com.ixravo.ixravo.adapter.Product;

import com.ixravo.ixravo.data.BaseInterface;

public class ProductCommentsParams implements BaseInterface {

    public String CommentUUID;
    public String UserUUID;
    public String AvatarName;
    public float CommentScore = 0f;
    public String CommentText;
    public String EntryTimeChar;
    public String PhotoUUID;
    public String userUUIDcur;
}
