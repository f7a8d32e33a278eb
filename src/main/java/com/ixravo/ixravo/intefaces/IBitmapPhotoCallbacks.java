/*
 * Callback contract handing a single Android Bitmap to the photo method.
 */
package com.ixravo.ixravo.intefaces;

import android.graphics.Bitmap;

public interface IBitmapPhotoCallbacks {
    void photo(Bitmap bitmap);
}
