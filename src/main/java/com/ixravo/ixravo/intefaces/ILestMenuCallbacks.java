/*
 * Callback contract passing a single LeftMenuAlert to the response method.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.Users.LeftMenuAlert;

public interface ILestMenuCallbacks {
    void response(LeftMenuAlert response);
}
