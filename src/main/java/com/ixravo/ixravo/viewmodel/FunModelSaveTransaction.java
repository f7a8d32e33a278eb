/*
 * Wraps a write of FunModel objects as a Realm.Transaction. execute receives the transaction's
 * Realm and forwards it to FunViewModel.writeFunModels, together with the mode, key and array
 * fixed at construction.
 */
package com.ixravo.ixravo.viewmodel;

import com.ixravo.ixravo.model.Fun.FunModel;

import io.realm.Realm;

public final class FunModelSaveTransaction implements Realm.Transaction {
    public final int mode;
    public final Integer key;
    public final FunModel[] models;

    public FunModelSaveTransaction(FunModel[] funModelArr, Integer num, int i) {
        mode = i;
        key = num;
        models = funModelArr;
    }

    @Override
    public final void execute(Realm realm) {
        Integer num = key;
        FunModel[] funModelArr = models;
        FunViewModel.writeFunModels(mode, num, funModelArr, realm);
    }
}
