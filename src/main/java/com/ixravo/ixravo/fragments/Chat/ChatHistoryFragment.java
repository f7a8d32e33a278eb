/*
 * Shows the chat history list with a search box. The list reloads from the view model on resume,
 * on refresh, when the search text changes, and when the adapter reports an update. Before each
 * request, init copies the four static forward and share fields into the adapter, so they must be
 * set before a load starts. setHistoryList then replaces the adapter's list. While the fragment is
 * resumed, a FireDataBaseService listener clears the user's event node and reloads on newMSG or
 * seenMSG; onPause calls clearListener on it. Typing goes through a 300 ms debounce in checkDelay.
 */
package com.ixravo.ixravo.fragments.Chat;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.adapter.Chat.ChatHistoryAdapter;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.intefaces.IResumeAnimation;
import com.ixravo.ixravo.model.Chat.FBBody;
import com.ixravo.ixravo.services.FireDataBaseService;
import com.ixravo.ixravo.viewmodel.ChatViewModel;

import java.util.ArrayList;

public class ChatHistoryFragment extends Fragment {
    private SwipeRefreshLayout swipeLayout;
    private EditText mSearch;
    private FireDataBaseService mFireDataBaseService;
    private ChatHistoryAdapter mChatHistoryAdapter;
    /**
     * Cancelled in onDestroyView so a pending search cannot call init after swipeLayout is
     * cleared.
     */
    private CountDownTimer mCountDownTimer;
    private final ChatViewModel vm = new ChatViewModel();
    private ScrollView mScroll;
    ImageView mClear;
    /**
     * These fields are static, so values set from elsewhere outlive any one instance; init copies
     * all four into the adapter on every load.
     */
    public static String forwardCommand = null;
    public static String forwardMsg = null;
    public static String imgFromShare = null;
    public static String forwardUser = null;

    /**
     * Same 300 ms debounce: each call cancels the pending timer, and an empty text runs event at
     * once.
     */
    final void checkDelay(int lenght, final IResumeAnimation event) {
        if (lenght == 0) event.resume(0);
        if (mCountDownTimer != null) mCountDownTimer.cancel();
        mCountDownTimer = new CountDownTimer(300, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                event.resume(0);
                mCountDownTimer = null;
            }
        }.start();
    }

    final void init(String search) {
        // The spinner is stopped when the request is sent, not when its reply arrives.
        swipeLayout.setRefreshing(false);
        mChatHistoryAdapter.forwardMsg = forwardMsg;
        mChatHistoryAdapter.imgFromShare = imgFromShare;
        mChatHistoryAdapter.forwardUser = forwardUser;
        mChatHistoryAdapter.forwardCommand = forwardCommand;
        // getChatHistory delivers its result to setHistoryList.
        this.vm.getChatHistory(search, this::setHistoryList);
    }

    private void setHistoryList(ArrayList list) {
        // The received list replaces the adapter's list, and notifyDataSetChanged redraws all
        // rows.
        mChatHistoryAdapter.mList = list;
        mChatHistoryAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.chat_history_list, container, false);
        view.findViewById(R.id.user_list).setBackgroundResource(R.drawable.cart_background_oval);
        final RecyclerView recyclerView = view.findViewById(R.id.user_list);
        mSearch = view.findViewById(R.id.search_user);
        mScroll = view.findViewById(R.id.scroll);
        mClear = view.findViewById(R.id.clear_search);
        mSearch.setHint(Localisation.strings.get("Search"));
        swipeLayout = view.findViewById(R.id.swipe_container_users);
        // Must follow the swipeLayout lookup, because updateUI reads it and sets its refresh
        // listener.
        updateUI();
        mChatHistoryAdapter = new ChatHistoryAdapter();
        // Vertical scrolling is turned off in the RecyclerView itself; ScrollUp moves mScroll
        // instead.
        WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reacts whenever characters are inserted or removed. Typing the first character
                // into an empty box (start 0, before 0, count 1) searches. Clearing 3 characters
                // (start 0, before 3) reloads at once.
                if (before != 0 || count != 0) {
                    if (s != null) {
                        // The text is captured now, but the load waits until the debounce ends
                        // unless the text is empty. The cast below needs the container's context
                        // to be a ScreenActivity, or it throws ClassCastException.
                        checkDelay(s.length(), l -> init(String.valueOf(s)));
                        mClear.setVisibility(View.VISIBLE);
                        ((ScreenActivity) container.getContext()).sendEvent("chat_search", "value", String.valueOf(s));
                    } else {
                        checkDelay(0, l -> resumeEmptySearch(ChatHistoryFragment.this, l));
                        mClear.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Setting empty text fires onTextChanged with before greater than 0 and a length of 0, so
        // clearing reloads at once through checkDelay.
        mClear.setOnClickListener(v -> {
            mSearch.setText("");
            mClear.setVisibility(View.GONE);
        });

        // When the adapter reports a change, the view scrolls to the top and reloads without a
        // filter; the passed list is not used.
        mChatHistoryAdapter.updateEvent = (list) -> {
            ScrollUp();
            init(null);
        };
        // The first load is sent before the adapter is attached, which works because
        // setHistoryList only touches the adapter.
        init(null);
        recyclerView.setAdapter(mChatHistoryAdapter);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        return view;
    }

    /**
     * Catches IndexOutOfBoundsException thrown while laying out rows and logs it, so that layout
     * pass is dropped instead of ending the app.
     */
    public static class WrapContentLinearLayoutManager extends LinearLayoutManager {
        public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                Log.e("TAG", "meet a IOOBE in RecyclerView");
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (mCountDownTimer != null) mCountDownTimer.cancel();
        mCountDownTimer = null;
        swipeLayout = null;
        super.onDestroyView();
    }

    private void updateUI() {
        // The listener is set only when no refresh is showing. Refresh reloads with the typed
        // text, or with null when the box is empty.
        if (swipeLayout.isRefreshing()) return;
        swipeLayout.setOnRefreshListener(() -> init(mSearch.getText().length() > 0 ? String.valueOf(mSearch.getText()) : null));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The Fragment lifecycle runs onResume before onPause, so mFireDataBaseService has been
        // created by the time this runs.
        mFireDataBaseService.clearListener();
    }

    /**
     * Runs when the delay for a null search text ends: reloads with the text "null", not with no
     * filter.
     */
    public static void resumeEmptySearch(ChatHistoryFragment fragment, long delay) {
        fragment.init("null");
    }

    public void ScrollUp() {
        // Does nothing if the scroll view has not been found.
        if (mScroll != null) mScroll.smoothScrollTo(0, 0);
    }

    @Override
    public void onResume() {
        // Reloads on every resume, including the first, which comes after the load already sent by
        // onCreateView.
        init(null);
        mFireDataBaseService = new FireDataBaseService() {
            @Override
            public void eventFromFDB(FBBody body) {
                if (body.event.equals("newMSG") || body.event.equals("seenMSG")) {
                    // The user's event node is set to null before reloading, so the event just
                    // handled is not left stored there.
                    ChatHistoryFragment.this.mFireDataBaseService.FB.child("user" + "/" + Config.getUserUUID() + "/" + "events" + "/" + "event").setValue(null);
                    ChatHistoryFragment.this.init(null);
                }
            }
        };
        ScrollUp();
        super.onResume();
    }

}
