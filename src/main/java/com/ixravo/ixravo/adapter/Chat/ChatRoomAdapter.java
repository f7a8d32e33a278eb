/*
 * Displays a chat room's messages in a RecyclerView, drawing each ChatResponse as a system notice,
 * an incoming bubble or an outgoing bubble, and showing attached images or videos from a local
 * file or after a download. onBindViewHolder reads the message's ChatCommand string to find the
 * deleted, checked, cart or file state, then fills the row and wires its listeners. Seen, like,
 * checked and file-command changes go to the server through ChatViewModel, and confirmed changes
 * are pushed to other clients as events through the hosting activity. The adapter shares mList,
 * chatUsers and roomUuid with its callers. mContext and mImageSetter are only assigned in
 * onCreateViewHolder, so any path that uses them needs at least one row to have been created
 * first.
 */
package com.ixravo.ixravo.adapter.Chat;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.joooonho.SelectableRoundedImageView;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.ChatActivity;
import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.circle_image.CircleImageView;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.fragments.Chat.ChatDetOptions;
import com.ixravo.ixravo.fragments.Chat.ChatMsgOptions;
import com.ixravo.ixravo.fragments.Chat.FullScreenVideo;
import com.ixravo.ixravo.fragments.Chat.ImageZoomFragment;
import com.ixravo.ixravo.intefaces.Live.IChat;
import com.ixravo.ixravo.model.Chat.FBBody;
import com.ixravo.ixravo.model.ChatResponse;
import com.ixravo.ixravo.model.Users.CommandForChat;
import com.ixravo.ixravo.model.Users.LiveUsersResponse;
import com.ixravo.ixravo.services.ChatCommands;
import com.ixravo.ixravo.services.DownloadFiles;
import com.ixravo.ixravo.services.ImageSetter;
import com.ixravo.ixravo.services.UploadPhoto;
import com.ixravo.ixravo.viewmodel.ChatViewModel;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Binding is not read-only: it writes isOld, cart, myMsg, ChatSeen, ChatRoomUUID and ChatText back
 * into the ChatResponse objects held in mList, so other holders of those objects see the changes.
 */
public class ChatRoomAdapter extends RecyclerView.Adapter<ChatRoomAdapter.ChatListViewHolder> {

    /**
     * Backing list in display order. Entries are unique by ChatUUID because addChat and
     * addManyChat replace a matching entry in place instead of appending a duplicate.
     */
    public ArrayList<ChatResponse> mList = new ArrayList<>();
    /**
     * Cache keyed by user UUID. An entry with a non-null image is used for a sender's avatar ahead
     * of the message's own PhotoURI or PhotoUUID.
     */
    public final HashMap<String, LiveUsersResponse> chatUsers = new HashMap<>();
    /**
     * Copied into msg.ChatRoomUUID by chatSeen and showIntent, so events and the options sheet
     * carry the current room.
     */
    public String roomUuid;
    public IChat updateCommand;
    /**
     * Taken from the parent in onCreateViewHolder, then cast to ScreenActivity, or to
     * ChatActivity, wherever an activity method is needed.
     */
    private Context mContext;
    /**
     * Shared view model for seen, checked, detail and file-command calls. Like clicks create their
     * own instance instead.
     */
    private ChatViewModel vm;
    /**
     * Used only by showDet. showIntent declares local variables with the same names, which hide
     * these two fields.
     */
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * While non-null, a detail sheet is loading or open, so showDet ignores further taps. The
     * dismiss listener and a null detail response reset it.
     */
    private View sheetView;

    /**
     * Rebuilt on every onCreateViewHolder with the latest context.
     */
    public ImageSetter mImageSetter;

    public ChatRoomAdapter() {
        vm = new ChatViewModel();
    }

    /**
     * One layout serves every kind of message and viewType is ignored. Each row switches between
     * its system and normal sections at bind time.
     */
    @NonNull
    @Override
    public ChatListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // inflate item layout
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_room_msg, parent, false);
        // This context is used for all later activity casts, permission checks and resource loads.
        mContext = parent.getContext();
        mImageSetter = new ImageSetter(mContext);
        return new ChatListViewHolder(view);
    }

    /**
     * Holders are recycled, so each branch resets the visibility of the views it owns. The steps
     * run in order: parse ChatCommand, return early for system rows, lay out by sender, set up the
     * checklist radio, set the text, set up the file view, then set tags and listeners.
     */
    @Override
    public void onBindViewHolder(@NonNull ChatListViewHolder chatListViewHolder, int i) {

        final ChatResponse msg = mList.get(i);

        // A row with neither a user nor a chat UUID is left showing whatever the recycled holder
        // last displayed.
        if (msg.UserUUID == null && msg.ChatUUID == null) {
            return;
        }

        // Forcing isOld to false here means the later background choices always pick the normal
        // bubble drawables.
        msg.isOld = false;
        ChatCommands chatCommands = new ChatCommands();
        chatCommands.mContext  = mContext;
        // Clears any cart background left by a previous bind. The cart branch below sets it again
        // when needed.
        chatListViewHolder.likeItem.setBackgroundResource(0);
        // The cart flag is worked out again from ChatCommand on every bind. setLike and the like
        // listener depend on it.
        msg.cart = false;

        // Only a JSON map ChatCommand sets these. A non-null command later leads into setFileView.
        CommandForChat command = null;
        Map<String, CommandForChat> stringStringMap = null;

        // ChatCommand is either a state flag, a cart reference or a JSON map of file commands per user
        if (msg.ChatCommand != null) {

              // Flag commands are matched as exact strings. Any other text that has no
              // "{CartUUID=" goes to JSON parsing.
              if (msg.ChatCommand.equals("{isDeleted=true}")) {
                msg.isDeleted = true;

            } else if (msg.ChatCommand.equals("{isChecked=true}")) {
                msg.isChecked = true;

            } else if (msg.ChatCommand.equals("{isChecked=false}")) {
                msg.isChecked = false;

            } else if (msg.ChatCommand.contains("{CartUUID=")) {
                msg.cart = true;
                chatListViewHolder.likeItem.setBackgroundResource(R.drawable.cart_full_green);
                chatListViewHolder.likeTapCount.setVisibility(View.GONE);
                chatListViewHolder.likeImage.setVisibility(View.GONE);
                String  cartUUId = msg.ChatCommand.split("CartUUID=")[1];
              chatListViewHolder.likeItem.setTag(cartUUId.replace("}", ""));
                chatListViewHolder.msgCart.setOnClickListener(v -> ((ScreenActivity) mContext).goToPersonalFragment(3, cartUUId.replace("}", "")));

            } else {
                // The map is keyed by user UUID. The current user's entry wins, otherwise the
                // first entry in iteration order. An empty map makes next() throw, and any parse
                // error is caught too, which leaves command null so no file view is built.
                try {
                    Type type = new TypeToken<Map<String, CommandForChat>>() {
                    }.getType();
                    Map<String, CommandForChat> myMap = new Gson().fromJson(msg.ChatCommand, type);
                    stringStringMap = myMap;
                    if (myMap.containsKey(Config.getUserUUID())) {
                        command = myMap.get(Config.getUserUUID());
                    } else {
                        command = myMap.entrySet().iterator().next().getValue();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // System rows show only the text and time, are still marked seen, and return before any
        // like, file or click handling is set up.
        if (msg.ChatSystem) {
            chatListViewHolder.maineItem.setVisibility(View.GONE);
            chatListViewHolder.systemItem.setVisibility(View.VISIBLE);
            chatListViewHolder.systemMsgText.setText(msg.ChatText);
            chatListViewHolder.systemMsgTime.setText( msg.EntryTimeChar);
            chatSeen(msg);
            return;
        } else {
            chatListViewHolder.maineItem.setVisibility(View.VISIBLE);
            chatListViewHolder.systemItem.setVisibility(View.GONE);
        }

        // Decides the layout side. Messages from the current user are right-aligned and show
        // delivery status instead of an avatar and like button.
        msg.myMsg = msg.UserUUID.equals(Config.getUserUUID());
        // Hides the text bubble for file messages. setFileView and setDeletedView may change it
        // again.
        chatListViewHolder.msgTextItem.setVisibility(msg.file != null ? View.GONE : View.VISIBLE);

        chatListViewHolder.favoriteLeft.setVisibility(View.GONE);
        chatListViewHolder.favoriteRight.setVisibility(View.GONE);

        if (!msg.myMsg) {

            // Reports the message as seen. chatSeen does nothing for messages already marked seen.
            chatSeen(msg);

            LiveUsersResponse myUser = chatUsers.get(msg.UserUUID);


            // Avatar order: first a cached user bitmap, then the contact PhotoURI when both
            // contacts permissions are granted, otherwise ImageSetter loads it by PhotoUUID.
            if (chatUsers.get(msg.UserUUID) != null && chatUsers.get(msg.UserUUID).image != null) {
                chatListViewHolder.avatarPhoto.setImageBitmap(chatUsers.get(msg.UserUUID).image);
            } else {

                if (msg.PhotoURI != null &&
                        ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {

                    Uri photoUri = Uri.parse(msg.PhotoURI);
                    chatListViewHolder.avatarPhoto.setImageURI(photoUri);
                } else {
                    mImageSetter.setImage(chatListViewHolder.avatarPhoto, msg.PhotoUUID);
                }
            }

            chatListViewHolder.avatarPhoto.setVisibility(View.VISIBLE);
            chatListViewHolder.itemMsgSide.setGravity(Gravity.LEFT);
            chatListViewHolder.msgTextItem.setBackgroundResource(msg.isOld ? R.drawable.chat_msg_reciver_old : R.drawable.chat_msg_reciver);
            chatListViewHolder.favoriteRight.setVisibility(msg.ChatFavorite ? View.VISIBLE : View.GONE);

            chatListViewHolder.likeItem.setVisibility(View.VISIBLE);

            // For cart messages the tag already holds the cart UUID set above, so it is not
            // overwritten with the chat UUID.
            if (!msg.cart) {
                chatListViewHolder.likeItem.setTag(msg.ChatUUID);
            }

            setLike(chatListViewHolder, msg);
            chatListViewHolder.likeTapCount.setText( String.valueOf(msg.ChatLikeQ));
            chatListViewHolder.msgTitleLeft.setVisibility(View.VISIBLE);
            chatListViewHolder.msgTextTitleLeft.setText(msg.AvatarName + ", " + msg.EntryTimeChar);
            chatListViewHolder.msgStatusItem.setVisibility(View.GONE);
            chatListViewHolder.likeCountLeft.setVisibility(View.GONE);


            // Optimistic like: the state flips and the count moves by one straight away. For
            // example, 2 likes and not liked becomes liked with 3 shown, and the server response
            // then replaces both values and redraws.
            if (!msg.cart) {

                chatListViewHolder.likeItem.setOnClickListener(v -> {

                    msg.ChatLike = !msg.ChatLike;

                    if ( msg.ChatLike) {
                        msg.ChatLikeQ = msg.ChatLikeQ+1;
                    } else {
                        msg.ChatLikeQ = msg.ChatLikeQ-1;
                    }

                    setLike(chatListViewHolder, msg);

                    ChatViewModel chatViewModel = new ChatViewModel();
                    chatViewModel.saveChatLike( msg.ChatUUID, response2 -> {
                        msg.ChatLike = response2.ChatLike;
                        msg.ChatLikeQ = response2.ChatLikeQ;

                                    // The route is chosen by the context's class name.
                                    // PostListActivity uses this adapter's sendEvent with the
                                    // server's response, and any other context is cast to
                                    // ChatActivity.
                                    if (mContext.getClass().toString().equals("class com.ixravo.ixravo.activity.PostListActivity")) {
                                        sendEvent(response2);
                                    } else {
                                        ((ChatActivity) mContext).sendEvent(null, true,  msg.ChatUUID);
                                    }

                                     setLike(chatListViewHolder, msg);
                                } );


                });
            } else {
                // Cart rows open the cart fragment using the tag, with any double quotes stripped
                // from it.
                chatListViewHolder.likeItem.setOnClickListener(v -> {
                    String cartUUID = String.valueOf(v.getTag()).replace("\"", "");
                    ((ScreenActivity) mContext).goToPersonalFragment(3, cartUUID);
                });
            }
        } else {

            // Own message: no avatar, right gravity, sender bubble, and the time placed in the
            // right-hand title.
            chatListViewHolder.avatarPhoto.setVisibility(View.GONE);
            chatListViewHolder.itemMsgSide.setGravity(Gravity.RIGHT);
            chatListViewHolder.msgTextItem.setBackgroundResource(msg.isOld ? R.drawable.chat_msg_sender_old : R.drawable.chat_msg_sender);
            chatListViewHolder.favoriteLeft.setVisibility(msg.ChatFavorite ? View.VISIBLE : View.GONE);


            chatListViewHolder.likeItem.setVisibility(View.GONE);
            chatListViewHolder.msgTitleLeft.setVisibility(View.GONE);
            chatListViewHolder.msgStatusItem.setVisibility(View.VISIBLE);
            chatListViewHolder.msgTextTitleRight.setText(msg.EntryTimeChar);
            // Delivered shows only until the message is seen, after which the seen icon replaces
            // it.
            chatListViewHolder.delivered.setVisibility( msg.ChatDelivered && !msg.ChatSeen ? View.VISIBLE : View.GONE);
            chatListViewHolder.seen.setVisibility(msg.ChatSeen ? View.VISIBLE : View.GONE);
            // For example, a count of 3 shows "+3". A count of 0 or less hides the label, although
            // its text is still set.
            chatListViewHolder.likeCountLeft.setVisibility(!(msg.ChatLikeQ > 0) ? View.GONE: View.VISIBLE);
            chatListViewHolder.likeCountLeft.setText( "+"+msg.ChatLikeQ);
        }


        // A null isChecked means the message is not a checklist item and the radio is hidden. A
        // click reads the current state by the tag and sends the opposite flag command. The
        // server's reply goes through addChat, which replaces the entry and rebinds the row.
        if (msg.isChecked != null) {
            chatListViewHolder.mRadioBtn.setVisibility(View.VISIBLE);
            chatListViewHolder.mRadioBtn.setTag(msg.ChatUUID);
            chatListViewHolder.mRadioBtn.setChecked(msg.isChecked);
            // Strike-through marks checked items. Setting the flags to 0 also removes any
            // strike-through left by a recycled row.
            chatListViewHolder.msgText.setPaintFlags(msg.isChecked ? Paint.STRIKE_THRU_TEXT_FLAG : 0);
            chatListViewHolder.mRadioBtn.setOnClickListener((view)->{
                if (view != null && view.getTag()!= null) {
                    String chatUUID =String.valueOf(view.getTag());
                    ChatResponse checkedChat = ChatRoomAdapter.this.getChatByUUID(chatUUID);
                    String nitCommand = !checkedChat.isChecked ? "{isChecked=true}" : "{isChecked=false}";
                    ChatRoomAdapter.this.vm.saveChatCommandNative(chatUUID, nitCommand, chatResponse -> addChat(chatResponse));
                }
            });
        } else {
            chatListViewHolder.mRadioBtn.setVisibility(View.GONE);
        }


        // The trash icon follows the message's deleted flag, which is only set by the
        // "{isDeleted=true}" command.
        chatListViewHolder.msgDelete.setVisibility(msg.isDeleted ? View.VISIBLE : View.GONE);

        if (msg.ChatText != null) {
            // The regex "\\n" matches a newline, so each line break becomes "<br>" and survives
            // Html.fromHtml. Running it again on later binds changes nothing, since "<br>"
            // contains no newline.
            msg.ChatText = msg.ChatText.replaceAll("\\n", "<br>");
        }

        chatListViewHolder.msgText.setVisibility(View.VISIBLE);
        // Deleted messages show the localized "File deleted" string. A null ChatText gives empty
        // text.
        chatListViewHolder.msgText.setText(msg.isDeleted ? Localisation.strings.get("File deleted") : msg.ChatText != null ? Html.fromHtml(msg.ChatText, Html.FROM_HTML_MODE_COMPACT) : null);

        chatListViewHolder.fileItem.setVisibility(msg.file != null ? View.VISIBLE : View.GONE);
        chatListViewHolder.playBtn.setVisibility(View.GONE);

        chatListViewHolder.fileItem.setGravity(msg.myMsg ? Gravity.RIGHT : Gravity.LEFT);


        // A command only exists for JSON file maps. Rows without one keep the text-or-file
        // visibility chosen above.
        if (command != null) {
            setFileView(command, chatListViewHolder, stringStringMap, msg);
        }

        // getBitmapFromApi compares the chatImage tag with this ChatUUID to tell whether the
        // holder still shows this message when a download finishes.
        chatListViewHolder.msgText.setTag(msg.ChatUUID);
        chatListViewHolder.msgItem.setTag(msg.ChatUUID);
        chatListViewHolder.msgTextItem.setTag(msg.ChatUUID);
        chatListViewHolder.chatImage.setTag(msg.ChatUUID);

        // A tap opens the detail sheet. A long press opens the options sheet with i, the position
        // at bind time.
        chatListViewHolder.msgItem.setOnClickListener(v -> showDet(msg));
        chatListViewHolder.avatarPhoto.setOnClickListener(v -> showDet(msg));
        chatListViewHolder.msgText.setOnClickListener(view -> showDet(msg));
        chatListViewHolder.msgText.setOnLongClickListener(view -> {
            showIntent(msg, i);
            return true;
        });
        chatListViewHolder.msgItem.setOnLongClickListener(view -> {
            showIntent(msg, i);
            return true;
        });
        chatListViewHolder.msgTextItem.setOnLongClickListener(view -> {
            showIntent(msg, i);
            return true;
        });
        chatListViewHolder.chatImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ChatRoomAdapter.this.showIntent(msg, i);
                return true;
            }
        });
    }

    /**
     * Acts only on messages from other users that are not yet marked seen. The flag is set locally
     * before the server call, so rebinding while the call is pending does not send it again. After
     * the server confirms, the event goes out and ScreenActivity is asked to refresh its icon,
     * with a failed cast caught.
     */
    private void chatSeen(ChatResponse msg) {
        if (!msg.UserUUID.equals(Config.getUserUUID()) && !msg.ChatSeen) {
            msg.ChatSeen = true;
            msg.ChatRoomUUID = roomUuid;
            vm.saveChatSeen(msg.ChatUUID, (resSeenChat) -> {
                        sendEvent(msg);
                        try {
                            ((ScreenActivity) mContext).checkFullIcon();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
            );
        }
    }

    /**
     * Only fType values containing "image" or "video" draw anything. Other types leave the file
     * area visible with whatever image it already held.
     */
    private void setBitmapFromPath(CommandForChat command, ChatListViewHolder chatListViewHolder, ChatResponse msg) {

        if (command.fType == null) {
            return;
        }

        chatListViewHolder.fileItem.setVisibility(View.VISIBLE);
        chatListViewHolder.msgTextItem.setVisibility(View.GONE);
        chatListViewHolder.mProgress.setVisibility(View.GONE);

        if (command.fType.contains("image")) {

            chatListViewHolder.chatImage.setVisibility(View.VISIBLE);
            // The decoded bitmap is rotated by the file's orientation, for example 90 degrees for
            // a portrait photo. If decoding returns null, createBitmap throws, the error is
            // caught, and no image or zoom listener is set.
            Bitmap bitmap = BitmapFactory.decodeFile(command.fPath);
            try {
                int orientation = UploadPhoto.getImageOrientation(command.fPath);
                Matrix matrix = new Matrix();
                matrix.postRotate(orientation);

                bitmap = Bitmap.createBitmap(
                        bitmap,
                        0,
                        0,
                        bitmap.getWidth(),
                        bitmap.getHeight(),
                        matrix,
                        true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (bitmap != null) {
                final Bitmap zoomBitmap = bitmap;
                chatListViewHolder.chatImage.setImageBitmap(bitmap);
                chatListViewHolder.chatImage.setOnClickListener((View v) -> {
                    // The static isOpen flag stops a second zoom fragment from opening over one
                    // that is already shown.
                    if (!ImageZoomFragment.isOpen) {
                        ImageZoomFragment fragment = new ImageZoomFragment(zoomBitmap, null);
                        ((ScreenActivity) mContext).setFragment(fragment);
                    }
                });
            }

        } else if (command.fType.contains("video")) {

            // A thumbnail is drawn only when the file exists. Otherwise chatImage keeps its
            // previous bitmap while the play controls are still shown.
            if (new File(command.fPath).exists()) {
                Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(command.fPath, MediaStore.Video.Thumbnails.MINI_KIND);
                chatListViewHolder.chatImage.setImageBitmap(thumbnail);
            }

            chatListViewHolder.chatImage.setVisibility(View.VISIBLE);
            chatListViewHolder.playBtn.setVisibility(View.VISIBLE);

            // Tapping the thumbnail and tapping the play button both open the same full-screen
            // player for fPath.
            chatListViewHolder.chatImage.setOnClickListener((view) -> {
                if (!FullScreenVideo.isOpen) {
                    FullScreenVideo fragment = new FullScreenVideo(command.fPath, mContext);
                    ((ScreenActivity) mContext).setFragment(fragment);
                }

            });


            chatListViewHolder.playBtn.setOnClickListener((view) -> {
                if (!FullScreenVideo.isOpen) {
                    FullScreenVideo fragment = new FullScreenVideo(command.fPath, mContext);
                    ((ScreenActivity) mContext).setFragment(fragment);
                }
            });

        }
    }

    /**
     * Checks run in this order: an upload in progress shows the placeholder, a deleted file shows
     * the deleted view, an existing local file with permission is drawn directly, and anything
     * else is downloaded.
     */
    private void setFileView(CommandForChat command,
                             ChatListViewHolder chatListViewHolder,
                             Map<String, CommandForChat> stringCommandForChatMap,
                             final ChatResponse msg) {

        if (command.fUpload) {
            showPreload(command, chatListViewHolder);
            return;
        }

        if (command.isDeleted) {
            setDeletedView(chatListViewHolder);
            return;
        }

        chatListViewHolder.mProgress.setVisibility(View.GONE);
        chatListViewHolder.mProgressPer.setVisibility(View.GONE);

        if (command.isDeleted) {
            chatListViewHolder.msgDelete.setVisibility(View.VISIBLE);
            return;
        }

        if (command.fPath != null) {
            // havePermission can start a permission request. While it is pending, this falls
            // through to the download path, which checks permission again.
            if (!new File(command.fPath).exists() || !havePermission()) {
                getBitmapFromApi(command, chatListViewHolder, msg);
            } else {
                setBitmapFromPath(command, chatListViewHolder, msg);
            }
        } else {
            getBitmapFromApi(command, chatListViewHolder, msg);
        }
    }

    /**
     * Shows the placeholder, then downloads. sType is the part after the slash, so "video/mp4"
     * gives "mp4". An fType without a slash, or a null fType, throws and is caught, leaving only
     * the placeholder.
     */
    private void getBitmapFromApi(CommandForChat command, final ChatListViewHolder chatListViewHolder, final ChatResponse msg) {

        try {
            showPreload(command, chatListViewHolder);
            String sType = command.fType.split("/")[1];
            if (havePermission()) {
                chatListViewHolder.mProgressPer.setVisibility(View.VISIBLE);
                // The download shows its progress in mProgressPer. onPostExecute receives the
                // saved path or a status string.
                DownloadFiles downloadFiles = new DownloadFiles(mContext, chatListViewHolder.mProgressPer) {
                @Override
                public void onPostExecute(String fPath) {
                    // The holder may have been rebound to another message during the download. In
                    // that case only the command is updated and the views are left alone.
                    boolean sameRow = Objects.equals(msg.ChatUUID, chatListViewHolder.chatImage.getTag());
                    if (sameRow) {
                        chatListViewHolder.mProgressPer.setVisibility(View.GONE);
                    }
                    // A null result or "File deleted" marks the file deleted. A result containing
                    // "Permission" changes nothing. Any other string is taken as the local path.
                    if (fPath == null || fPath.equals("File deleted")) {
                        command.isDeleted = true;
                        if (sameRow) {
                            setDeletedView(chatListViewHolder);
                        }
                    } else if (fPath.contains("Permission")) {
                            System.out.println("DownloadFiles Permission");
                        } else {
                            System.out.println("DownloadFiles Permission " + fPath);
                            command.fPath = fPath;
                            if (sameRow) {
                                setBitmapFromPath(command, chatListViewHolder, msg);
                            }
                        }

                    // The command is saved in every case, so the next bind can use the stored
                    // fPath or isDeleted without downloading again.
                    vm.saveChatCommand(msg, command, chatResponse -> {
                    });
                    }
                };
                // The arguments are passed in the order type, file id, extension, file name.
                downloadFiles.execute(command.fType, command.fId, sType, command.fName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps the file area for the text bubble holding the localized "File deleted" notice, with
     * the trash icon shown and both progress views hidden.
     */
    private void setDeletedView(ChatListViewHolder chatListViewHolder) {
        chatListViewHolder.msgDelete.setVisibility(View.VISIBLE);
        chatListViewHolder.mProgress.setVisibility(View.GONE);
        chatListViewHolder.mProgressPer.setVisibility(View.GONE);
        chatListViewHolder.msgText.setText(Localisation.strings.get("File deleted"));
        chatListViewHolder.fileItem.setVisibility(View.GONE);
        chatListViewHolder.msgTextItem.setVisibility(View.VISIBLE);
        chatListViewHolder.msgText.setVisibility(View.VISIBLE);
    }

    /**
     * API 33 and above checks the media image and video permissions; older versions check external
     * storage read and write. When anything is missing it requests all of them with request code 1
     * and returns false right away, without waiting for the user's answer.
     */
    private boolean havePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            //API >= 33
            if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((ScreenActivity) mContext,
                        new String[]{android.Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO},
                        1);
                return false;
            } else {
                return true;
            }
        } else {
            //API < 33 hasStoragePermission
            if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((ScreenActivity) mContext,
                        new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * The placeholder is the no_signal_img resource unless a local file exists, in which case a
     * video thumbnail or the decoded image is used. Both progress views stay visible until the
     * caller or the download hides them.
     */
    private void showPreload(CommandForChat command, final ChatListViewHolder chatListViewHolder) {
        chatListViewHolder.msgTextItem.setVisibility(View.GONE);
        chatListViewHolder.fileItem.setVisibility(View.VISIBLE);
        chatListViewHolder.mProgress.setVisibility(View.VISIBLE);
        chatListViewHolder.mProgressPer.setVisibility(View.VISIBLE);
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.no_signal_img);
        if (command.fPath != null && new File(command.fPath).exists()) {
            if (command.fType.contains("video")) {
                bitmap = ThumbnailUtils.createVideoThumbnail(command.fPath, MediaStore.Video.Thumbnails.MINI_KIND);
            } else {
                bitmap = BitmapFactory.decodeFile(command.fPath);
            }
        }

        chatListViewHolder.fileItem.setVisibility(View.VISIBLE);
        chatListViewHolder.msgText.setVisibility(View.GONE);

        // When the stored size is known, the bitmap is scaled to it, for example fWidth 300 and
        // fHeight 200 gives a 300x200 image, so the row keeps its final size while loading.
        if (command.fHeight != null && command.fWidth != null && havePermission()) {
            bitmap = Bitmap.createScaledBitmap(bitmap, command.fWidth, command.fHeight, false);
            chatListViewHolder.chatImage.setImageBitmap(bitmap);
        } else {
            chatListViewHolder.chatImage.setImageBitmap(bitmap);
        }
    }

    /**
     * Cart rows hide the like icon and count. Other rows show a green or grey icon by ChatLike and
     * show the count only when it is above zero.
     */
    private void setLike(ChatListViewHolder chatListViewHolder, ChatResponse msg) {
        if ( msg.cart) {
            chatListViewHolder.likeImage.setVisibility(View.GONE);
            chatListViewHolder.likeTapCount.setVisibility(View.GONE);
        } else {
            chatListViewHolder.likeImage.setVisibility(View.VISIBLE);
            chatListViewHolder.likeTapCount.setVisibility(View.VISIBLE);
            chatListViewHolder.likeImage.setImageResource(msg.ChatLike ? R.drawable.like_green : R.drawable.like_grey);
            chatListViewHolder.likeTapCount.setVisibility( msg.ChatLikeQ > 0 ? View.VISIBLE : View.GONE);
            chatListViewHolder.likeTapCount.setText(String.valueOf( msg.ChatLikeQ));
        }
    }

    /**
     * true makes the view VISIBLE and false makes it GONE, never INVISIBLE.
     */
    public static void setVisibility(View view, Boolean visible) {
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Creates a new options sheet on each long press. ChatMsgOptions gets this adapter and the
     * position so it can act on the list.
     */
    private void showIntent(final ChatResponse msg, int position) {

        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(mContext, R.style.CoffeeDialog);
        View sheetView = ((ScreenActivity) mContext).getLayoutInflater().inflate(R.layout.chat_msg_options, null);

        msg.ChatRoomUUID = roomUuid;

        new ChatMsgOptions(sheetView, msg, mContext, mBottomSheetDialog, this, position);

        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();
    }

    /**
     * The sheet is only shown after getChatDet returns a non-null result and the dialog is not
     * already showing. A null result clears sheetView so the next tap can try again.
     */
    public void showDet(ChatResponse commandChatResponse) {
        if (sheetView != null) {
            return;
        }
        mBottomSheetDialog = new BottomSheetDialog(mContext, R.style.CoffeeDialog);

        ScreenActivity activity = (ScreenActivity) mContext;
        sheetView = activity.getLayoutInflater().inflate(R.layout.chat_det_recycle, null);
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.setOnDismissListener(dialog -> sheetView = null);
        vm.getChatDet(commandChatResponse.ChatUUID, (getManyChatDet) -> {
             if (getManyChatDet != null && !ChatRoomAdapter.this.mBottomSheetDialog.isShowing()) {
                 new ChatDetOptions(ChatRoomAdapter.this.sheetView, getManyChatDet, ChatRoomAdapter.this.mContext);
                 ChatRoomAdapter.this.mBottomSheetDialog.show();
             } else if (getManyChatDet == null) {
                 ChatRoomAdapter.this.sheetView = null;
             }

        } );
    }



    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Entries are matched by ChatUUID: known ones are replaced in place and new ones are appended
     * or, with isInsert, put at the front one by one. So an input [a, b] with isInsert ends as b,
     * a at the top.
     */
    public void addManyChat(ArrayList<ChatResponse> chatResponseArr, boolean isInsert) {
        for (ChatResponse commandChatResponse : chatResponseArr) {
            int isHave = isHaveMsg(commandChatResponse.ChatUUID);
            if (isHave <= -1) {
                if (!isInsert) {
                    mList.add(commandChatResponse);
                    notifyItemInserted(mList.size() - 1);
                } else {
                    mList.add(0, commandChatResponse);
                    // If the single-item insert notification throws, the whole list is refreshed
                    // instead.
                    try {
                        notifyItemInserted(0);
                    } catch (Exception e) {
                        notifyDataSetChanged();
                    }
                }
            } else {
                mList.set(isHave, commandChatResponse);
                notifyItemChanged(isHave);
            }
        }
    }

    /**
     * Linear scan that returns the index of the first entry with this ChatUUID, or -1 when there
     * is none or the UUID is null.
     */
    public int isHaveMsg(String ChatUUID) {
        if (ChatUUID != null) {
            int i = 0;
            for (ChatResponse chatResponse : mList) {
                if (ChatUUID.equals(chatResponse.ChatUUID)) {
                    return i;
                }
                i++;
            }
        }
        return -1;
    }

    /**
     * A new message is appended, marked seen and reported with true. An existing one is replaced
     * and its row refreshed, returning false.
     */
    public boolean addChat(ChatResponse commandChatResponse) {
        int isHave = isHaveMsg(commandChatResponse.ChatUUID);
        if (isHave < 0) {
            mList.add(commandChatResponse);
            chatSeen(commandChatResponse);
            notifyItemInserted(mList.size() - 1);
            return true;
        }
        mList.set(isHave, commandChatResponse);
        try {
            notifyItemChanged(isHave);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Builds a "newMSG" event with the current time, the current user, the message's room and its
     * chat UUID. The event goes to the message's sender through ScreenActivity's Firebase service,
     * and any exception is caught.
     */
    public void sendEvent(ChatResponse chatResponse) {

        FBBody body = new FBBody();
        body.event = "newMSG";
        body.timestamp = System.currentTimeMillis();
        body.user = Config.getUserUUID();
        body.room = chatResponse.ChatRoomUUID;
        body.msg = chatResponse.ChatUUID;

        try {
            ((ScreenActivity) mContext).mFireDataBaseService.sendEventToFDB(body,  chatResponse.UserUUID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 for an empty list as well as for a single message, so callers cannot tell the two
     * apart from the result.
     */
    public int getLastChatPosition() {
        return (mList.size() > 0) ? mList.size() - 1 : 0;
    }

    /**
     * Returns the first entry with this ChatUUID, or null when none matches.
     */
    public ChatResponse getChatByUUID(String chatUUID) {
        for (ChatResponse chat:mList) {
            if (chat.ChatUUID.equals(chatUUID)) {
                return chat;
            }
        }
        return null;
    }

    /**
     * Caches the views of chat_room_msg once per holder, so binding never has to look them up
     * again.
     */
    public static class ChatListViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout maineItem;
        private final LinearLayout systemItem;
        private final TextView systemMsgText;
        private final TextView systemMsgTime;
        private final CircleImageView avatarPhoto;
        private final RelativeLayout itemMsgSide;
        private final RadioButton mRadioBtn;
        private final TextView likeCountLeft;
        private final RelativeLayout msgTextItem;
        private final ImageView msgDelete;
        private final ImageView msgCart;
        private final TextView msgText;
        private final RelativeLayout fileItem;
        private final SelectableRoundedImageView chatImage;
        private final ImageView playBtn;
        private final ProgressBar mProgress;
        private final TextView mProgressPer;
        private final ImageView favoriteLeft;
        private final ImageView favoriteRight;
        private final LinearLayout likeItem;
        private final ImageView likeImage;
        private final TextView likeTapCount;
        private final LinearLayout msgTitleLeft;
        private final TextView msgTextTitleLeft;
        private final TextView msgTextTitleRight;
        private final LinearLayout msgStatusItem;
        private final ImageView delivered;
        private final ImageView seen;
        private final RelativeLayout msgItem;

        public ChatListViewHolder(@NonNull View itemView) {
            super(itemView);
            maineItem = (LinearLayout)itemView.findViewById(R.id.maine_item);
            systemItem = (LinearLayout)itemView.findViewById(R.id.system_item);
            systemMsgText = (TextView)itemView.findViewById(R.id.system_msg_text);
            systemMsgTime = (TextView)itemView.findViewById(R.id.system_msq_time);

            avatarPhoto = (CircleImageView) itemView.findViewById(R.id.avatar_photo);
            itemMsgSide = (RelativeLayout)itemView.findViewById(R.id.item_msg_side);
            mRadioBtn = (RadioButton) itemView.findViewById(R.id.btnRadio);
            likeCountLeft = (TextView)itemView.findViewById(R.id.like_count);

            msgTextItem = (RelativeLayout)itemView.findViewById(R.id.msg_text_item);
            msgDelete = (ImageView) itemView.findViewById(R.id.trash);
            msgCart = (ImageView) itemView.findViewById(R.id.cart);
            msgText = (TextView)itemView.findViewById(R.id.msg_text);

            fileItem = (RelativeLayout)itemView.findViewById(R.id.file_item);
            chatImage = (SelectableRoundedImageView) itemView.findViewById(R.id.chat_image);
            playBtn = (ImageView) itemView.findViewById(R.id.play);
            mProgress = (ProgressBar) itemView.findViewById(R.id.uploadingPhoto);
            mProgressPer = (TextView)itemView.findViewById(R.id.percent_progress);
            favoriteLeft = (ImageView) itemView.findViewById(R.id.favorite_right);
            favoriteRight = (ImageView) itemView.findViewById(R.id.favorite_left);

            likeItem = (LinearLayout)itemView.findViewById(R.id.like_msg);
            likeImage = (ImageView)itemView.findViewById(R.id.like_img);
            likeTapCount = (TextView)itemView.findViewById(R.id.like_tap_count);
            msgTitleLeft = (LinearLayout)itemView.findViewById(R.id.msg_title_left);

            msgTextTitleLeft = (TextView)itemView.findViewById(R.id.msg_text_title_left);
            msgTextTitleRight = (TextView)itemView.findViewById(R.id.msg_text_title_right);

            msgStatusItem = (LinearLayout)itemView.findViewById(R.id.msg_status_item);
            delivered = (ImageView) itemView.findViewById(R.id.delivered);
            seen = (ImageView) itemView.findViewById(R.id.seen);
            msgItem = (RelativeLayout)itemView.findViewById(R.id.msg_item);
        }
    }
}
