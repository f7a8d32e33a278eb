/*
 * Seven strings for one activity entry, including photo and link identifiers.
 */
package com.ixravo.ixravo.model.Users;

import com.ixravo.ixravo.data.BaseInterface;

public class MyStatModel implements BaseInterface {
    public String ActivityName, LastTimeChar, Descr, ActivityQ, PhotoUUID, LinkName, LinkUUID;
}
