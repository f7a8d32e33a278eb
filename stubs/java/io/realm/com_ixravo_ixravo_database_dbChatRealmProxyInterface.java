// Stand-in for Realm Java (its native library can't run on this JVM): the accessor interface Realm's annotation processor generates for dbChat.
package io.realm;

public interface com_ixravo_ixravo_database_dbChatRealmProxyInterface {
    String realmGet$chatRoom();
    String realmGet$data();
    String realmGet$key();
    String realmGet$params();
    Long realmGet$timestamp();
    void realmSet$chatRoom(String value);
    void realmSet$data(String value);
    void realmSet$key(String value);
    void realmSet$params(String value);
    void realmSet$timestamp(Long value);
}
