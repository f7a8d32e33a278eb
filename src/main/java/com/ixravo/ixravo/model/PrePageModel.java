/*
 * Immutable record of title, text and description strings plus an int type, all set once in the
 * constructor.
 */
package com.ixravo.ixravo.model;

public class PrePageModel {
    public final String mTitle;
    public final String mText;
    public final String mDescr;
    public final int mType;

    public PrePageModel (String mTitle, String mText, String mDescr, int mType) {
        this.mTitle = mTitle;
        this.mText = mText;
        this.mDescr = mDescr;
        this.mType = mType;
    }
}
