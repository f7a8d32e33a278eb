package com.ixravo.ixravo.services;

import com.google.gson.Gson;
import com.ixravo.ixravo.data.AppController;
import com.ixravo.ixravo.data.BaseInterface;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.database.dbChat;
import com.ixravo.ixravo.database.dbLocal;
import com.ixravo.ixravo.database.dbObject;
import com.ixravo.ixravo.database.dbPostList;
import com.ixravo.ixravo.intefaces.ICallbacks;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;

/**
 * Wraps the Realm opened in the constructor. Most methods close it when done, so after one of them
 * this instance cannot be used again. writeToDB leaves it open.
 */
public class RealmService {
    public Realm realm;

    /**
     * If the default instance cannot be opened, Realm is initialised with a "ixravo.realm"
     * default configuration. If that fails, it is retried with one setting fewer.
     */
    public RealmService() {
        try {
            realm = Realm.getDefaultInstance();
        } catch (Exception e) {
            try {
                Realm.init(AppController.getAppContext());

                RealmConfiguration.Builder config = new RealmConfiguration.Builder()
                        .name("ixravo.realm")
                        .schemaVersion(0)
                        .deleteRealmIfMigrationNeeded()
                        .allowWritesOnUiThread(true);
                Realm.setDefaultConfiguration(config.build());
                realm = Realm.getDefaultInstance();
            } catch (Exception e1){
                e1.printStackTrace();

                try {
                    RealmConfiguration.Builder config = new RealmConfiguration.Builder()
                            .name("ixravo.realm")
                            .schemaVersion(0)
                            .allowWritesOnUiThread(true);
                    Realm.setDefaultConfiguration(config.build());
                    realm = Realm.getDefaultInstance();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    public static void removeChatRoom(String roomID, Realm realm) {
        deleteChat(roomID, realm);
    }

    public static void deleteChat(String roomID, Realm realm) {
        RealmQuery query = realm.where(dbChat.class);
        query.equalTo("chatRoom", roomID);
        RealmResults response = query.findAll();
        if (response.size() > 0) {
            response.deleteAllFromRealm();
        }
    }

    /**
     * Reuses the row found by the key/params query, or creates a new one. Every write refreshes
     * the timestamp, so deleteExpired measures age from the last write, not the first.
     */
    public static void writeObject(String api, String params, String response, Realm realm) {
        RealmQuery query = realm.where(dbObject.class);
        query.equalTo("key", api);
        query.equalTo("params", params);
        dbObject dbo = (dbObject) query.findFirst();
        if (dbo == null) {
            dbo = realm.createObject(dbObject.class);
        }
        dbo.setDBKey(api);
        dbo.setDBData(response);
        dbo.setDBParams(params);
        dbo.setDBTimestamp(System.currentTimeMillis());
    }

    /**
     * dbLocal rows are removed only when isTruncate is true. The object, chat and post-list tables
     * are always emptied.
     */
    public static void clearTables(Boolean isTruncate, Realm realm) {
        RealmResults obj = realm.where(dbObject.class).findAll();
        RealmResults chat = realm.where(dbChat.class).findAll();
        RealmResults local = realm.where(dbPostList.class).findAll();

        if (isTruncate) {
            realm.where(dbLocal.class).findAll().deleteAllFromRealm();
        }

        obj.deleteAllFromRealm();
        chat.deleteAllFromRealm();
        local.deleteAllFromRealm();

        if (isTruncate) {
            realm.deleteAll();
        }
    }

    public static void clearAll(Boolean isTruncate, Realm realm) {
        clearTables(isTruncate, realm);
    }

    // Removes cached objects, chats and post lists older than five days
    public static void deleteExpired(Realm realm) {
        // 432000000 ms = 5 × 86,400,000 ms, i.e. five days. The cutoff is computed separately for
        // each table, so the three can differ by a few milliseconds.
        RealmQuery obj = realm.where(dbObject.class);
        obj.lessThan("timestamp", System.currentTimeMillis() - 432000000L);
        RealmResults objs = obj.findAll();

        RealmQuery chat = realm.where(dbChat.class);
        chat.lessThan("timestamp", System.currentTimeMillis() - 432000000L);
        RealmResults chats = chat.findAll();

        RealmQuery local = realm.where(dbPostList.class);
        local.lessThan("timestamp", System.currentTimeMillis() - 432000000L);
        RealmResults locals = local.findAll();

        objs.deleteAllFromRealm();
        chats.deleteAllFromRealm();
        locals.deleteAllFromRealm();
    }

    /**
     * Errors are logged and not rethrown. This instance's realm is closed afterwards.
     */
    public void deleteOldValues() {
        Realm.getDefaultInstance().close();
        try {
            realm.executeTransaction(RealmService::deleteExpired);
            realm.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The callback runs only when clearing succeeded. Failures are swallowed, so the caller is
     * never told about them.
     */
    public void clearDB(Boolean isTruncate, ICallbacks callbacks) {
        Realm.getDefaultInstance().close();
        try {
            realm.executeTransaction(transactionRealm -> clearTables(isTruncate, transactionRealm));
            realm.close();
            callbacks.run(null);
        } catch (Exception e) {

        }
    }

    public void deleteChatFromDb(String chatRoomID) {
        if (!realm.isInTransaction()) {
            realm.executeTransaction(transactionRealm -> deleteChat(chatRoomID, transactionRealm));
        }
        realm.close();
    }

    /**
     * The key is stored without the BASE_URL prefix, and params as Gson JSON. Equal request models
     * therefore map to the same row. A null response writes nothing.
     */
    public void writeToDB(String apiUrl, BaseInterface params, String response) {
        Gson gson = new Gson();
        String stringPara = gson.toJson(params);
        String key = apiUrl.replace(Config.BASE_URL, "");

        if (response != null) {
            try {
                realm.executeTransactionAsync(transactionRealm -> writeObject(key, stringPara, response, transactionRealm));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * apiUrl is matched exactly as given, with no BASE_URL stripping, so callers must pass the
     * stored key. Every row for that key is updated, whatever its params.
     */
    public void updateObjectObRealm(String apiUrl, String response) {
        realm.beginTransaction();
        RealmQuery query = realm.where(dbObject.class);
        query.equalTo("key", apiUrl);
        RealmResults dbresponse = query.findAll();

        if (dbresponse.size() > 0) {
            for (Object item : dbresponse) {
                dbObject obj = (dbObject) item;
                obj.setDBData(response);
                realm.insertOrUpdate(obj);
            }
        }
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Accepts either a full URL or a stored key. Every row for the key is removed, whatever its
     * params.
     */
    public void deleteObjectFromDb(String api) {
        if (api.contains(Config.BASE_URL)) {
            api = api.replace(Config.BASE_URL, "");
        }
        realm.beginTransaction();
        RealmQuery query = realm.where(dbObject.class);
        query.equalTo("key", api);
        RealmResults dbresponse = query.findAll();

        if (dbresponse.size() > 0) {
            dbresponse.deleteAllFromRealm();
        }
        realm.commitTransaction();
        realm.close();
    }
}
