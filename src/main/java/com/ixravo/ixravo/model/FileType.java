/*
 * Pairs an int file type id with its extension string.
 */
package com.ixravo.ixravo.model;

import com.ixravo.ixravo.data.BaseInterface;

public class FileType implements BaseInterface {
    public int FileTypeID;
    public String FileExt;
}
