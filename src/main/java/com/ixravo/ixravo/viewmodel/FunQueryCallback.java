package com.ixravo.ixravo.viewmodel;

import com.ixravo.ixravo.intefaces.IPostListCallbacks;

import io.realm.h0_2;
import io.realm.r0_2;

/**
 * Casts the result to r0_2 and hands it to FunViewModel.deliverDbPostList. Any other type throws
 * ClassCastException.
 */
public final class FunQueryCallback implements h0_2 {
    public final FunViewModel viewModel;
    public final IPostListCallbacks callbacks;

    public FunQueryCallback(FunViewModel funViewModel, IPostListCallbacks iPostListCallbacks) {
        viewModel = funViewModel;
        callbacks = iPostListCallbacks;
    }

    @Override
    public final void a(Object obj) {
        r0_2 results = (r0_2) obj;
        FunViewModel.deliverDbPostList(viewModel, callbacks, results);
    }
}
