/*
 * Callback contract delivering VIPCoin items as a plain array, not a list.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.Fun.VIPCoin;

public interface IVIPCoinCallbacks {
    void response(VIPCoin[] list);
}
