/*
 * Describes an uploaded file by string id, name, long size and type string.
 */
package com.ixravo.ixravo.model.Product;

public class FileUpload {
    public String fId;
    public String fName;
    public long fSize;
    public String fType;

    public FileUpload() {}
}
