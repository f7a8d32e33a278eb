/*
 * Callback contract handing a single Android Bitmap to the response method.
 */
package com.ixravo.ixravo.intefaces;

import android.graphics.Bitmap;

public interface IBitmapCallBack {
    void response(Bitmap file);
}
