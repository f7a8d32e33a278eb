/*
 * Lists chat rooms in a paged list with pull-to-refresh, and mType decides which query is sent.
 * Types 4 and 5 each ask for one fixed ChatRoomUUID, with Increment -5 for the first page and 5
 * for later pages. Every other type asks for favorites, filtered by a search text, and only type 3
 * shows a box for typing it. onCreateView restores mType and builds the list before sending the
 * first load. loadItems replaces the adapter list, while addItems asks for the page after the last
 * shown ChatUUID when a scroll reaches the bottom. Both loaders share mLoading, so no new page is
 * requested while a reply is still pending.
 */
package com.ixravo.ixravo.fragments.Chat;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.adapter.Chat.ChatRoomAdapter;
import com.ixravo.ixravo.animation.SearchBarAnimation;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.intefaces.IResumeAnimation;
import com.ixravo.ixravo.model.Chat.GetChatRoomRequest;
import com.ixravo.ixravo.viewmodel.ChatViewModel;

import java.util.ArrayList;

public class ChatFavoriteListFragment extends Fragment {
    /**
     * Only 4 and 5 have their own request branches; any other value, 3 included, takes the
     * favorites branch.
     */
    private int mType;
    /**
     * Holds the pending debounce timer, or null when none is running; each keystroke replaces it.
     */
    private CountDownTimer mCountDownTimer;
    final private ChatViewModel vm = new ChatViewModel();
    private ChatRoomAdapter mMsgListAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * When the system recreates the fragment, it goes through this constructor. mType is then
     * taken from the arguments that the typed constructor set.
     */
    public ChatFavoriteListFragment() {
        mType = 0;
    }

    public ChatFavoriteListFragment(int type) {
        mType = type;
        // Storing type in the arguments lets onCreateView read it back after the system recreates
        // the fragment through the empty constructor.
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    /**
     * Set when either loader sends a request and cleared in its callback; the scroll listener
     * reads it before asking for another page.
     */
    private boolean mLoading;
    /**
     * The search text of the last favorites load; addItems sends it again so the next page
     * continues the same filtered list.
     */
    private String mSearch;

    private void addItems() {
        GetChatRoomRequest getChatRoomRequest = new GetChatRoomRequest();
        switch (mType) {
            case 5:
                getChatRoomRequest.Increment = 5;
                // The cursor is sent only once at least 5 rows are shown. With 3 rows, for
                // example, the request carries no LastChatUUID.
                if (mMsgListAdapter.mList.size() >= 5)
                    getChatRoomRequest.LastChatUUID = mMsgListAdapter.mList.get(mMsgListAdapter.mList.size() - 1).ChatUUID;
                getChatRoomRequest.ChatRoomUUID = "00000000-0000-0000-0000-000000000001";
                break;
            case 4:
                getChatRoomRequest.Increment = 5;
                if (mMsgListAdapter.mList.size() >= 5)
                    getChatRoomRequest.LastChatUUID = mMsgListAdapter.mList.get(mMsgListAdapter.mList.size() - 1).ChatUUID;
                getChatRoomRequest.ChatRoomUUID = "00000000-0000-0000-0000-000000000000";
                break;
            default:
                // The next page of the same search follows the last favorite shown.
                getChatRoomRequest.ChatFavorite = true;
                getChatRoomRequest.Search = mSearch;
                // Unlike types 4 and 5, a single row is enough here: with 1 row shown, its
                // ChatUUID is sent as the cursor.
                if (mMsgListAdapter.mList.size() > 0)
                    getChatRoomRequest.LastChatUUID = mMsgListAdapter.mList.get(mMsgListAdapter.mList.size() - 1).ChatUUID;
                break;
        }
        mLoading = true;
        vm.getChatList(getChatRoomRequest, false, false, chatResponses -> {
            mLoading = false;
            // The reply is handed to addManyChat instead of replacing mList, which is what
            // loadItems does.
            mMsgListAdapter.addManyChat(chatResponses, false);
        });
    }

    /**
     * Debounces typing by cancelling any pending timer and starting a new 300 ms one whose end
     * runs event. Only the last keystroke within 300 ms therefore leads to a load, and an empty
     * text runs event without waiting.
     */
    private void checkDelay(int lenght, IResumeAnimation event) {
        if (lenght == 0) event.resume(0);
        if (mCountDownTimer != null) mCountDownTimer.cancel();
        mCountDownTimer = new CountDownTimer(300, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                event.resume(0);
                // Cleared so the next call sees no running timer to cancel.
                mCountDownTimer = null;
            }
        }.start();
    }

    /**
     * Loads the first page and replaces the whole list. For favorites it also stores search, so
     * later pages from addItems use the same filter. onCreateView and refresh pass null.
     */
    public void loadItems(String search) {
        GetChatRoomRequest getChatRoomRequest = new GetChatRoomRequest();
        switch (mType) {
            case 5:
                // The first page is sent with a negative Increment, while addItems sends 5 for the
                // pages after it.
                getChatRoomRequest.Increment = -5;
                getChatRoomRequest.ChatRoomUUID = "00000000-0000-0000-0000-000000000001";
                break;
            case 4:
                getChatRoomRequest.Increment = -5;
                getChatRoomRequest.ChatRoomUUID = "00000000-0000-0000-0000-000000000000";
                break;
            default:
                getChatRoomRequest.ChatFavorite = true;
                getChatRoomRequest.Search = search;
                mSearch = search;
                break;
        }
        // No page is added while the first page is loading.
        mLoading = true;
        vm.getChatList(getChatRoomRequest, false, false, chatResponses -> {
            mLoading = false;
            // The reply list becomes the adapter list and every row is redrawn. The refresh
            // spinner is stopped only if a swipe started it.
            mMsgListAdapter.mList = chatResponses;
            mMsgListAdapter.notifyDataSetChanged();
            if (mSwipeRefreshLayout.isRefreshing())
                mSwipeRefreshLayout.setRefreshing(false);
        });
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {

        // The argument overrides the field, so a recreated fragment gets its type back.
        if (getArguments() != null) mType = getArguments().getInt("type");
        View view = inflater.inflate(R.layout.chat_favorite_fragment, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.user_list);
        EditText search = view.findViewById(R.id.search_favorite);
        search.setHint(Localisation.strings.get("Search"));
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_container_users);
        // Other types hide the box, so their favorites loads only ever receive null from
        // onCreateView and refresh.
        if (mType == 3)
            search.setVisibility(View.VISIBLE);
        else
            search.setVisibility(View.GONE);

        mMsgListAdapter = new ChatRoomAdapter();
        // Starts empty so addItems can read mList.size() before the first reply arrives.
        mMsgListAdapter.mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mMsgListAdapter);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A null text counts as length 0 and loads at once; any other text waits for the
                // debounce to end.
                checkDelay(s != null ? s.length() : 0, new IResumeAnimation() {
                    @Override
                    public void resume(long duration) {
                        loadItems(s.toString());
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Must run after mSwipeRefreshLayout is found, because it sets the refresh listener on
        // that view.
        updateUI();
        loadItems(null);
        final SearchBarAnimation anim = new SearchBarAnimation(search);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // At the top of the list, where it can no longer scroll up, an idle hidden search
                // bar is shown. Any other vertical movement hides a shown bar, unless an animation
                // is still running.
                if (!recyclerView.canScrollVertically(-1) && !anim.animIsRun && !anim.show) {
                    anim.animShow();
                } else if (dy != 0) {
                    if (!anim.animIsRun && anim.show)
                        anim.animHide();
                }
                // Fires on a scroll event at the bottom unless a page is still loading.
                if (!recyclerView.canScrollVertically(1) && !mLoading)
                    addItems();
            }
        });
        return view;
    }

    /**
     * Refresh reloads with null, so for favorites it also clears the stored search used by later
     * pages.
     */
    public void updateUI() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadItems(null);
            }
        });
    }
}
