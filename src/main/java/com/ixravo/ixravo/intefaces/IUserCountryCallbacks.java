/*
 * Callback contract passing a single UserCountry object to the response method.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.Users.UserCountry;

public interface IUserCountryCallbacks {
    void response(UserCountry countries);
}
