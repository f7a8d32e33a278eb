/*
 * Callback contract with a single no-argument, no-result method, setUpFragment.
 */
package com.ixravo.ixravo.intefaces;

public interface IPostListLoad {
    void setUpFragment();
}
