/*
 * Callback contract passing one session string to the implementer's session method.
 */
package com.ixravo.ixravo.intefaces;

public interface ISessionCallbacks {
    public void session(String session);
}
