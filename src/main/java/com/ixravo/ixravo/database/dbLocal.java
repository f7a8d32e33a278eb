/*
 * Realm model pairing a Sys string with a Local string; setDBLocal writes both, and the getDB
 * methods read each through the Realm accessors.
 */
package com.ixravo.ixravo.database;

import io.realm.RealmObject;
import io.realm.com_ixravo_ixravo_database_dbLocalRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class dbLocal extends RealmObject implements com_ixravo_ixravo_database_dbLocalRealmProxyInterface {
    private String Sys, Local;

    @Override
    public String realmGet$Sys() {
        return Sys;
    }

    @Override
    public String realmGet$Local() {
        return Local;
    }

    @Override
    public void realmSet$Sys(String s) {
        Sys = s;
    }

    @Override
    public void realmSet$Local(String s) {
        Local = s;
    }

    public String getDBSys() {
        return realmGet$Sys();
    }

    public String getDBLocal() {
        return realmGet$Local();
    }

    /**
     * Only a managed Realm proxy gets its object context injected; direct construction gives an
     * unmanaged instance.
     */
    public dbLocal() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Writes Sys first, then Local; a managed instance needs an active write transaction.
     */
    public void setDBLocal(String sys, String local) {
        realmSet$Sys(sys);
        realmSet$Local(local);
    }

}
