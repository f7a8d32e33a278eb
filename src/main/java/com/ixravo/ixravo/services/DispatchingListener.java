/*
 * Volley success listener that serves two callers through one class. The chosen constructor fixes
 * kind and stores three context objects in first, second and third. onResponse casts those objects
 * back and forwards the response either to PreloadForDB.saveResponse or to
 * UploadPhoto.handleChatUploadResponse. uploadFromChat builds the kind 1 form.
 */
package com.ixravo.ixravo.services;

import android.graphics.Bitmap;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.ixravo.ixravo.data.BaseInterface;
import com.ixravo.ixravo.intefaces.IFileUploadCallbacks;
import com.ixravo.ixravo.intefaces.IStringCallbacks;

import java.io.File;

public final class DispatchingListener implements Response.Listener {
    // 0: preload response, 1: chat upload response
    public final int kind;
    /**
     * The field types depend on kind. Kind 0 holds PreloadForDB, BaseInterface and
     * IStringCallbacks; kind 1 holds File, Bitmap and IFileUploadCallbacks.
     */
    public final Object first;
    public final String text;
    public final Object second;
    public final Object third;

    public DispatchingListener(PreloadForDB preloadForDB, String text, BaseInterface baseInterface, IStringCallbacks iStringCallbacks) {
        this.kind = 0;
        this.first = preloadForDB;
        this.text = text;
        this.second = baseInterface;
        this.third = iStringCallbacks;
    }

    public DispatchingListener(String text, File file, Bitmap bitmap, IFileUploadCallbacks iFileUploadCallbacks) {
        this.kind = 1;
        this.text = text;
        this.first = file;
        this.second = bitmap;
        this.third = iFileUploadCallbacks;
    }

    @Override
    public final void onResponse(Object o) {
        switch (this.kind) {
            // The constructors only ever set kind to 0 or 1, so this default branch is the chat
            // upload case, and o must be a NetworkResponse.
            default: {
                UploadPhoto.handleChatUploadResponse(this.text, (File) this.first, (Bitmap) this.second, (IFileUploadCallbacks) this.third, (NetworkResponse) o);
                return;
            }
            case 0: {
                // Kind 0 casts the response to String, so this listener must sit on a request
                // whose result is a String body.
                PreloadForDB.saveResponse((PreloadForDB) this.first, this.text, (BaseInterface) this.second, (IStringCallbacks) this.third, (String) o);
            }
        }
    }
}
