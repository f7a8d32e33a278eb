package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.Users.UserResponse;

/**
 * Callback contract passing a single UserResponse to the response method.
 */
public interface IGetOpenCallbacks {
    void response(UserResponse userResponse);
}
