/*
 * Builds chat requests, sends them through the inherited post helper, and turns each JSON reply
 * into model objects for a callback the caller supplies, with a local Realm copy of chat history.
 * Each request method fills in the current user UUID, and often the device ID, from Config. It
 * then posts to a Config endpoint with a lambda that calls one of the static on...Response
 * handlers. Two flows chain requests: contact lookup fetches a second page after the first, and
 * chat history pages through the server, storing each page in Realm until an empty page arrives,
 * then re-reads the store. The fields event and events keep the last callbacks of saveChat and
 * getChatList so onError can answer them.
 */
package com.ixravo.ixravo.viewmodel;

import android.os.Handler;
import android.util.Log;

import com.android.volley.VolleyError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixravo.ixravo.Volley.ResponseListener;
import com.ixravo.ixravo.data.AppController;
import com.ixravo.ixravo.data.BaseInterface;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.intefaces.ICategoryCallbacks;
import com.ixravo.ixravo.intefaces.IFileTypesCallbacks;
import com.ixravo.ixravo.intefaces.ILoadingEvent;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.intefaces.Live.IChat;
import com.ixravo.ixravo.intefaces.Live.IChatDet;
import com.ixravo.ixravo.intefaces.Live.IChatList;
import com.ixravo.ixravo.intefaces.Live.IContact;
import com.ixravo.ixravo.intefaces.Live.ILiveUsersCallbacks;
import com.ixravo.ixravo.intefaces.Products.IProductShareCallbacks;
import com.ixravo.ixravo.model.Chat.ChatCategoryResponse;
import com.ixravo.ixravo.model.Chat.ChatCommand;
import com.ixravo.ixravo.model.Chat.ChatGroupRequest;
import com.ixravo.ixravo.model.Chat.ChatRequest;
import com.ixravo.ixravo.model.Chat.ChatRoomDelete;
import com.ixravo.ixravo.model.Chat.Contact;
import com.ixravo.ixravo.model.Chat.GetChatRoomRequest;
import com.ixravo.ixravo.model.Chat.NotifRequest;
import com.ixravo.ixravo.model.Chat.SaveChatRequest;
import com.ixravo.ixravo.model.ChatDet;
import com.ixravo.ixravo.model.ChatResponse;
import com.ixravo.ixravo.model.FileType;
import com.ixravo.ixravo.model.Fun.ContactToDelete;
import com.ixravo.ixravo.model.Fun.SaveChatRoomRequst;
import com.ixravo.ixravo.model.GetCategoryResponse;
import com.ixravo.ixravo.model.Product.SaveProductShareResponse;
import com.ixravo.ixravo.model.Users.CommandForChat;
import com.ixravo.ixravo.model.Users.ContactrRequst;
import com.ixravo.ixravo.model.Users.GetLiveUsersParams;
import com.ixravo.ixravo.model.Users.LiveUsersResponse;
import com.ixravo.ixravo.services.BaseApiService;
import com.ixravo.ixravo.services.RealmService;

import io.realm.Case;
import io.realm.RealmQuery;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseApiService, whose post helper sends every request here except the contact upload,
 * and whose onError this class overrides.
 */
public class ChatViewModel extends BaseApiService {

    /**
     * Holds the Realm instance for the history store. Reads in returnChatFromDb run on the calling
     * thread; writes go through executeTransactionAsync.
     */
    final RealmService realmService = new RealmService();
    /**
     * Callback of the most recent saveChat call; onError answers it when api_AppSaveChat fails. A
     * later saveChat replaces it.
     */
    private IChat event;
    /**
     * Callback of the most recent getChatList call; onError hands it an empty list when
     * api_AppGetChatRoom fails.
     */
    private IChatList events;
    /**
     * Size of the last contact page, shared by all contact requests on this instance. Zero makes
     * getChatContactApi2 return early. It starts at 5 so the first request goes out; any non-zero
     * start value would behave the same.
     */
    private int lastRespSize = 5;
    /**
     * Volley queue used only by uploadContacts, shared by all instances and created on first use.
     */
    private static RequestQueue contactsQueue;

    /**
     * synchronized so two threads calling at once cannot both see null and create two queues.
     */
    private static synchronized RequestQueue getContactsQueue() {
        if (contactsQueue == null) {
            contactsQueue = Volley.newRequestQueue(AppController.getAppContext());
        }
        return contactsQueue;
    }

    /**
     * The reply is parsed as one ChatResponse and handed to the callback.
     */
    public void saveChatFavorite(String ChatUUID, IChat event) {
        ChatRequest model = new ChatRequest();
        model.UserUUIDCur = Config.getUserUUID();
        model.ChatUUID = ChatUUID;
        post(Config.api_AppSaveChatFavorite, false, model, str -> onSaveChatFavoriteResponse(event, str));
    }

    /**
     * Pin and mute send the same request shape, including the device ID. Their replies arrive as a
     * ChatResponse array, or as null when the reply string is null.
     */
    public void saveChatPined(String ChatUUID, IChatList event) {
        GetChatRoomRequest model = new GetChatRoomRequest();
        model.UserUUIDCur = Config.getUserUUID();
        model.ChatRoomUUID = ChatUUID;
        model.DeviceID = Config.getDeviceID();
        post(Config.api_AppSaveChatRoomPined, false, model, str -> onChatPinedResponse(event, str));
    }

    public void saveChatRoomMute(String ChatUUID, IChatList event) {
        GetChatRoomRequest model = new GetChatRoomRequest();
        model.UserUUIDCur = Config.getUserUUID();
        model.ChatRoomUUID = ChatUUID;
        model.DeviceID = Config.getDeviceID();
        post(Config.api_AppSaveChatRoomMute, false, model, str -> onChatRoomMuteResponse(this, event, str));
    }

    /**
     * The reply is only printed to standard output; no callback is taken.
     */
    public static void onSendNotifResponse(String str) {
        System.out.println("response onResponse" + str);
    }

    /**
     * Gson maps the reply to a single ChatResponse; a null or empty reply string gives null to the
     * callback.
     */
    public static void onSaveChatUpdateResponse(IChat event, String str) {
        event.response(new Gson().fromJson(str, ChatResponse.class));
    }

    /**
     * Removes the first stored row whose ChatRoomUUID matches; no match leaves the store
     * unchanged. It must run inside a write transaction, as saveChatRoomDel arranges.
     */
    public static void deleteChatRoomFromRealm(String roomUUID, Realm realm) {
        ChatResponse oldChatResponse = realm.where(ChatResponse.class).equalTo("ChatRoomUUID", roomUUID).findFirst();
        if (oldChatResponse != null) {
            oldChatResponse.deleteFromRealm();
        }
    }

    /**
     * Upserts a page of chats keyed by their i value. An existing row is reused; otherwise a new
     * managed object is created. writeContact is then called on that row with the incoming object.
     * It needs a write transaction, which getChatHistoryApi opens with executeTransactionAsync.
     */
    public static void saveChatHistoryToRealm(ChatResponse[] responses, Realm realm) {
        for (ChatResponse realmContact : responses) {
            ChatResponse oldChat = realm.where(ChatResponse.class).equalTo("i", realmContact.i).findFirst();
            if (oldChat != null) {
                // A non-null color on the stored row is copied into the incoming object first, so
                // the color handed to writeContact is the stored one rather than the one from the
                // page.
                if (oldChat.color != null) {
                    realmContact.color = oldChat.color;
                }
            } else {
                oldChat = realm.createObject(ChatResponse.class);
            }

            oldChat.writeContact(realmContact);
        }
    }

    /**
     * The write transaction of getChatHistoryApi, for callers holding a page and the realm (the
     * lambda holder app.handlers.CallbackRouter): stores the page through saveChatHistoryToRealm.
     */
    public static void cacheChatResponsesInRealm(ChatResponse[] responses, Realm realm) {
        saveChatHistoryToRealm(responses, realm);
    }

    public static void onDeleteChatResponse(IChat event, String str) {
        event.response(new Gson().fromJson(str, ChatResponse.class));
    }

    /**
     * Unlike the other single-chat handlers, a null parse becomes an empty ChatResponse and a null
     * callback is skipped, so the callback never receives null.
     */
    public static void onSaveChatResponse(IChat event, String str) {
        ChatResponse resp = new Gson().fromJson(str, ChatResponse.class);
        if (resp == null) {
            resp = new ChatResponse();
        }

        if (event != null) {
            event.response(resp);
        }
    }

    /**
     * The reply body is ignored; the callback always gets the fixed string ok.
     */
    public static void onSelfremoveResponse(IStringCallbacks event, String str) {
        event.response("ok");
    }

    /**
     * The same reply handler under the name the lambda holder fragments.Personal.ResponseDispatcher
     * calls.
     */
    public static void handleSelfRemoveResponse(IStringCallbacks event, String str) {
        onSelfremoveResponse(event, str);
    }

    /**
     * The reply must be a JSON array; each element becomes a LiveUsersResponse in a new mutable
     * list.
     */
    public static void onChatRoomUsersResponse(ILiveUsersCallbacks event, String response) {
        LiveUsersResponse[] chatCategoryResponse = new Gson().fromJson(response, LiveUsersResponse[].class);
        event.response(new ArrayList<>(Arrays.asList(chatCategoryResponse)));
    }

    public static void onSaveChatCommandResponse(IChat event, String response) {
        event.response(new Gson().fromJson(response, ChatResponse.class));
    }

    /**
     * Only logs the error; the upload caller's callback is not called on failure.
     */
    public static void onUploadContactsError(VolleyError volleyError) {
        Log.e("LOG_RESPONSE", volleyError.toString());
    }

    /**
     * Records the page size before answering, so the follow-up scheduled below can see whether
     * this page was empty. Example: a first page of 0 contacts sets lastRespSize to 0.
     * loadNextContacts then sets Seq to 1, and getChatContactApi2 returns without sending a second
     * request.
     */
    public static void onChatContactResponse(ChatViewModel viewModel, IContact event, ContactrRequst model, String str) {
        ArrayList<Contact> arrayList = new ArrayList<>(Arrays.asList(new Gson().fromJson(str, Contact[].class)));

        viewModel.lastRespSize = arrayList.size();
        event.response(arrayList);
        // A Handler created with no arguments binds to the looper of the thread running this
        // handler, so the follow-up runs on that thread 200 ms later.
        new Handler().postDelayed(() -> loadNextContacts(viewModel, model, event), 200L);
    }

    /**
     * The body here is the status-code string built by parseNetworkResponse in uploadContacts; it
     * is logged, and the callback gets saved.
     */
    public static void onUploadContactsResponse(IStringCallbacks event, String response) {
        Log.i("LOG_RESPONSE", response);
        event.response("saved");
    }

    public static void onSaveChatLikeResponse(IChat event, String str) {
        event.response(new Gson().fromJson(str, ChatResponse.class));
    }

    // after the first page has arrived, request the following one
    public static void loadNextContacts(ChatViewModel viewModel, ContactrRequst model, IContact event) {
        // Only a request with Seq 0 leads on. The same model object is set to 1 and resent, and
        // the reply to that second request finds Seq 1 and stops, so one lookup sends at most two
        // requests.
        if (model.Seq == 0) {
            model.Seq = 1;
            viewModel.getChatContactApi2(model, event);
        }
    }

    public static void onShareChatResponse(IProductShareCallbacks event, String response) {
        event.response(new Gson().fromJson(response, SaveProductShareResponse.class));
    }

    /**
     * The reply is an array of chat rooms, turned into a mutable list for the callback.
     */
    public static void onEditChatGroupsResponse(IChatList event, String str) {
        event.response(new ArrayList<>(Arrays.asList(new Gson().fromJson(str, ChatResponse[].class))));
    }

    /**
     * The reply to a contact delete is ignored.
     */
    public static void onDeleteContactResponse(String str) {
    }

    /**
     * A single request, without the paging that onChatContactResponse starts.
     */
    public static void onChatContactFromApiResponse(IContact event, String response) {
        event.response(new ArrayList<>(Arrays.asList(new Gson().fromJson(response, Contact[].class))));
    }

    /**
     * A null reply sends nothing to the callback.
     */
    public static void onChatLastResponse(IChat event, String response) {
        if (response != null) {
            event.response(new Gson().fromJson(response, ChatResponse.class));
        }
    }

    public static void onSaveChatFavoriteResponse(IChat event, String response) {
        event.response(new Gson().fromJson(response, ChatResponse.class));
    }

    public static void onChatFileTypeResponse(IFileTypesCallbacks event, String str) {
        event.response(new ArrayList<>(Arrays.asList(new Gson().fromJson(str, FileType[].class))));
    }

    /**
     * A null reply is passed on as a null list, so callers must check for it; otherwise the array
     * becomes a list.
     */
    public static void onChatRoomMuteResponse(ChatViewModel viewModel, IChatList event, String str) {
        if (str == null) {
            event.response(null);
        } else {
            event.response(new ArrayList<>(Arrays.asList(new Gson().fromJson(str, ChatResponse[].class))));
        }
    }

    /**
     * The reply's LeftMenu flag sets the loading state; a reply that parses to null gives false.
     */
    public static void onChatSeenResponse(ChatViewModel viewModel, ILoadingEvent event, String str) {
        ChatSeenResponse response = new Gson().fromJson(str, ChatSeenResponse.class);
        event.setLoad(response != null && response.LeftMenu);
    }

    public static void onChatPinedResponse(IChatList event, String str) {
        if (str == null) {
            event.response(null);
        } else {
            event.response(new ArrayList<>(Arrays.asList(new Gson().fromJson(str, ChatResponse[].class))));
        }
    }

    public static void onChatRoomDelResponse(IChatList event, String response) {
        event.response(new ArrayList<>(Arrays.asList(new Gson().fromJson(response, ChatResponse[].class))));

    }

    /**
     * Copies five fields of each category into GetCategoryResponse objects, keeping the server's
     * order.
     */
    public static void onChatCategoryResponse(ICategoryCallbacks event, String response) {
        ChatCategoryResponse[] chatCategoryResponse = new Gson().fromJson(response, ChatCategoryResponse[].class);
        ArrayList<GetCategoryResponse> list = new ArrayList<>();
        for (ChatCategoryResponse category : chatCategoryResponse) {
            list.add(new GetCategoryResponse(category.ChatCategoryID, category.ChatCategoryName, category.ChatCategoryVisible, category.Title, category.AutoRefresh));
        }
        event.response(list);
    }

    /**
     * Passes the raw reply string through unparsed.
     */
    public static void onSaveChatRoomResponse(IStringCallbacks event, String response) {
        event.response(response);
    }

    /**
     * Runs once history paging ends. The reply string is ignored and the whole store is read again
     * with no search filter, so the listener receives the full list a second time.
     */
    public static void onChatHistoryLoaded(ChatViewModel viewModel, IChatList event, String str) {
        viewModel.returnChatFromDb(null, event);
    }

    public static void onSaveChatCommandNativeResponse(IChat event, String response) {
        event.response(new Gson().fromJson(response, ChatResponse.class));
    }

    public static void onChatDetResponse(IChatDet event, String response) {
        event.response(new ArrayList<>(Arrays.asList(new Gson().fromJson(response, ChatDet[].class))));
    }

    /**
     * The delete reply is parsed as a single ChatResponse for the callback.
     */
    public void deleteChat(String ChatUUID, IChat event) {
        GetChatRoomRequest model = new GetChatRoomRequest();
        model.UserUUIDCur = Config.getUserUUID();
        model.ChatUUID = ChatUUID;
        post(Config.api_AppSaveChatDelete, false, model, str -> onDeleteChatResponse(event, str));
    }

    public void getChatFileType(IFileTypesCallbacks event) {
        ContactToDelete model = new ContactToDelete();
        model.UserUUIDCur = Config.getUserUUID();
        post(Config.api_AppGetChatFileType, true, model, str -> onChatFileTypeResponse(event, str));
    }

    public void shareChat(String ChatUUID, IProductShareCallbacks event) {
        GetChatRoomRequest model = new GetChatRoomRequest();
        model.UserUUIDCur = Config.getUserUUID();
        model.ChatUUID = ChatUUID;
        post(Config.api_AppSaveChatShare, true, model, str -> onShareChatResponse(event, str));
    }

    public void getChatDet(String ChatUUID, IChatDet event) {
        GetChatRoomRequest model = new GetChatRoomRequest();
        model.UserUUIDCur = Config.getUserUUID();
        model.ChatUUID = ChatUUID;
        model.DeviceID = Config.getDeviceID();
        post(Config.api_AppGetChatDet, false, model, str -> onChatDetResponse(event, str));
    }

    public void getChatCategory(ICategoryCallbacks event) {
        GetLiveUsersParams model = new GetLiveUsersParams();
        model.UserUUIDCur = Config.getUserUUID();
        post(Config.api_AppGetChatCategory, true, model, str -> onChatCategoryResponse(event, str));
    }

    /**
     * Fills the user and device IDs into the caller's model itself; the reply is the updated room
     * list.
     */
    public void editChatGroups(ChatGroupRequest model, IChatList event) {
        model.UserUUIDCur = Config.getUserUUID();
        model.DeviceID = Config.getDeviceID();
        post(Config.api_AppSaveChatRoomUser, false, model, str -> onEditChatGroupsResponse(event, str));
    }

    public void getChatChatRoomUser(String ChatRoomUUID, ILiveUsersCallbacks event) {
        GetChatRoomRequest model = new GetChatRoomRequest();
        model.UserUUIDCur = Config.getUserUUID();
        model.ChatRoomUUID = ChatRoomUUID;
        model.DeviceID = Config.getDeviceID();
        post(Config.api_AppGetChatRoomUser, true, model, str -> onChatRoomUsersResponse(event, str));
    }

    /**
     * Delivers each page to the callback. With refresh set, the first reply also starts one more
     * request for the page after its last chat.
     */
    public void getChatList(GetChatRoomRequest model, boolean refresh, boolean reg, IChatList event) {
        model.UserUUIDCur = Config.getUserUUID();
        model.DeviceID = Config.getDeviceID();
        events = event;
        // An array so the lambda can change it. It lets this call start at most one follow-up,
        // even if its lambda runs more than once.
        final boolean[] firstCall = {true};
        post(Config.api_AppGetChatRoom, true, model, str -> {
            Gson gson = new Gson();
            ArrayList<ChatResponse> items = new ArrayList<>(Arrays.asList(gson.fromJson(str, ChatResponse[].class)));
            event.response(items);
            if (refresh && firstCall[0]) {
                try {
                    firstCall[0] = false;
                    // A request of its own: a cached first page answers before this one is sent.
                    GetChatRoomRequest next = gson.fromJson(gson.toJson(model), GetChatRoomRequest.class);
                    // The next page is keyed by the last item's ChatUUID. The model was copied
                    // through a Gson round trip, so the caller's model keeps its own LastChatUUID.
                    // An empty page makes items.get(-1) throw, the catch swallows it, and no
                    // follow-up is sent.
                    next.LastChatUUID = items.get(items.size() - 1).ChatUUID;
                    // refresh is false here, so the chain stops after this second request.
                    getChatList(next, false, reg, event);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Merges the current user's command into the chat's existing per-user command map and posts
     * the whole map.
     */
    public void saveChatCommand(ChatResponse item, CommandForChat command, IChat event) {
        ChatCommand model = new ChatCommand();
        model.UserUUIDCur = Config.getUserUUID();
        model.ChatUUID = item.ChatUUID;

        try {
            Type type = new TypeToken<Map<String, CommandForChat>>() {
            }.getType();
            // item.ChatCommand holds a JSON object keyed by user UUID; a null or empty string
            // gives null, handled next. Example: {"A":x} with current user B becomes
            // {"A":x,"B":command}; with current user A, A's entry is replaced.
            Map<String, CommandForChat> commandForChatMap = new Gson().fromJson(item.ChatCommand, type);
            if (commandForChatMap == null) {
                commandForChatMap = new HashMap<>();
            }

            if (commandForChatMap.containsKey(Config.getUserUUID())) {
                commandForChatMap.replace(Config.getUserUUID(), command);
            } else {
                commandForChatMap.put(Config.getUserUUID(), command);
            }
            model.ChatCommand = new Gson().toJson(commandForChatMap);
            post(Config.api_AppSaveChatCommand, false, model, str -> onSaveChatCommandResponse(event, str));
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * Sends the command string as given, without the merge done in saveChatCommand. The room UUID
     * goes into the ChatUUID field.
     */
    public void saveChatCommandNative(String ChatRoomUUID, String command, IChat event) {
        ChatCommand model = new ChatCommand();
        model.UserUUIDCur = Config.getUserUUID();
        model.ChatUUID = ChatRoomUUID;
        model.ChatCommand = command;

        post(Config.api_AppSaveChatCommand, false, model, str -> onSaveChatCommandNativeResponse(event, str));
    }

    public void saveChatRoom(SaveChatRoomRequst model, IStringCallbacks event) {
        model.UserUUIDCur = Config.getUserUUID();
        post(Config.api_AppSaveChatRoom, false, model, str -> onSaveChatRoomResponse(event, str));
    }

    /**
     * The room UUID is sent in the ChatUUID field of a ChatRequest.
     */
    public void saveChatSeen(String ChatRoomUUID, ILoadingEvent event) {
        ChatRequest model = new ChatRequest();
        model.UserUUIDCur = Config.getUserUUID();
        model.ChatUUID = ChatRoomUUID;
        post(Config.api_AppSaveChatSeen, false, model, str -> onChatSeenResponse(this, event, str));
    }

    public void saveChatLike(String ChatUUID, IChat event) {
        GetChatRoomRequest model = new GetChatRoomRequest();
        model.UserUUIDCur = Config.getUserUUID();
        model.ChatUUID = ChatUUID;
        post(Config.api_AppSaveChatLike, false, model, str -> onSaveChatLikeResponse(event, str));
    }

    /**
     * Deletes the room locally and on the server. The two steps run independently, so a failed
     * server request still leaves the local row removed.
     */
    public void saveChatRoomDel(boolean All, String ChatRoomUUID, IChatList event) {
        // Local removal is skipped while the realm is already in a transaction. The server request
        // below is sent either way.
        if (!realmService.realm.isInTransaction()) {
            // The transaction is asynchronous, so the local delete may finish before or after the
            // post below.
            realmService.realm.executeTransactionAsync(realm -> deleteChatRoomFromRealm(ChatRoomUUID, realm));
        }

        ChatRoomDelete model = new ChatRoomDelete();
        model.UserUUIDCur = Config.getUserUUID();
        model.ChatRoomUUID = ChatRoomUUID;
        model.All = All;
        model.DeviceID = Config.getDeviceID();
        post(Config.api_AppSaveChatRoomDel, false, model, str -> onChatRoomDelResponse(event, str));
    }

    /**
     * The reply is ignored by onSelfremoveResponse, which always answers ok.
     */
    public void SaveChatRoomSelfremove(String ChatRoomUUID, IStringCallbacks event) {
        GetChatRoomRequest model = new GetChatRoomRequest();
        model.UserUUIDCur = Config.getUserUUID();
        model.ChatRoomUUID = ChatRoomUUID;
        post(Config.api_AppSaveChatRoomSelfremove, false, model, str -> onSelfremoveResponse(event, str));
    }

    public void deleteContact(ContactToDelete model) {
        model.UserUUIDCur = Config.getUserUUID();
        model.DeviceID = Config.getDeviceID();
        post(Config.api_AppSaveUserContactDelete, false, model, str -> onDeleteContactResponse(str));
    }

    /**
     * Keeps the callback in the event field so onError can report a failed send with a placeholder
     * message.
     */
    public void saveChat(SaveChatRequest model, IChat event) {
        this.event = event;
        model.UserUUIDCur = Config.getUserUUID();
        post(Config.api_AppSaveChat, false, model, str -> onSaveChatResponse(event, str));
    }

    /**
     * Posts the model as given; no user or device fields are filled in here.
     */
    public void sendNotif(NotifRequest model) {
        post(Config.api_sendNotification, false, model, str -> onSendNotifResponse(str));
    }

    public void saveChatUpdate(SaveChatRequest model, IChat event) {
        model.UserUUIDCur = Config.getUserUUID();
        post(Config.api_AppSaveChatUpdate, false, model, str -> onSaveChatUpdateResponse(event, str));
    }

    /**
     * The model is built before the null-user check, so when no user UUID is set nothing is sent
     * and the callback is never called.
     */
    public void getChatLast(String ChatUUID, String ChatRoomUUID, IChat event) {
        GetChatRoomRequest model = new GetChatRoomRequest();
        model.UserUUIDCur = Config.getUserUUID();
        model.ChatUUID = ChatUUID;
        model.ChatRoomUUID = ChatRoomUUID;
        model.DeviceID = Config.getDeviceID();
        if (model.UserUUIDCur == null) { //it mean that user not loaded yet so we must not do anything for refresh
            return;
        }
        post(Config.api_AppGetChat, false, model, str -> onChatLastResponse(event, str));
    }

    /**
     * Copies the caller's fields into a fresh model, so the paging in loadNextContacts changes Seq
     * on the copy and never on the caller's object. The copy then takes the paged path.
     */
    public void getChatContact(ContactrRequst model, IContact event) {
        ContactrRequst model1 = new ContactrRequst();
        model1.UserUUIDCur = Config.getUserUUID();
        model1.DeviceID = Config.getDeviceID();
        model1.Search = model.Search;
        model1.Seq = model.Seq;
        model1.ChatRoomUUID = model.ChatRoomUUID;
        model1.IxravoIS = model.IxravoIS;

        getChatContactApi2(model1, event);

    }

    /**
     * Same copy as getChatContact, but it sends one request and starts no second page.
     */
    public void getChatContactFromApi(ContactrRequst model, IContact event) {
        ContactrRequst model1 = new ContactrRequst();
        model1.UserUUIDCur = Config.getUserUUID();
        model1.DeviceID = Config.getDeviceID();
        model1.Seq = model.Seq;
        model1.Search = model.Search;
        model1.ChatRoomUUID = model.ChatRoomUUID;
        model1.IxravoIS = model.IxravoIS;

        post(Config.api_AppGetChatContact, false, model1, str -> onChatContactFromApiResponse(event, str));

    }

    /**
     * Seq 0 starts a new lookup, so it resets lastRespSize. Without that, an empty result from an
     * earlier lookup on this instance would block every later one.
     */
    public void getChatContactApi2(ContactrRequst model, IContact event) {
        if (model.Seq == 0) {
            lastRespSize = 5;
        }

        // the previous page came back empty: nothing more to load
        if (lastRespSize == 0)
            return;

        // The lambda keeps this same model object, which loadNextContacts later changes to Seq 1.
        post(Config.api_AppGetChatContact, true, model, str -> onChatContactResponse(this, event, model, str));
    }

    /**
     * The listener is called at once with the stored chats. For a null search it is called once
     * more after the server history is fully synced; a search string only reads the store.
     */
    public void getChatHistory(String Search,final IChatList listener) {
        returnChatFromDb(Search,listener);
        if(Search== null) {
            getChatHistoryApi(null,0,str -> onChatHistoryLoaded(this, listener, str));
        }
    }

    /**
     * Fetches page notif of the open chats, stores it, then asks for notif+1; the recursion ends
     * at the first empty page. Example: pages 0 and 1 hold chats and page 2 is empty, so three
     * requests go out and the callback then gets All load.
     */
    public void getChatHistoryApi(String Search, int notif, IStringCallbacks event) {
        GetChatRoomRequest req = new GetChatRoomRequest();
        req.Search = Search;
        req.seq = notif;
        req.UserUUIDCur = Config.getUserUUID();
        req.DeviceID = Config.getDeviceID();

        post(Config.api_AppGetOpenChat, false, req, str -> {
            ChatResponse[] users = new Gson().fromJson(str, ChatResponse[].class);
            try {
                // Paging continues from the success callback, the error callback, and the catch
                // for a transaction that could not start, so one page that fails to store does not
                // stop the sync.
                realmService.realm.executeTransactionAsync(realm -> saveChatHistoryToRealm(users, realm),
                        () -> continueChatHistory(Search, notif, users, event),
                        error -> {
                            error.printStackTrace();
                            continueChatHistory(Search, notif, users, event);
                        });
            } catch (Exception err) {
                err.printStackTrace();
                continueChatHistory(Search, notif, users, event);
            }
        });
    }

    private void continueChatHistory(String Search, int notif, ChatResponse[] users, IStringCallbacks event) {
        if ( users.length == 0 ) {
            event.response("All load");
        } else {
            getChatHistoryApi(Search,notif+1, event);
        }
    }

    /**
     * Stored chats are copied out of Realm so the list can be used apart from the realm. A query
     * error is printed, and the listener still gets the list, empty in that case.
     */
    public void returnChatFromDb(String Search,IChatList listener) {
        ArrayList<ChatResponse> items = new ArrayList<>();
        try {
            RealmResults<ChatResponse> users;
            // No search means every stored chat, sorted ascending by i.
            if(Search==null)
                users = realmService.realm.where(ChatResponse.class)
                        .findAll().sort("i", Sort.ASCENDING);
            else {
                // A search matches case-insensitive substrings in five text fields joined by or(),
                // with two isNotNull tests chained after them.
                RealmQuery<ChatResponse> query = realmService.realm.where(ChatResponse.class);
                query.contains("AvatarName", Search, Case.INSENSITIVE);
                query.or();
                query.contains("ChatRoomName", Search, Case.INSENSITIVE);
                query.or();
                query.contains("RoomName", Search, Case.INSENSITIVE);
                query.or();
                query.contains("LastActivityTimeChar", Search, Case.INSENSITIVE);
                query.or();
                query.contains("ChatText", Search, Case.INSENSITIVE);
                query.isNotNull("ChatRoomName");
                query.isNotNull("AvatarName");
                users = query.findAll().sort("i", Sort.ASCENDING);
            }

            if(users.size()>0)
                items.addAll(realmService.realm.copyFromRealm(users));

        } catch (Exception err) {
            err.printStackTrace();
        }
        listener.response(items);
    }

    /**
     * Sends all contacts in one JSON POST on the dedicated queue instead of through post, and sets
     * the session cookie header itself.
     */
    public void uploadContacts(List<Contact> list, IStringCallbacks event) {

        // A null or empty list is answered at once without a request.
        if (list == null || list.size() == 0) {
            event.response("Nothing save");
            return;
        }

        RequestQueue requestQueue = getContactsQueue();
        final JSONArray arrayRequest = new JSONArray();
        for (Contact cont : list) {
            JSONObject obj = new JSONObject();
            // A JSONException on one contact is printed, and that contact is still added with the
            // fields put so far.
            try {
                obj.put("Name", cont.Name);
                obj.put("ContactID", cont.ContactID);
                obj.put("Phone", cont.Phone);
                obj.put("PhotoURI", cont.PhotoURI);
                obj.put("ContactRecordID", cont.ContactRecordID);
                obj.put("ContactTimeStamp", cont.ContactTimeStamp);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            arrayRequest.put(obj);
        }

        //make request
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("UserUUIDCur", Config.getUserUUID());
            requestObject.put("DeviceID", Config.getDeviceID());
            requestObject.put("Contacts", arrayRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // org.json drops a key whose value is null, so a missing user or device ID shows up as
        // null here. The method then returns without a request and without calling the callback.
        if (requestObject.isNull("UserUUIDCur") || requestObject.isNull("DeviceID"))
            return;

        final String mRequestBody = requestObject.toString();

        // Method 1 is Volley's POST.
        StringRequest stringRequest = new StringRequest(1, Config.api_AppSaveContacts, str -> onUploadContactsResponse(event, str), error -> onUploadContactsError(error)) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                // The request body is the JSON built above, encoded as UTF-8 to match the content
                // type declared above.
                return mRequestBody.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // The cookie carries the user and session UUIDs, both read from Config.
                headers.put("Cookie", "_useruuid=" + Config.getUserUUID() + "; _sessionuuid=" + Config.getSessionUUID());
                return headers;
            }

            @Override
            public Response<String> parseNetworkResponse(NetworkResponse response) {
                // The body is discarded: the success listener receives only the status code as a
                // string, for example 200.
                String responseString = response != null ? String.valueOf(response.statusCode) : "";
                Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                return Response.success(responseString, cacheEntry);
            }
        };

        requestQueue.add(stringRequest);
    }

    @Override
    public void onError(String method, VolleyError error, BaseInterface model, ResponseListener listener) {
        super.onError(method, error, null, null);

        // A failed chat-room list gives the last getChatList callback an empty list.
        if (Config.api_AppGetChatRoom.equals(method) && events != null) {
            events.response(new ArrayList<>());
        }

        // A failed send goes back to the last saveChat callback as a message carrying the sent
        // UUID and text, with delete set to true. The model is cast to SaveChatRequest, the type
        // that saveChat posts.
        if (Config.api_AppSaveChat.equals(method)) {
            SaveChatRequest newModel = (SaveChatRequest) model;
            ChatResponse newMessage = new ChatResponse();
            newMessage.ChatUUID = newModel.ChatUUID;
            newMessage.ChatText = newModel.ChatText;
            newMessage.delete = true;

            if (event != null) {
                event.response(newMessage);
            }
        }
    }

    /**
     * Gson target for the seen reply; only the LeftMenu flag is read.
     */
    private static class ChatSeenResponse implements BaseInterface {
        public boolean LeftMenu;
    }
}
