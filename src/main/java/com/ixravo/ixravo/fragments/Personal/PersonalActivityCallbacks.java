/*
 * Adapts four callback interfaces onto static handlers in the Personal fragments by casting the
 * one stored target to the fragment that each callback needs. The method that fires decides the
 * cast, so the target must be the matching fragment type or a ClassCastException is thrown.
 */
package com.ixravo.ixravo.fragments.Personal;

import androidx.activity.result.ActivityResultCallback;

import com.ixravo.ixravo.intefaces.ICallbacks;
import com.ixravo.ixravo.intefaces.IVIPCoinCallbacks;
import com.ixravo.ixravo.intefaces.Live.IChatList;
import com.ixravo.ixravo.model.Fun.FunModel;
import com.ixravo.ixravo.model.Fun.VIPCoin;

import java.util.ArrayList;

public final class PersonalActivityCallbacks implements ICallbacks, ActivityResultCallback, IChatList, IVIPCoinCallbacks {

    public final Object target;

    public PersonalActivityCallbacks(Object t) {
        target = t;
    }

    @Override
    public final void run(FunModel model) {
        PersonalMeFragment.onAccountDeleted((PersonalMeFragment) target, model);
    }

    @Override
    public final void onActivityResult(Object v) {
        // The result value is cast to Boolean, so any other result type throws a
        // ClassCastException here.
        PersonalCameraFragment.onCameraPermissionResult((PersonalCameraFragment) target, (Boolean) v);
    }

    @Override
    public final void response(ArrayList models) {
        PersonalCartFragment.onCartItemsChanged((PersonalCartFragment) target, models);
    }

    @Override
    public final void response(VIPCoin[] res) {
        PersonalVipFragment.updateCoinsUi((PersonalVipFragment) target, res);
    }
}
