// Stand-in for Realm Java (its native library can't run on this JVM): the accessor interface Realm's annotation processor generates for dbCashPath.
package io.realm;

public interface com_ixravo_ixravo_database_dbCashPathRealmProxyInterface {
    String realmGet$Name();
    String realmGet$Path();
    void realmSet$Name(String value);
    void realmSet$Path(String value);
}
