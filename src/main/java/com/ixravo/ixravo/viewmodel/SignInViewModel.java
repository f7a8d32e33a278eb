/*
 * Sends sign-in, startup, translation, country, notification and telemetry requests through the
 * inherited post method. Each JSON body is mostly filled from Config's current user, session and
 * device IDs, and a static helper turns the Gson-parsed reply into a typed result for the caller's
 * callback. The pinError and phoneError fields are set by signIn, sendNumber and getOpenStart and
 * are read by the overridden onError, so an error reaches whichever callback the latest such call
 * left in place. Translations are fetched page by page into Localisation.strings and the Realm
 * opened in the constructor.
 */
package com.ixravo.ixravo.viewmodel;

import android.app.Activity;
import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.ixravo.ixravo.Volley.ResponseListener;
import com.ixravo.ixravo.data.AppController;
import com.ixravo.ixravo.data.BaseInterface;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.database.dbLocal;
import com.ixravo.ixravo.intefaces.ICallbacks;
import com.ixravo.ixravo.intefaces.ICashApiCallbacks;
import com.ixravo.ixravo.intefaces.ICountryListCallbacks;
import com.ixravo.ixravo.intefaces.IGetNotiffCallbacks;
import com.ixravo.ixravo.intefaces.IGetOpenCallbacks;
import com.ixravo.ixravo.intefaces.IGetOpenNotiffCallbacks;
import com.ixravo.ixravo.intefaces.IGetOpenNotiffGeoCallbacks;
import com.ixravo.ixravo.intefaces.ILestMenuCallbacks;
import com.ixravo.ixravo.intefaces.ISourceCallbacks;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.intefaces.ITranslateListCallbacks;
import com.ixravo.ixravo.intefaces.IUserCallbacks;
import com.ixravo.ixravo.intefaces.IUserCountryCallbacks;
import com.ixravo.ixravo.intefaces.NotiffSchedule;
import com.ixravo.ixravo.model.Accounts;
import com.ixravo.ixravo.model.Country;
import com.ixravo.ixravo.model.Fun.FunModel;
import com.ixravo.ixravo.model.Users.CashingResponse;
import com.ixravo.ixravo.model.Users.FirstLogIn;
import com.ixravo.ixravo.model.Users.GetNotifRequest;
import com.ixravo.ixravo.model.Users.GetOpenLeftMenuRequest;
import com.ixravo.ixravo.model.Users.GetOpenStartNotiff;
import com.ixravo.ixravo.model.Users.GetOpenStartResponse;
import com.ixravo.ixravo.model.Users.GetTranslationListCode;
import com.ixravo.ixravo.model.Users.LeftMenuAlert;
import com.ixravo.ixravo.model.Users.LiveUsersStat;
import com.ixravo.ixravo.model.Users.NotificationSeenSave;
import com.ixravo.ixravo.model.Users.SaveFBTokenRequest;
import com.ixravo.ixravo.model.Users.SourceRequest;
import com.ixravo.ixravo.model.Users.SourceResponset;
import com.ixravo.ixravo.model.Users.Telemetry;
import com.ixravo.ixravo.model.Users.TransListRquest;
import com.ixravo.ixravo.model.Users.TranslateList;
import com.ixravo.ixravo.model.Users.User;
import com.ixravo.ixravo.model.Users.UserCountry;
import com.ixravo.ixravo.model.Users.UserGeoRequest;
import com.ixravo.ixravo.model.Users.UserResponse;
import com.ixravo.ixravo.services.BaseApiService;
import com.ixravo.ixravo.services.DeviceIP;
import com.ixravo.ixravo.services.RealmService;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SignInViewModel extends BaseApiService {
    /**
     * Opened once in the constructor. storeTranslateList writes translation rows into it and
     * closes it when paging ends.
     */
    private Realm realm;

    /**
     * Set by signIn and getOpenStart. onError reports open-start errors here, and first-login
     * errors too when phoneError is null.
     */
    private IStringCallbacks pinError;
    /**
     * Set by sendNumber and cleared by signIn. While it is set, onError sends first-login errors
     * to it rather than to pinError.
     */
    private IStringCallbacks phoneError;
    public SignInViewModel() {
        // If the default instance throws, the exception is swallowed and a RealmService's realm is
        // used instead.
        try {
            realm = Realm.getDefaultInstance();
        } catch (Exception e) {
            realm = new RealmService().realm;
        }
    }

    public void signIn(FirstLogIn firstLogIn, final IUserCallbacks callbacks, IStringCallbacks pinError) {
        this.pinError = pinError;
        // A phone-number callback left over from an earlier sendNumber would otherwise take this
        // request's first-login errors ahead of pinError.
        this.phoneError = null;
        post(Config.api_FirstLogin, false, firstLogIn, new ResponseListener() {
            @Override
            public void onResponse(String response) {
                // The parsed reply goes on as it is, without the request fields that
                // parseSendNumber copies in.
                callbacks.response(new Gson().fromJson(response, UserResponse.class));
            }
        });
    }

    public void sendNumber(User user, IUserCallbacks callbacks, IStringCallbacks error) {
        this.phoneError = error;

        // The same endpoint as signIn, but the reply handler copies Phone, HashKey and DeviceID
        // from the sent user into the parsed response.
        post(Config.api_FirstLogin, false, user, response -> parseSendNumber(user, callbacks, response));
    }

    public void getOpenContact(final IGetOpenCallbacks callbacks) {
        UserResponse userRequest = new UserResponse();
        userRequest.UserUUIDCur = Config.getUserUUID();
        userRequest.SessionUUID = Config.getSessionUUID();
        userRequest.DeviceID = Config.getDeviceID();
        // The reply is passed to the caller as parsed, with no fields patched in.
        post(Config.api_GetOpenContact, true, userRequest, response -> parseOpenContact(callbacks, response));
    }

    public void getOpenGeo(final IGetOpenCallbacks callbacks) {
        final UserGeoRequest userGeoRequest = new UserGeoRequest();
        userGeoRequest.UserUUIDCur = Config.getUserUUID();
        userGeoRequest.SessionUUID = Config.getSessionUUID();
        userGeoRequest.DeviceID = Config.getDeviceID();
        // The request object is captured so that the parser can put the sent UUID back into the
        // reply.
        post(Config.api_GetOpenGeo, true, userGeoRequest, response -> parseOpenGeo(callbacks, userGeoRequest, response));
    }

    /**
     * When fromJson yields null, the caller gets null. Otherwise the UUID that was sent overwrites
     * the server's UserUUIDCur before the caller sees the response.
     */
    private static void parseOpenGeo(IGetOpenCallbacks callbacks, UserGeoRequest userGeoRequest, String response) {
        UserResponse userResponse = new Gson().fromJson(response, UserResponse.class);
        if (userResponse == null) {
            callbacks.response(null);
        } else {
            setAccount(userResponse);
            userResponse.UserUUIDCur = userGeoRequest.UserUUIDCur;
            callbacks.response(userResponse);
            setAccount(userResponse);
        }
    }

    public void getOpenNotifGeo(final IGetOpenNotiffGeoCallbacks callbacks) {
        UserResponse userResponse = new UserResponse();
        userResponse.UserUUIDCur = Config.getUserUUID();
        // Only the user UUID is sent, and the reply is a JSON array that becomes a list of
        // GetOpenStartNotiff.
        post(Config.api_GetOpenNotifGeo, true, userResponse, response -> parseOpenNotifGeo(callbacks, response));
    }

    public void getOpenLeftMenu(final IGetOpenCallbacks callbacks) {
        GetOpenLeftMenuRequest userRequest = new GetOpenLeftMenuRequest();
        userRequest.UserUUIDCur = Config.getUserUUID();
        post(Config.api_GetOpenLeftMenu, false, userRequest, response -> parseOpenLeftMenu(callbacks, response));
    }

    public void saveLeftMenuAlert(boolean newNot) {
        UserResponse user = new UserResponse();
        user.NotiffStatic = newNot;
        user.UserUUIDCur = Config.getUserUUID();
        // The reply is discarded, so the caller hears nothing about success or failure.
        post(Config.api_SaveOpenLeftMenu, true, user, response -> ignoreLeftMenuAlertSave(response));
    }

    private static void ignoreLeftMenuAlertSave(String response) {

    }

    public void getOpenStartAccount(String ssid, final IStringCallbacks callbacks) {
        Accounts accounts = new Accounts();
        accounts.UserUUIDCur = Config.getUserUUID();
        accounts.Account = ssid;
        // The caller gets "saved" whenever a reply arrives, whatever its body says.
        post(Config.api_AppGetOpenStartAccount, false, accounts, response -> reportAccountSaved(callbacks, response));
    }

    private static void reportAccountSaved(IStringCallbacks callbacks, String response) {
        if (callbacks != null)
            callbacks.response("saved");
    }

    public void getOpenStart(boolean showLoading, String user, String sessionId, String version, final IGetOpenCallbacks callbacks, IStringCallbacks pinError) {

        // Replaces pinError so that onError delivers an error from this open-start request to this
        // caller.
        this.pinError = pinError;
        GetOpenStartResponse getOpenStartResponse = new GetOpenStartResponse();
        // sessionId is sent as Account and the user argument as StoreRef.
        getOpenStartResponse.Account = sessionId;
        getOpenStartResponse.Version = version;
        getOpenStartResponse.UserUUIDCur = Config.getUserUUID();
        getOpenStartResponse.SessionUUID = Config.getSessionUUID();
        getOpenStartResponse.DeviceID = Config.getDeviceID();
        getOpenStartResponse.StoreRef = user;
        post(Config.api_AppGetOpenStart, showLoading, getOpenStartResponse, response -> parseOpenStart(callbacks, getOpenStartResponse, response));
    }

    private static void parseOpenStart(IGetOpenCallbacks callbacks, GetOpenStartResponse getOpenStartRequest, String response) {
        UserResponse userResponse = new Gson().fromJson(response, UserResponse.class);
        if (userResponse == null) {
            callbacks.response(null);
        } else {
            // The UUID sent always replaces the server's UserUUIDCur. UserUUID is filled from it
            // only when the server left UserUUID null. For example, sent A with server UserUUID
            // null gives A, while server UserUUID B stays B.
            userResponse.UserUUIDCur = getOpenStartRequest.UserUUIDCur;
            if (userResponse.UserUUID == null && getOpenStartRequest.UserUUIDCur != null)
                userResponse.UserUUID = getOpenStartRequest.UserUUIDCur;
            callbacks.response(userResponse);
        }
    }

    public void saveTelemetry(Telemetry telemetry, IStringCallbacks callbacks) {
        telemetry.UserUUIDCur = Config.getUserUUID();
        post(Config.api_AppSaveTelemetry, false, telemetry, response -> reportTelemetrySaved(callbacks, response));
    }

    public void saveTelemetryAsync(Telemetry telemetry, Context context, IStringCallbacks callbacks) {
        // Same request and reply handling as saveTelemetry, but initBaseService(context) runs
        // before the post.
        initBaseService(context);
        telemetry.UserUUIDCur = Config.getUserUUID();
        post(Config.api_AppSaveTelemetry, false, telemetry, response -> reportTelemetryAsyncSaved(callbacks, response));
    }

    public void getSource(SourceRequest sourceRequest, final ISourceCallbacks callbacks) {
        post(Config.api_GetSource, false, sourceRequest, response -> parseSource(callbacks, response));
    }

    public void getTranslateList(final int translateQ, Activity activity, final IStringCallbacks callbacks) {
        final TransListRquest rquest = new TransListRquest();
        rquest.UserUUIDCur = Config.getUserUUID();
        rquest.Seq = 0;
        // If the stored value equals the requested one, "done" is reported at once and nothing is
        // fetched.
        if (AppController.getTranslateQ() == translateQ) {
            callbacks.response("done");
            return;
        }
        // The value is recorded before paging starts, so a repeat call with the same value during
        // the fetch also answers "done" immediately.
        AppController.setTranslateQ(translateQ);
        // storeTranslateList receives every page, including the final empty one that ends paging.
        getTranslateListFromApi(rquest, list -> storeTranslateList(callbacks, list));
    }

    public void getTranslateListFromApi(final TransListRquest rquest, final ITranslateListCallbacks callbacks) {
        post(Config.api_AppGetTransList, false, rquest, response -> handleTranslateListPage(callbacks, rquest, response));
    }

    private void handleTranslateListPage(ITranslateListCallbacks callbacks, final TransListRquest rquest, String response) {
        // The page is handed to the callback before the paging check, so the callback also sees
        // the last, empty page.
        ArrayList<TranslateList> list = new ArrayList<>(Arrays.asList(new Gson().fromJson(response, TranslateList[].class)));
        callbacks.respList(list);
        // Keep requesting the next page until an empty one comes back
        if (response != null && list.size() > 0) {
            // The same request object is mutated, so Seq runs 0, 1, 2 and so on. For example, two
            // full pages and then an empty one make three posts and three callback calls.
            rquest.Seq = rquest.Seq + 1;
            getTranslateListFromApi(rquest, callbacks);
        }
    }

    /**
     * A non-empty page goes both into Localisation.strings and into the database between
     * realm.beginTransaction() and realm.commitTransaction(). A repeated Sys overwrites the earlier entry in the map. A null or empty list
     * marks the end of paging.
     */
    private void storeTranslateList(IStringCallbacks callbacks, List<TranslateList> list) {
        if (list != null && list.size() > 0) {
            // One transaction per page, so all rows of a page commit together.
            realm.beginTransaction();
            for (TranslateList translate : list) {
                dbLocal dbLocal = new dbLocal();
                // Sys is the key and Local the text, both in the database row and in the in-memory
                // map.
                dbLocal.setDBLocal(translate.Sys, translate.Local);
                Localisation.strings.put(translate.Sys, translate.Local);
                realm.insertOrUpdate(dbLocal);
            }
            realm.commitTransaction();
        } else {
            // Reached once paging ends. The Realm opened in the constructor is closed before
            // "done" is reported.
            realm.close();
            if (callbacks != null)
                callbacks.response("done");
        }
    }

    public void getTranslateListCode(String langCode, final ITranslateListCallbacks callbacks) {
        GetTranslationListCode getTranslationListCode = new GetTranslationListCode();
        // Both null and the literal text null fall back to en_GB.
        getTranslationListCode.LanguageCode = langCode != null && !langCode.equals("null") ? langCode : "en_GB";
        post(Config.api_AppGetTransListCode, true, getTranslationListCode, response -> parseTranslateListCode(callbacks, response));
    }

    private static void parseTranslateListCode(ITranslateListCallbacks callbacks, String response) {
        ArrayList<TranslateList> list = new ArrayList<>(Arrays.asList(new Gson().fromJson(response, TranslateList[].class)));
        callbacks.respList(list);
    }

    public void getCountryByIP(User user, final ICountryListCallbacks callbacks) {
        post(Config.api_GetCountryByIP, false, user, response -> parseCountryList(callbacks, response));
    }

    public void getCountryByPhonenumber(User user, final IUserCountryCallbacks callbacks) {
        post(Config.api_GetCountryByPhonenumber, false, user, response -> parseUserCountry(callbacks, response));
    }

    public void getCashing(boolean cache, final ICashApiCallbacks callbacks) {
        LiveUsersStat liveUsersStat = new LiveUsersStat();
        liveUsersStat.UserUUIDCur = Config.getUserUUID();
        // The boolean cache argument is sent in the Account field.
        liveUsersStat.Account = cache;
        post(Config.api_AppGetCashing, false, liveUsersStat, response -> parseCashing(callbacks, response));
    }

    public void getLeftMenuAlert(final ILestMenuCallbacks callbacks) {
        final UserResponse userResponse = new UserResponse();
        userResponse.UserUUIDCur = Config.getUserUUID();
        post(Config.api_GetLeftMenuAlert, false, userResponse,
                response -> parseLeftMenuAlert(callbacks, response));
    }

    public void getNotiff(String uuid, final IGetNotiffCallbacks callbacks) {
        GetNotifRequest getNotifRequest = new GetNotifRequest();
        getNotifRequest.UserUUIDCur = Config.getUserUUID();
        getNotifRequest.DeviceID = Config.getDeviceID();
        getNotifRequest.NotiffUUID = uuid;
        // Without a current user UUID, nothing is posted and the callback is never called.
        if (getNotifRequest.UserUUIDCur == null)
            return;
        post(Config.api_GetNotiff, false, getNotifRequest, response -> parseNotiff(callbacks, response));
    }

    public void getNotiffSchedule(final IGetOpenNotiffCallbacks callbacks) {
        UserResponse user = new UserResponse();
        user.UserUUIDCur = Config.getUserUUID();
        // As in getNotiff, a missing user UUID means no request and no callback.
        if (user.UserUUIDCur == null)
            return;
        post(Config.api_AppGetOpenNotiff, false, user, response -> parseNotiffSchedules(callbacks, response));
    }

    @Override
    public void onError(String path, VolleyError error, BaseInterface callbacks, ResponseListener eHandler) {
        // Only errors that carry a response body get path-specific handling. The body, decoded
        // with the platform default charset, becomes the message that is passed on.
        if (error != null && error.networkResponse != null && error.networkResponse.data != null) {
            Exception exception = new VolleyError(new String(error.networkResponse.data));
            // First-login errors go to phoneError if it is set, otherwise to pinError. If neither
            // is set, only the base handling below runs.
            if (Config.api_FirstLogin.equals(path)) {
                if (phoneError != null)
                    phoneError.response(exception.getMessage());
                else if (pinError != null)
                    pinError.response(exception.getMessage());
            } else if (Config.api_AppGetOpenStart.equals(path)) {
                if (pinError != null)
                    pinError.response(exception.getMessage());
            } else if (Config.api_GetOpenLeftMenu.equals(path)) {
                // For the left-menu request, the local database is cleared through clearDB with
                // FALSE. Inside its callback, a 401 status ends the process with System.exit(0).
                new RealmService().clearDB(Boolean.FALSE, new ICallbacks() {
                    @Override
                    public void run(FunModel response) {
                        if (error.networkResponse.statusCode == 401) {
                            System.exit(0);
                        }
                    }
                });
            }
        }

        // Runs for every error, after any path-specific handling above.
        super.onError(path, error, callbacks, eHandler);
    }

    public void saveNotiffSeen(String uuid) {
        NotificationSeenSave getNotifRequest = new NotificationSeenSave();
        getNotifRequest.UserUUIDCur = Config.getUserUUID();
        getNotifRequest.NotiffUUID = uuid;
        // Fire-and-forget: the reply is handed to a handler that does nothing.
        post(Config.api_AppSaveNotiffSeen, false, getNotifRequest, response -> ignoreNotiffSeen(response));
    }

    private static void ignoreNotiffSeen(String response) {

    }

    public void writeFBT(String uuid, String deviceId, String fbuid, String token, String deviceIP, String version) {
        SaveFBTokenRequest getOpenStartResponse = new SaveFBTokenRequest();
        getOpenStartResponse.UserUUIDCur = uuid;
        getOpenStartResponse.FBToken = token;
        getOpenStartResponse.DeviceID = deviceId;
        getOpenStartResponse.NotiffUUID = deviceIP;
        getOpenStartResponse.DeviceIP = DeviceIP.getIPAddress(true);
        getOpenStartResponse.Version = version;
        // The reply is ignored, and no callback is given to the caller.
        post(Config.api_AppSaveFBToken, false, getOpenStartResponse, new ResponseListener() {
            @Override
            public void onResponse(String response) {

            }
        });
    }

    private static void parseSendNumber(User user, IUserCallbacks callbacks, String response) {
        UserResponse userResponse = new Gson().fromJson(response, UserResponse.class);
        // The parsed reply lacks these request fields, so they are copied from the user that was
        // sent.
        userResponse.Phone = user.Phone;
        userResponse.HashKey = user.HashKey;
        userResponse.DeviceID = user.DeviceID;
        callbacks.response(userResponse);
    }

    private static void reportTelemetrySaved(IStringCallbacks callbacks, String response) {
        // Reports "saved" for any reply body and skips a null callback.
        if (callbacks != null)
            callbacks.response("saved");
    }

    private static void reportTelemetryAsyncSaved(IStringCallbacks callbacks, String response) {
        if (callbacks != null)
            callbacks.response("saved");
    }

    /**
     * The reply handler of saveTelemetryAsync under the name the lambda holder
     * fragments.Personal.ResponseDispatcher calls.
     */
    public static void handleTelemetryAsyncResponse(IStringCallbacks callbacks, String response) {
        reportTelemetryAsyncSaved(callbacks, response);
    }

    private static void parseSource(ISourceCallbacks callbacks, String response) {
        // The parsed object goes straight to the caller; the cast adds no conversion.
        callbacks.response((SourceResponset) new Gson().fromJson(response, SourceResponset.class));
    }

    private static void parseLeftMenuAlert(ILestMenuCallbacks callbacks, String response) {
        // A null response means the callback is not called at all.
        if (response != null)
            callbacks.response(new Gson().fromJson(response, LeftMenuAlert.class));
    }

    private static void parseUserCountry(IUserCountryCallbacks callbacks, String response) {
        callbacks.response(new Gson().fromJson(response, UserCountry.class));
    }

    private static void parseCountryList(ICountryListCallbacks callbacks, String response) {
        // The reply must be a JSON array; each element becomes a Country in a new ArrayList.
        callbacks.response(new ArrayList(Arrays.asList(new Gson().fromJson(response, Country[].class))));
    }

    private static void parseCashing(ICashApiCallbacks callbacks, String response) {
        // A JSON array of cashing entries becomes a new ArrayList passed to the caller.
        callbacks.response(new ArrayList(Arrays.asList(new Gson().fromJson(response, CashingResponse[].class))));
    }

    private static void parseNotiff(IGetNotiffCallbacks callbacks, String response) {
        callbacks.response(new Gson().fromJson(response, NotiffSchedule.class));
    }

    private static void parseNotiffSchedules(IGetOpenNotiffCallbacks callbacks, String response) {
        // Parses a JSON array of NotiffSchedule into a list, while parseNotiff above expects a
        // single object.
        callbacks.response(new ArrayList(Arrays.asList(new Gson().fromJson(response, NotiffSchedule[].class))));
    }

    private static void parseOpenNotifGeo(IGetOpenNotiffGeoCallbacks callbacks, String response) {
        callbacks.response(new ArrayList(Arrays.asList(new Gson().fromJson(response, GetOpenStartNotiff[].class))));
    }

    private static void parseOpenContact(IGetOpenCallbacks callbacks, String response) {
        callbacks.response(new Gson().fromJson(response, UserResponse.class));
    }

    private static void parseOpenLeftMenu(IGetOpenCallbacks callbacks, String response) {
        // As in parseLeftMenuAlert, a null response leaves the callback uncalled.
        if (response != null)
            callbacks.response(new Gson().fromJson(response, UserResponse.class));
    }
}
