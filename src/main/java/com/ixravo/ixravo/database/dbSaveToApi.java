/*
 * Realm record pairing an apiToSave name with a params string; setDBData fills both, and
 * getDBapiToSave and getDBParams read them back through the Realm accessors.
 */
package com.ixravo.ixravo.database;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_ixravo_ixravo_database_dbSaveToApiRealmProxyInterface;

public class dbSaveToApi extends RealmObject implements com_ixravo_ixravo_database_dbSaveToApiRealmProxyInterface {
    private String apiToSave;
    private String params;

    @Override
    public java.lang.String realmGet$apiToSave() {
        return this.apiToSave;
    }
    @Override
    public java.lang.String realmGet$params() {
        return this.params;
    }

    @Override
    public void realmSet$apiToSave(java.lang.String value) {
        this.apiToSave = value;
    }
    @Override
    public void realmSet$params(java.lang.String value) {
        this.params = value;
    }


    public String getDBapiToSave() {
        return realmGet$apiToSave();
    }
    public String getDBParams() {
        return realmGet$params();
    }


    // The timestamp argument is accepted but not stored
    public void setDBData(String name, String data, long timestamp) {
        // The name argument goes into apiToSave and data into params; on a managed instance this
        // needs an open write transaction.
        realmSet$apiToSave(name);
        realmSet$params(data);
    }

    /**
     * Only a Realm proxy gets its object context injected; plain construction yields an unmanaged
     * record.
     */
    public dbSaveToApi() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

}
