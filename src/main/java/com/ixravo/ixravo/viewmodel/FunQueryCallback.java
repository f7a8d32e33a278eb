/*
 * Bridges Realm change notifications on a dbPostList query to the caller's IPostListCallbacks.
 * Each notification passes the view model and callbacks held here, plus the results, to a static
 * FunViewModel method.
 */
package com.ixravo.ixravo.viewmodel;

import com.ixravo.ixravo.database.dbPostList;
import com.ixravo.ixravo.intefaces.IPostListCallbacks;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

/**
 * Hands the changed results to FunViewModel.deliverDbPostList.
 */
public final class FunQueryCallback implements RealmChangeListener<RealmResults<dbPostList>> {
    public final FunViewModel viewModel;
    public final IPostListCallbacks callbacks;

    public FunQueryCallback(FunViewModel funViewModel, IPostListCallbacks iPostListCallbacks) {
        viewModel = funViewModel;
        callbacks = iPostListCallbacks;
    }

    @Override
    public final void onChange(RealmResults<dbPostList> results) {
        // The results argument is the whole live query result, not only the rows that changed.
        FunViewModel.deliverDbPostList(viewModel, callbacks, results);
    }
}
