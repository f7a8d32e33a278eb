/*
 * Builds the options bottom sheet for one message and wires each row to an action: save, copy,
 * edit, forward, share or delete. Rows hand off to the static helpers below, which take the
 * instance explicitly so separate click-listener classes can call them. Server calls go through
 * the vm field, and replies come back through lambdas or callback objects together with the
 * adapter and position captured here. The favorite row closes the sheet only when its reply
 * arrives, while copy, edit, share and delete close it themselves.
 */
package com.ixravo.ixravo.fragments.Chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.Volley.ResponseListener;
import com.ixravo.ixravo.activity.ChatActivity;
import com.ixravo.ixravo.activity.PostListActivity;
import com.ixravo.ixravo.adapter.AdapterClickListener;
import com.ixravo.ixravo.adapter.Chat.ChatRoomAdapter;
import com.ixravo.ixravo.adapter.Personal.ChatTrackCallbacks;
import com.ixravo.ixravo.data.BaseInterface;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.model.ChatResponse;
import com.ixravo.ixravo.model.Product.SaveProductShareResponse;
import com.ixravo.ixravo.services.RealmService;
import com.ixravo.ixravo.viewmodel.ChatViewModel;

public class ChatMsgOptions {

    /**
     * Used only by replaceChat, to delete the room's Realm record after a reply.
     */
    private final RealmService rService;
    private final ChatViewModel vm;

    /**
     * position is the message's adapter index when the sheet opened and is passed unchanged to the
     * delete callback.
     */
    public ChatMsgOptions(View view, ChatResponse item, Context mContext, BottomSheetDialog dialog, ChatRoomAdapter mMsgListAdapter, Integer position) {


        TextView favoriteTxt = view.findViewById(R.id.add_to_favorite);
        TextView copyTxt = view.findViewById(R.id.add_to_copy);
        TextView deleteMsg = view.findViewById(R.id.delete_msg);
        TextView shareMsg = view.findViewById(R.id.share_msg);
        TextView editMsg = view.findViewById(R.id.edit_msg);
        TextView forwardMsg = view.findViewById(R.id.forward_msg);

        rService = new RealmService();

        Localisation.setString(copyTxt,"Copy");
        Localisation.setString(deleteMsg,"Delete");
        Localisation.setString(editMsg,"Edit");
        Localisation.setString(forwardMsg,"Forward");
        Localisation.setString(shareMsg,"Share");
        Localisation.setString(favoriteTxt,"Save");

        // ChatViewModel is subclassed so a delete request that got no reply is handled here: it
        // stays queued for a retry, and the message leaves the list. A delete that the server
        // refused keeps the message. Errors from every other API fall through to the default
        // handler.
        vm = new ChatViewModel(){

            @Override
            public void onError(String API, VolleyError error, BaseInterface baseView, ResponseListener responseListener) {
                if(API.equals(Config.api_AppSaveChatDelete) && (error == null || error.networkResponse == null)){
                    // A negative index means the adapter no longer holds this ChatUUID, for
                    // example after an earlier removal, so nothing changes.
                    int pos = mMsgListAdapter.isHaveMsg(item.ChatUUID);
                    if(pos < 0) return;
                    mMsgListAdapter.mList.remove(pos);
                    mMsgListAdapter.notifyItemRemoved(pos);
                    // Removing the last message closes the screen only for a PostListActivity
                    // context; for any other context the cast throws, the exception is swallowed
                    // and the screen stays.
                    if(mMsgListAdapter.mList.size() == 0){
                        try {
                            ((PostListActivity)mContext).onBackPressed();
                        }catch (Exception ignored){
                        }
                    }
                }else{
                    super.onError(API, error, baseView, responseListener);
                }
            }
        };


        // Only the message's author sees the delete row, its separator and the edit row; for
        // anyone else all three are GONE.
        if(!Config.getUserUUID().equals(item.UserUUID)){
            deleteMsg.setVisibility(View.GONE);
            view.findViewById(R.id.delete_msg_separator).setVisibility(View.GONE);
            editMsg.setVisibility(View.GONE);
        }else{
            deleteMsg.setVisibility(View.VISIBLE);
            view.findViewById(R.id.delete_msg_separator).setVisibility(View.VISIBLE);
            editMsg.setVisibility(View.VISIBLE);
        }

        // Only the label differs for a message already in favorites; the tap makes the same
        // saveChatFavorite call either way.
        if(item.ChatFavorite){
            Localisation.setString(favoriteTxt, "Remove from favorite");
        }

        favoriteTxt.setOnClickListener(v->{
            // The returned chat goes to addChatToAdapter, which dismisses the sheet and hands the
            // chat to the adapter's addChat.
            vm.saveChatFavorite(item.ChatUUID, chat -> addChatToAdapter(dialog, mMsgListAdapter, chat));
        });
        editMsg.setOnClickListener(new EditMessageClickListener(this, item, mContext, dialog));
        forwardMsg.setOnClickListener(new AdapterClickListener(2, mContext, item, dialog));
        shareMsg.setOnClickListener(new MultiActionClickListener(this, dialog,item, mContext, 0));
        // The sheet closes as soon as the request is queued, without waiting for a reply. The
        // reply goes to ChatTrackCallbacks along with this instance, the message, the adapter and
        // the position.
        deleteMsg.setOnClickListener(v ->{vm.deleteChat(item.ChatUUID, new ChatTrackCallbacks(this, item, mMsgListAdapter, position));
            dialog.dismiss();
        });



        copyTxt.setOnClickListener(v ->{
            mContext.getApplicationContext();
            ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip is labelled with the sender's avatar name and holds only the message text.
            ClipData clipData = ClipData.newPlainText(item.AvatarName, item.ChatText);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(mContext, "Saved to buffer", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        });

    }

    /**
     * The body is Text and ShareLink joined by one space, so "Look" and "L" give "Look L". A null
     * field appears as "null".
     */
    public static void shareProduct(Context mContext, SaveProductShareResponse item){
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String shareMessage= item.Text + " " + item.ShareLink;
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, item.Subject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);



        mContext.startActivity(Intent.createChooser(shareIntent, "Choose sharing method"));

    }

    /**
     * Closes the sheet first, then asks the server for share data for this message; shareProduct
     * opens the chooser when it arrives.
     */
    public static void shareChat(Context mContext, View v, BottomSheetDialog dialog, ChatMsgOptions chatMsgOptions, ChatResponse item){

        dialog.dismiss();
        chatMsgOptions.vm.shareChat(item.ChatUUID, share -> shareProduct(mContext, share));

    }

    public static void addChatToAdapter(BottomSheetDialog dialog, ChatRoomAdapter mMsgListAdapter, ChatResponse newChatResponse){

        dialog.dismiss();
        mMsgListAdapter.addChat(newChatResponse);

    }

    /**
     * The local record keyed by ChatRoomUUID is deleted before the cast below, so it is gone even
     * when editing cannot start.
     */
    public static void editMessage(Context mContext, View v, BottomSheetDialog dialog, ChatMsgOptions chatMsgOptions, ChatResponse item){

        // remove from the local realm db
        chatMsgOptions.removeFromDD(item.ChatRoomUUID);

        // Only a ChatActivity context can start editing; any other throws, the trace is printed,
        // and the sheet still closes.
        try{
            ((ChatActivity)mContext).edit(item);
        } catch (Exception e) {
            e.printStackTrace();
        }

        dialog.dismiss();

    }

    /**
     * ChatCommand is sent under both fCommand and fImage.
     */
    public static void forwardMessage(Context mContext, ChatResponse item, BottomSheetDialog dialog, View v) {
        Intent intent = new Intent(mContext, PostListActivity.class);

        if(item.ChatCommand != null){
            if(item.ChatText == null) {
                try {
                    // A command message with no text takes the part between ", fName=" and ",
                    // fSiz": "a, fName=x.jpg, fSize=9" gives "x.jpg". Without the first marker,
                    // index 1 throws, the trace is printed and ChatText stays null.
                    item.ChatText = item.ChatCommand.split(", fName=")[1].split(", fSiz")[0];
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        intent.putExtra("type", "chat");
        intent.putExtra("fUser", item.AvatarName);
        intent.putExtra("fMsg", item.ChatText);
        intent.putExtra("fCommand", item.ChatCommand);
        intent.putExtra("fImage", item.ChatCommand);
        mContext.startActivity(intent);


        dialog.dismiss();
    }


    /**
     * Deletes the room's Realm record, then puts the server's chat at the given position and
     * refreshes only that row.
     */
    public static void replaceChat(ChatMsgOptions chatMsgOptions, ChatResponse item, ChatRoomAdapter mMsgListAdapter, Integer position, ChatResponse chat){
        chatMsgOptions.rService.deleteChatFromDb(item.ChatRoomUUID);
        mMsgListAdapter.mList.set(position, chat);
        mMsgListAdapter.notifyItemChanged(position);
    }

    private void removeFromDD(String ChatRoomUUID){
        RealmService realmService = new RealmService();
        realmService.deleteObjectFromDb(ChatRoomUUID);
    }
}
