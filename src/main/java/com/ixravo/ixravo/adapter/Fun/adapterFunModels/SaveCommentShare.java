/*
 * Carries a comment UUID and the current user's UUID.
 */
package com.ixravo.ixravo.adapter.Fun.adapterFunModels;

import com.ixravo.ixravo.data.BaseInterface;

public class SaveCommentShare implements BaseInterface {
    public String CommentUUID;
    public String UserUUIDCur;
}
