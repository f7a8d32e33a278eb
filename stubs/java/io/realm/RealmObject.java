// Stand-in for Realm Java (its native library can't run on this JVM): base class of stored models; the stores hold the objects themselves.
package io.realm;

import java.util.List;
import java.util.Map;

public abstract class RealmObject {

    /**
     * Removes this object from every Realm file that holds it.
     */
    public final void deleteFromRealm() {
        for (Map<Class<?>, List<RealmObject>> file : BaseRealm.files.values()) {
            List<RealmObject> table = file.get(getClass());
            if (table != null) {
                table.removeIf(stored -> stored == this);
            }
        }
    }
}
