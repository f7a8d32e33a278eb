// Stand-in for Realm Java (its native library can't run on this JVM): the accessor interface Realm's annotation processor generates for dbCart.
package io.realm;

public interface com_ixravo_ixravo_database_dbCartRealmProxyInterface {
    String realmGet$CartUUID();
    boolean realmGet$ChainL();
    boolean realmGet$ChainR();
    String realmGet$PhotoUUID();
    boolean realmGet$preLoad();
    int realmGet$ProductID();
    Integer realmGet$ProductIDMain();
    String realmGet$ProductName();
    int realmGet$ProductQuantity();
    String realmGet$ProductValueChar();
    Float realmGet$ProductValueEUR();
    Float realmGet$ProductValueUSD();
    boolean realmGet$Promo();
    int realmGet$Quantity();
    void realmSet$CartUUID(String value);
    void realmSet$ChainL(boolean value);
    void realmSet$ChainR(boolean value);
    void realmSet$PhotoUUID(String value);
    void realmSet$preLoad(boolean value);
    void realmSet$ProductID(int value);
    void realmSet$ProductIDMain(Integer value);
    void realmSet$ProductName(String value);
    void realmSet$ProductQuantity(int value);
    void realmSet$ProductValueChar(String value);
    void realmSet$ProductValueEUR(Float value);
    void realmSet$ProductValueUSD(Float value);
    void realmSet$Promo(boolean value);
    void realmSet$Quantity(int value);
}
