/*
 * One stage of a tracking list, with text, time, an active flag and optional coordinates that stay
 * null when not given.
 */
package com.ixravo.ixravo.model.Delivery;

/**Список не пройденых стадий доставки и уже пройденых*/
public class TrackList {
    public String TrackingText;
    public boolean disabledAnim;
    public String EntryTime;
    public boolean ActiveStep;
    public Integer i;
    public Integer Baracode;

    public Float Latitude;
    public Float Longitude;


    /**
     * Fills only text, time, active and animation flags; the ordinal, code and coordinates stay
     * null.
     */
    public TrackList(String trackingText, String entryTime, boolean active, boolean disabledAnim) {
        TrackingText = trackingText;
        EntryTime = entryTime;
        ActiveStep = active;
        this.disabledAnim = disabledAnim;
    }

    public TrackList() {
    }
}
