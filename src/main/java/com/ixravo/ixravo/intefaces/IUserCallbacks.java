/*
 * Callback contract passing a single UserResponse to the response method.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.Users.UserResponse;

public interface IUserCallbacks {
    void response(UserResponse user);
}
