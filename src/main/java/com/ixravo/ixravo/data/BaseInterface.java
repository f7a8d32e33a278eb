/*
 * Marker interface with no members.
 */
package com.ixravo.ixravo.data;

public interface BaseInterface {
}
