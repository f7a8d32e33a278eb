/*
 * Receives Firebase Cloud Messaging data messages and turns them into Android notifications. It
 * also builds locally scheduled reminder notifications. onMessageReceived parses the data map and
 * its JSON fragments into a FireBaseCloudBody, then either posts at once through sendNotification
 * or first loads the referenced chat, fun or product record through a view model to fill in
 * missing title, text and image. sendNotification chooses the tap target from a fragment key, then
 * getImage and the image handlers fill RemoteViews before makeNotification registers the channel
 * and posts. Static mContext and UserUUID are set when a message arrives and read by later steps,
 * and the realm field is opened by the update methods and closed and cleared by the write methods,
 * which page through server results until an empty page arrives.
 */
package com.ixravo.ixravo.services;

import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.ChatActivity;
import com.ixravo.ixravo.activity.MaineActivity;
import com.ixravo.ixravo.activity.PostDetailActivity;
import com.ixravo.ixravo.activity.PostListActivity;
import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.data.AppController;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.database.dbPostList;
import com.ixravo.ixravo.intefaces.IBitmapCallBack;
import com.ixravo.ixravo.intefaces.NotiffSchedule;
import com.ixravo.ixravo.model.Chat.FBBody;
import com.ixravo.ixravo.model.Chat.GetChatRoomRequest;
import com.ixravo.ixravo.model.ChatResponse;
import com.ixravo.ixravo.model.FireBaseCloudBody;
import com.ixravo.ixravo.model.Fun.FunModel;
import com.ixravo.ixravo.model.Fun.GetFunParams;
import com.ixravo.ixravo.model.PostListModel;
import com.ixravo.ixravo.model.Product.ProductCategoryResponse;
import com.ixravo.ixravo.model.Product.ProductDBResponse;
import com.ixravo.ixravo.model.Users.CashingResponse;
import com.ixravo.ixravo.viewmodel.ChatViewModel;
import com.ixravo.ixravo.viewmodel.FunViewModel;
import com.ixravo.ixravo.viewmodel.ProductViewModel;
import com.ixravo.ixravo.viewmodel.SignInViewModel;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;


public class NotificationService extends FirebaseMessagingService {

    private static final String TAG = "NotificationService";
    /**
     * Application context stored by onMessageReceived; getImage, the sound URIs and the chat reply
     * intent read it, so those paths assume a message has already been received in this process.
     */
    private static Context mContext;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Chat view model shared by the last-chat lookup in onMessageReceived and the three-step chat
     * list refresh.
     */
    private final ChatViewModel vm = new ChatViewModel();
    /**
     * Used only to load a notification schedule for the NotiffUUID case of sendNotification.
     */
    private final SignInViewModel openVm = new SignInViewModel();
    /**
     * Used by onFBTokenSaved to send the messaging token to the server.
     */
    public SignInViewModel sVm = new SignInViewModel();
    /**
     * Current user id, refreshed in onMessageReceived and getNotificationScheduler; saveFBToken
     * does nothing while it is null.
     */
    private static String UserUUID;

    /**
     * Folder "images" under the app's files directory, computed once when the class is
     * initialised; getImage looks for "<photoUUID>.png" here before downloading.
     */
    private static final File directory = new File(AppController.getAppContext().getApplicationContext().getFilesDir(), "images");

    /**
     * Download request intent reused for every image fetch; its extras, including the result
     * receiver, are overwritten on each getImage call before startService.
     */
    private Intent mImageIntent;

    /**
     * Opened lazily by updateFunOnDB and updateProductOnDB and closed and set back to null by
     * writeToDb and writeToDbFun, so each page request reopens it.
     */
    private Realm realm;

    /**
     * Forwarders for callback holders outside this class; each passes its arguments unchanged to
     * the private handler of the same role on the given service.
     */
    public static void onNotiffScheduleLoaded(NotificationService service, String channel, FireBaseCloudBody ata, NotiffSchedule notiffSchedule) {
        service.onNotiffScheduleLoaded(channel, ata, notiffSchedule);
    }

    public static void onChatListFLoaded(NotificationService service, String ChatRoomUUID, String LastChatUUID, ArrayList chatResponses) {
        service.onChatListFLoaded(ChatRoomUUID, LastChatUUID, chatResponses);
    }

    public static void onFBTokenSaved(NotificationService service, String sessionUUID, String UserID, String FBToken) {
        service.onFBTokenSaved(sessionUUID, UserID, FBToken);
    }

    public static void onProductsLoaded(NotificationService service, FireBaseCloudBody ata, List productDBResponses) {
        service.onProductsLoaded(ata, productDBResponses);
    }

    public static void onFunLoaded(NotificationService service, FireBaseCloudBody ata, FunModel funModel) {
        service.onFunLoaded(ata, funModel);
    }

    public static void onChatReceived(NotificationService service, FireBaseCloudBody ata, ChatResponse chatResponse) {
        service.onChatReceived(ata, chatResponse);
    }

    /**
     * No service argument is needed here or in onFunTransaction because their targets are static.
     */
    public static void onChatListTLoaded(ArrayList chatResponses) {
        onChatListTResponse(chatResponses);
    }

    public static void onFunTransaction(int Seq, Integer FunCategoryID, FunModel[] funModels, Realm realm) {
        writeFunTransaction(Seq, FunCategoryID, funModels, realm);
    }

    /**
     * The names the callback holders outside this class call; each forwards to the handler above
     * or below with the same arguments.
     */
    public static void onNotiffSchedule(NotificationService service, String channel, FireBaseCloudBody ata, NotiffSchedule notiffSchedule) {
        service.onNotiffScheduleLoaded(channel, ata, notiffSchedule);
    }

    public static void onChatList(NotificationService service, String ChatRoomUUID, String LastChatUUID, ArrayList chatResponses) {
        service.onChatListFLoaded(ChatRoomUUID, LastChatUUID, chatResponses);
    }

    public static void onFunModelReceived(NotificationService service, FireBaseCloudBody ata, FunModel funModel) {
        service.onFunLoaded(ata, funModel);
    }

    public static void writeFunModels(int Seq, Integer FunCategoryID, FunModel[] funModels, Realm realm) {
        writeFunTransaction(Seq, FunCategoryID, funModels, realm);
    }

    /**
     * End of the chat refresh chain; the loaded list is not used.
     */
    private static void onChatListTResponse(ArrayList chatResponses) {
    }

    /**
     * Asks AccountManager for the token of type "SessionUUID" on the account held by
     * BaseApiService, blocking on getResult until the authenticator answers. Returns null when the
     * future is null, when the bundle has no KEY_AUTHTOKEN, or when any step throws; errors are
     * only printed.
     */
    private String getAuthToken() {
        String authToken = null;
        try {
            AccountManagerFuture<Bundle> accFut = BaseApiService.accountManager.getAuthToken(BaseApiService.account, "SessionUUID", null, null, null, null);
                if (accFut != null) try {
                    if (accFut.getResult().getString(AccountManager.KEY_AUTHTOKEN) != null) {
                        authToken = accFut.getResult().getString(AccountManager.KEY_AUTHTOKEN);
                    }
                } catch (AuthenticatorException | IOException | OperationCanceledException e) {
                    e.printStackTrace();
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return authToken;
    }

    /**
     * First step of the chat refresh: loads chat history with a null argument and, when it
     * answers, carries the room id and last chat id into onChatListFLoaded, which starts
     * getChatListS.
     */
    private void getChatListF(String ChatRoomUUID, String LastChatUUID) {
        vm.getChatHistory(null, chatResponses -> onChatListFLoaded(ChatRoomUUID, LastChatUUID, chatResponses));
    }

    private void getChatListS(String ChatRoomUUID, String LastChatUUID){
        // The request is posted to the main looper, so it runs there whatever thread the history
        // callback used.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                GetChatRoomRequest cr = new GetChatRoomRequest();
                cr.ChatRoomUUID = ChatRoomUUID;
                cr.LastChatUUID = LastChatUUID;
                // A negative increment pages backwards from LastChatUUID; getChatListT then asks
                // for 5 in the other direction once this call answers.
                cr.Increment = -5;
                vm.getChatList(cr, true, true, chatResponses -> {
                    getChatListT(ChatRoomUUID, LastChatUUID);
                });
            }
        });
    }

    /**
     * Called only from the getChatListS callback, so the forward page is requested after the
     * backward one finishes.
     */
    private void getChatListT(String ChatRoomUUID, String LastChatUUID){
        GetChatRoomRequest cr = new GetChatRoomRequest();
        cr.ChatRoomUUID = ChatRoomUUID;
        cr.LastChatUUID = LastChatUUID;
        cr.Increment = 5;
        vm.getChatList(cr, true, true, chatResponses -> onChatListTLoaded(chatResponses));
    }

    /**
     * Delivers a bitmap for photoUUID to event, either at once from the cached PNG or later from
     * the download receiver. With circle set, the unscaled image is cropped to a circle; otherwise
     * it is scaled to a longest side of 200 px when cached and 400 px when downloaded. An
     * exception before the download starts answers null. A download that reports a null path never
     * calls event, so the caller's notification is not built.
     */
    private void getImage(String photoUUID, boolean circle, IBitmapCallBack event) {
        try {
            File file = new File(directory, photoUUID + ".png");
            if (file.exists()) {
                Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                Bitmap bitmap = NotificationService.getResizedBitmap(myBitmap, 200);
                event.response(circle ?
                        new CircleImgFromBitmap(mContext).createCircleImg(myBitmap)
                        : bitmap);
            } else {
                // Download URL carrying the current user, the device id and the photo id as query
                // parameters.
                String url = Config.api_getPhoto
                        + "/AppMedia/AppGetPhotoDCompress?UserUUIDCur="
                        + Config.getUserUUID()
                        + "&DeviceID="
                        + Config.getDeviceID()
                        + "&PhotoUUID="
                        + photoUUID;

                if (mImageIntent == null) {
                    mImageIntent = new Intent(NotificationService.mContext, DownloadMediaService.class);
                }
                mImageIntent.putExtra("url", url);
                mImageIntent.putExtra("name", photoUUID);
                mImageIntent.putExtra("type", ".png");

                // The receiver's handler uses the main looper, so isDownloaded and the event
                // callback run on the main thread.
                mImageIntent.putExtra("receiver", new DownloadReceiver(new Handler(Looper.getMainLooper())) {
                    @Override
                    public void isDownloaded(String filePath, String downloadUrl) {
                        if (filePath != null) {
                            Bitmap myBitmap = BitmapFactory.decodeFile(filePath);
                            Bitmap bitmap = NotificationService.getResizedBitmap(myBitmap, 400);
                            event.response(circle ? new CircleImgFromBitmap(NotificationService.mContext)
                                            .createCircleImg(myBitmap)
                                    : bitmap);
                        }
                    }
                });
                // A failure to start the download service is only printed; event is then never
                // called.
                try {
                    NotificationService.mContext.startService(mImageIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            event.response(null);
        }
    }

    /**
     * Scales so the longer side equals maxSize and the aspect ratio is kept. For 800x400 and
     * maxSize 200 the ratio is 2, giving 200x100; for 300x600 the ratio is 0.5, giving 100x200; a
     * square takes the else branch and becomes maxSize by maxSize. Null input returns null.
     */
    public static Bitmap getResizedBitmap(Bitmap bm, int maxSize) {
        if (bm == null) {
            return null;
        }
        int width = bm.getWidth();
        int height = bm.getHeight();
        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(bm, width, height, true);
    }

    /**
     * Returns a new ARGB bitmap of the same size whose corners, of radius pixels, are transparent.
     * Null input returns null, and a failure while drawing returns whatever output was made by
     * then, possibly null.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int pixels) {
        Bitmap output = null;
        if (bitmap != null) {
            try {
                output = Bitmap.createBitmap(bitmap.getWidth(), bitmap
                        .getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(output);

                final int color = 0xff424242;
                final Paint paint = new Paint();
                final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                final RectF rectF = new RectF(rect);

                paint.setAntiAlias(true);
                // Clears the canvas to transparent, then draws an opaque rounded rectangle as the
                // mask.
                canvas.drawARGB(0, 0, 0, 0);
                paint.setColor(color);
                canvas.drawRoundRect(rectF, pixels, pixels, paint);

                // SRC_IN keeps source pixels only where the mask is already painted, so the bitmap
                // shows inside the rounded shape and the corners stay clear.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(bitmap, rect, rect, paint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return output;
    }

    /**
     * Handles the schedule fetched for a NotiffUUID fragment; a null schedule posts nothing. A
     * fresh body is built from the schedule, so the sound, silent flag and video flag of the
     * incoming message are not carried over unless the reminder branch copies them. Its channel is
     * the NotiffUUID value passed in.
     */
    private void onNotiffScheduleLoaded(String channel, FireBaseCloudBody ata, NotiffSchedule notiffSchedule) {
        if (notiffSchedule != null) {

            FireBaseCloudBody mca = new FireBaseCloudBody();
            mca.title = notiffSchedule.NotiffTitle;
            mca.text = notiffSchedule.NotiffText;
            mca.image = notiffSchedule.PhotoUUID;
            mca.channel = channel;
            mca.fullImage = notiffSchedule.PhotoUUIDFull;

            // Only the first non-null target in this order becomes the single fragment, which
            // decides sendNotification's tap target; a schedule with both GiftUUID and ProductID
            // is treated as a gift. ChatUUID has no case in sendNotification's switch, so it gets
            // the default main screen intent.
            mca.fragments = new HashMap<>();
            if (notiffSchedule.GiftUUID != null) {
                mca.fragments.put("Gift", notiffSchedule.GiftUUID);
            } else if (notiffSchedule.ProductID != null) {
                mca.fragments.put("ProductID", String.valueOf(notiffSchedule.ProductID));
            } else if (notiffSchedule.FunUUID != null) {
                mca.fragments.put("Fun", notiffSchedule.FunUUID);
            } else if (notiffSchedule.ProductCategoryID  != null) {
                mca.fragments.put("ProductCategoryID", String.valueOf(notiffSchedule.ProductCategoryID));
            } else if (notiffSchedule.FunCategoryID  != null) {
                mca.fragments.put("FunCategoryID", String.valueOf(notiffSchedule.FunCategoryID));
            } else if (notiffSchedule.ChatUUID != null) {
                mca.fragments.put("ChatUUID", notiffSchedule.ChatUUID);
            }

            if (notiffSchedule.TaskReminderUUID == null) {
                sendNotification(mca);
            } else {
                // With ms set to 0, scheduleNotification takes its immediate branch (a delay of
                // 1000 or less), so the reminder is published now through NotificationPublisher
                // instead of an alarm.
                notiffSchedule.ms = 0;
                ArrayList<NotiffSchedule> data = new ArrayList<>();
                notiffSchedule.PhotoUUIDFull = ata.fullImage;
                notiffSchedule.Silent = ata.silent;
                data.add(notiffSchedule);
                try {
                    getNotificationScheduler(getApplicationContext(), data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds a seenMSG event for the chat just fetched and fills the body from the chat response,
     * with the room id as channel. A muted room gets no notification and no seen event, but the
     * chat list refresh from getChatListF still runs. A null response does nothing.
     */
    private void onChatReceived(FireBaseCloudBody ata, ChatResponse chatResponse) {
        if (chatResponse != null) {
            FBBody mca = new FBBody();
            mca.event = "seenMSG";
            mca.room = chatResponse.ChatRoomUUID;
            mca.msg = ata.fragments.get("Chat");
            mca.user = chatResponse.UserUUID;
            mca.timestamp = System.currentTimeMillis();
            ata.title = ata.title == null ? chatResponse.AvatarName : ata.title;
            ata.channel = chatResponse.ChatRoomUUID;
            ata.command = chatResponse.ChatCommand;
            ata.sound = "android.resource://" + mContext.getPackageName() + "/" + R.raw.sound_chat_received;
            if (!chatResponse.Mute) {
                makeNotifChatBody(chatResponse, ata, mca);
            }
            getChatListF(chatResponse.ChatRoomUUID, mca.msg);
        }
    }

    /**
     * Message fields win over the fun record; only a missing title, text or image is taken from
     * it. The fun list of the category is refreshed from page 0 while the notification is posted.
     */
    private void onFunLoaded(FireBaseCloudBody ata, FunModel funModel) {
        ata.title = ata.title == null ? funModel.FunName : ata.title;
        ata.text = ata.text == null ? funModel.FunText : ata.text;
        ata.image = ata.image == null ? funModel.PhotoUUID : ata.image;
        ata.sound = "android.resource://" + mContext.getPackageName() + "/" + R.raw.sound_notif_sport;
        // catId lets the Fun and Play cases of sendNotification add the category to the list
        // screen intent.
        ata.catId = funModel.FunCategoryID;

        updateFunOnDB(funModel, 0);
        sendNotification(ata);
    }

    /**
     * Only the first product is used, and an empty list posts nothing. ProductID must be numeric:
     * Integer.parseInt runs before sendNotification, so a parse failure stops both the
     * notification and the refresh.
     */
    private void onProductsLoaded(FireBaseCloudBody ata, List<ProductDBResponse> productDBResponses) {
        if (productDBResponses.size() > 0) {
            ata.title = ata.title == null ? productDBResponses.get(0).ProductName : ata.title;
            ata.text = ata.text == null ? productDBResponses.get(0).ProductText : ata.text;
            ata.image = ata.image == null ? productDBResponses.get(0).PhotoUUID : ata.image;
            ata.sound = "android.resource://" + mContext.getPackageName() + "/" + R.raw.sound_notif_market;
            ata.catId = productDBResponses.get(0).ProductCategoryID;

            // Request for page 0 of the product's category; updateProductOnDB then walks the later
            // pages.
            ProductCategoryResponse pb = new ProductCategoryResponse();
            pb.ProductCategoryID = ata.catId;
            pb.Seq = 0;
            pb.ProductID = Integer.parseInt(productDBResponses.get(0).ProductID);

            sendNotification(ata);
            updateProductOnDB(pb);
        }
    }

    /**
     * Sends the messaging token to the server. The sessionUUID argument carries the AccountManager
     * auth token from saveFBToken, and UserID carries the NotiffUUID value from onMessageReceived.
     */
    private void onFBTokenSaved(String sessionUUID, String UserID, String FBToken) {
        sVm.writeFBT(UserUUID, Config.getDeviceID(), sessionUUID, FBToken, UserID, Config.APP_VERSION);
    }

    /**
     * Second step of the chat refresh; the history list is not read, and only the ids are passed
     * on.
     */
    private void onChatListFLoaded(String ChatRoomUUID, String LastChatUUID, ArrayList chatResponses) {
        getChatListS(ChatRoomUUID, LastChatUUID);
    }

    /**
     * More forwarders for image callbacks; several pairs below reach the same handler under two
     * names.
     */
    public static void onPostImageLoaded(Bitmap bitmap, RemoteViews v, NotificationCompat.Builder payload, FireBaseCloudBody ata, NotificationService response) {
        response.onPostImageLoaded(payload, ata, v, bitmap);
    }

    public static void onCoverImageLoaded(Bitmap bitmap, RemoteViews v, NotificationCompat.Builder payload, FireBaseCloudBody ata, NotificationService response) {
        response.onCoverImageLoaded(v, ata, payload, bitmap);
    }

    public static void onSchedulePhotoLoaded(int NotificationTime, int icon, Context context, Bitmap bitmap, RemoteViews contentView, NotificationCompat.Builder n, NotiffSchedule data, NotificationService response) {
        response.onSchedulePhotoLoaded(n, data, contentView, NotificationTime, icon, context, bitmap);
    }

    public static void onNotificationImageLoaded(int NotificationTime, int icon, Context context, Bitmap bitmap, RemoteViews contentView, NotificationCompat.Builder n, NotiffSchedule data, NotificationService response) {
        response.onNotificationImageLoaded(contentView, n, NotificationTime, data, icon, context, bitmap);
    }

    public static void onImageFallbackLoaded(NotificationService service, FireBaseCloudBody ata, NotificationCompat.Builder payload, RemoteViews v) {
        service.onImageFallbackLoaded(ata, payload, v);
    }

    public static void onExpandedImageLoaded(Bitmap bitmap, RemoteViews expandedView, NotificationCompat.Builder payload, FireBaseCloudBody ata, NotificationService service) {
        service.onExpandedImageLoaded(expandedView, payload, ata, bitmap);
    }

    public static void onScheduledImageLoaded(int NotificationTime, int icon, Context context, Bitmap bitmap, RemoteViews v, NotificationCompat.Builder payload, NotiffSchedule data, NotificationService service) {
        service.onScheduledImageLoaded(v, payload, NotificationTime, data, icon, context, bitmap);
    }

    public static void onNotificationBitmap(Bitmap bitmap, RemoteViews v, NotificationCompat.Builder payload, FireBaseCloudBody ata, NotificationService service) {
        service.onPostImageLoaded(payload, ata, v, bitmap);
    }

    public static void onBitmapLoaded(Bitmap bitmap, RemoteViews v, NotificationCompat.Builder payload, FireBaseCloudBody ata, NotificationService service) {
        service.onCoverImageLoaded(v, ata, payload, bitmap);
    }

    public static void applyNotificationBitmap(Bitmap bitmap, RemoteViews expandedView, NotificationCompat.Builder payload, FireBaseCloudBody ata, NotificationService service) {
        service.onExpandedImageLoaded(expandedView, payload, ata, bitmap);
    }

    public static void onNotiffIconLoaded(int NotificationTime, int icon, Context context, Bitmap bitmap, RemoteViews contentView, NotificationCompat.Builder n, NotiffSchedule data, NotificationService service) {
        service.onSchedulePhotoLoaded(n, data, contentView, NotificationTime, icon, context, bitmap);
    }

    public static void onNotiffImageLoaded(int NotificationTime, int icon, Context context, Bitmap bitmap, RemoteViews contentView, NotificationCompat.Builder n, NotiffSchedule data, NotificationService service) {
        service.onNotificationImageLoaded(contentView, n, NotificationTime, data, icon, context, bitmap);
    }

    public static void onNotiffBitmapLoaded(int NotificationTime, int icon, Context context, Bitmap bitmap, RemoteViews v, NotificationCompat.Builder payload, NotiffSchedule data, NotificationService service) {
        service.onScheduledImageLoaded(v, payload, NotificationTime, data, icon, context, bitmap);
    }

    /**
     * Puts the rounded full image into the expanded layout for the big view. It then clones that
     * layout with both image views hidden for the collapsed view, and schedules the built
     * notification using the random icon number as its id.
     */
    private void onNotificationImageLoaded(RemoteViews view, NotificationCompat.Builder n, int NotificationTime, NotiffSchedule data, int icon, Context context, Bitmap bitmap) {
        view.setImageViewBitmap(R.id.image_view_expanded_full, getRoundedCornerBitmap(bitmap, 10));
        n.setCustomBigContentView(view);
        // The clone is taken after the bitmap is set, so hiding views on it leaves the big view
        // untouched.
        RemoteViews v = view.clone();
        v.setViewVisibility(R.id.image_view_expanded_full, View.GONE);
        v.setViewVisibility(R.id.image_view_expanded_full_item, View.GONE);
        n.setCustomContentView(v);
        scheduleNotification(n.build(), NotificationTime, data.NotiffUserUUID, icon, data.NotiffTitle, context);
    }

    /**
     * Same steps as onNotificationImageLoaded; reached after the icon has been downloaded by
     * onSchedulePhotoLoaded.
     */
    private void onScheduledImageLoaded(RemoteViews view, NotificationCompat.Builder n, int NotificationTime, NotiffSchedule data, int icon, Context context, Bitmap bitmap) {
        view.setImageViewBitmap(R.id.image_view_expanded_full, getRoundedCornerBitmap(bitmap, 10));
        n.setCustomBigContentView(view);
        RemoteViews v = view.clone();
        v.setViewVisibility(R.id.image_view_expanded_full, View.GONE);
        v.setViewVisibility(R.id.image_view_expanded_full_item, View.GONE);
        n.setCustomContentView(v);
        scheduleNotification(n.build(), NotificationTime, data.NotiffUserUUID, icon, data.NotiffTitle, context);
    }

    /**
     * Runs after the icon download for a schedule with no cached icon. When a full image is named,
     * it is loaded before scheduling; otherwise the notification is scheduled with just the icon.
     */
    private void onSchedulePhotoLoaded(NotificationCompat.Builder n, NotiffSchedule data,  RemoteViews view, int NotificationTime, int icon, Context context, Bitmap bitmap) {
        n.setLargeIcon(bitmap);
        if (data.PhotoUUIDFull != null) {
            getImage(data.PhotoUUIDFull, false, fullBitmap -> onScheduledImageLoaded(view, n, NotificationTime, data, icon, context, fullBitmap));
        } else {
            scheduleNotification(n.build(), NotificationTime, data.NotiffUserUUID, icon, data.NotiffTitle, context);
        }
    }

    /**
     * Runs on a worker thread started by sendNotification and picks the image path. With an icon,
     * the circle icon loads first and onPostImageLoaded may then load the full image. With only a
     * full image, the texts are written into the layout and the cover path follows. With neither,
     * the notification is posted plain, and an exception here also posts it without images.
     */
    private void onImageFallbackLoaded(FireBaseCloudBody ata, NotificationCompat.Builder payload, RemoteViews v) {
        try {
            if (ata.image != null) {
                // ICON
                getImage(ata.image, true, bitmap -> onPostImageLoaded(payload, ata, v, bitmap));
            } else if (ata.fullImage != null) {
                v.setTextViewText(R.id.text_view_expanded, Html.fromHtml(ata.text == null ? "" : ata.text, Html.FROM_HTML_MODE_COMPACT));
                v.setTextViewText(R.id.text_view_name, Html.fromHtml(ata.title == null ? "" : ata.title, Html.FROM_HTML_MODE_COMPACT));
                getImage(ata.fullImage, false, bitmap -> onCoverImageLoaded(v, ata, payload, bitmap));
            } else {
                makeNotification(payload, ata);
            }
        }catch (Exception e) {
            Log.e(TAG, e.toString());
            makeNotification(payload, ata);
        }
    }

    /**
     * Shows the rounded image, and the play button when the message has video, and sets only the
     * big view, so the collapsed view stays the builder's default.
     */
    private void onCoverImageLoaded(RemoteViews view, FireBaseCloudBody ata, NotificationCompat.Builder payload, Bitmap bitmap) {
        view.setViewVisibility(R.id.image_view_expanded_full_item, View.VISIBLE);
        view.setImageViewBitmap(R.id.image_view_expanded_full, getRoundedCornerBitmap(bitmap, 10));
        view.setViewVisibility(R.id.play_btn, ata.haveVideo ? View.VISIBLE : View.GONE);
        payload.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        payload.setCustomBigContentView(view);
        makeNotification(payload, ata);
    }

    /**
     * Like onCoverImageLoaded, but also sets a collapsed view: a clone taken after the image is
     * set, with the image container hidden.
     */
    private void onExpandedImageLoaded(RemoteViews view, NotificationCompat.Builder payload, FireBaseCloudBody ata, Bitmap bitmap) {
        view.setImageViewBitmap(R.id.image_view_expanded_full, getRoundedCornerBitmap(bitmap, 10));
        view.setViewVisibility(R.id.image_view_expanded_full_item, View.VISIBLE);
        payload.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        view.setViewVisibility(R.id.play_btn, ata.haveVideo ? View.VISIBLE : View.GONE);
        payload.setCustomBigContentView(view);
        RemoteViews v = view.clone();
        v.setViewVisibility(R.id.image_view_expanded_full_item, View.GONE);
        payload.setCustomContentView(v);
        makeNotification(payload, ata);
    }

    /**
     * Sets the circle icon, then chooses by the chat command. A command with pairs starts a file
     * download and posts at once, a full image leads to onExpandedImageLoaded, and otherwise the
     * notification is posted directly.
     */
    private void onPostImageLoaded(NotificationCompat.Builder payload, FireBaseCloudBody ata, RemoteViews v, Bitmap bitmap) {
        payload.setLargeIcon(bitmap);
        HashMap<String, String> mData = ata.command != null ? parcCommand(ata.command) : null;
        if (mData != null && mData.size() > 0) {
            try {
                // fType is a type/subtype pair; for "image/png" the text becomes "image", and
                // "png" is passed to DownloadFiles with fId and fName. A missing fType, or one
                // without "/", throws here; the exception is printed and the notification is still
                // posted below.
                ata.text = mData.get("fType").split("/")[0];
                new DownloadFiles(){
                    @Override
                    public void onPostExecute(String result) {
                    }
                }.execute(mData.get("fType"), mData.get("fId"), mData.get("fType").split("/")[1], mData.get("fName"));

            } catch (Exception e) {
                e.printStackTrace();
            }
            makeNotification(payload, ata);
        } else if (ata.fullImage != null) {
            v.setTextViewText(R.id.text_view_expanded, Html.fromHtml(ata.text == null ? "" : ata.text, Html.FROM_HTML_MODE_COMPACT));
            v.setTextViewText(R.id.text_view_name, Html.fromHtml(ata.title == null ? "" : ata.title, Html.FROM_HTML_MODE_COMPACT));
            getImage(ata.fullImage, false, fullBitmap -> onExpandedImageLoaded(v, payload, ata, fullBitmap));
        } else {
            makeNotification(payload, ata);
        }
    }

    /**
     * Must run inside a Realm write transaction, as writeToDbFun arranges. Each fun model is
     * upserted as a dbPostList row matched on Id, categoryID and mType "fun", and a row is created
     * when none matches.
     */
    private static void writeFunTransaction(int Seq, Integer FunCategoryID, FunModel[] funModels, Realm realm) {
        // the first page replaces the stored fun posts of the category
        if (Seq == 0) {
            RealmQuery query = realm.where(dbPostList.class);
            query.equalTo("categoryID", FunCategoryID);
            query.and();
            query.equalTo("mType", "fun");
            query.findAll().deleteAllFromRealm();
        }
        for (FunModel funModel : funModels) {
            RealmQuery query = realm.where(dbPostList.class);
            query.equalTo("Id", funModel.FunUUID);
            query.and();
            query.equalTo("categoryID", FunCategoryID);
            query.and();
            query.equalTo("mType", "fun");
            // findFirst returns null when no row matches all three fields; an existing row is
            // overwritten in place by setdbPostList.
            dbPostList post = (dbPostList) query.findFirst();
            if (post == null && FunCategoryID != null) {
                post = realm.createObject(dbPostList.class);
            }
            // With a null category no row is made.
            if (FunCategoryID == null) {
                System.out.println(" CatID " + FunCategoryID);
            } else {
                post.setdbPostList(new PostListModel(funModel.FunUUID, FunCategoryID.intValue(), funModel.FunName,
                        funModel.CategoryName, funModel.FunText, funModel.FunDescr, funModel.FunInfo, null, null, null,
                        funModel.FunFavorite, funModel.ViewQ, funModel.NowQ, funModel.CommentQ, funModel.ShareQ,
                        funModel.ScoreAvg, funModel.PhotoUUID, funModel.AllowTiming, funModel.AllowScore, funModel.i,
                        "fun", null, null, false, funModel.AllowReminder, funModel.AllowVideo, funModel.Timer));
            }
        }
    }

    /**
     * Fills a missing title, text or image from the chat response and always replaces imageUri
     * with its PhotoURI. That makes sendNotification load the icon from the URI instead of
     * downloading it.
     */
    private void makeNotifChatBody(ChatResponse chatResponse, FireBaseCloudBody ata, FBBody mca) {
        // Lifts StrictMode thread checks for the calling thread, so the MediaStore bitmap load
        // that sendNotification performs on this thread is not flagged.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        ata.title = ata.title == null ? chatResponse.AvatarName : ata.title;
        ata.text = ata.text == null ? chatResponse.ChatText : ata.text;
        ata.image = ata.image == null ? chatResponse.PhotoUUID : ata.image;
        ata.imageUri = chatResponse.PhotoURI;
        ata.sound = ata.sound;
        if (mca != null) {
            // publish the event under the user's events node
            // The seen event is written under user/<user>/events. mca.room is then reset and mca
            // is attached as ata.item, which the Chat case of sendNotification uses for the
            // open-room check and the chat intents.
            String eventsPath = "user/" + mca.user + "/events";
            FirebaseDatabase.getInstance().getReference().child(eventsPath).setValue(mca);
            mca.room = chatResponse.ChatRoomUUID;
            ata.item = mca;
        }
        sendNotification(ata);
    }

    /**
     * Parses a map's toString form into key/value pairs. For "{fType=image/png, fId=7}" the braces
     * are cut and the rest splits on ", " into "fType=image/png" and "fId=7", giving fType to
     * image/png and fId to 7. Pairs without "=" are skipped, and a value containing "=" keeps only
     * the part before it. A pair ending in "=" or an input shorter than two characters throws
     * inside the try, so the pairs read so far are returned.
     */
    private HashMap<String, String> parcCommand(String command) {
        if (command == null) {
            return null;
        }
        HashMap<String, String> mData = new HashMap<>();
        try {
            // the command looks like "{key=value, key=value}"
            for (String pair : command.substring(1, command.length() - 1).split(", ")) {
                if (pair.contains("=")) {
                    String[] keyValue = pair.split("=");
                    mData.put(keyValue[0].trim(), keyValue[1].trim());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mData;
    }

    /**
     * Publishes a built notification through NotificationPublisher, now or by alarm. The
     * notification id doubles as the broadcast request code, so a later call with the same id
     * cancels and replaces the pending alarm. Any exception, such as one from a null title, is
     * printed and nothing is scheduled.
     */
    private void scheduleNotification(Notification notification, int delay, String userUUID, int notificationId, String title, Context context) {
        Log.i(TAG, "scheduleNotification");
        try {
            // Strips HTML tags for the channel name; "<b>Sale</b>" becomes "Sale".
            String channelName = title.replaceAll("<.*?>", "");
            Intent notificationIntent = new Intent(context, NotificationPublisher.class);
            notificationIntent.putExtra("notification-id", notificationId);
            notificationIntent.putExtra("notification", notification);
            notificationIntent.putExtra("0", userUUID);
            notificationIntent.putExtra("channel_name", channelName);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId, notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // A negative delay cancels a pending alarm. More than 1000 ms sets a wake-up alarm on
            // the elapsed-realtime clock, so 5000 fires five seconds from now. A delay from 0 to
            // 1000 calls the receiver directly on this thread.
            if (delay < 0) {
                alarmManager.cancel(pendingIntent);
            } else if (delay > 1000) {
                long triggerAt = SystemClock.elapsedRealtime() + delay;
                alarmManager.cancel(pendingIntent);
                alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, pendingIntent);
            } else {
                new NotificationPublisher().onReceive(context, notificationIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the tap action from a fragment key and sets a matching sound, then hands the builder
     * to makeNotification either directly or after images load. A null channel posts nothing. Keys
     * without a case, and messages without fragments, keep the default intent to MaineActivity
     * with request code 1.
     */
    private void sendNotification(FireBaseCloudBody ata) {
        Log.i(TAG, "Make notif");
        if (ata.channel == null) {
            return;
        }
        // Rewrites digits in the channel id: each 1 becomes 2, then each 0 becomes 1, then every
        // 2, including the new ones, becomes 3. For "a10b2" the steps give "a20b2", "a21b2" and
        // "a31b3". Because the field itself is changed, a second call on the same body rewrites it
        // again.
        ata.channel = ata.channel.replace("1", "2").replace("0", "1").replace("2", "3");
        NotificationCompat.Builder n = new NotificationCompat.Builder(getApplicationContext(), ata.channel);
        Intent resultIntent = new Intent(getApplicationContext(), MaineActivity.class);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(getApplicationContext(), 1, resultIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);
        // set when the notification is built later from the loaded schedule
        boolean waitsForSchedule = false;
        Map<String, String> fragments = ata.fragments;
        if (fragments != null && fragments.size() > 0) {
            // Only the first entry is read, and HashMap order follows hashing rather than
            // insertion, so with several fragments the chosen key is not necessarily the first one
            // received.
            String key = ata.fragments.keySet().toArray()[0].toString();
            String value = String.valueOf(ata.fragments.values().toArray()[0]);
            Intent mainIntent = new Intent(getApplicationContext(), MaineActivity.class);
            Intent listIntent = new Intent(getApplicationContext(), PostListActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A random request code from 0 to 54324 keeps this stack from replacing an earlier
            // pending intent with a fixed code; the chat reply uses this code plus one.
            int requestCode = new Random().nextInt(54325);
            switch (key) {
                // Opens the personal list at category 6 on top of the main screen, passing
                // NotiffUUID to both when present.
                case "Comment":
                    listIntent.putExtra("type", "personal");
                    listIntent.putExtra("catId", 6);
                    listIntent.putExtra("id", value);
                    if (ata.fragments.get("NotiffUUID") != null) {
                        mainIntent.putExtra("nUserUUID", String.valueOf(ata.fragments.get("NotiffUUID")));
                    }
                    if (ata.fragments.get("NotiffUUID") != null) {
                        listIntent.putExtra("nUserUUID", String.valueOf(ata.fragments.get("NotiffUUID")));
                    }
                    ata.sound = "android.resource://" + mContext.getPackageName() + "/" + R.raw.sound_notif_sport;
                    resultPendingIntent = PendingIntent.getActivities(getApplicationContext(), requestCode,
                            new Intent[]{mainIntent, listIntent}, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);
                    break;
                case "Fun":
                case "Play":
                case "ProductID":
                case "Product": {
                    String type;
                    // Fun and Play open the play list and detail; Product and ProductID open the
                    // shop ones. The list gets catId and id only when catId is known, while the
                    // detail screen always gets the id and whether to jump to the video.
                    if (!key.equals("Fun") && !key.equals("Play")) {
                        type = "shop";
                    } else {
                        type = "play";
                    }
                    listIntent.putExtra("type", type);
                    Integer catId = ata.catId;
                    if (catId != null) {
                        listIntent.putExtra("catId", catId);
                        listIntent.putExtra("id", value);
                    }
                    Intent detailIntent = new Intent(getApplicationContext(), PostDetailActivity.class);
                    detailIntent.putExtra("type", type);
                    detailIntent.putExtra("id", value);
                    detailIntent.putExtra("goToVideo", ata.haveVideo);
                    resultPendingIntent = PendingIntent.getActivities(getApplicationContext(), requestCode,
                            new Intent[]{mainIntent, listIntent, detailIntent}, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);
                    if (!key.equals("Fun") && !key.equals("Play")) {
                        ata.sound = "android.resource://" + mContext.getPackageName() + "/" + R.raw.sound_notif_market;
                    } else {
                        ata.sound = "android.resource://" + mContext.getPackageName() + "/" + R.raw.sound_notif_sport;
                    }
                    break;
                }
                case "Chat": {
                    String isChat = ScreenActivity.isChat;
                    // no notification for the chat room that is open
                    if (isChat != null && ata.item != null && isChat.equals(ata.item.room)) {
                        return;
                    }
                    // ata.item is set only by makeNotifChatBody; without it the chat case keeps
                    // the default intent and adds no reply action.
                    if (ata.item != null) {
                        Intent chatIntent = new Intent(getApplicationContext(), ChatActivity.class);
                        chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        chatIntent.putExtra("room", ata.item.room);
                        chatIntent.putExtra("user", ata.item.user);
                        chatIntent.putExtra("lastMsg", ata.fragments.get("Chat"));
                        listIntent.putExtra("type", "chat");
                        resultPendingIntent = PendingIntent.getActivities(getApplicationContext(), requestCode,
                                new Intent[]{mainIntent, listIntent, chatIntent}, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);
                        // Reply broadcast to NotificationEvent carrying the room as nUuid and the
                        // sender as the intent action; RemoteInput under "key_reply" lets the user
                        // type the answer in the notification.
                        Intent replyIntent = new Intent(mContext, NotificationEvent.class);
                        replyIntent.putExtra("type", "chat");
                        replyIntent.putExtra("nUuid", ata.item.room);
                        replyIntent.setAction(ata.item.user);
                        PendingIntent replyPendingIntent = PendingIntent.getBroadcast(mContext, requestCode + 1,
                                replyIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);
                        RemoteInput remoteInput = new RemoteInput.Builder("key_reply")
                                .setLabel("Enter your reply here")
                                .build();
                        NotificationCompat.Action replyAction = new NotificationCompat.Action.Builder(
                                android.R.drawable.sym_action_chat, "Answer", replyPendingIntent)
                                .addRemoteInput(remoteInput)
                                .build();
                        n.addAction(replyAction);
                        n.setStyle(new NotificationCompat.BigTextStyle());
                        n.setCategory("msg");
                        // Priority 2 is the highest level, PRIORITY_MAX.
                        n.setPriority(2);
                        n.setColor(Config.GREEN);
                    }
                    break;
                }
                // Opens the personal list at category 2, passing NotiffUUID to both intents when
                // present.
                case "Gift":
                    listIntent.putExtra("type", "personal");
                    listIntent.putExtra("catId", 2);
                    if (ata.fragments.get("NotiffUUID") != null) {
                        mainIntent.putExtra("nUserUUID", String.valueOf(ata.fragments.get("NotiffUUID")));
                    }
                    if (ata.fragments.get("NotiffUUID") != null) {
                        listIntent.putExtra("nUserUUID", String.valueOf(ata.fragments.get("NotiffUUID")));
                    }
                    ata.sound = "android.resource://" + mContext.getPackageName() + "/2131886082";
                    resultPendingIntent = PendingIntent.getActivities(getApplicationContext(), requestCode,
                            new Intent[]{mainIntent, listIntent}, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);
                    break;
                // Category keys open the play or shop list directly. The value must be an integer
                // string, or parseInt throws out of sendNotification to its caller.
                case "ProductCategoryID":
                case "FunCategoryID":
                    listIntent.putExtra("type", key.equals("FunCategoryID") ? "play" : "shop");
                    listIntent.putExtra("catId", Integer.parseInt(value));
                    resultPendingIntent = PendingIntent.getActivities(getApplicationContext(), requestCode,
                            new Intent[]{mainIntent, listIntent}, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);
                    if (key.equals("FunCategoryID")) {
                        ata.sound = "android.resource://" + mContext.getPackageName() + "/" + R.raw.sound_notif_sport;
                        break;
                    }
                    ata.sound = "android.resource://" + mContext.getPackageName() + "/" + R.raw.sound_notif_market;
                    break;
                // The notification is built later by onNotiffScheduleLoaded from the fetched
                // schedule, so this builder is not posted.
                case "NotiffUUID":
                    listIntent.putExtra("nUserUUID", value);
                    openVm.getNotiff(value, notiffSchedule -> onNotiffScheduleLoaded(value, ata, notiffSchedule));
                    waitsForSchedule = true;
                    break;
                default:
                    break;
            }
        }
        if (!waitsForSchedule) {
            n.setContentIntent(resultPendingIntent);
            n.setSmallIcon(R.drawable.ic_notif_icon);
            n.setColor(Config.GREEN);
            n.setShowWhen(true);
            // A content URI icon is loaded synchronously and cropped to a circle; an IOException
            // posts nothing.
            if (ata.imageUri != null) {
                try {
                    Uri uri = Uri.parse(ata.imageUri);
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), uri);
                    n.setLargeIcon(new CircleImgFromBitmap(mContext).createCircleImg(bitmap));
                    makeNotification(n, ata);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (ata.image == null && ata.fullImage == null) {
                makeNotification(n, ata);
            } else {
                // Text longer than 40 characters uses the notification_expanded layout, and
                // shorter text uses notification_expanded_full_mg. Image loading then continues on
                // a new thread.
                RemoteViews expandedView = new RemoteViews(getPackageName(),
                        ata.text != null && ata.text.length() > 40 ? R.layout.notification_expanded
                        : R.layout.notification_expanded_full_mg);
                new Thread(() -> onImageFallbackLoaded(ata, n, expandedView)).start();
            }
        }
    }

    /**
     * Requests page Seq of the fun's category and writes it through writeToDbFun, then calls
     * itself with Seq + 1 until a page comes back empty. Page 0 also clears the category's stored
     * fun rows in writeFunTransaction. writeToDbFun closes the realm and clears the field, so the
     * next call reopens it.
     */
    private void updateFunOnDB(FunModel currentM, int Seq) {
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        GetFunParams mGifParams = new GetFunParams();
        mGifParams.FunUUID = currentM.FunUUID;
        mGifParams.FunCategoryID = currentM.FunCategoryID;
        mGifParams.Seq = Seq;
        mGifParams.UserUUIDCur = Config.getUserUUID();
        new BaseApiService().post(Config.api_AppGetFun, false, mGifParams, response -> {
            FunModel[] funModels = new Gson().fromJson(response, FunModel[].class);
            writeToDbFun(funModels, currentM.FunCategoryID, Seq);
            if (funModels.length > 0) {
                updateFunOnDB(currentM, Seq + 1);
            }
        });
    }

    /**
     * Posts the product paging request; onProductDbResponse writes each page and asks for the next
     * until one comes back empty.
     */
    private void updateProductOnDB(ProductCategoryResponse pb) {
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        pb.UserUUIDCur = Config.getUserUUID();
        new BaseApiService().post(Config.api_getProduct, false, pb, response -> onProductDbResponse(pb, response));
    }

    /**
     * Reuses pb, so Seq grows across calls as 0, 1, 2 and so on.
     */
    private void onProductDbResponse(ProductCategoryResponse pb, String response) {
        List<ProductDBResponse> productModels = new ArrayList<>(Arrays.asList(new Gson().fromJson(response, ProductDBResponse[].class)));
        writeToDb(productModels);
        if (productModels.size() > 0) {
            pb.Seq = pb.Seq + 1;
            updateProductOnDB(pb);
        }
    }

    public static void onProductDbResponse(NotificationService service, ProductCategoryResponse pb, String response) {
        service.onProductDbResponse(pb, response);
    }

    /**
     * Builds one notification per schedule and hands each to scheduleNotification with ms as the
     * delay, either directly or after its images load. A null context returns at once. The channel
     * id of each notification is the schedule's NotiffUserUUID, which is also passed on as the
     * user id extra. A random number serves as the notification id and as the request code of the
     * Done action and the alarm.
     */
    public void getNotificationScheduler(Context context, List<NotiffSchedule> data) {
        if (context == null) {
            return;
        }
        UserUUID = Config.getUserUUID();
        Log.i(TAG, "getNotificationScheduler");
        for (NotiffSchedule notiffSchedule: data) {

            // ms is cast to int, so values above 2147483647 (about 24.8 days) overflow. The
            // content intent takes its own random request code, so schedules with equal delays
            // keep separate targets.
            int NotificationTime = (int) notiffSchedule.ms;
            NotificationCompat.Builder n = new NotificationCompat.Builder(context, notiffSchedule.NotiffUserUUID);

            Intent resultIntent = new Intent(context, MaineActivity.class);
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Detail target: a product id opens the shop detail, otherwise FunUUID opens the play
            // detail; when both are null only the main screen is opened.
            Intent resultIntent0 = new Intent(context, PostDetailActivity.class);
            resultIntent0.putExtra("type", notiffSchedule.ProductID != null ? "shop" : "play");
            resultIntent0.putExtra("id", notiffSchedule.ProductID != null ? String.valueOf(notiffSchedule.ProductID) : notiffSchedule.FunUUID);
            resultIntent0.putExtra("nUserUUID", notiffSchedule.NotiffUserUUID);
            resultIntent0.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            PendingIntent resultPendingIntent;
            int contentRequestCode = new Random().nextInt(54325);
            if (resultIntent0.getStringExtra("id") != null) {
                resultPendingIntent = PendingIntent.getActivities(context, contentRequestCode, new Intent[]{
                        resultIntent,
                        resultIntent0
                }, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);
            } else {
                resultPendingIntent = PendingIntent.getActivities(context, contentRequestCode, new Intent[]{
                        resultIntent
                }, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);
            }

            // The cached icon path is the same images folder that getImage uses, here built from
            // the passed context.
            File file = new File(context.getFilesDir(), "images");
            File mDataFile = new File(file, notiffSchedule.PhotoUUID + ".png");

            n.setContentIntent(resultPendingIntent);
            n.setContentTitle(notiffSchedule.NotiffTitle);
            n.setPriority(2);
            n.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
            n.setContentText(notiffSchedule.NotiffText);
            n.setSmallIcon(R.drawable.ic_notif_icon);
            n.setAutoCancel(true);
            n.setColor(Config.GREEN);
            n.setChannelId(notiffSchedule.NotiffUserUUID);
            // NotiffDurationms, when given, removes the notification after that many milliseconds.
            if (notiffSchedule.NotiffDurationms != null)
                n.setTimeoutAfter(notiffSchedule.NotiffDurationms);

            int icon = new Random().nextInt(54325);
            // Task reminders on a fun item get a Done action that broadcasts the reminder id to
            // NotificationEvent, with the FunUUID as the intent action.
            if (notiffSchedule.FunUUID != null && notiffSchedule.TaskReminderUUID != null) {
                Intent broadcastIntent = new Intent(context, NotificationEvent.class);
                broadcastIntent.putExtra("type", "task");
                broadcastIntent.putExtra("nUuid", notiffSchedule.TaskReminderUUID);
                broadcastIntent.setAction(notiffSchedule.FunUUID);
                PendingIntent actionIntent = PendingIntent.getBroadcast(context, icon, broadcastIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);
                n.addAction(R.drawable.ic_fun, "Done", actionIntent);
            }

            RemoteViews expandedView;
            // Same 40-character layout rule as sendNotification; this layout stays the collapsed
            // view unless an image handler replaces it.
            if (notiffSchedule.NotiffText != null && notiffSchedule.NotiffText.length() > 40) {
                expandedView = new RemoteViews(context.getPackageName(), R.layout.notification_expanded);
            } else {
                expandedView = new RemoteViews(context.getPackageName(), R.layout.notification_expanded_full_mg);
            }
            n.setCustomContentView(expandedView);
            expandedView.setTextViewText(R.id.text_view_expanded, Html.fromHtml(notiffSchedule.NotiffText != null ? notiffSchedule.NotiffText : "", Html.FROM_HTML_MODE_COMPACT));
            expandedView.setTextViewText(R.id.text_view_name, Html.fromHtml(notiffSchedule.NotiffTitle != null ? notiffSchedule.NotiffTitle : "", Html.FROM_HTML_MODE_COMPACT));
            n.setStyle(new NotificationCompat.DecoratedCustomViewStyle());

            // ICON
            if (mDataFile.exists()) {
                // A cached icon is used as is, without circle crop or scaling, while the download
                // path asks getImage for a circle.
                n.setLargeIcon(BitmapFactory.decodeFile(mDataFile.getPath()));

                if (notiffSchedule.PhotoUUIDFull != null) {
                    getImage(notiffSchedule.PhotoUUIDFull, false, bitmap -> onNotificationImageLoaded(expandedView, n, NotificationTime, notiffSchedule, icon, context, bitmap));
                } else {
                    scheduleNotification(n.build(), NotificationTime, notiffSchedule.NotiffUserUUID, icon, notiffSchedule.NotiffTitle, context);
                }
            } else {
                // load the icon image first
                getImage(notiffSchedule.PhotoUUID, true, bitmap -> onSchedulePhotoLoaded(n, notiffSchedule, expandedView, NotificationTime, icon, context, bitmap));
            }
        }
    }

    /**
     * Needs a channel, a title and text, else returns without posting. Title and text are rendered
     * from HTML and the channel is registered on first use. Silent messages get the "silent"
     * suffix on the builder's channel id, so it matches the channel that checkChannel made.
     */
    public void makeNotification(NotificationCompat.Builder n, FireBaseCloudBody ata) {

        if (ata.channel == null || ata.channel.equals("00000000-0000-0000-0000-000000000000") || ata.text == null || ata.title == null) {
            return;
        }
        n.setContentTitle(Html.fromHtml(ata.title, Html.FROM_HTML_MODE_COMPACT));
        n.setContentText(Html.fromHtml(ata.text, Html.FROM_HTML_MODE_COMPACT));
        n.setAutoCancel(true);
        n.setPriority(1);

        n.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
        RemoteViews expandedView;
        expandedView = new RemoteViews(getPackageName(), ata.text != null && ata.text.length() > 40 ? R.layout.notification_expanded : R.layout.notification_expanded_full_mg);
        if (ata.fullImage == null) {
            expandedView.setTextViewText(R.id.text_view_expanded, Html.fromHtml(ata.text == null ? "" : ata.text, Html.FROM_HTML_MODE_COMPACT));
            expandedView.setTextViewText(R.id.text_view_name, Html.fromHtml(ata.title == null ? "" : ata.title, Html.FROM_HTML_MODE_COMPACT));
            n.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        }
        if (ata.type != null) {
            if (ata.type.equals("Chat")) {
                if (ata.fullImage == null) {
                    n.setStyle(new NotificationCompat.BigTextStyle());
                }
            }
        }
        if (ata.sound != null) {
            n.setSound(Uri.parse(ata.sound));
        }
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = checkChannel(ata, mNotificationManager);
        if (channel == null) return;
        // The sound is set on the channel object before creation; Android keeps the sound an
        // existing channel was created with, so later values only reach new channels.
        if (ata.sound != null) {
            channel.setSound(Uri.parse(ata.sound), Notification.AUDIO_ATTRIBUTES_DEFAULT);
        }
        if (mNotificationManager.getNotificationChannel(channel.getId()) == null) {
            try {
                mNotificationManager.createNotificationChannel(channel);
            } catch (Exception e) {
                Log.e("makeNotification", e.toString());
            }
        }
        n.setChannelId(ata.silent ? ata.channel + "silent" : ata.channel);

        // The notification id is the current number of channels, so two posts made while that
        // count is unchanged share an id and the later replaces the earlier; with 3 channels the
        // id is 3.
        int iCh = mNotificationManager.getNotificationChannels().size();
        try {
            mNotificationManager.notify(iCh, n.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the channel object for this body: silent messages use id channel+"silent" at low
     * importance, others use the plain id at maximum importance, and both are named after the
     * title. As side effects, ata.title is replaced by its HTML-decoded text and the channel of
     * the opposite mode is deleted, so at most one of the pair remains.
     */
    private NotificationChannel checkChannel(FireBaseCloudBody ata, NotificationManager mNotificationManager) {
        String channelId;
        String channelName;
        String title = ata.title == null ? "" : ata.title;
        ata.title = Html.fromHtml(title).toString();
        int importance;
        if (ata.silent) {
            importance = NotificationManager.IMPORTANCE_LOW;
            channelId = ata.channel + "silent";
            channelName = ata.title;
        } else {
            channelId = ata.channel;
            channelName = ata.title;
            importance = NotificationManager.IMPORTANCE_MAX;
        }
        // remove the channel of the other mode
        mNotificationManager.deleteNotificationChannel(ata.silent ? ata.channel : ata.channel + "silent");
        return new NotificationChannel(channelId, channelName, importance);
    }

    /**
     * Entry point for each data message. Nothing runs without a session id, and a message without
     * a channel returns before the token is saved. Each key of each fragment object is stored in
     * ata.fragments and dispatched: chat, fun and product keys load their record first and post
     * from the callback, updateCash schedules a cache preload, Gift only logs, and any other key
     * posts at once. Parsing errors are logged and the token save still runs.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String notiffUUID = "";
        mContext = getApplicationContext();
        String sessionUUID;
        UserUUID = Config.getUserUUID();
        sessionUUID = Config.getSessionUUID();
        if (sessionUUID == null) return;
        remoteMessage.getData();
        if (mImageIntent == null) {
            mImageIntent = new Intent(mContext, DownloadMediaService.class);
        }
        Log.i(TAG, remoteMessage.getData().toString());
        try {
            FireBaseCloudBody ata = new FireBaseCloudBody();
            ata.channel = (String) remoteMessage.getData().get("channel");
            ata.icon = (String) remoteMessage.getData().get("icon");
            ata.sound = (String) remoteMessage.getData().get("sound");
            ata.title = (String) remoteMessage.getData().get("title");
            ata.text = (String) remoteMessage.getData().get("text");
            ata.image = (String) remoteMessage.getData().get("image");
            ata.silent = Boolean.parseBoolean((String) remoteMessage.getData().get("silent"));
            // haveVideo is true only when a "video" value parses as true.
            ata.haveVideo = Boolean.parseBoolean(remoteMessage.getData().containsKey("video") ? (String) remoteMessage.getData().get("video") : "false");
            ata.fullImage = (String) remoteMessage.getData().get("fullimage");
            String fragments = (String) remoteMessage.getData().get("fragments");
            if (ata.channel == null) return;
            if (fragments != null) {
                // For updateCash payloads, each "=" becomes ":" and quoted nested objects are
                // unquoted, so the nested value reads as JSON below.
                if (fragments.contains("updateCash")) {
                    fragments = fragments.replace("=", ":").
                            replace("\\", "").
                            replace("\"{", "{").
                            replace("}\"", "}");
                }
            }
            if (fragments == null) {
                sendNotification(ata);
            } else {
                // strip the escaping so the fragments parse as a JSON array
                fragments = fragments.replace("\\", "").replace("[\"", "[").replace("\"]", "]");
                ata.fragments = new HashMap<>();
                JSONArray jsonArr = new JSONArray(fragments);
                for (int i = 0; i < jsonArr.length(); i++) {
                    JSONObject jsonObject = jsonArr.getJSONObject(i);
                    Iterator<String> iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        String value = jsonObject.get(key).toString();
                        // ata.fragments is shared with the callbacks started below, so a handler
                        // that runs later sees every key added by then.
                        ata.fragments.put(key, value);
                        // type ends up as the last key read; makeNotification checks it for Chat.
                        ata.type = key;
                        switch (key) {
                            case "Chat":
                                vm.getChatLast(ata.fragments.get("Chat"), null, response -> onChatReceived(ata, response));
                                break;
                            case "Play":
                            case "Fun":
                            case "FunUUID":
                                FunViewModel fVm = new FunViewModel();
                                fVm.getFun(value, false, funModel -> onFunLoaded(ata, funModel));
                                break;
                            case "Product":
                            case "Shop":
                            case "ProductID":
                                ProductViewModel viewModel = new ProductViewModel();
                                viewModel.getProduct(value, productDBResponses -> onProductsLoaded(ata, productDBResponses));
                                break;
                            case "updateCash":
                                JSONArray fileArray = new JSONArray(value);
                                ArrayList<CashingResponse> cashingResponses = new ArrayList<>();
                                for (int i1 = 0; i1 < fileArray.length(); i1++) {
                                    JSONObject object = fileArray.getJSONObject(i1);
                                    cashingResponses.add(new CashingResponse(object.getString("api"), object.getString("params")));
                                }
                                // The preload starts one second later on the main thread; each
                                // entry of the value array supplies an api string and a params
                                // string.
                                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                    new PreloadForDB().startCashing(cashingResponses);
                                }, 1000);
                                break;
                            case "Gift":
                                System.out.println("ata.fragments " + ata.fragments);
                                System.out.println("ata.fragments Gift " + jsonObject.get("Gift"));
                                System.out.println("ata.fragments NotiffUUID " + jsonObject.get("NotiffUUID"));
                                break;
                            case "NotiffUUID":
                                // Kept for saveFBToken and also posted through sendNotification,
                                // whose NotiffUUID case fetches the schedule when that is the key
                                // it reads.
                                notiffUUID = value;
                                sendNotification(ata);
                                break;
                            default:
                                // Each such key posts again with the same body, so a message with
                                // several of them can post several times, and each call rewrites
                                // the channel digits once more.
                                sendNotification(ata);
                                break;
                        }
                    }
                }
            }
        } catch(Exception e) {
            Log.e(TAG, e.toString());
        }

        saveFBToken(notiffUUID);
        Log.i(TAG, "Save Token");

    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.d(TAG, s);
    }

    /**
     * Runs after every message that passes the session and channel checks. It logs a
     * notif_received analytics event, reads the auth token and stores the package versionName in
     * Config.APP_VERSION for writeFBT. It then fetches the current messaging token, and the server
     * write happens only in its success listener.
     */
    public void saveFBToken(String UserID) {
        if (UserUUID == null) return;

        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }

        Bundle params = new Bundle();
        mFirebaseAnalytics.logEvent("notif_received", params);
        // getAuthToken blocks until the account manager answers, so the token is known before the
        // messaging token request starts.
        final String authToken = getAuthToken();
        try {
            try {
                PackageInfo pInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
                Config.APP_VERSION = pInfo != null ? pInfo.versionName : null;
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("Screen activity pInfo", e.toString());
            }
            PackageInfo pInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
            Config.APP_VERSION = pInfo != null ? pInfo.versionName : null;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("Screen activity pInfo", e.toString());
        }

        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> onFBTokenSaved(authToken, UserID, token));

    }

    /**
     * Upserts the products in one transaction, then closes the realm and clears the field, so
     * updateProductOnDB opens a new instance for the next page. A failed write is printed and the
     * realm is still closed. With no open realm nothing is written.
     */
    public void writeToDb(List<ProductDBResponse> productDBResponses) {
        if (realm != null) {
            try {
                if (!realm.isInTransaction()) {
                    realm.beginTransaction();
                }
                realm.insertOrUpdate(productDBResponses);
                if (realm.isInTransaction()) {
                    realm.commitTransaction();
                    realm.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!realm.isClosed()) {
                realm.close();
            }
            realm = null;
        }
    }

    /**
     * Queues writeFunTransaction as an async transaction and passes it that transaction's realm,
     * then closes this instance and clears the field for the next page. With no open realm the
     * page is not written.
     */
    public void writeToDbFun(FunModel[] funModels, Integer FunCategoryID, int Seq) {
        if (realm != null) {
            try {
                realm.executeTransactionAsync(transactionRealm -> writeFunTransaction(Seq, FunCategoryID, funModels, transactionRealm));
                realm.close();
                realm = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
