/*
 * Mutable notification payload: type, command and text strings, an FBBody item, a string-to-string
 * fragments map, image and channel strings, and silent and video flags.
 */
package com.ixravo.ixravo.model;

import com.ixravo.ixravo.model.Chat.FBBody;

import java.util.Map;

public class FireBaseCloudBody {

    public String type;
    public FBBody item;
    public String text;
    public String title;
    public String icon;
    public String sound;
    public Map<String, String> fragments;
    public boolean silent;
    public String fullImage;
    public String user;
    public String imageUri;
    public String image;
    public String channel;
    public boolean haveVideo;
    public Integer catId;
    public String command;


}
