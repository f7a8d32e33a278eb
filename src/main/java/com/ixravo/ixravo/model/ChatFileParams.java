/*
 * Mutable description of a chat file: string id, path, type and name, nullable Integer dimensions,
 * a decoded Bitmap and an upload flag.
 */
package com.ixravo.ixravo.model;

import android.graphics.Bitmap;

import com.ixravo.ixravo.data.BaseInterface;

public class ChatFileParams  implements BaseInterface {
    public String fId;
    public String fPath;
    public String fType;
    public Integer fHeight;
    public Integer fWidth;
    public String fName;
    public String video;
    public Bitmap bitmap;
    public boolean fUpload;
}
