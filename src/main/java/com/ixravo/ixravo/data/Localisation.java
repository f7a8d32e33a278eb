/*
 * Looks up translated UI strings by system key through a caching map. On a miss, the map's get
 * reads the matching Realm row and falls back to the key itself. setList saves a batch of
 * translations to Realm in one transaction and into the cache, then notifies the listener.
 * setString shows a looked-up string in a view.
 */
package com.ixravo.ixravo.data;

import android.view.View;
import android.widget.TextView;

import com.ixravo.ixravo.database.dbLocal;
import com.ixravo.ixravo.intefaces.IUpdatePostList;
import com.ixravo.ixravo.model.Users.TranslateList;

import io.realm.RealmQuery;
import io.realm.Realm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Localisation {

    public static final Map<String, String> strings = new HashMap<String, String>() {
        @Override
        public String get(Object sys) {

            // A null key returns the literal text "null" rather than null.
            if(sys == null) return "null";

            String result = super.get(sys);

            if (result == null) try {

                Realm mRealm = Realm.getDefaultInstance();
                try {
                RealmQuery<dbLocal> query = mRealm.where(dbLocal.class);
                query.equalTo("Sys", String.valueOf(sys));
                dbLocal sysData = query.findFirst();
                // A key with no row is cached as itself, so for example "btn_ok" becomes "btn_ok"
                // and later lookups skip Realm.
                if(sysData!=null) result = sysData.getDBLocal();
                else result = String.valueOf(sys);
                super.put(String.valueOf(sys), result);
                } finally {
                    mRealm.close();
                }

            } catch (Exception e) {
                e.printStackTrace();
           }

            // If Realm threw, result is still null and nothing was cached, so the key itself is
            // returned and the next call tries Realm again.
            return result == null ? String.valueOf(sys) : result ;
        }
    };

    public static void setList(List<TranslateList> tr_list, IUpdatePostList listener){
        Realm mRealm = null;
        try {
            mRealm = Realm.getDefaultInstance();
            mRealm.beginTransaction();
            for (TranslateList item : tr_list) {
                RealmQuery<dbLocal> query = mRealm.where(dbLocal.class);
                query.equalTo("Sys", item.Sys);
                dbLocal dbLocal = query.findFirst();
                if(dbLocal==null){
                    mRealm.createObject(dbLocal.class).setDBLocal(item.Sys, item.Local);
                } else if(!dbLocal.getDBLocal().equals(item.Local)){
                    dbLocal.setDBLocal(item.Sys, item.Local);
                }
                // The cache is updated even when the row is unchanged. If the loop throws partway,
                // the finally block cancels the whole Realm transaction, but the entries already
                // put into the cache stay there.
                strings.put(item.Sys, item.Local);
            }
            mRealm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mRealm != null) {
                if (mRealm.isInTransaction()) mRealm.cancelTransaction();
                mRealm.close();
            }
        }
        // Runs after both success and failure, always with a null argument.
        listener.update(null);
    }

    /**
     * If the view is not a TextView, the cast throws, and the exception is caught and printed.
     */
    public static void setString(View view, String s){
        try {
            ((TextView) view).setText(strings.get(s));
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
