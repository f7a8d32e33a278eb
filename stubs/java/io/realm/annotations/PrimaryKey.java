// Stand-in for Realm Java (its native library can't run on this JVM): marks the field whose value identifies a stored object.
package io.realm.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PrimaryKey {
}
