/*
 * Mutable report of an API call: URL, request, response code and text, app and device strings, and
 * a nullable Long ms.
 */
package com.ixravo.ixravo.model;

import com.ixravo.ixravo.data.BaseInterface;

public class SaveAPPAPIError implements BaseInterface {
    public String UserUUIDCur;
    public String ApiUrl;
    public String RequestParams;
    public String ResponseCode;
    public String ResponseText;
    public String VersionApp;
    public String DeviceLocalIP;
    public String DeviceID;
    public Long ms;
}
