/*
 * Public-field holder for one comment: its id, text, name, a score kept as a String, an Integer
 * CommentScored and two entry-time strings.
 */
package com.ixravo.ixravo.model.Users;

import com.ixravo.ixravo.data.BaseInterface;

public class CartCommentResponse implements BaseInterface {
    public Integer CartCommentID;
    public String CommentText;
    public String CommentName;
    public String CommentScore;
    public String EntryTime;
    public String EntryTimeChar;
    public Integer CommentScored;

}
