/*
 * Describes one user with position, token, event counters, time strings, photo references, rating,
 * a score and a chat room. Alongside the text and number fields it carries an Android Bitmap in
 * image and a primitive isConnect flag that defaults to false.
 */
package com.ixravo.ixravo.model.Users;

import android.graphics.Bitmap;

import com.ixravo.ixravo.data.BaseInterface;

public class LiveUsersResponse implements BaseInterface {
    public String UserUUID, Phone;
    /**
     * Boxed Doubles, so a missing coordinate is null and must be checked before unboxing.
     */
    public Double UserLatitude;
    public Double UserLongitude;
    public String FBToken;
    public String Power;
    public String EventType;
    public Integer EventCycle;
    public Integer EventStart;
    public Integer EventFreq;
    public String LastActivityTimeChar;
    public String VIPCoinPhotoUUID;
    public String EndVIPTimeChar;
    public String PhotoURI;
    public String PhotoUUID;
    public String ScoreAvg;
    public String AvatarName;
    public String ChatRoomUUID;
    public boolean isConnect;
    public Integer Rating;
    public String Diff;
    /**
     * Null until assigned; a Bitmap can hold a lot of pixel memory, and each object that keeps a
     * reference keeps the image alive.
     */
    public Bitmap image;


}
