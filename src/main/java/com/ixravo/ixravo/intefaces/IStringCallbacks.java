/*
 * Callback contract passing one string, named uuid, to the response method.
 */
package com.ixravo.ixravo.intefaces;

public interface IStringCallbacks {
    void response(String uuid);
}
