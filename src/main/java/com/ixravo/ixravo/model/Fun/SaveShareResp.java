/*
 * Share content: subject, text and link, all plain strings.
 */
package com.ixravo.ixravo.model.Fun;

public class SaveShareResp {
    public String Subject;
    public String Text;
    public String ShareLink;
}
