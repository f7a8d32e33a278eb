package com.ixravo.ixravo.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.adapter.Chat.ChatRoomAdapter;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.databinding.ActivityChatRoomBinding;
import com.ixravo.ixravo.fragments.Chat.ChatAddToGroupFragment;
import com.ixravo.ixravo.fragments.Chat.ChatUploadOptions;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.intefaces.IUploadCallbacks;
import com.ixravo.ixravo.intefaces.Live.IChat;
import com.ixravo.ixravo.model.Chat.FBBody;
import com.ixravo.ixravo.model.Chat.GetChatRoomRequest;
import com.ixravo.ixravo.model.Chat.SaveChatRequest;
import com.ixravo.ixravo.model.ChatResponse;
import com.ixravo.ixravo.model.Users.CommandForChat;
import com.ixravo.ixravo.model.Users.LiveUsersResponse;
import com.ixravo.ixravo.services.FireDataBaseService;
import com.ixravo.ixravo.services.UploadFile;
import com.ixravo.ixravo.viewmodel.ChatViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * One chat room. Reads the room and the other user from the intent ("room", "user",
 * "roomName", "lastMsg", "activity", "unseenQ", "photo", forwarded content "fUser", "fMsg",
 * "fImage", "fCommand", and the counters "InCartQ", "ChatUnseenQ"), shows the messages with a
 * ChatRoomAdapter, sends, edits and forwards messages and files, and listens on Firebase for new
 * or changed messages of the room. A chat with a user that has no room yet gets its room from the
 * reply to the first message sent.
 */
public class ChatActivity extends ScreenActivity implements IChat {

    private static final String TAG = "ChatActivity";
    /**
     * Set while the gallery picker is open (ChatUploadOptions), so coming back from it does not
     * reload the room.
     */
    public static boolean isSelectedData = false;

    public ActivityChatRoomBinding binding;
    public ChatRoomAdapter mAdapter;
    public final ChatViewModel chatVM = new ChatViewModel();
    public String mRoom;
    public String mUser;
    public String mRoomName;
    public String mPhoto;
    private String mLastMsg;
    private String mForwardUser, mForwardMsg, mForwardImage, mForwardCommand;
    /**
     * The message being edited, or null when the input sends a new message.
     */
    private ChatResponse mEditChat;
    private ChatUploadOptions mChatUploadOptions;
    private LinearLayoutManager mLayoutManager;
    private boolean firstLoad = true;
    private boolean loadingDown = false;
    private boolean noMoreDown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        readIntent(getIntent());
        // ScreenActivity skips its own Firebase listener while a room is open; this screen keeps
        // one for the room (resumeFBListener). NotificationService also reads it to stay quiet
        // for the open room.
        ScreenActivity.isChat = mRoom != null ? mRoom : "";
        super.onCreate(savedInstanceState);

        binding = ActivityChatRoomBinding.inflate(getLayoutInflater(), (ViewGroup) findViewById(R.id.lContent), true);

        mAdapter = new ChatRoomAdapter();
        mAdapter.roomUuid = mRoom;
        mAdapter.updateCommand = this;
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setStackFromEnd(true);
        binding.chatList.setLayoutManager(mLayoutManager);
        binding.chatList.setAdapter(mAdapter);
        binding.chatList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                onListScrolled();
            }
        });

        Localisation.setString(binding.NoMessageYet, "No messages yet");
        Localisation.setString(binding.msgSend, "Send");
        binding.msgTextForSend.setHint(Localisation.strings.get("Message"));
        binding.cartWholeCount.setText(String.valueOf(mCartCount));
        binding.noMsqLabel.setVisibility(View.GONE);
        binding.btnDown.setVisibility(View.GONE);
        binding.progress.setVisibility(mRoom != null ? View.VISIBLE : View.GONE);
        hideEditBar();

        setRoomTitle();
        binding.textAvatar.setOnClickListener(new ClickActionHandler(1, this));
        binding.btnDown.setOnClickListener(v -> scrollToLast());
        binding.msgSend.setOnClickListener(v -> onSendClicked());
        binding.textEditCancel.setOnClickListener(v -> cancelEditOrForward());

        setForwardBar();
        setBottomChecked(4);

        if (mRoom != null) {
            loadRoom();
        } else {
            binding.noMsqLabel.setVisibility(View.VISIBLE);
            resumeFBListener(this, null);
        }
    }

    private void readIntent(Intent intent) {
        mRoom = intent.getStringExtra("room");
        mUser = intent.getStringExtra("user");
        mRoomName = intent.getStringExtra("roomName");
        mLastMsg = intent.getStringExtra("lastMsg");
        mPhoto = intent.getStringExtra("photo");
        mForwardUser = intent.getStringExtra("fUser");
        mForwardMsg = intent.getStringExtra("fMsg");
        mForwardImage = intent.getStringExtra("fImage");
        mForwardCommand = intent.getStringExtra("fCommand");
        mCartCount = intent.getIntExtra("InCartQ", mCartCount);
        mChatCount = intent.getIntExtra("ChatUnseenQ", mChatCount);
    }

    /**
     * A ChatActivity already on top (CLEAR_TOP | SINGLE_TOP) gets the next room here.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        String oldRoom = mRoom;
        readIntent(intent);
        if (mRoom != null && mRoom.equals(oldRoom)) {
            setForwardBar();
            return;
        }
        ScreenActivity.isChat = mRoom != null ? mRoom : "";
        mAdapter.mList.clear();
        mAdapter.chatUsers.clear();
        mAdapter.roomUuid = mRoom;
        mAdapter.notifyDataSetChanged();
        firstLoad = true;
        noMoreDown = false;
        setRoomTitle();
        setForwardBar();
        if (mRoom != null) loadRoom();
    }

    private void setRoomTitle() {
        String name = mRoomName != null ? mRoomName : "";
        binding.textAvatar.setText(name);
        try {
            Objects.requireNonNull(getSupportActionBar()).setTitle(name);
            String lastActivity = getIntent().getStringExtra("activity");
            getSupportActionBar().setSubtitle(lastActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the latest page of the room (and, through the view model's refresh, the page before
     * it), then the room's members.
     */
    private void loadRoom() {
        binding.progress.setVisibility(View.VISIBLE);
        GetChatRoomRequest request = new GetChatRoomRequest();
        request.ChatRoomUUID = mRoom;
        IStringCallbacks onReady = room -> resumeFBListener(this, room);
        chatVM.getChatList(request, true, false, list -> finishChatUp(this, onReady, list));
        chatVM.getChatChatRoomUser(mRoom, users -> handleChatUsers(this, users));
    }

    /**
     * First pages of the room have arrived: the messages go in (the server sends the newest first),
     * the list scrolls to the last read message, and onReady gets the room.
     */
    public static void finishChatUp(ChatActivity activity, IStringCallbacks onReady, ArrayList<ChatResponse> list) {
        activity.binding.progress.setVisibility(View.GONE);
        if (list != null && !list.isEmpty()) {
            activity.mAdapter.addManyChat(list, true);
        }
        activity.binding.noMsqLabel.setVisibility(activity.mAdapter.mList.isEmpty() ? View.VISIBLE : View.GONE);
        if (activity.firstLoad) {
            activity.firstLoad = false;
            int position = activity.mAdapter.isHaveMsg(activity.mLastMsg);
            if (position >= 0) {
                activity.binding.chatList.scrollToPosition(position);
            } else {
                activity.binding.chatList.post(new ActivityRunnableTask(activity, 0));
            }
        }
        if (onReady != null) {
            onReady.response(activity.mRoom);
        }
    }

    /**
     * Scrolls to the last message; posted after a layout pass.
     */
    public static void runChatTask(ChatActivity activity) {
        activity.scrollToLast();
    }

    private void scrollToLast() {
        if (mAdapter.getItemCount() > 0) {
            binding.chatList.scrollToPosition(mAdapter.getLastChatPosition());
        }
        binding.btnDown.setVisibility(View.GONE);
    }

    private boolean isAtBottom() {
        int last = mLayoutManager.findLastVisibleItemPosition();
        return last == RecyclerView.NO_POSITION || last >= mAdapter.getItemCount() - 2;
    }

    /**
     * At the top of the list the page of older messages is fetched; away from the bottom the
     * "down" button shows.
     */
    private void onListScrolled() {
        binding.btnDown.setVisibility(isAtBottom() ? View.GONE : View.VISIBLE);
        if (mRoom == null || loadingDown || noMoreDown || firstLoad || mAdapter.mList.isEmpty()) return;
        if (mLayoutManager.findFirstVisibleItemPosition() == 0) {
            loadingDown = true;
            GetChatRoomRequest request = new GetChatRoomRequest();
            request.ChatRoomUUID = mRoom;
            request.LastChatUUID = mAdapter.mList.get(0).ChatUUID;
            chatVM.getChatList(request, false, false, list -> applyDownChats(this, list));
        }
    }

    /**
     * Older messages (the page before the first one shown) go on top of the list.
     */
    public static void applyDownChats(ChatActivity activity, ArrayList<ChatResponse> list) {
        activity.loadingDown = false;
        if (list == null || list.isEmpty()) {
            activity.noMoreDown = true;
            return;
        }
        activity.mAdapter.addManyChat(list, true);
        activity.binding.noMsqLabel.setVisibility(View.GONE);
    }

    /**
     * The room's members: kept by the adapter (avatars, names) and used for the Firebase events.
     */
    public static void handleChatUsers(ChatActivity activity, ArrayList<LiveUsersResponse> users) {
        if (users == null) return;
        activity.mAdapter.chatUsers.clear();
        for (LiveUsersResponse user : users) {
            if (user.UserUUID != null) {
                activity.mAdapter.chatUsers.put(user.UserUUID, user);
            }
        }
        if (activity.mUser == null) {
            for (String uuid : activity.mAdapter.chatUsers.keySet()) {
                if (!uuid.equals(Config.getUserUUID())) {
                    activity.mUser = uuid;
                    break;
                }
            }
        }
        // the rows change, not the list: a page that comes in the same frame keeps its place
        activity.mAdapter.notifyItemRangeChanged(0, activity.mAdapter.getItemCount());
    }

    /**
     * (Re)attaches the Firebase listener of this screen for the given room. Events about a message
     * of the room are fetched (AppGetChat) and shown; a new message is acknowledged to its sender
     * the way FireDataBaseService does.
     */
    public static void resumeFBListener(ChatActivity activity, String room) {
        if (room != null && activity.mRoom == null) {
            activity.setRoom(room);
        }
        if (activity.mFireDataBaseService != null) return;
        activity.mFireDataBaseService = new FireDataBaseService() {
            @Override
            public void eventFromFDB(FBBody body) {
                if (activity.onFirebaseEvent(body)) {
                    // The base class answers the sender with "changeMSG" (delivered).
                    super.eventFromFDB(body);
                }
            }
        };
    }

    /**
     * Returns true for a new message of this room, which is then acknowledged.
     */
    private boolean onFirebaseEvent(FBBody body) {
        if (body == null || body.msg == null || body.msg.equals("null")) return false;
        boolean ofThisRoom = mRoom != null ? mRoom.equals(body.room)
                : (mUser != null && mUser.equals(body.user));
        if (!ofThisRoom) {
            // Other rooms only light the chat icon, as on the other screens.
            if ("newMSG".equals(body.event) && mBottomNavigationView != null) {
                mBottomNavigationView.getMenu().getItem(4).setIcon(R.drawable.nav_chat_btn_full);
            }
            return false;
        }
        chatVM.getChatLast(body.msg, body.room, chat -> handleIncomingChat(this, chat));
        return "newMSG".equals(body.event);
    }

    /**
     * A message of the room fetched after a Firebase event: a new one is appended (the list
     * follows it when the user is at the bottom), a known one is replaced.
     */
    public static void handleIncomingChat(ChatActivity activity, ChatResponse chat) {
        if (chat == null || chat.ChatUUID == null) return;
        if (activity.mRoom != null && chat.ChatRoomUUID != null && !activity.mRoom.equals(chat.ChatRoomUUID)) return;
        if (activity.mRoom == null && chat.ChatRoomUUID != null) {
            activity.setRoom(chat.ChatRoomUUID);
        }
        boolean atBottom = activity.isAtBottom();
        boolean added = activity.mAdapter.addChat(chat);
        activity.binding.noMsqLabel.setVisibility(View.GONE);
        if (added) {
            if (atBottom) {
                activity.scrollToLast();
            } else {
                activity.binding.btnDown.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setRoom(String room) {
        mRoom = room;
        mAdapter.roomUuid = room;
        ScreenActivity.isChat = room;
    }

    /**
     * Send: saves the edited message (AppSaveChatUpdate), or a new one (AppSaveChat) shown at once
     * under its own ChatUUID until the server's copy replaces it. An empty input with nothing to
     * forward opens the file options instead.
     */
    private void onSendClicked() {
        String text = binding.msgTextForSend.getText().toString().trim();

        if (mEditChat != null) {
            if (text.isEmpty()) return;
            SaveChatRequest request = new SaveChatRequest(mEditChat);
            request.ChatText = text;
            request.ChatRoomUUID = mRoom;
            chatVM.saveChatUpdate(request, chat -> addChatResponse(this, chat));
            binding.msgTextForSend.setText(null);
            hideEditBar();
            return;
        }

        if (mForwardImage != null) {
            String path = mForwardImage;
            mForwardImage = null;
            sendFile(path);
            hideEditBar();
            // a shared image comes with its path as fMsg too (PostListActivity): the file is the message
            if (path.equals(mForwardMsg)) mForwardMsg = null;
            if (text.isEmpty() && mForwardMsg == null && mForwardCommand == null) return;
        }

        String command = null;
        if (mForwardMsg != null || mForwardCommand != null) {
            if (text.isEmpty()) {
                text = mForwardMsg != null ? mForwardMsg : "";
            }
            command = mForwardCommand;
            mForwardMsg = mForwardCommand = mForwardUser = null;
            hideEditBar();
        } else if (text.isEmpty()) {
            openUploadOptions();
            return;
        }
        if (text.isEmpty() && command == null) return;

        ChatResponse local = newLocalChat(text, command);
        mAdapter.addChat(local);
        binding.noMsqLabel.setVisibility(View.GONE);
        scrollToLast();
        binding.msgTextForSend.setText(null);

        SaveChatRequest request = new SaveChatRequest(local);
        if (mRoom == null) {
            request.UserUUIDList = mUser;
        }
        chatVM.saveChat(request, chat -> addChatResponse(this, chat));
    }

    private ChatResponse newLocalChat(String text, String command) {
        ChatResponse chat = new ChatResponse();
        chat.ChatUUID = UUID.randomUUID().toString();
        chat.ChatRoomUUID = mRoom;
        chat.UserUUID = Config.getUserUUID();
        chat.UserUUIDList = mUser;
        chat.AvatarName = Config.personalAvatarName;
        chat.PhotoUUID = Config.personalPhotoUUID;
        chat.ChatText = text;
        chat.ChatCommand = command;
        chat.EntryTimeChar = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        chat.newChat = true;
        return chat;
    }

    /**
     * Reply to a sent or edited message. A failed send comes back marked delete and is shown as an
     * error; a saved one replaces the local copy, may bring the new room, and is announced to the
     * room's members.
     */
    public static void addChatResponse(ChatActivity activity, ChatResponse chat) {
        if (chat == null || chat.ChatUUID == null) return;
        if (chat.delete) {
            ChatResponse local = activity.mAdapter.getChatByUUID(chat.ChatUUID);
            if (local != null) {
                local.error = true;
                activity.mAdapter.addChat(local);
            }
            return;
        }
        activity.response(chat);
    }

    /**
     * IChat: a message of this room saved by the server.
     */
    @Override
    public void response(ChatResponse chat) {
        if (chat == null || chat.ChatUUID == null) return;
        if (mRoom == null && chat.ChatRoomUUID != null) {
            setRoom(chat.ChatRoomUUID);
            resumeFBListener(this, chat.ChatRoomUUID);
            chatVM.getChatChatRoomUser(mRoom, users -> handleChatUsers(this, users));
        }
        mAdapter.addChat(chat);
        sendEvent("newMSG", true, chat.ChatUUID);
    }

    /**
     * Hands a chat to whichever IChat waits for it (a ChatActivity or any other listener).
     */
    public static void deliverChat(IChat target, ChatResponse chat) {
        if (target != null) {
            target.response(chat);
        }
    }

    /**
     * Tells the room's members (or only the other user when toAll is false) through Firebase that
     * a message changed or arrived; their screens fetch it by ChatUUID. A null event means
     * "newMSG".
     */
    public void sendEvent(String event, boolean toAll, String chatUUID) {
        if (mFireDataBaseService == null || chatUUID == null) return;
        FBBody body = new FBBody();
        body.event = event != null ? event : "newMSG";
        body.timestamp = System.currentTimeMillis();
        body.user = Config.getUserUUID();
        body.room = mRoom;
        body.msg = chatUUID;

        ArrayList<String> users = new ArrayList<>();
        if (toAll) {
            users.addAll(mAdapter.chatUsers.keySet());
        }
        if (mUser != null && !users.contains(mUser)) {
            users.add(mUser);
        }
        for (String user : users) {
            if (user == null || user.equals(Config.getUserUUID())) continue;
            try {
                mFireDataBaseService.sendEventToFDB(body, user);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Edit mode for one of the user's messages (ChatMsgOptions "Edit"): the bar shows the original
     * text and the input holds it for changing.
     */
    public void edit(ChatResponse item) {
        if (item == null) return;
        mEditChat = item;
        String text = item.ChatText != null ? item.ChatText.replace("<br>", "\n") : "";
        binding.textEdit.setVisibility(View.VISIBLE);
        binding.editMsgSeparator.setVisibility(View.VISIBLE);
        binding.textEditIcon.setVisibility(View.VISIBLE);
        binding.textEditCancel.setVisibility(View.VISIBLE);
        binding.textEditOrigin.setVisibility(View.VISIBLE);
        binding.textEditOrigin.setText(Html.fromHtml(item.ChatText != null ? item.ChatText : "", Html.FROM_HTML_MODE_COMPACT));
        binding.msgTextForSend.setText(text);
        binding.msgTextForSend.setSelection(text.length());
        binding.msgTextForSend.requestFocus();
    }

    /**
     * Content forwarded from another room or shared from another app: the bar shows it (and the
     * image), and Send posts it here.
     */
    private void setForwardBar() {
        if (mForwardMsg == null && mForwardImage == null && mForwardCommand == null) return;
        binding.textEdit.setVisibility(View.VISIBLE);
        binding.editMsgSeparator.setVisibility(View.VISIBLE);
        binding.textEditIcon.setVisibility(View.VISIBLE);
        binding.textEditCancel.setVisibility(View.VISIBLE);
        binding.textEditOrigin.setVisibility(View.VISIBLE);
        String origin = mForwardMsg != null ? mForwardMsg : "";
        if (mForwardUser != null) {
            origin = mForwardUser + ": " + origin;
        }
        binding.textEditOrigin.setText(origin);
        if (mForwardImage != null && new File(mForwardImage).exists()) {
            binding.imageForward.setImageBitmap(BitmapFactory.decodeFile(mForwardImage));
            binding.imageForward.setVisibility(View.VISIBLE);
        }
    }

    private void cancelEditOrForward() {
        if (mEditChat != null) {
            binding.msgTextForSend.setText(null);
        }
        mForwardMsg = mForwardCommand = mForwardImage = mForwardUser = null;
        hideEditBar();
    }

    private void hideEditBar() {
        mEditChat = null;
        binding.textEdit.setVisibility(View.GONE);
        binding.editMsgSeparator.setVisibility(View.GONE);
        binding.textEditIcon.setVisibility(View.GONE);
        binding.textEditCancel.setVisibility(View.GONE);
        binding.textEditOrigin.setVisibility(View.GONE);
        binding.imageForward.setVisibility(View.GONE);
    }

    /**
     * The room's name is the way to its members: it opens the group editor with them.
     */
    public static void openAddToGroup(ChatActivity activity, View view) {
        ChatAddToGroupFragment fragment = new ChatAddToGroupFragment(activity.mAdapter.chatUsers,
                room -> applyRoomInfo(activity, room));
        fragment.mRoomUUID = activity.mRoom;
        fragment.mRoomName = activity.mRoomName;
        fragment.mRoomPhotoUUID = activity.mPhoto;
        fragment.mUserUuid = activity.mUser;
        activity.setFragment(fragment);
    }

    /**
     * The group editor saved the room: name, photo and members are taken over.
     */
    public static void applyRoomInfo(ChatActivity activity, ChatResponse room) {
        if (room == null) return;
        if (room.ChatRoomUUID != null && !room.ChatRoomUUID.equals(activity.mRoom)) {
            activity.setRoom(room.ChatRoomUUID);
            resumeFBListener(activity, room.ChatRoomUUID);
        }
        activity.mRoomName = room.ChatRoomName != null ? room.ChatRoomName : room.AvatarName;
        if (room.PhotoUUID != null) {
            activity.mPhoto = room.PhotoUUID;
        }
        activity.setRoomTitle();
        if (activity.mRoom != null) {
            activity.chatVM.getChatChatRoomUser(activity.mRoom, users -> handleChatUsers(activity, users));
        }
    }

    private void openUploadOptions() {
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.CoffeeDialog);
        View sheetView = getLayoutInflater().inflate(R.layout.chat_upload_options, null);
        mChatUploadOptions = new ChatUploadOptions(sheetView, this, dialog);
        dialog.setContentView(sheetView);
        dialog.show();
    }

    /**
     * 21: a photo from the camera (into ChatUploadOptions.photoFromCamera); 31: an image or video
     * picked from the gallery.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The group editor's photo (UploadPhoto, codes 1 and 2) is picked through this activity.
        if (requestCode == 1 || requestCode == 2) {
            for (Fragment f : getSupportFragmentManager().getFragments())
                if (f instanceof ChatAddToGroupFragment) f.onActivityResult(requestCode, resultCode, data);
            return;
        }
        isSelectedData = false;
        if (resultCode != Activity.RESULT_OK) return;
        Uri uri = null;
        if (requestCode == 21 && mChatUploadOptions != null) {
            uri = mChatUploadOptions.photoFromCamera;
        } else if (requestCode == 31 && data != null) {
            uri = data.getData();
        }
        if (uri == null) return;
        String path = copyToFiles(uri);
        if (path != null) {
            sendFile(path);
        }
    }

    /**
     * The picked content is copied under files/Downloads, so the upload and the list read a plain
     * file.
     */
    private String copyToFiles(Uri uri) {
        String name = null;
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
                if (name != null) name = new File(name).getName();
                if (name != null && (name.isEmpty() || name.equals(".") || name.equals(".."))) name = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (name == null) {
            String mime = getContentResolver().getType(uri);
            String ext = mime != null && mime.startsWith("video") ? ".mp4" : ".jpg";
            name = UUID.randomUUID() + ext;
        }
        File dir = new File(getFilesDir(), "Downloads");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, name);
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            Log.e(TAG, "copy " + e);
            return null;
        }
        return file.getPath();
    }

    /**
     * Shows the file at once as an uploading message and starts UploadFile (AppMedia/SaveFile).
     * When the upload is done the message is saved with the file command under the same ChatUUID.
     */
    private void sendFile(String path) {
        String type = URLConnection.guessContentTypeFromName(path);
        if (type == null) {
            type = "image/jpeg";
        }
        ChatResponse local = newLocalChat(new File(path).getName(), null);
        CommandForChat command = new CommandForChat(type, path, null, true);
        command.room = mRoom;
        Map<String, CommandForChat> commandMap = new HashMap<>();
        commandMap.put(Config.getUserUUID(), command);
        local.ChatCommand = new Gson().toJson(commandMap);
        local.chatFile = true;
        mAdapter.addChat(local);
        binding.noMsqLabel.setVisibility(View.GONE);
        scrollToLast();

        final String chatUUID = local.ChatUUID;
        UploadFile.progressEvent = new IUploadCallbacks() {
            @Override
            public void progress(String file, int progress) {
                Log.i(TAG, "upload " + file + " " + progress + "%");
            }

            @Override
            public void isDone(String file, CommandForChat result) {
                onFileUploaded(file != null ? file : chatUUID, result);
            }
        };

        Intent upload = new Intent(this, UploadFile.class);
        upload.putExtra("filePath", path);
        upload.putExtra("chatUUID", chatUUID);
        upload.putExtra("type", type);
        upload.putExtra("room", mRoom);
        startService(upload);
    }

    private void onFileUploaded(String chatUUID, CommandForChat result) {
        runOnUiThread(() -> {
            ChatResponse local = mAdapter.getChatByUUID(chatUUID);
            if (local == null) {
                local = newLocalChat(result.fName, null);
                local.ChatUUID = chatUUID;
            }
            result.fUpload = false;
            if (result.room == null) {
                result.room = mRoom;
            }
            Map<String, CommandForChat> commandMap = new HashMap<>();
            commandMap.put(Config.getUserUUID(), result);
            local.ChatCommand = new Gson().toJson(commandMap);
            local.ChatText = result.fName;
            mAdapter.addChat(local);

            SaveChatRequest request = new SaveChatRequest(local);
            if (mRoom == null) {
                request.UserUUIDList = mUser;
            }
            chatVM.saveChat(request, chat -> addChatResponse(this, chat));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenActivity.isChat = mRoom != null ? mRoom : "";
        resumeFBListener(this, mRoom);
    }

    /**
     * The user goes offline while the screen is away, except while the gallery picker is open.
     */
    @Override
    public void onPause() {
        if (!isSelectedData && mFireDataBaseService != null) {
            mFireDataBaseService.clearListener();
            mFireDataBaseService = null;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Without a listener UploadFile saves a finished upload by itself.
        UploadFile.progressEvent = null;
        ScreenActivity.isChat = null;
        super.onDestroy();
    }

    @Override
    public void goToChatActivity() {
        // The chat list is the screen below this one.
        finish();
    }
}
