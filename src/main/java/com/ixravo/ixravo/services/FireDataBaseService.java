/*
 * Keeps the current user's online status and chat events in a Firebase Realtime Database tree
 * under user/<uuid>. Creating an instance marks the user online and listens on the user's events
 * node. Each event from another user is stamped "changeMSG", passed through the chat view model's
 * last-chat request, and written back to the sender's events node. clearListener marks the user
 * offline and detaches the listener.
 */
package com.ixravo.ixravo.services;

import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.model.Chat.FBBody;
import com.ixravo.ixravo.model.ChatResponse;
import com.ixravo.ixravo.viewmodel.ChatViewModel;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class FireDataBaseService extends Object {
    /**
     * Kept in a field so clearListener can detach the same listener instance it registered.
     */
    private final ValueEventListener eventChatListener;
    public final DatabaseReference FB;
    private final ChatViewModel chatVM = new ChatViewModel();
    {
        // build the root reference of the database
        FB = FirebaseDatabase
                .getInstance().getReference();

        this.eventChatListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot firebaseBody) {
                if (firebaseBody.getValue() != null) {
                    FBBody body = new FBBody();
                    // String.valueOf turns a missing child into the text "null" rather than a null
                    // reference.
                    body.event = String.valueOf(firebaseBody.child("event").getValue());
                    body.user = String.valueOf(firebaseBody.child("user").getValue());
                    body.msg = String.valueOf(firebaseBody.child("msg").getValue());
                    body.room = String.valueOf(firebaseBody.child("room").getValue());
                    if(body.event==null)
                    {
                        body.event = "allseed";
                    }
                    // Events with no event value, such as one written by clearEvent, arrive as
                    // "null" and are skipped.
                    if(!body.event.equals("null"))
                        eventFromFDB(body);
                }
            }
            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        FB.child("user/" + Config.getUserUUID()+"/status/isOnline").setValue(true);
        //CHAT
        FB.child("user/" + Config.getUserUUID()+"/events").addValueEventListener(this.eventChatListener);
    }

    public static void sendEventViaService(FireDataBaseService fireDataBaseService, FBBody body, String userToNotify, ChatResponse v) {
        fireDataBaseService.sendFetchedEvent(body,userToNotify,v);

    }

    private void sendFetchedEvent(FBBody body, String userToNotify, ChatResponse v) {
        sendEventToFDB(body,userToNotify);
    }

    public void clearEvent(FBBody body, String userToNotify){
        body.event = null;
        // With event set to null the stored node has no event value, so the listener skips it.
        FB.child("user/" + userToNotify+"/events").setValue(body);
    }

    public void clearListener(){
        logOut();
        FB.child("user/" + Config.getUserUUID()+"/events").removeEventListener(eventChatListener);
    }
    public void eventFromFDB(FBBody body){
        body.event = "changeMSG";
        if(body.msg!=null){
            // A reply keeps the sender's user field, so when B's event reaches A, A writes it to
            // user/B/events and B, seeing its own UUID, does not reply again.
            if(!Config.getUserUUID().equals(body.user)) {
                String userToNotify = body.user;

                // The write to the sender happens only in this callback, after the view model's
                // request completes.
                chatVM.getChatLast(body.msg, null, chatResponse -> sendEventViaService(this, body, userToNotify, chatResponse));

            }
        }
    }

    public void logOut(){
        FB.child("user/" + Config.getUserUUID()+"/status/isOnline").setValue(false);
    }
    public void sendEventToFDB(FBBody body, String userTo){
        // setValue replaces the whole events node, so only the latest event per user is kept.
        FB.child("user/" +  userTo+"/events/").setValue(body);
    }
}
