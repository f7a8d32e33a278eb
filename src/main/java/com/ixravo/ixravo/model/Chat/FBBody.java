/*
 * Holds one event message with its room, user, event name, text and a long timestamp.
 */
package com.ixravo.ixravo.model.Chat;

public class FBBody {
    public String room;
    public String user;
    public String event;
    public String msg;
    public long timestamp;
}
