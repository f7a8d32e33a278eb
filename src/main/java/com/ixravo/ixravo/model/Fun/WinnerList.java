/*
 * One winner entry with a time string, avatar name, user id and two photo fields, a URI and an id.
 */
package com.ixravo.ixravo.model.Fun;

import com.ixravo.ixravo.data.BaseInterface;

public class WinnerList implements BaseInterface {
    public String WinnerTimeChar;
    public String AvatarName;
    public String PhotoURI;
    public String UserUUID;
    public String PhotoUUID;
}
