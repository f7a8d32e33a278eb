/*
 * A primitive SegmentID and an IntroSliderUUID string.
 */
package com.ixravo.ixravo.model.Users;

import com.ixravo.ixravo.data.BaseInterface;

public class SourceResponset implements BaseInterface {
    public int SegmentID;
    public String IntroSliderUUID;

}
