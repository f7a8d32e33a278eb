/*
 * URL and DeviceName strings, a nullable VersionSDK, and a SegmentID that defaults to 0.
 */
package com.ixravo.ixravo.model.Users;

import com.ixravo.ixravo.data.BaseInterface;

public class SourceRequest implements BaseInterface {
    public String URL, DeviceName;
    public Integer VersionSDK;
    public int SegmentID;
}
