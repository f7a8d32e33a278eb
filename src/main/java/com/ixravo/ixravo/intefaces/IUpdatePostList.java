/*
 * Callback contract passing one PostDetails object to the implementer's update method.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.PostDetails;

public interface IUpdatePostList {
    void update(PostDetails postDetails);
}
