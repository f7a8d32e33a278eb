/*
 * Screen for editing an existing group chat: it lists contacts page by page, lets the user tick
 * members into a horizontal selection strip, rename the group and change its photo, then saves the
 * room and opens it. Contacts come from ChatViewModel.getChatContact through the shared params
 * request. A debounced search resets its Seq, and the scroll listener advances it, with mLoading
 * blocking overlapping page loads. Each loaded page merges into tmpArr keyed by i, which is then
 * copied into the list adapter. Ticks flow back through updateUsers and unchecked, which keep the
 * selection adapter and the " +N" name suffix in step. The public room fields are read when the
 * view is built and when the group is saved, so the caller must set them before then.
 */
package com.ixravo.ixravo.fragments.Chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.ChatActivity;
import com.ixravo.ixravo.adapter.Chat.ChatAddGroupAdapter;
import com.ixravo.ixravo.adapter.Chat.ChatAddToGroupAdapter;
import com.ixravo.ixravo.circle_image.CircleImageView;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.intefaces.IResumeAnimation;
import com.ixravo.ixravo.intefaces.IUpdateChatRoom;
import com.ixravo.ixravo.model.Chat.ChatGroupRequest;
import com.ixravo.ixravo.model.Chat.Contact;
import com.ixravo.ixravo.model.ChatResponse;
import com.ixravo.ixravo.model.Fun.SaveChatRoomRequst;
import com.ixravo.ixravo.model.Users.ContactrRequst;
import com.ixravo.ixravo.model.Users.LiveUsersResponse;
import com.ixravo.ixravo.services.DownloadImageTask;
import com.ixravo.ixravo.services.ImageSetter;
import com.ixravo.ixravo.services.UploadPhoto;
import com.ixravo.ixravo.viewmodel.ChatViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class ChatAddToGroupFragment extends Fragment {

    private EditText mGroupName;
    private CountDownTimer mCountDownTimer;
    private RecyclerView mRecyclerView;
    private ChatAddToGroupAdapter mChatAddToGroupAdapter;
    /**
     * Set by the caller before the view is created; mRoomUUID also goes into every contact query
     * and into the save request.
     */
    public String mRoomUUID;
    public String mRoomName;
    public String mRoomPhotoUUID;
    public String mUserUuid;
    private UploadPhoto mUploadPhoto;
    private CircleImageView mGroupAvatar;
    private ImageSetter mImageSetter;
    /**
     * Users already in the room, keyed by UserUUID; a loaded contact whose UserUUID is a key is
     * shown pre-checked.
     */
    public HashMap<String, LiveUsersResponse> containUsers = new HashMap<>();
    /**
     * A single contact query reused for every page and search; Seq, Search and ChatRoomUUID are
     * changed in place.
     */
    private final ContactrRequst params = new ContactrRequst();
    private final ChatViewModel vm = new ChatViewModel();
    private ChatAddGroupAdapter mChatAddGroupAdapter;
    /**
     * Room update filled in across steps: PhotoUUID when an upload finishes, and the name and room
     * UUID at save time.
     */
    private final SaveChatRoomRequst saveRoomParams = new SaveChatRoomRequst();
    private IUpdateChatRoom mEvent;
    /**
     * True from a contact request until its result arrives; the scroll listener skips paging while
     * it is set.
     */
    private boolean mLoading;
    /**
     * The " +N" suffix last appended to the name field, kept so that baseGroupName can strip it
     * again.
     */
    private String mNameSuffix = "";

    /**
     * Keeps the caller's map itself and creates the selection adapter early; onCreateView builds
     * one only if it is still null.
     */
    public ChatAddToGroupFragment(
            HashMap<String, LiveUsersResponse> containUsers,
            IUpdateChatRoom event
    ) {
        mEvent = event;
        this.containUsers = containUsers;
        for (LiveUsersResponse i : containUsers.values()) {
            Contact contact = new Contact();
            contact.PhotoUUID = i.PhotoUUID;
            contact.Name = i.AvatarName;
            contact.PhotoURI = i.PhotoURI;
            contact.UserUUID = i.UserUUID;
            new ArrayList<Contact>().add(contact);
        }
        if (mChatAddGroupAdapter == null)
            mChatAddGroupAdapter = new ChatAddGroupAdapter(this);
    }

    /**
     * Leaves mEvent unset and containUsers as an empty map.
     */
    public ChatAddToGroupFragment() {
    }

    private static void onIgnored(String value) {
        // ignored
    }

    /**
     * Debounces the search: each call cancels the pending timer, so event runs 300 ms after the
     * last change; a zero length also runs it at once.
     */
    private void checkDelay(final int length, final IResumeAnimation event) {
        if (length == 0) event.resume(0L);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        mCountDownTimer = new CountDownTimer(300, 1000) {
            public void onTick(long a) {
            }

            public void onFinish() {
                event.resume(0L);
                mCountDownTimer = null;
            }
        }.start();
    }


    /**
     * Uses the last room in the result and does nothing for an empty list; it notifies mEvent
     * first, then starts ChatActivity with that room's details as extras and the user list from
     * the request that was sent.
     */
    private void onChatRoomCreated(ChatGroupRequest params,ArrayList<ChatResponse> chatRooms) {
        if (chatRooms.size() > 0) {
            mEvent.chatRoom(chatRooms.get(chatRooms.size() - 1));
            ChatResponse item = chatRooms.get(chatRooms.size() - 1);
            Intent i = new Intent(getContext(), ChatActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putExtra("room", item.ChatRoomUUID);
            i.putExtra("user", params.UserUUIDList);
            i.putExtra("lastMsg", item.LastChatUUID);
            // Falls back to AvatarName when the room has no name.
            i.putExtra("roomName", item.ChatRoomName != null ? item.ChatRoomName : item.AvatarName);
            i.putExtra("activity", item.LastActivityTimeChar);
            i.putExtra("unseenQ", item.ChatUnseenQ);
            i.putExtra("photo", item.PhotoUUID);
            requireContext().startActivity(i);
        }
    }

    /**
     * The rename is sent on every click and its result ignored; members are edited only when at
     * least one user is selected.
     */
    private void onSaveGroupClick(View view) {
        // baseGroupName strips the " +N" suffix, so a field showing "Friends +2" is saved as
        // "Friends".
        saveRoomParams.ChatRoomName = baseGroupName();
        saveRoomParams.ChatRoomUUID = mRoomUUID;
        vm.saveChatRoom(saveRoomParams, value -> onIgnored(value));
        if (mChatAddGroupAdapter.mUsersList.size() > 0) {
            // Starts with mUserUuid, so it must not be null here. Each selected UUID is then
            // appended after ", ".
            StringBuilder userUUIDList = new StringBuilder(mUserUuid);
            ChatGroupRequest params = new ChatGroupRequest();
            params.ChatRoomUUID = mRoomUUID;
            for (Contact item : mChatAddGroupAdapter.mUsersList) {
                // With mUserUuid u0 and selected users u1 and u2, the list becomes "u0, u1, u2".
                userUUIDList.append(", ").append(item.UserUUID);
            }
            params.UserUUIDList = userUUIDList.toString();


            // The chat opens only after the updated rooms come back from this call.
            vm.editChatGroups(params, chatRooms -> onChatRoomCreated(params, chatRooms));
        }
    }

    private void onPhotoPickerClick(View view) {
        mUploadPhoto.showIntent();
    }

    /**
     * Last step of a photo change: stores the uploaded PhotoUUID for the next save and shows it on
     * the avatar.
     */
    private void onPhotoNameReady(String PhotoUUID) {
        saveRoomParams.PhotoUUID = PhotoUUID;
        mImageSetter.setImage(mGroupAvatar, PhotoUUID);
    }
    /**
     * Middle step of a photo change: saves the bitmap locally under the returned name, then
     * uploads it again and passes the resulting UUID to onPhotoNameReady.
     */
    private void onPhotoBitmapReady(Bitmap bitmap,String name) {
        DownloadImageTask.saveFile(bitmap, name);
        mUploadPhoto.uploadBitmap(name, bitmap, photoUUID -> onPhotoNameReady(photoUUID), 1000, getContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null || mUploadPhoto.imageUri != null) {
            Uri i = null;
            if (data != null && data.getData() != null) {
                i = data.getData();
            } else if (mUploadPhoto.imageUri != null)
                i = mUploadPhoto.imageUri;
            if (i != null)
                try {
                    final Bitmap bitmap = MediaStore.Images.Media
                                    .getBitmap(getActivity().getContentResolver(), i);
                    // The first upload has no name; its callback starts the onPhotoBitmapReady
                    // step with the same bitmap.
                    mUploadPhoto.uploadBitmap(null, bitmap,
                            name -> onPhotoBitmapReady(bitmap, name),
                            10, getContext());
                } catch (IOException e) {
                    // A read failure is only printed, and the avatar stays unchanged.
                    e.printStackTrace();
                }
        }
    }

    /**
     * Builds the two lists, wires up the search, paging, photo and save handlers, then loads the
     * first contact page.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater
            , @Nullable final ViewGroup container
            , @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_add_to_group, container, false);



        view.setOnTouchListener((v, event) -> onTouchConsumed(v, event));
        mRecyclerView = view.findViewById(R.id.user_list);
        RecyclerView  addUserToGroupRecyclerView = view.findViewById(R.id.user_list_in_group);
        mGroupAvatar = view.findViewById(R.id.group_avatar);
        mGroupName = view.findViewById(R.id.group_name);
        EditText createChatSearch =  view.findViewById(R.id.search_user_for_group);
        Button createChatBtn = view.findViewById(R.id.btn_add);

        Localisation.setString(view.findViewById(R.id.group_name),"Group name");

        // First page, Ixravo users only, limited to this room. Seq counts pages and is advanced
        // by the scroll listener.
        params.IxravoIS = true;
        params.Seq = 0;
        params.ChatRoomUUID = mRoomUUID;

        // requireNonNull throws if container is null; the same container context is later handed
        // to mUploadPhoto.
        mImageSetter = new ImageSetter(Objects.requireNonNull(container).getContext());

        mGroupName.setText(mRoomName);

        // Shows the room's current photo before any new one is picked.
        new ImageSetter().setImage(mGroupAvatar, mRoomPhotoUUID);
        // on photo click
        mGroupAvatar.setOnClickListener(
                v -> onPhotoPickerClick(v)
        );
        mUploadPhoto = new UploadPhoto();
        mUploadPhoto.mContext = container.getContext();

        createChatSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // nothing
            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, final int length) {
                // Once typing pauses, clears the merged results and reloads from page 0; a
                // one-character text searches nothing, so "a" clears Search while "ab" sets it.
                checkDelay(s != null ? s.length() : 0, ignored -> {
                    tmpArr.clear();
                    params.Seq = 0;
                    if (s.length() > 1) {
                        params.Search = s.toString();
                    } else {
                        params.Search = null;
                    }
                    initChat();
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
                // nothing
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // At the end of the list, with no load running, fetches the next page, which
                // merges into tmpArr.
                if (!recyclerView.canScrollVertically(1) && !mLoading) {
                    params.Seq +=1;
                    getUserList();
                }
            }
        });

        createChatBtn.setOnClickListener(v -> onSaveGroupClick(v));

        Context context =getContext();
        // The vertical list is built reversed and stacked from the end, so item 0 is laid out at
        // the bottom.
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, true);
        verticalLayoutManager.setReverseLayout(true);
        verticalLayoutManager.setStackFromEnd(true);
        mChatAddToGroupAdapter = new ChatAddToGroupAdapter(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(verticalLayoutManager);
        mRecyclerView.setAdapter(mChatAddToGroupAdapter);

        Context context1 = getContext();
        // Horizontal strip showing the users ticked so far.
        LinearLayoutManager localisation = new LinearLayoutManager(context1, RecyclerView.HORIZONTAL, false);
        addUserToGroupRecyclerView.setHasFixedSize(true);
        addUserToGroupRecyclerView.setLayoutManager(localisation);
        if (mChatAddGroupAdapter == null)
            mChatAddGroupAdapter = new ChatAddGroupAdapter(this);
        addUserToGroupRecyclerView.setAdapter(mChatAddGroupAdapter);

        initChat();
        return view;
    }

    /**
     * Clears the checkbox only on rows currently bound, because off-screen rows have no holder and
     * are skipped; it then refreshes the name suffix.
     */
    public void unchecked(Contact item) {
        for (int i = 0; i < mChatAddToGroupAdapter.mUsersList.size(); i++) {
            if (mChatAddToGroupAdapter.mUsersList.get(i).ContactID == item.ContactID) {
                ChatAddToGroupAdapter.ChatAddToGroupViewHolder holder = (ChatAddToGroupAdapter.ChatAddToGroupViewHolder) mRecyclerView
                        .findViewHolderForAdapterPosition(i);
                if (holder != null && holder.mCheckBox != null) holder.mCheckBox.setChecked(false);
            }
        }
        changeGroupName();
    }

    /**
     * Adds a ticked contact once, since haveUser blocks duplicates, or removes an unticked one,
     * then redraws the strip and the suffix.
     */
    public void updateUsers(Contact item, boolean isChecked) {
        item.i = 0;
        if (isChecked) {
            if (!mChatAddGroupAdapter.haveUser(item)) {
                mChatAddGroupAdapter.mUsersList.add(item);
            }
        } else {
            mChatAddGroupAdapter.mUsersList.remove(item);
        }
        mChatAddGroupAdapter.notifyDataSetChanged();
        changeGroupName();
    }

    /**
     * The suffix is " +N" for N selected users and empty when either list is empty; for example, 3
     * selected turns "Team" into "Team +3".
     */
    private void changeGroupName() {
        String baseName = baseGroupName();
        if (mChatAddToGroupAdapter.mUsersList.size() > 0) {
            mNameSuffix = mChatAddGroupAdapter.mUsersList.size() > 0 ? " +" + mChatAddGroupAdapter.mUsersList.size() : "";
        } else {
            mNameSuffix = "";
        }
        mGroupName.setText(baseName + mNameSuffix);
    }

    /**
     * Strips the last suffix only if the text still ends with it; an empty suffix leaves the text
     * whole.
     */
    private String baseGroupName() {
        String text = String.valueOf(mGroupName.getText());
        return text.endsWith(mNameSuffix) ? text.substring(0, text.length() - mNameSuffix.length()) : text;
    }

    private final HashMap<Integer, Contact> tmpArr = new HashMap<>();


    private void initChat() {
        getUserList();
    }

    /**
     * Re-applies mRoomUUID on every call and marks a load as running until onUserListLoaded clears
     * it.
     */
    private void getUserList() {
        params.ChatRoomUUID = mRoomUUID;
        mLoading = true;
        vm.getChatContact(params, users -> onUserListLoaded(users));
    }

    /**
     * Marks users already in the room as checked and merges by i, so a contact seen again replaces
     * its older copy; the adapter gets a new list of the map's values in HashMap order.
     */
    private void onUserListLoaded(ArrayList<Contact> users) {
        mLoading = false;
        for (Contact item : users) {
            if (containUsers.containsKey(item.UserUUID)) {
                item.checked = true;
            }
            tmpArr.remove(item.i);
            tmpArr.put(item.i, item);
        }
        mChatAddToGroupAdapter.mUsersList = new ArrayList<>(tmpArr.values());
        mChatAddToGroupAdapter.notifyDataSetChanged();
    }


    private static boolean onTouchConsumed(View v, MotionEvent event) {
        // consume touches so they don't reach the views underneath
        return true;
    }

    /**
     * These static forwarders let callers outside the instance reach the private handlers.
     */
    public static void uploadGroupPhoto(ChatAddToGroupFragment fragment, Bitmap bitmap, String name){
        fragment.onPhotoBitmapReady(bitmap, name);
    }

    public static void setGroupPhoto(ChatAddToGroupFragment fragment, String name){
        fragment.onPhotoNameReady(name);
    }

    public static void saveGroup(ChatAddToGroupFragment fragment, View view){
        fragment.onSaveGroupClick(view);
    }

    public static void openChatRoom (ChatAddToGroupFragment fragment, ChatGroupRequest request, ArrayList<ChatResponse> chatRooms) {
        fragment.onChatRoomCreated(request, chatRooms);
    }

    public static void showPhotoPicker (ChatAddToGroupFragment fragment, View view) {
        fragment.onPhotoPickerClick(view);
    }

    public static boolean consumeTouch (View view, MotionEvent event) {
        return onTouchConsumed(view, event);
    }

    public static void ignoreValue (String value) {
        onIgnored(value);
    }

    public static void updateContactList(ChatAddToGroupFragment fragment, ArrayList<Contact> users) {
        fragment.onUserListLoaded(users);
    }
}
