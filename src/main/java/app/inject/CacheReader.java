/*
 * Callable that loads a cached protobuf message from an app-private file. It holds the storage
 * object's monitor, so reads do not interleave with other code locking the same object. A missing
 * file or undecodable bytes yield null instead of an exception, while other IOExceptions reach the
 * caller.
 */
package app.inject;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import app.resources.Logger2;

public final class CacheReader implements Callable {

    public final FileStorage storage;
    public final com.google.protobuf.v0_2 parser;


    public CacheReader(FileStorage storage, com.google.protobuf.v0_2 parser) {
        this.storage = storage;
        this.parser = parser;
    }


    @Override
    public final Object call() throws IOException  {
            FileStorage store = this.storage ;
            com.google.protobuf.v0_2 cacheParser = this.parser ;
            com.google.protobuf.a_2 cache;
            synchronized (store) {
                // Try-with-resources closes the stream before the lock is released, even when
                // parsing throws.
                try (FileInputStream inputStream = store.context.openFileInput(store.fileName)) {
                    cache = (com.google.protobuf.a_2) cacheParser.b(inputStream);
                }
                catch (final InvalidProtocolBufferException | FileNotFoundException e){
                    Logger2.info("Recoverable exception while reading cache: " + e.getMessage());
                    cache=null;
                }
            }
            return cache;
    }
}
