/*
 * Contacts come from ChatViewModel.getChatContact through one shared ContactrRequst, which the
 * filter buttons, the search watcher, the scroll listener and swipe-to-refresh all change in
 * place. getUserList scrolls to the top, clears tmpArr and resets Seq to 0, then getItem sends the
 * request. applyContacts merges each page into tmpArr keyed by i and hands the adapter a fresh
 * list of its values. getItem sets mLoading and applyContacts clears it, so scroll paging doesn't
 * overlap a running load. The search watcher is attached in onResume and removed in onPause, and
 * the view also asks for permission to read and write contacts.
 */
package com.ixravo.ixravo.fragments.Chat;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.adapter.Chat.ChatContactsAdapter;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.intefaces.IResumeAnimation;
import com.ixravo.ixravo.model.Chat.Contact;
import com.ixravo.ixravo.model.Users.ContactrRequst;
import com.ixravo.ixravo.viewmodel.ChatViewModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Contacts list with an All / Ixravo filter, a debounced search, swipe-to-refresh and scroll
 * paging.
 */
public class ChatContactsFragment extends Fragment
{
    /**
     * Of the two filter buttons, the disabled one marks the active filter.
     */
    private Button mFilterAll;

    private EditText mSearch;
    private Button mFilterIxravo;
    public ChatContactsAdapter mChatContactsAdapter;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout swipeLayout;

    private ChatViewModel vm;
    /**
     * Shared request that every load path changes in place.
     */
    public ContactrRequst params;

    public ChatContactsFragment() {
    }

    /**
     * A contact counts as a Ixravo user exactly when it has a UserUUID. Results merge into tmpArr
     * by i, so a repeated i replaces the older entry.
     */
    private void applyContacts(ArrayList<Contact> data) {
        mLoading = false;
        for (Contact item : data) {
            item.IxravoIS = item.UserUUID != null;
            tmpArr.remove(item.i );
            tmpArr.put(item.i , item);
        }
        // The adapter gets a new list each time, and its order follows the HashMap rather than the
        // order the contacts arrived in.
        mChatContactsAdapter.userList = new ArrayList<>(tmpArr.values());
        try {
            mChatContactsAdapter.notifyDataSetChanged();
        } catch (Exception ignored) {}
        // Ends the swipe spinner once a load returns.
        if (swipeLayout.isRefreshing()) swipeLayout.setRefreshing(false);
    }

    /**
     * Runs only while the Ixravo filter is active; setting IxravoIS to null drops the filter, and
     * the search text is cleared before the reload.
     */
    private void showAllContacts(View view){
        if (!mFilterIxravo.isEnabled()) {
            // disable " ALL " button and enable " ixravo " button
            mFilterAll.setEnabled(false);
            mFilterIxravo.setEnabled(true);
            params.IxravoIS = null;
            params.Search = null;
            mSearch.setText("");
            getUserList(params);
        }
    }
    /**
     * Mirror of showAllContacts: runs only while All is active and sets IxravoIS back to true.
     */
    private void showIxravoOnly(View view) {
        if (!mFilterAll.isEnabled()) {
            // enable " ALL " button and disable " ixravo " button
            mFilterAll.setEnabled(true);
            mFilterIxravo.setEnabled(false);
            params.IxravoIS = true;
            params.Search = null;
            mSearch.setText("");
            getUserList(params);
        }
         }
    private void reloadContactsNow() {
      getUserList(params);
    }


    /**
     * The refresh listener is registered only when no refresh is in progress.
     */
    private void updateUI(){
        SwipeRefreshLayout mSwipeLayout = swipeLayout;
        if (!(mSwipeLayout.isRefreshing()))
            mSwipeLayout.setOnRefreshListener(() -> reloadContactsNow());
    }


    // ====   COUNT TIME FOR COUNTING TIMER  ===== //
    private CountDownTimer mCountDownTimer;
    /**
     * Same debounce as the search box in ChatAddToGroupFragment, with a 600 ms wait: each call
     * cancels the pending timer, so the load runs 600 ms after the last keystroke, and a zero
     * length also runs it at once.
     */
    private void checkDelay(final int length, final IResumeAnimation event) {
        if (0 == length) event.resume(0L);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(600, 22) {
            public void onTick(long a) {
            }

            public void onFinish(){
                event.resume(0L);
                mCountDownTimer = null;
            }
        }.start();
    }



    /**
     * Sends params as they stand, so callers must set Seq and Search first.
     */
    public void getItem(ContactrRequst params) {
        mLoading = true;
        vm.getChatContact(params, contacts -> applyContacts(contacts));
    }

    /**
     * Scrolls to the top and restarts from page 0. tmpArr is cleared, so only entries from this
     * load remain.
     */
    public void getUserList(ContactrRequst params) {
        this.mRecyclerView.smoothScrollToPosition(0);
        tmpArr.clear();
        params.Seq = 0;
        getItem(params);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view  = inflater.inflate(R.layout.chat_contacts_fragment, container, false);
        view.findViewById(R.id.user_list).setBackgroundResource(R.drawable.cart_background_oval);
        vm = new ChatViewModel();
        params = new ContactrRequst();
        mRecyclerView =  view.findViewById(R.id.user_list);
        swipeLayout =  view.findViewById(R.id.swipe_contact);
        mFilterAll =  view.findViewById(R.id.btn_all);
        mFilterIxravo = view.findViewById(R.id.btn_ixravo);
        mSearch = view.findViewById(R.id.search_contact);
        mSearch.setHint(Localisation.strings.get("Search"));

        Localisation.setString(mFilterAll,"All");
        mFilterAll.setEnabled(true);
        mFilterIxravo.setEnabled(false);

        params.IxravoIS = true;


        mFilterAll.setOnClickListener(v -> showAllContacts(v));

        mFilterIxravo.setOnClickListener(v -> showIxravoOnly(v));

        // The adapter's saveUserToContact reloads from page 0 with a separate request built by new
        // ContactrRequst(true, null), leaving the shared params untouched.
        mChatContactsAdapter = new ChatContactsAdapter(){
            @Override
            public void saveUserToContact() {
                ContactrRequst forceUpdate = new ContactrRequst(true, null);
                getUserList(forceUpdate);
            }
        };
                // The launcher is registered during view creation, and its result is only printed.
                mChatContactsAdapter.someActivityResultLauncher =                 registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                        new ActivityResultCallback<ActivityResult>() {
                            @Override
                            public void onActivityResult( ActivityResult result) {
                                // here we processing result
                                System.out.println("onActivityResult getData " + result.getData());
                                System.out.println("onActivityResult getResultCode " + result.getResultCode());
                                System.out.println("onActivityResult describeContents " + 0);
                                System.out.println("onActivityResult toString " + result.toString());
                            }
                        });


        updateUI();

        int checkSelfPermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS);
        int checkSelfPermission2 = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_CONTACTS);
        // If either permission is missing, both are requested; the cast requires ScreenActivity as
        // the host.
        if (checkSelfPermission != PackageManager.PERMISSION_GRANTED || checkSelfPermission2 != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((ScreenActivity) getContext(), new String[]{
                    Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS
            },2121);
        }


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mChatContactsAdapter);


        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A scroll event at the list end advances Seq and loads another page, unless one
                // is still loading.
                if (!recyclerView.canScrollVertically(1) && !mLoading) {
                    params.Seq += 1;
                    getItem(params);
                }
            }
        });

        // The initial load is always the first page of Ixravo contacts with no search, and the
        // buttons are set to match.
        params.Seq = 0;
        params.Search = null;
        params.IxravoIS = true;

        getUserList(params);
        mFilterAll.setEnabled(true);
        mFilterIxravo.setEnabled(false);
        return view;
    }

    @Override
    public void onPause() {
        try {
            mSearch.removeTextChangedListener( mTextWatcher);
        } catch (Exception ignored) {}
        super.onPause();
    }



    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int length) {

                if ( ( 0 < length || before > length) ) {
                    params.Search = s.toString();
                    checkDelay(length, ignored -> {
                        tmpArr.clear();
                        params.Seq = 0;
                        getItem(params);
                    });
                } else if (0 == length) {
                    params.Search = null; // required (!) search == null here
                }

        }
        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Static forwarder that reloads with the current params from outside the fragment.
     */
    public static void reloadContacts(ChatContactsFragment fragment)
    {
        fragment.reloadContactsNow();
    }


    /**
     * Clears the field before attaching the watcher, so the clearing itself starts no search.
     */
    public void onResume() {
try {
    mSearch.setText("");
} catch (Exception e) {
    e.printStackTrace();
}
        mSearch.addTextChangedListener(mTextWatcher);
        super.onResume();
    }

    /**
     * Results merged across pages and keyed by Contact.i; cleared whenever a load restarts at page
     * 0.
     */
    private final HashMap<Integer, Contact> tmpArr = new HashMap<>();
    private boolean mLoading;


    /**
     * Static forwarders to the private filter and result handlers.
     */
    public static void onShowAllClick(ChatContactsFragment fragment, View view)
    {
        fragment.showAllContacts(view);
    }
    public static void onContactsLoaded(ChatContactsFragment fragment, ArrayList<Contact> contacts)
    {
        fragment.applyContacts(contacts);

    }
    public static void onIxravoOnlyClick(ChatContactsFragment fragment, View view)
    {
        fragment.showIxravoOnly(view);

    }

}
