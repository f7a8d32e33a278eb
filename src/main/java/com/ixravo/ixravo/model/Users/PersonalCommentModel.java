/*
 * Name and CartUUID strings, an isOpen flag, and two nullable Integer scores.
 */
package com.ixravo.ixravo.model.Users;

import com.ixravo.ixravo.data.BaseInterface;

public class PersonalCommentModel implements BaseInterface {
    public String Name, CartUUID;
    public boolean isOpen;
    public Integer ProductScore, Score;
}
