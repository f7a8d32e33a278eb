/*
 * Models one cart line for Realm: product ids and name, cart and photo identifiers, prices in EUR
 * and USD, two separate quantity counts and several boolean flags. Each field has a
 * realmGet$/realmSet$ pair. On a plain instance these read and write the public fields directly,
 * while a Realm-managed proxy subclass overrides them to read and write the stored object. Code
 * that must see or change persisted values on a managed instance therefore goes through the
 * accessors, and writes need an open Realm write transaction.
 */
package com.ixravo.ixravo.database;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_ixravo_ixravo_database_dbCartRealmProxyInterface;

public class dbCart extends RealmObject implements com_ixravo_ixravo_database_dbCartRealmProxyInterface {
    /**
     * Primitive int, so it defaults to 0 and cannot be null, unlike ProductIDMain below.
     */
    public int ProductID;
    public String ProductName;
    public String CartUUID;
    public String PhotoUUID;
    /**
     * Both prices are boxed Float, so either may be null; unboxing a null one into a float throws
     * NullPointerException.
     */
    public Float ProductValueEUR;
    public Float ProductValueUSD;
    /**
     * ProductQuantity and Quantity are two independent ints; no accessor here derives one from the
     * other.
     */
    public int ProductQuantity;
    public String ProductValueChar;
    public int Quantity;
    public boolean Promo;
    /**
     * Boxed Integer, so null is a valid stored value distinct from 0.
     */
    public Integer ProductIDMain;
    public boolean preLoad;
    public boolean ChainL;
    public boolean ChainR;

    @Override
    public java.lang.String realmGet$CartUUID() {
        return this.CartUUID;
    }

    @Override
    public java.lang.String realmGet$PhotoUUID() {
        return this.PhotoUUID;
    }

    @Override
    public int realmGet$ProductID() {
        return this.ProductID;
    }

    @Override
    public java.lang.Integer realmGet$ProductIDMain() {
        return this.ProductIDMain;
    }

    @Override
    public java.lang.String realmGet$ProductName() {
        return this.ProductName;
    }

    @Override
    public int realmGet$ProductQuantity() {
        return this.ProductQuantity;
    }

    @Override
    public java.lang.String realmGet$ProductValueChar() {
        return this.ProductValueChar;
    }

    @Override
    public java.lang.Float realmGet$ProductValueEUR() {
        return this.ProductValueEUR;
    }

    @Override
    public java.lang.Float realmGet$ProductValueUSD() {
        return this.ProductValueUSD;
    }

    @Override
    public boolean realmGet$Promo() {
        return this.Promo;
    }

    @Override
    public int realmGet$Quantity() {
        return this.Quantity;
    }

    @Override
    public boolean realmGet$preLoad() {
        return this.preLoad;
    }

    @Override
    public void realmSet$CartUUID(java.lang.String value) {
        this.CartUUID = value;
    }

    @Override
    public void realmSet$PhotoUUID(java.lang.String value) {
        this.PhotoUUID = value;
    }

    @Override
    public void realmSet$ProductID(int value) {
        this.ProductID = value;
    }

    @Override
    public void realmSet$ProductIDMain(java.lang.Integer value) {
        this.ProductIDMain = value;
    }

    @Override
    public void realmSet$ProductName(java.lang.String value) {
        this.ProductName = value;
    }

    @Override
    public void realmSet$ProductQuantity(int value) {
        this.ProductQuantity = value;
    }

    @Override
    public void realmSet$ProductValueChar(java.lang.String value) {
        this.ProductValueChar = value;
    }

    @Override
    public void realmSet$ProductValueEUR(java.lang.Float value) {
        this.ProductValueEUR = value;
    }

    @Override
    public void realmSet$ProductValueUSD(java.lang.Float value) {
        this.ProductValueUSD = value;
    }

    @Override
    public void realmSet$Promo(boolean value) {
        this.Promo = value;
    }

    @Override
    public void realmSet$Quantity(int value) {
        this.Quantity = value;
    }

    @Override
    public void realmSet$preLoad(boolean value) {
        this.preLoad = value;
    }

    @Override
    public boolean realmGet$ChainL() {
        return this.ChainL;
    }

    @Override
    public boolean realmGet$ChainR() {
        return this.ChainR;
    }

    @Override
    public void realmSet$ChainL(boolean value) {
        this.ChainL = value;
    }

    @Override
    public void realmSet$ChainR(boolean value) {
        this.ChainR = value;
    }

    /**
     * Realm builds managed objects as proxy subclasses. For those the instanceof check is true,
     * and the object context is injected so the overridden accessors can reach the Realm. A plain
     * new dbCart() fails the check and stays an unmanaged, field-backed object.
     */
    public dbCart() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
