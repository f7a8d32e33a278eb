/*
 * Callback contract receiving a primitive boolean isLoading flag through setLoad.
 */
package com.ixravo.ixravo.intefaces;

public interface ILoadingEvent {
    void setLoad(boolean isLoading);
}
