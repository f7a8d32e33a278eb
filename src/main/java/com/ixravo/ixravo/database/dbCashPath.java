/*
 * Realm model holding a Name and a Path string; getName and getPath read through the Realm
 * accessors, and setDBLocal writes both in one call.
 */
package com.ixravo.ixravo.database;

import io.realm.RealmObject;
import io.realm.com_ixravo_ixravo_database_dbCashPathRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class dbCashPath extends RealmObject implements com_ixravo_ixravo_database_dbCashPathRealmProxyInterface {
    private String Name, Path;

    @Override
    public String realmGet$Name() {
        return Name;
    }

    @Override
    public String realmGet$Path() {
        return Path;
    }

    @Override
    public void realmSet$Name(String s) {
        Name = s;
    }

    @Override
    public void realmSet$Path(String s) {
        Path = s;
    }

    public String getName() {
        return realmGet$Name();
    }

    public String getPath() {
        return realmGet$Path();
    }

    /**
     * Injects the Realm object context only when this is a managed proxy; plain construction
     * leaves an unmanaged object.
     */
    public dbCashPath() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Sets name, then path; on a managed instance it must run inside a Realm write transaction.
     */
    public void setDBLocal(String name, String path) {
        realmSet$Name(name);
        realmSet$Path(path);
    }

}
