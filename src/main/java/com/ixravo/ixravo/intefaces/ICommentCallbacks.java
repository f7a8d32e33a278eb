/*
 * Callback contract delivering an ArrayList of CommentList objects through response.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.CommentList;

import java.util.ArrayList;

public interface ICommentCallbacks {
    void response(ArrayList<CommentList> list);
}
