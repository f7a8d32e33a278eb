/*
 * Sends app API calls as POST requests through Volley, with session cookies and a shared retry
 * policy. post is the entry point. URLs containing "Save" go to BaseApiServiceForSave. Any other
 * URL may first be answered from a Realm cache and is then always fetched from the network.
 * handleResponse refreshes the cache, and the listener is skipped when the fresh body matches the
 * stored one. Failures go through onError, which may report them to the server via saveApiError;
 * that path uses post again. A static error counter and connection flag are shared by all
 * instances and feed NetworkChangeReceiver.
 */
package com.ixravo.ixravo.services;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.Volley.ResponseListener;
import com.ixravo.ixravo.activity.SplashActivity;
import com.ixravo.ixravo.data.AppController;
import com.ixravo.ixravo.data.BaseInterface;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.database.dbObject;
import com.ixravo.ixravo.model.Fun.GetFunParams;
import com.ixravo.ixravo.model.Product.ProdDetailsParam;
import com.ixravo.ixravo.model.Product.ProductCategoryResponse;
import com.ixravo.ixravo.model.SaveAPPAPIError;
import com.ixravo.ixravo.model.Users.UserResponse;

import io.realm.RealmQuery;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BaseApiService {
    /**
     * Created lazily by the first non-Save post and reused afterwards; clearAllRequest only sees
     * requests in this queue.
     */
    public RequestQueue requestQueue;
    /**
     * Read once at class load, so AppController must already hold the application context before
     * this class is first touched.
     */
    public static final Context context = AppController.getAppContext();
    public static final AccountManager accountManager = AccountManager.get(context);
    /**
     * Single app account whose name and type come from string resources; setAccount stores
     * credentials under it.
     */
    public static final Account account = new Account(context.getResources().getString(R.string.app_name), context.getResources().getString(R.string.accounts_account_type));
    public RealmService realmDB;
    public static Map<String, String> preLoad = new HashMap<String, String>();
    private File fileDirectory;
    /**
     * Failure counter shared by every instance; it is only changed while holding the class lock.
     */
    public static int countError = 0;
    /**
     * Mirrors the last value passed to mNetworkChangeReceiver; saveApiError skips error reporting
     * while it is false.
     */
    public static boolean haveInternetConnection = true;

    private boolean checkUserUUID(String url) {
        // Because && binds tighter than ||, the call passes when both the user and session IDs are
        // set, or when the URL is one of the listed endpoints that may run before login.
        if (Config.getUserUUID() != null && Config.getSessionUUID() != null ||
            url.equals(Config.api_GetSource) ||
            url.equals(Config.api_AppGetTransListCode) ||
            url.equals(Config.api_GetCountryByPhonenumber) ||
            url.equals(Config.api_AppGetOpenStart) ||
            url.equals(Config.api_GetCountryByIP)
        ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Records the connection state in the static flag before handing the event on to the
     * receiver's own handling.
     */
    public static final NetworkChangeReceiver mNetworkChangeReceiver = new NetworkChangeReceiver() {
        @Override
        public void changeConnection(boolean hasConnection) {
            haveInternetConnection = hasConnection;
            super.changeConnection(hasConnection);
        }
    };
    private void addErrorCounter() {
        synchronized (BaseApiService.class) {
            countError++;
            // The flag flips to false only after more than 500 counted failures. For example, the
            // 501st failure reports no connection, while every earlier one reports true.
            mNetworkChangeReceiver.changeConnection(countError > 500 ? false : true);
        }
    }
    /**
     * Called on each successful response.
     */
    private void removeErrorCounter() {
        synchronized (BaseApiService.class) {
            // A high count is clamped to 6 rather than cleared, so 200 drops to 6 and 3 drops to
            // 0. The connection flag is not touched here; it only returns to true on the next
            // addErrorCounter call or receiver event.
            if (countError > 6) {
                countError = 6;
            } else {
                countError = 0;
            }
        }
    }

    private static int seconds = 10;
    private static final ArrayList<Integer> apiExec = new ArrayList<Integer>();
    /**
     * Keeps every response time in a static list and returns the integer mean of all of them. For
     * example, 100 and 301 give 200.
     */
    private int calcMiddleMs(int ms){
        apiExec.add(ms);

        int average = 0;
        int count=0;
        for (Integer curInteger: apiExec){
            average+=curInteger;
            count++;
        }
        return average/count;
    }

    private static int errorCount = 0;
    /**
     * Builds and enqueues one POST StringRequest. Its success callback goes to handleResponse and
     * its error callback to onError.
     */
    public void executeRequest(
            final String url, final BaseInterface request,
            boolean cache,
            RequestQueue requestQueue,
            final ResponseListener listener,
            final String value_DB,
            final long ms
    ) {
        // Without both IDs on a protected endpoint, the splash screen is opened and the request is
        // dropped. The listener never hears back in that case.
        if (!checkUserUUID(url)) {
            Intent intentAuth = new Intent(context, SplashActivity.class);
            // NEW_TASK is required because the context here is the application context, not an
            // activity.
            intentAuth.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intentAuth);
            return;
        }

        // Serialised once so the same JSON serves as the request tag and as the cache params key
        // in handleResponse.
        String requestJson = new Gson().toJson(request);

        // Method 1 is Volley's Request.Method.POST.
        StringRequest apiRequest = new StringRequest(
                1,
                url,
                (response) -> handleResponse(url, requestJson, ms, requestQueue, listener, value_DB, cache, request, response),
                new Response.ErrorListener(){
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                       onError(url, volleyError, request, listener);
                    }
                }
            )
        {
            // Sends the user and session IDs as cookies, read from Config each time the headers
            // are built.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();

                String token = "_useruuid="+ Config.getUserUUID()+
                               "; _sessionuuid="+ Config.getSessionUUID();

                System.out.println("request header " + url);
                headers.put("Cookie", token); // send authorization code
                return headers;
            }

            // pass parameters for all apis
            @Override
            public Map<String, String> getParams() {
                // Round-trips the request through Gson into a string map, so the POST body is
                // form-encoded from the request's top-level fields.
                String json = new Gson().toJson(request);
                Type type = new TypeToken<HashMap<String, String>>(){}.getType();
                Map<String, String> params = new Gson().fromJson(json, type);
                return params;
            }
        };

        apiRequest.setTag(url + requestJson);

        // Volley starts with a 3000 ms timeout, allows 5 retries and uses a backoff multiplier of
        // 2. Each retry adds twice the current timeout, so the timeouts grow as 3000, 9000, 27000
        // ms and so on.
        apiRequest.setRetryPolicy(new DefaultRetryPolicy(3000, 5, 2) {
            @Override
            public int getCurrentRetryCount() {
                // Every query made after the first retry also counts as an error, on top of the
                // count added in retry.
                int retry = super.getCurrentRetryCount();
                if (retry > 0) {
                    addErrorCounter();
                }
                return retry;
            }

           // Counts each retry as a failure before Volley decides whether another attempt is
           // allowed.
           @Override
           public void retry(VolleyError error) throws VolleyError {
               addErrorCounter();
               errorCount = errorCount + 1;
               super.retry(error);
           }
        });

        requestQueue.add(apiRequest);
    }

    BaseApiServiceForSave mBaseApiServiceForSave = null;
    /**
     * Builds the Save helper with a context; post falls back to the no-argument constructor if
     * this was never called.
     */
    public void initBaseService(Context context) {
        mBaseApiServiceForSave = new BaseApiServiceForSave(context);
    }

    /**
     * Dispatches one API call by URL. Any URL containing "Save" is sent through the Save helper
     * with no caching. Every other URL may be answered first from the Realm cache and is then
     * fetched from the network as well.
     */
    public void post(final String url,
                     boolean cache,
                     final BaseInterface request,
                     final ResponseListener listener) {
        final String json = new Gson().toJson(request);
        final long ms = System.currentTimeMillis();
        // A null request returns silently, and the listener is not called.
        if (request == null || json == null) return;

        System.out.println("post url " + url + " params " + json);

        if (url.contains("Save")) {
            try {
                if (mBaseApiServiceForSave == null) {
                    mBaseApiServiceForSave = new BaseApiServiceForSave();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The current IDs are copied into the helper on every call so its cookies follow
                // the latest login. With no session ID nothing is sent, and any exception is only
                // printed.
                if (Config.getSessionUUID() != null) {
                    mBaseApiServiceForSave.SessionIID = Config.getSessionUUID();
                    mBaseApiServiceForSave.UserUUID = Config.getUserUUID();

                    mBaseApiServiceForSave.makeSaveRequest(
                            url,
                            request,
                            listener,
                            volleyError -> handlePostError(url, request, listener, volleyError),
                            ms
                    );


                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String requestJson = new Gson().toJson(request);
            // Created on first use and replaced if a cache query throws.
            if (realmDB == null) {
                realmDB = new RealmService();
            }
            dbObject dbObj = null;

            // Cache rows are keyed by the URL with the base URL removed, together with the exact
            // request JSON.
            String url_replace = url.replace(Config.BASE_URL, "");
            String value = getValueForDB(url, request);
            String value_DB = value == null ? null : value;

            // On a cache hit the listener can be called twice: once now with the stored data and
            // again from handleResponse if the network body differs.
            if (value_DB != null && cache) {
                try {
                    RealmQuery<dbObject> realmQuery = realmDB.realm.where(dbObject.class);
                    realmQuery.equalTo("key", url_replace);
                    realmQuery.and();
                    realmQuery.equalTo("params", requestJson);
                    dbObj = realmQuery.findFirst();
                } catch (Exception e) {
                    e.printStackTrace();
                    this.realmDB = new RealmService();
                }
                if (dbObj != null) {
                    String dbString = dbObj.getDBData();
                    System.out.println("response from DB " + url + " " + dbString);
                    if (dbString!=null) {
                        listener.onResponse(dbString);
                    }
                }
            }


                // The queue is created on the first call and reused, so clearAllRequest reaches
                // every pending request of this service.
                if (requestQueue == null) {
                    // The disk cache is created with a maximum size of 0, so Volley keeps no HTTP
                    // responses on disk; caching is done only in Realm.
                    requestQueue = new RequestQueue(new DiskBasedCache(context.getCacheDir(), 0), new BasicNetwork(new HurlStack()));
                    //start the volley queue
                    try {
                        requestQueue.start();
                    } catch (Error e) {
                        Log.e("BaseApiService", e.toString());
                    }
                }

                // Runs even after a cache hit, so the stored data is always refreshed from the
                // server.
                executeRequest(url, request, cache, requestQueue, listener, value_DB, ms);
        }
    }

    /**
     * Success path. It records the response time, resets the error counter, and then delivers the
     * body, updating the Realm cache when the call is cacheable.
     */
    private void handleResponse(String url, String requestJson, long ms, RequestQueue requestQueue, ResponseListener listener, String value_DB, boolean cache, BaseInterface request, String response) {
        if ((response != null && (response.contains("PhotoUUID") || response.contains("VideoUUID")))) {
            if ((response.contains("\"PhotoUUID\":null") ||
                    response.contains("\"VideoUUID\":null") ||
                    response.contains("\"PhotoUUID\":00000000-0000-0000-0000-000000000000") ||
                    response.contains("\"VideoUUID\":00000000-0000-0000-0000-000000000000")) &&
                    !url.equals(Config.api_AppGetCartHistory) &&
                    !url.equals(Config.api_AppSavePersonalNextSchedule)
                    && !url.equals(Config.api_AppGetOpenChat)
                    && !url.equals(Config.api_AppGetLiveUsers)
                    && !url.equals(Config.api_AppGetLiveUsersStat)
                    && !url.equals(Config.api_AppGetChatContact)
            ) {
                    catchImageNull(url, requestJson, response);
                }
        }

        // Elapsed time since post captured ms, for example 1450 ms when post ran at 1000 and the
        // response came at 2450.
        int ms1 = (int) (System.currentTimeMillis() - ms);
        calcMiddleMs(ms1);
        System.out.println("api " + url + " ms " + (System.currentTimeMillis() - ms) + " response " + response);
        requestQueue.cancelAll(url);
        // A success clamps the shared counter, so one good response offsets earlier failures.
        removeErrorCounter();

        //save response to DB
        final String url_replace = url.replace(Config.BASE_URL, "");
        // With a null listener, as in saveApiError's own report, nothing is cached or delivered.
        if (listener != null) {
            try {
                // The cache is written only for URLs that getValueForDB accepts and when the
                // caller asked for caching.
                if (value_DB != null && cache) {
                    RealmQuery<dbObject> realmQuery = realmDB.realm.where(dbObject.class);
                    realmQuery.equalTo("key", url_replace);
                    realmQuery.and();
                    realmQuery.equalTo("params", requestJson);
                    dbObject dbObj = realmQuery.findFirst();

                    if (dbObj == null) {
                        realmDB.writeToDB(url_replace, request, response);
                        listener.onResponse(response);
                    } else {
                        String dbString = dbObj.getDBData();
                        // An identical body is neither rewritten nor delivered again, because post
                        // already passed the stored copy to the listener.
                        if (!dbString.equals(response)) {
                            realmDB.writeToDB(url_replace, request, response);
                            listener.onResponse(response);
                        }
                    }
                } else {
                    listener.onResponse(response);
                }
            } catch (Exception e) {
                // Any cache failure still hands the response to the listener, so a Realm error
                // never hides a successful call.
                listener.onResponse(response);
            }
        }
    }

    /**
     * Logs a failed call and passes it to saveApiError. The listener is not notified here.
     */
    public void onError(String url, VolleyError volleyError, BaseInterface request, ResponseListener listener) {
        if (volleyError == null) {
            System.out.println("Response Error " + url + " volleyError");
            return;
        }
        Log.d("API", url);
        errorCount = errorCount + 1;
        NetworkResponse response = volleyError.networkResponse;
        // 101 stands for "no HTTP response", for example a timeout or a missing network.
        int statusCode = response != null ? response.statusCode : 101;
        // A 401 shows the URL and current IDs in a long toast.
        if (statusCode == 401) {
            String msg = "api: " + url + " \n  " + "UserUUId: " + Config.getUserUUID() + " \n " + "SessionUUID: " + Config.getSessionUUID();
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            System.out.println("api: " + url + " \n  " + "UserUUId: " + Config.getUserUUID());
        }
        String responseBody = null;
        if (response != null && response.data != null) {
            VolleyError error = new VolleyError(new String(response.data));
            responseBody = error.getMessage();
            Log.d("Response Error  ", url + " status " + statusCode + " error " + responseBody);
            // An HTML body ends handling here, so such errors are not reported to the server.
            if (responseBody != null && responseBody.contains("<!DOCTYPE html>")) return;
        } else {
            Log.d("Response Error ", url + " no error text");
            System.out.println("Response Error " + url + " no error text");
        }
        try {
            saveApiError(url, volleyError, request);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }


    private void catchImageNull(String url, String requestJson, String response) {

    }

    // Returns the cache key for APIs whose responses are stored in the DB, otherwise null.
    private String getValueForDB(String url, BaseInterface request) {
        // The URL is extended with the request's identifying fields for three request types. For
        // example, a ProdDetailsParam with ProductID 42 gives the URL followed by 42.
        String value = url;
        String name = request.getClass().getName();
        if (name.equals(GetFunParams.class.getName())) {
            value = value + ((GetFunParams) request).FunUUID
                    + "/"
                    + ((GetFunParams) request).FunCategoryID;
        } else if (name.equals(ProdDetailsParam.class.getName())) {
            value = value + ((ProdDetailsParam) request).ProductID;
        } else if (name.equals(ProductCategoryResponse.class.getName())) {
            value = value + ((ProductCategoryResponse) request).ProductCategoryID;
        }
        else value = url;
        // Callers here only test the result for null. The actual cache row is keyed by path and
        // request JSON, not by this value.
        String value_DB = null;
        // Only URLs on this list are cacheable; any other URL returns null and bypasses Realm.
        if (url.equals(Config.api_AppGetChatCategory)
                || url.equals(Config.api_GetFunCategory)
                || url.equals(Config.api_PersonalCategory)
                || url.equals(Config.api_getProductCategory)
                || url.equals(Config.api_AppGetTransList)
                || url.equals(Config.api_OpenProduct)
                || url.equals(Config.api_getOpenFun)
                || url.equals(Config.api_AppGetLiveUsers)
                || url.equals(Config.api_AppGetOpenChat)
                || url.equals(Config.api_AppGetLiveUsersStat)
                || url.equals(Config.api_GetGift)
                || url.equals(Config.api_AppGetChatContact)
                || url.equals(Config.api_AppGetCart)
                || url.equals(Config.api_GetVIPProductLevel)
                || url.equals(Config.api_AppGetChatRoomUser)
                || url.equals(Config.api_AppGetChatRoom)
                || url.equals(Config.api_GetReminderFrequency)
                || url.equals(Config.api_AppGetFunReminderTask)
                || url.equals(Config.api_AppGetOpen)
                || url.equals(Config.api_GetFunGift)
                || url.equals(Config.api_AppGetCartDiscount)
                || url.equals(Config.api_AppGetFunProductResources)
                || url.equals(Config.api_GetFunCros)
                || url.equals(Config.api_AppGetFun)
                || url.equals(Config.api_AppGetFunPhoto)
                || url.equals(Config.api_AppGetProductFunResources)
                || url.equals(Config.api_getProductComment)
                || url.equals(Config.api_GetProductDescr)
                || url.equals(Config.api_AppGetProduct_Cross)
                || url.equals(Config.api_GetProductLegal)
                || url.equals(Config.api_GetProductPhoto)
                || url.equals(Config.api_GetProductAudio)
                || url.equals(Config.api_getFunAudio)
                || url.equals(Config.api_getProduct)
                || url.equals(Config.api_GetLeftMenuAlert)
                || url.equals(Config.api_GetVIPCoin)
                || url.equals(Config.api_AppGetReffDocumentLegal)
                || url.equals(Config.api_AppGetReffCard)
                || url.equals(Config.api_AppGetReffStat)
                || url.equals(Config.api_GetResource)
                || url.equals(Config.api_AppGetCartDate)
                || url.equals(Config.api_AppGetReffDocumentLegalHTML)
                || url.equals(Config.api_AppGetCartHistory)
                || url.equals(Config.api_AppGetOpenStart)
                || url.equals(Config.api_AppGetReffDocumentLegalF)
                || url.equals(Config.api_GetOpenGeo)
                || url.equals(Config.api_GetOpenNotifGeo)
                || url.equals(Config.api_AppGetReffDocumentLegalPhoto)
                || url.equals(Config.api_AppGetAddressSearch)
                || url.equals(Config.api_AppGetReffDescr)
                || url.equals(Config.api_AppGetComment)
                || url.equals(Config.api_AppGetPaymentType)
                || url.equals(Config.api_AppGetReffPayOutType)
                || url.equals(Config.api_AppGetCartTrack)
                || url.equals(Config.api_GetOpenLeftMenu)
                || url.equals(Config.api_getProductVideo)
                || url.equals(Config.api_AppGetProductVIP)
                || url.equals(Config.api_AppGetProductVIPLevel)
                || url.equals(Config.api_AppGetFunComment)
                || url.equals(Config.api_GetWeekDay)
                || url.equals(Config.api_AppGetCartCommentProduct)
                || url.equals(Config.api_AppGetCartComment)
                || url.equals(Config.api_GetHour)
                || url.equals(Config.api_GetFunReminder)
                || url.equals(Config.api_GetFunTestg)
                || url.equals(Config.api_GetFunWinner)
                || url.equals(Config.api_AppGetUserMe)
                || url.equals(Config.api_AppGetDeliveryType)
                || url.equals(Config.api_AppGetVIPNextSchedule)

                || url.equals(Config.api_GetLanguage)
                || url.equals(Config.api_AppGetChatFileType)
        ) {
            value_DB = value;
        }
        return value_DB;
    }

    /**
     * Stores a login in AccountManager and Config. Nothing is stored unless both IDs parse as
     * UUIDs; a null or malformed ID makes UUID.fromString throw, and the exception is caught
     * before any write.
     */
    public static void setAccount(UserResponse userResponse) {
        if (userResponse == null) return;
        UUID userUUID_ = null;

        try {
            userUUID_ = UUID.fromString(userResponse.UserUUID);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (userUUID_ == null) return;
        UUID sessionUUID_ = null;
        try {
            sessionUUID_ = UUID.fromString(userResponse.SessionUUID);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (sessionUUID_ == null) return;
        Bundle userData = new Bundle();

        if (userResponse.DeviceID != null)
            userData.putString("deviceId", userResponse.DeviceID);
        // The user UUID is saved as the account password, with the device ID, when present, kept
        // as user data.
        accountManager.addAccountExplicitly(account, userResponse.UserUUID, userData);
        // The session ID is stored as an auth token of type "SessionUUID".
        if (userResponse.SessionUUID != null)
            accountManager.setAuthToken(account, "SessionUUID", userResponse.SessionUUID);
        // Updating Config last means checkUserUUID only passes once the account data is in place.
        Config.setUser(userResponse.SessionUUID, userResponse.UserUUID);
    }

    /**
     * Lets code outside this class route an error through an instance's private handler.
     */
    public static void dispatchError(BaseApiService service, String url, BaseInterface request, ResponseListener listener, VolleyError volleyError) {
        service.handlePostError(url, request, listener, volleyError);
    }

    private void handlePostError(String url, BaseInterface request, ResponseListener listener, VolleyError volleyError) {
        onError(url, volleyError, request, listener);
    }

    /**
     * Cancels every pending request in this instance's queue; Volley then delivers no callbacks
     * for them. Requests sent through the Save helper are not affected.
     */
    public void clearAllRequest() {
        RequestQueue requestQueue = this.requestQueue;
        if (requestQueue == null) return;
        // A filter that always returns true matches every queued request.
        RequestQueue.RequestFilter filter = new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                return true;
            }
        };
        requestQueue.cancelAll(filter);
    }

    /**
     * Reports a failed call to the server by posting a SaveAPPAPIError through post with no cache
     * and no listener.
     */
    private void saveApiError(String url, VolleyError volleyError, BaseInterface request) {

        // Skipped for the error-report endpoint itself, so a failing report cannot trigger another
        // report of itself.
        if (url.equals(Config.api_AppSaveAPPAPI)) {
            return;
        }

        // No report is sent while the shared flag says there is no connection, for example after
        // more than 500 counted failures.
        if (!haveInternetConnection) {
            return;
        }
        String requestJson = new Gson().toJson(request);
        SaveAPPAPIError apiError = new SaveAPPAPIError();

        apiError.UserUUIDCur = Config.getUserUUID();
        NetworkResponse networkResponse = volleyError.networkResponse;

        apiError.ApiUrl = url;
        // The version comes from Config when set; otherwise it is read from the package info, and
        // it stays unset if the package lookup fails.
        if (Config.APP_VERSION != null) {
            apiError.VersionApp = Config.APP_VERSION;
        } else {
            try {
                PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                String version = pInfo != null ? pInfo.versionName : null;
                apiError.VersionApp = version;
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("Screen activity pInfo", e.toString());
            }
        }
        apiError.DeviceLocalIP = Config.DeviceIP;
        apiError.DeviceID = Config.getDeviceID();
        //request
        apiError.RequestParams = requestJson;
        //response
        if (networkResponse != null) {
            // HTTP status and network time are taken from the server response when one exists.
            apiError.ResponseCode = String.valueOf(networkResponse.statusCode);
            apiError.ms = networkResponse.networkTimeMs;
            if (networkResponse.data != null) {
                VolleyError error = new VolleyError(new String(networkResponse.data));
                String msg = error.getMessage();
                // Reports from a device with no logged-in user carry a prefix in the response
                // text.
                if (apiError.UserUUIDCur == null) {
                    msg = "this device have not account " + msg;
                }
                apiError.ResponseText = msg;
            }
        } else if (volleyError.getMessage() != null) {
            apiError.ResponseText = volleyError.getMessage();
        }
        // An error that has neither a response body nor a message produces no report.
        if (apiError.ResponseText != null) {
            try {
                post(Config.api_AppSaveAPPAPI, false, apiError, null);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
