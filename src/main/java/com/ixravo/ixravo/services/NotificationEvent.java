/*
 * Handles actions taken from notifications and sends chat events. A broadcast carries a type
 * extra. For "task", it logs a reminder through FunViewModel and then reloads the notification
 * schedule, which is handed to NotificationService. For "chat", it reads the inline reply and
 * saves it through ChatViewModel; it then writes a newMSG event to the realtime database and asks
 * the view model to send a push notification. After the switch, it cancels notifications and
 * closes system dialogs.
 */
package com.ixravo.ixravo.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.RemoteInput;

import com.google.firebase.database.FirebaseDatabase;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.model.Chat.FBBody;
import com.ixravo.ixravo.model.Chat.NotifRequest;
import com.ixravo.ixravo.model.Chat.SaveChatRequest;
import com.ixravo.ixravo.model.ChatResponse;
import com.ixravo.ixravo.viewmodel.ChatViewModel;
import com.ixravo.ixravo.viewmodel.FunViewModel;
import com.ixravo.ixravo.viewmodel.SignInViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NotificationEvent extends BroadcastReceiver {

    /**
     * Loads the schedule asynchronously; the list arrives in the callback and goes straight to
     * startNotificationScheduler.
     */
    public static void fetchNotificationSchedule(Context context, String token) {
        new SignInViewModel().getNotiffSchedule(list -> startNotificationScheduler(context, list));
    }

    public static void startNotificationScheduler(Context context, List data) {
        new NotificationService().getNotificationScheduler(context, data);
    }

    public static void onChatResponse(String token, ChatViewModel viewModel, ChatResponse response) {
        sendChatNotification(token, viewModel, response);
    }

    /**
     * Two steps in order. First, the FBBody event is stored under user/<token>/events, replacing
     * any value already at that node. Then a NotifRequest for the same chat room goes through the
     * view model. Fragments is a JSON string such as {"Chat":"<ChatUUID>"}.
     */
    public static void sendChatNotification(String token, ChatViewModel viewModel, ChatResponse response) {
        FBBody body = new FBBody();
        body.event = "newMSG";
        body.timestamp  = System.currentTimeMillis();
        body.user = Config.getUserUUID();
        body.room = response.ChatRoomUUID;
        body.msg = response.ChatUUID;

        // Write the event to the user's events node in the realtime database
        String path = "user/" + token + "/events";
        FirebaseDatabase.getInstance().getReference().child(path).setValue(body);

        NotifRequest request = new NotifRequest();

        Map<String, String> map = new HashMap<>();
        map.put("Chat", response.ChatUUID);

        request.UserUUID = token;
        request.SiteUUID = "YOUR_SITE_UUID";
        request.Fragments = new JSONObject(map).toString();
        request.Token = "YOUR_NOTIFICATION_TOKEN";
        request.Channel = response.ChatRoomUUID;
        viewModel.sendNotif(request);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String type = intent.getStringExtra("type");
        String cartUUID = intent.getStringExtra("nUuid");

        // Any other type value skips both branches, but the cleanup below still runs.
        switch (type) {
            case "task":
                FunViewModel taskViewModel = new FunViewModel();
                // Once the log is saved, the callback's result is passed on as the token for
                // reloading the schedule.
                taskViewModel.saveFunReminderLog(action, cartUUID, result -> fetchNotificationSchedule(context, result));
                break;

            case "chat":
                Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);

                String msg = remoteInput.getCharSequence("key_reply").toString();
                SaveChatRequest request = new SaveChatRequest();
                request.ChatText = msg;
                request.ChatRoomUUID = cartUUID;

                ChatViewModel chatViewModel = new ChatViewModel();
                // The intent's action string is used as the recipient token for both the event and
                // the push.
                chatViewModel.saveChat(request, response -> sendChatNotification(action, chatViewModel, response));
                break;
        }

        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<NotificationChannel> list = notificationManager.getNotificationChannels();
        // Each pass calls cancelAll, so all of the app's notifications are cancelled as soon as at
        // least one channel exists. The loop stops at the channel whose id equals nUuid. With no
        // channels, nothing is cancelled.
        for (int i = 0; i < list.size(); i++) {
            notificationManager.cancelAll();
            if (list.get(i).getId().equals(cartUUID)) break;
        }

        // Broadcasts the standard request to close system dialogs such as the notification shade.
        Intent broadcastIntent = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.sendBroadcast(broadcastIntent);
    }
}
