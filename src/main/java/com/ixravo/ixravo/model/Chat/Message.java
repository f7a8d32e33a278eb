/*
 * Holds one message between a sender and a receiver, with its text, a long timestamp, an avatar
 * name and a photo UUID.
 */
package com.ixravo.ixravo.model.Chat;

public class Message {
    public String idSender;
    public String idReceiver;
    public long timestamp;
    public String text;
    public String avatarName;
    public String photoUUID;
}
