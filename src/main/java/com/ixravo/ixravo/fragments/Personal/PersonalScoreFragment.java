/*
 * Shows the comments for a cart in a pull-to-refresh list. getComments fetches comments through
 * the view model, gives them and a cart UUID to the adapter, stops the refresh spinner, and
 * installs an adapter callback that reloads with whatever cart UUID the adapter reports.
 * Pull-to-refresh reuses the adapter's current cart UUID, and the adapter's scrollTo callback
 * scrolls the list to a chosen row.
 */
package com.ixravo.ixravo.fragments.Personal;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.adapter.Personal.PersonalCartListAdapter;
import com.ixravo.ixravo.adapter.Personal.PersonalCommentAdapter;
import com.ixravo.ixravo.intefaces.IIntCallback;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.viewmodel.PersonalViewModel;

public class PersonalScoreFragment extends Fragment {
    /**
     * Must be set before onCreateView; it seeds the adapter and the first fetch.
     */
    public String cartUUID;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout swipeLayout;
    private PersonalCommentAdapter mPersonalCommentAdapter;
    private final PersonalViewModel vm = new PersonalViewModel();

    private PersonalCartListAdapter personalCartAdapter;

    /**
     * The fetch takes no cart UUID; the given value is only stored on the adapter so later reloads
     * reuse it.
     */
    private void getComments(String cartUUIDUpdated){
        vm.getPersonalComment(commentList -> {
            PersonalCommentAdapter adapter = mPersonalCommentAdapter;
            adapter.commentList = commentList;
            adapter.cartUUID = cartUUIDUpdated;
            adapter.notifyDataSetChanged();
            swipeLayout.setRefreshing(false);
            // Reassigned on each load; when the adapter reports a string, comments reload with it
            // as the new cart UUID.
            mPersonalCommentAdapter.updateEvent = new IStringCallbacks() {
                @Override
                public void response(String str) {
                    getComments(str);
                }
            };
        });
    }

    /**
     * A null layout means the view has not been created; the listener is attached only while no
     * refresh is running.
     */
    private void updateUI(){
        if (swipeLayout == null)return;

        if (!swipeLayout.isRefreshing()){
            // Pull-to-refresh reloads with the adapter's current cart UUID.
            swipeLayout.setOnRefreshListener(() -> reloadComments());
        }
    }

    private void reloadComments(){
        getComments(mPersonalCommentAdapter.cartUUID);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.personal_score_fragment, container, false);
        swipeLayout = view.findViewById(R.id.swipe_container);

        mRecyclerView = view.findViewById(R.id.comments_list);

        mPersonalCommentAdapter = new PersonalCommentAdapter();
        mPersonalCommentAdapter.cartUUID = cartUUID;

        Context context = getContext();

        mPersonalCommentAdapter.mContext = context;

        final LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mPersonalCommentAdapter);

        getComments(cartUUID);

        updateUI();

        // Scrolls so the chosen row sits 20 pixels below the top, e.g. 5 places row 5 there; null
        // is ignored.
        mPersonalCommentAdapter.scrollTo = new IIntCallback() {
            @Override
            public void select(Integer select) {
                if (select != null) {
                    mLinearLayoutManager.scrollToPositionWithOffset(select, 20);
                }
            }
        };

        return view;
    }

}
