/*
 * Callback contract delivering an ArrayList of CartCommentProductResponse objects through the
 * response method.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.Users.CartCommentProductResponse;

import java.util.ArrayList;

public interface ICartCommentProductCallbacks {
    void response(ArrayList<CartCommentProductResponse> products);
}
