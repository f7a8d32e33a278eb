/*
 * Callback contract passing a primitive long duration value to the resume method.
 */
package com.ixravo.ixravo.intefaces;

public interface IResumeAnimation {
    void resume(long duration);
}
