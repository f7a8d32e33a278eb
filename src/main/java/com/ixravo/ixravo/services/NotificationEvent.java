package com.ixravo.ixravo.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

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

import tc.f;

import x0.y_2;

import yc.j_2;

/**
 * Handles the task and chat actions from notifications, then clears the app's notifications and
 * closes the notification shade.
 */
public class NotificationEvent extends BroadcastReceiver {

    /**
     * Reloads the reminder schedule from the server and hands it to NotificationService.
     */
    public static void fetchNotificationSchedule(Context context, String token) {
        new SignInViewModel().getNotiffSchedule(list -> startNotificationScheduler(context, list));
    }

    public static void startNotificationScheduler(Context context, List data) {
        new NotificationService().getNotificationScheduler(context, data);
    }

    /**
     * Writes a newMSG event under user/<token>/events, then asks the server to push a notification
     * for the chat room.
     */
    public static void sendChatNotification(String token, ChatViewModel viewModel, ChatResponse response) {
        FBBody body = new FBBody();
        body.event = "newMSG";
        body.timestamp  = System.currentTimeMillis();
        body.user = Config.getUserUUID();
        body.room = response.realmGet$ChatRoomUUID();
        body.msg = response.realmGet$ChatUUID();

        // Write the event to the user's events node in the realtime database
        f database = f.b();
        database.a();
        yc.n_2 repo = database.c;
        j_2 rootPath = j_2.d;
        String path = "user/" + token + "/events";
        if (path == null) {
            throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        }
        if (rootPath.isEmpty()) {
            bd.m_2.b(path);
        } else {
            bd.m_2.a(path);
        }
        j_2 childPath = rootPath.w(new j_2(path));
        new tc.d_2(repo, childPath).f(body);

        NotifRequest request = new NotifRequest();

        Map<String, String> map = new HashMap<>();
        // Fragments is sent as a JSON string of the form {"Chat": <ChatUUID>}.
        map.put("Chat", response.realmGet$ChatUUID());

        request.UserUUID = token;
        request.SiteUUID = "YOUR_SITE_UUID";
        request.Fragments = new JSONObject(map).toString();
        request.Token = "YOUR_NOTIFICATION_TOKEN";
        request.Channel = response.realmGet$ChatRoomUUID();
        viewModel.sendNotif(request);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String type = intent.getStringExtra("type");
        String cartUUID = intent.getStringExtra("nUuid");

        // type must be present, because switching on a null String throws NullPointerException.
        // Any other value skips straight to the cleanup.
        switch (type) {
            case "task":
                FunViewModel taskViewModel = new FunViewModel();
                taskViewModel.saveFunReminderLog(action, cartUUID, result -> fetchNotificationSchedule(context, result));
                break;

            case "chat":
                // "key_reply" must match the key used by the chat notification's reply action.
                Bundle remoteInput = y_2.a_2.b(intent);

                String msg = remoteInput.getCharSequence("key_reply").toString();
                SaveChatRequest request = new SaveChatRequest();
                request.ChatText = msg;
                request.ChatRoomUUID = cartUUID;

                ChatViewModel chatViewModel = new ChatViewModel();
                chatViewModel.saveChat(request, response -> sendChatNotification(action, chatViewModel, response));
                break;
        }

        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<NotificationChannel> list = notificationManager.getNotificationChannels();
        // cancelAll clears every notification the app has posted whenever at least one channel
        // exists. With no channels, nothing is cancelled.
        for (int i = 0; i < list.size(); i++) {
            notificationManager.cancelAll();
            if (list.get(i).getId().equals(cartUUID)) break;
        }

        Intent broadcastIntent = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.sendBroadcast(broadcastIntent);
    }
}
