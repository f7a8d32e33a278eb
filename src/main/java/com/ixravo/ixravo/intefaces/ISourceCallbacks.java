/*
 * Callback contract passing a single SourceResponset to the response method.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.Users.SourceResponset;

public interface ISourceCallbacks {
    void response(SourceResponset source);
}
