package com.ixravo.ixravo.viewmodel;

import com.ixravo.ixravo.model.Fun.FunModel;

import io.realm.b0_2;

/**
 * Runs FunViewModel.writeFunModels with the captured mode, key and models against the realm passed
 * to execute.
 */
public final class FunModelSaveTransaction implements b0_2.a_2 {
    public final int mode;
    public final Integer key;
    public final FunModel[] models;

    public FunModelSaveTransaction(FunModel[] funModelArr, Integer num, int i) {
        mode = i;
        key = num;
        models = funModelArr;
    }

    @Override
    public final void execute(b0_2 realm) {
        Integer num = key;
        FunModel[] funModelArr = models;
        FunViewModel.writeFunModels(mode, num, funModelArr, realm);
    }
}
