/*
 * Callback contract passing one FunModel to the implementer's run method.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.Fun.FunModel;

public interface ICallbacks {
    void run(FunModel fun);
}
