// Stand-in for Realm Java (its native library can't run on this JVM): the accessor interface Realm's annotation processor generates for dbLocal.
package io.realm;

public interface com_ixravo_ixravo_database_dbLocalRealmProxyInterface {
    String realmGet$Local();
    String realmGet$Sys();
    void realmSet$Local(String value);
    void realmSet$Sys(String value);
}
