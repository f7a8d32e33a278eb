/*
 * Callback contract delivering an ArrayList of PersonalCommentModel objects through response.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.Users.PersonalCommentModel;

import java.util.ArrayList;

public interface IPersonalCommentCallbacks {
    void response(ArrayList<PersonalCommentModel> list);
}
