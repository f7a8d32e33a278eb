/*
 * Callback contract passing a boxed Integer position to select, so null is possible.
 */
package com.ixravo.ixravo.intefaces;

public interface IIntCallback {
    void select(Integer position);
}
