/*
 * Multi-purpose holder whose kind, set by the constructor, tells what value contains. Kind 2 holds
 * Resources, 3 leaves value null, 5 holds the settings-cache file, 6 a reflected Field and 7 an
 * insertion-ordered encoder map; the two-argument constructor takes any kind and value. Methods
 * cast value without checking kind, so callers must use only the method that fits: register for
 * the map, convert for Resources, readCachedSettings for the file, encode for a BufferPool, and
 * toString for a Field.
 */
package appupdate;

import android.content.res.Resources;
import android.util.Log;

import bitmap.DrawableResourceWrapper;

import common.IoUtils;

import encoders.TypeEncoder;

import encoding.EncodeOptions;
import encoding.FileEncoder;

import engine.ResourceHandle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import pool.BufferPool;

import storage.CrashlyticsFiles;

import transcoding.ResourceConverter;

public final class TaggedEncoderHolder
        implements FileEncoder, ResourceConverter {

    public final int kind;
    /**
     * Public and mutable; ContextProvider and PaymentActivityCallbacks read it directly.
     */
    public Object value;

    public TaggedEncoderHolder() {
        this.kind = 3;
    }

    public TaggedEncoderHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public TaggedEncoderHolder(Field field) {
        this.kind = 6;
        Objects.requireNonNull(field);
        this.value = field;
    }

    public TaggedEncoderHolder(CrashlyticsFiles files) {
        this.kind = 5;
        this.value = new File(files.filesDir, "com.crashlytics.settings.json");
    }

    /**
     * Starting capacity is (int)(17 / 0.75 + 1) = (int)23.67 = 23, which fits 17 entries at load
     * factor 0.75 without resizing.
     */
    public TaggedEncoderHolder(int variant) {
        this.kind = 7;
        this.value = new LinkedHashMap<>((int) (17 / 0.75F + 1.0F));
    }

    public TaggedEncoderHolder(Resources resources) {
        this.kind = 2;
        this.value = resources;
    }

    /**
     * Needs the map-backed holder of kind 7. Registering the same class again replaces the earlier
     * encoder.
     */
    public final void register(Class cls, TypeEncoder encoder) {
        ((Map) this.value).put(cls, encoder);
    }

    public final String toString() {
        // Only kind 6 has its own text, which is the Field's; every other kind uses
        // Object.toString.
        switch (this.kind) {
            case 6:
                return ((Field) this.value).toString();

            default:
                return super.toString();
        }
    }

    @Override
    public final ResourceHandle convert(ResourceHandle resource, EncodeOptions options) {
        Resources resources = (Resources) this.value;
        // A null resource gives null instead of a wrapper; otherwise the Resources in value are
        // paired with the resource.
        if (resource == null) {
            return null;
        }
        return new DrawableResourceWrapper(resources, resource);
    }

    public final JSONObject readCachedSettings() {
        JSONObject settings = null;

        // Level 3 is Log.DEBUG and 2 is Log.VERBOSE, so these messages print only when the tag is
        // enabled at that level.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        FileInputStream stream = null;
        try {
            File file = (File) this.value;
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
                // A missing file is not an error: the method returns null without reaching the
                // catch.
                return null;
            }
            stream = new FileInputStream(file);
            JSONObject loaded = new JSONObject(IoUtils.readFully(stream));
            return loaded;
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        } finally {
            IoUtils.closeOrLog(stream, "Error while closing settings cache file.");
        }
        return settings;
    }

    @Override
    public final boolean encode(Object obj, File file, EncodeOptions options) {
        boolean encoded = false;

        InputStream inputStream = (InputStream) obj;
        // Borrows a 65536-byte buffer from the pool. Both exit paths put it back, so it returns to
        // the pool whether encoding succeeds, fails or throws.
        byte[] buffer = ((BufferPool) this.value).get(65536, byte[].class);

        OutputStream outputStream = null;
        try {
            try {
                outputStream = new FileOutputStream(file);
                while (true) {
                    // Copies in chunks of at most 65536 bytes. For example, a 150000-byte stream
                    // can take writes of 65536, 65536 and 18928 bytes before read returns -1.
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    } else {
                        outputStream.write(buffer, 0, read);
                    }
                }
                // Closing inside the try makes a flush failure count as an IOException and a false
                // result; the later second close ignores its errors.
                outputStream.close();
                encoded = true;
            } catch (IOException e) {
                if (Log.isLoggable("StreamEncoder", 3)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
                }
                encoded = false;
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            ((BufferPool) this.value).put(buffer);
            return encoded;
        } catch (Throwable th) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            ((BufferPool) this.value).put(buffer);
            throw th;
        }
    }
}
