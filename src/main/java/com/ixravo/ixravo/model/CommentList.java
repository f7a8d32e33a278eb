/*
 * Mutable comment record with author, photo and text strings, a nullable Integer score and a
 * fullText flag.
 */
package com.ixravo.ixravo.model;

public class CommentList {
    public String AvatarName;
    public String PhotoURI;
    public String PhotoUUID;
    public String CommentUUID;
    public String CommentPhotoUUID;
    public String EntryTimeChar;
    public String CommentText;
    public Integer CommentScore;
    public String UserUUID;
    public boolean fullText;
}
