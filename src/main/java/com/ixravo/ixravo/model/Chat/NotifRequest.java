/*
 * Describes a notification for one user: title, text, fragments and channel, plus a token and a
 * site UUID.
 */
package com.ixravo.ixravo.model.Chat;

import com.ixravo.ixravo.data.BaseInterface;

public class NotifRequest implements BaseInterface {
    public String UserUUID;
    public String Title;
    public String Text;
    public String Fragments;
    /**
     * Token and SiteUUID start with fixed strings set at construction, and they keep them unless a
     * caller overwrites them.
     */
    public String Token = "YOUR_NOTIFICATION_TOKEN";
    public String SiteUUID = "YOUR_SITE_UUID";
    public String Channel;
}
