/*
 * Callback contract passing a UUID string and an int OrderScore to response.
 */
package com.ixravo.ixravo.intefaces;

public interface ISaveOrderScore {
    void response(String UUID, int OrderScore);
}
