/*
 * Callback contract delivering an ArrayList of CartCommentResponse objects through response.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.Users.CartCommentResponse;

import java.util.ArrayList;

public interface ICartCommentCallbacks {
    void response(ArrayList<CartCommentResponse> comments);
}
