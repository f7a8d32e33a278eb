/*
 * Callback contract delivering an ArrayList of PostListModel objects through response.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.PostListModel;

import java.util.ArrayList;

public interface IPostListCallbacks {
    void response(ArrayList<PostListModel> list);
}
