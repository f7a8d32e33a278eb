/*
 * Realm record keyed by a string, with a data payload, a params string and a Long timestamp.
 * Callers use the getDB/setDB wrappers, each of which forwards to one realmGet$/realmSet$ accessor
 * so a managed proxy persists the change. Nothing here stamps the time; the timestamp holds
 * whatever setDBTimestamp was last given.
 */
package com.ixravo.ixravo.database;

import io.realm.RealmObject;
import io.realm.com_ixravo_ixravo_database_dbObjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class dbObject extends RealmObject implements com_ixravo_ixravo_database_dbObjectRealmProxyInterface {
    /**
     * The fields are public, but the wrappers below go through the accessors, which a managed
     * proxy overrides to reach the stored object.
     */
    public String key;
    public String data;
    public Long timestamp;
    public String params;

    @Override
    public java.lang.String realmGet$data() {
        return this.data;
    }

    @Override
    public java.lang.String realmGet$key() {
        return this.key;
    }

    @Override
    public java.lang.Long realmGet$timestamp() {
        return this.timestamp;
    }
    @Override
    public java.lang.String realmGet$params() {
        return this.params;
    }

    @Override
    public void realmSet$data(java.lang.String value) {
        this.data = value;
    }

    @Override
    public void realmSet$key(java.lang.String value) {
        this.key = value;
    }

    @Override
    public void realmSet$timestamp(java.lang.Long value) {
        this.timestamp = value;
    }
    @Override
    public void realmSet$params(java.lang.String value) {
        this.params = value;
    }

    /**
     * Context injection happens only on Realm's proxy subclass; a plain new dbObject() stays
     * unmanaged.
     */
    public dbObject() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getDBKey(){
        return realmGet$key();
    }

    public String getDBData() {
        return realmGet$data();
    }

    public String getDBParams() {
        return realmGet$params();
    }

    public Long getDBTimestamp() {
        return realmGet$timestamp();
    }

    public void setDBData(String data) {
        realmSet$data(data);
    }
    public void setDBParams(String data) {
        realmSet$params(data);
    }

    public void setDBKey(String key) {
        realmSet$key(key);
    }

    /**
     * Accepts null because the field is a boxed Long.
     */
    public void setDBTimestamp(Long timestamp) {
        realmSet$timestamp(timestamp);
    }

}
