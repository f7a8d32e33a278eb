/*
 * Realm-persisted chat record keyed by ChatUUID, mixing stored fields with view flags and a
 * display color. writeContact overwrites this object's fields from another instance, so one object
 * can be refreshed in place instead of replaced. Only the file field is kept out of Realm storage.
 */
package com.ixravo.ixravo.model;

import android.graphics.Color;

import com.ixravo.ixravo.data.BaseInterface;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Random;

public class ChatResponse extends RealmObject implements BaseInterface {
    public String UserUUID;
    /**
     * Realm primary key; each stored chat needs a distinct ChatUUID.
     */
    @PrimaryKey
    public String ChatUUID;
    public String ChatRoomUUID;
    public boolean ChatSeen;
    public boolean ChatFavorite;
    public boolean ChatDelivered;
    public boolean delete;
    public String PhotoUUID;
    public String UserUUIDList;
    public boolean isPhoto;
    public boolean Pined;
    public boolean Mute;
    public int i;
    public String PhotoURI;
    public int ChatUnseenQ;
    public String AvatarName;
    public String ChatRoomName;
    public String ChatText;
    public boolean ChatLike;
    public boolean isDeleted;
    public String fileInfo;
    public int ChatLikeQ;
    public String EntryTimeChar;
    public String RoomName;
    public String LastChatUUID;
    public String ChatCommand;
    // not stored by Realm
    @Ignore
    public ChatFileParams file;

    public String LastActivityTimeChar;
    public boolean error;
    public boolean newChat;
    public boolean myMsg;
    public Boolean isChecked;
    public boolean ChatSystem;
    public boolean chatFile;
    public boolean isLoad;
    public boolean isOld;
    public boolean update;
    public boolean cart;
    public boolean isNotChat;
    /**
     * Nullable so that "no color yet" can be tested; writeContact assigns it only when the source
     * has neither PhotoUUID nor color.
     */
    public Integer color;



    /**
     * Copies the source's fields one by one into this object, so afterwards both hold the same
     * ChatFileParams object in file. isNotChat is not copied, and color is never taken from the
     * source: it gets a fresh random value only when the source has no PhotoUUID and no color, and
     * otherwise keeps this object's own value. A null argument throws NullPointerException on the
     * first read.
     */
    public void writeContact(ChatResponse chatResponse) {
        UserUUID = chatResponse.UserUUID;
        ChatUUID = chatResponse.ChatUUID;
        ChatRoomUUID = chatResponse.ChatRoomUUID;
        ChatSeen = chatResponse.ChatSeen;
        ChatFavorite = chatResponse.ChatFavorite;
        ChatDelivered = chatResponse.ChatDelivered;
        delete = chatResponse.delete;
        PhotoUUID = chatResponse.PhotoUUID;
        UserUUIDList = chatResponse.UserUUIDList;
        isPhoto = chatResponse.isPhoto;
        Pined = chatResponse.Pined;
        Mute = chatResponse.Mute;
        i = chatResponse.i;
        PhotoURI = chatResponse.PhotoURI;
        ChatUnseenQ = chatResponse.ChatUnseenQ;
        AvatarName = chatResponse.AvatarName;
        ChatRoomName = chatResponse.ChatRoomName;
        ChatText = chatResponse.ChatText;
        ChatLike = chatResponse.ChatLike;
        isDeleted = chatResponse.isDeleted;
        fileInfo = chatResponse.fileInfo;
        ChatLikeQ = chatResponse.ChatLikeQ;
        EntryTimeChar = chatResponse.EntryTimeChar;
        RoomName = chatResponse.RoomName;
        LastChatUUID = chatResponse.LastChatUUID;
        ChatCommand = chatResponse.ChatCommand;
        file = chatResponse.file;
        LastActivityTimeChar = chatResponse.LastActivityTimeChar;
        error = chatResponse.error;
        newChat = chatResponse.newChat;
        myMsg = chatResponse.myMsg;
        ChatSystem = chatResponse.ChatSystem;
        chatFile = chatResponse.chatFile;
        isLoad = chatResponse.isLoad;
        isOld = chatResponse.isOld;
        update = chatResponse.update;
        cart = chatResponse.cart;
        isChecked = chatResponse.isChecked;
        // Example: a source with PhotoUUID null and color null gives this object a random color; a
        // source with PhotoUUID set leaves this.color as it was.
        if (chatResponse.PhotoUUID == null && chatResponse.color == null){
            Random rnd = new Random();
            // Each nextInt(255) yields 0 to 254, so no channel reaches 255; Color.rgb packs the
            // three into an opaque ARGB int.
            color = Color.rgb(rnd.nextInt(255), rnd.nextInt(255), rnd.nextInt(255));
        }
    }
}
