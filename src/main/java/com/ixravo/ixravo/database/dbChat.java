/*
 * Realm model for one chat entry: key, chatRoom, a data payload, params and a nullable Long
 * timestamp. The getDB/setDB wrappers route through the realmGet$/realmSet$ accessors so a managed
 * proxy reads and writes the stored object. key and chatRoom are reachable only through those raw
 * accessors.
 */
package com.ixravo.ixravo.database;

import io.realm.RealmObject;
import io.realm.com_ixravo_ixravo_database_dbChatRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class dbChat extends RealmObject implements com_ixravo_ixravo_database_dbChatRealmProxyInterface {
    private String key;
    private String data;
    private String params;
    private String chatRoom;
    /**
     * Boxed Long, so an entry may carry no timestamp; unboxing a null one throws
     * NullPointerException.
     */
    private Long timestamp;


    @Override
    public String realmGet$data() {
        return data;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$chatRoom() {
        return chatRoom;
    }

    @Override
    public Long realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public void realmSet$data(String s) {
        data = s;
    }

    @Override
    public void realmSet$key(String s) {
        key = s;
    }

    @Override
    public void realmSet$chatRoom(String s) {
        chatRoom = s;
    }

    public void setDBData(String data) {
        realmSet$data(data);
    }

    /**
     * Stores the value as given; the caller chooses the time unit and may pass null.
     */
    public void setDBTimestamp(Long timestamp) {
        realmSet$timestamp(timestamp);
    }


    public String getDBData() {
        return realmGet$data();
    }

    public String getDBParams() {
        return realmGet$params();
    }

    @Override
    public String realmGet$params() {
        return params;
    }

    @Override
    public void realmSet$params(String s) {
        params = s;
    }

    public void setDBParams(String params) {
        realmSet$params(params);
    }

    @Override
    public void realmSet$timestamp(Long l) {
        timestamp = l;
    }

    /**
     * The object context is injected only for Realm's managed proxy subclass; new dbChat() stays
     * unmanaged.
     */
    public dbChat() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
