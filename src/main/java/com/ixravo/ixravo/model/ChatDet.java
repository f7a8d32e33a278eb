/*
 * Mutable holder of avatar and photo strings plus three times, all kept as text and never parsed.
 */
package com.ixravo.ixravo.model;

import com.ixravo.ixravo.data.BaseInterface;

public class ChatDet implements BaseInterface{
    public String AvatarName;
    public String PhotoURI;
    public String PhotoUUID;
    public String SentTimeChar;
    public String DeliveredTimeChar;
    public String SeenTimeChar;
}
