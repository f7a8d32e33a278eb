// Stand-in for Realm Java (its native library can't run on this JVM): the accessor interface Realm's annotation processor generates for dbSaveToApi.
package io.realm;

public interface com_ixravo_ixravo_database_dbSaveToApiRealmProxyInterface {
    String realmGet$apiToSave();
    String realmGet$params();
    void realmSet$apiToSave(String value);
    void realmSet$params(String value);
}
