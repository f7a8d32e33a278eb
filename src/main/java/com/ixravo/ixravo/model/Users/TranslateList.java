/*
 * Pairs a Local string with a Sys string.
 */
package com.ixravo.ixravo.model.Users;

public class TranslateList {

    public String Local, Sys;
}
