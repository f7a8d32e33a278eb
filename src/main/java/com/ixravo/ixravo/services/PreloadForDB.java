package com.ixravo.ixravo.services;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixravo.ixravo.adapter.Fun.adapterFunModels.SaveFunReminderLog;
import com.ixravo.ixravo.data.AppController;
import com.ixravo.ixravo.data.BaseInterface;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.model.Chat.GetChatRoomRequest;
import com.ixravo.ixravo.model.Fun.FunModel;
import com.ixravo.ixravo.model.Fun.GetFunParams;
import com.ixravo.ixravo.model.Product.CartProductDel;
import com.ixravo.ixravo.model.Product.ProdDetailsParam;
import com.ixravo.ixravo.model.Product.ProductDBResponse;
import com.ixravo.ixravo.model.SaveAPPAPIError;
import com.ixravo.ixravo.model.Users.CashingResponse;
import com.ixravo.ixravo.model.Users.ContactrRequst;
import com.ixravo.ixravo.model.Users.GetLiveUsersParams;
import com.ixravo.ixravo.model.Users.UserRequestParam;
import com.ixravo.ixravo.viewmodel.FunViewModel;
import com.ixravo.ixravo.viewmodel.ProductViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Preloads a list of API responses and media files into local storage. Only one preload runs at a
 * time, but constructing a new instance clears that guard.
 */
public class PreloadForDB {
    private Context context;
    private Cache cache;
    private Network network;

    private Intent mImageIntent;
    private RequestQueue queue;
    /**
     * Static, so it is shared by every instance. The constructor resets it to false, so a new
     * PreloadForDB can start a second preload while another is still running.
     */
    private static Boolean isExecute = false;

    private ProductViewModel shopVM;
    private FunViewModel funVM;
    private RealmService realmDB;

    public PreloadForDB(){
        context = AppController.getAppContext();
        isExecute = false;
        shopVM = new ProductViewModel();
        funVM = new FunViewModel();
    }

    /**
     * No-op callback: preloaded responses only need storing, so the text handed back is dropped.
     */
    public static void ignoreResponse(String response) {
    }

    /**
     * Must be called on a thread that has a Looper, otherwise the looper check below throws
     * NullPointerException. isCashing is set before any work is queued.
     */
    private void asyncExecute(ArrayList<CashingResponse> responses) {
        AppController.isCashing = true;

        // Caches the responses on a background scheduler and observes the result on the calling thread's looper
        Observable.fromCallable(() -> cashAllResponses(responses))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.from(Looper.myLooper(), true))
                .subscribe(result -> AppController.isCashing = false, error -> {
                    AppController.isCashing = false;
                    error.printStackTrace();
                });
    }

    /**
     * Returns at once if a preload has already started. The realm service, cache, network and
     * media intent must all exist before asyncExecute, because the queued work uses them. A null
     * list skips fetching, but old rows are still purged.
     */
    public void startCashing(ArrayList<CashingResponse> list) {
        if (isExecute)
            return;

        isExecute = true;
        this.realmDB = new RealmService();
        // The Volley disk cache is capped at 1024 bytes.
        cache = new DiskBasedCache(context.getCacheDir(), 1024);
        network = new BasicNetwork(new HurlStack());
        if (mImageIntent == null) {
            mImageIntent = new Intent(context, DownloadMediaService.class);
        }

        if (list != null) {
            asyncExecute(list);
        }

        realmDB.deleteOldValues();
    }

    /**
     * Entries whose api contains "AppMedia" go to the media download service. All other entries
     * are POSTed to BASE_URL + api. Requests are only queued, not awaited, so returning true means
     * only that the loop finished. An exception from one entry stops the rest.
     */
    public static Boolean cashAllResponses(PreloadForDB preloader, ArrayList responses) throws Exception {
        return preloader.cashAllResponses(responses);
    }

    private Boolean cashAllResponses(ArrayList<CashingResponse> responses) throws Exception {
        for(CashingResponse response : responses) {
            IStringCallbacks callbacks = PreloadForDB::ignoreResponse;
            if (response.api != null && response.api.contains("AppMedia")) {
                cashMedia(response.api, callbacks);
            } else {
                String finalApiString = Config.BASE_URL + response.api;
                cashData(finalApiString, response.param, callbacks);
            }
        }

        return true;
    }

    private void cashData(String url, String params, IStringCallbacks callbacks) {
        // A null params is reported through saveApiError, and no request is sent.
        String param = new Gson().toJson(params);
        if (params == null || param == null) {
            saveApiError(url, params, "From Api Cash");
            return;
        }
        try {
            // All entries share one queue over the shared cache and network. If the queue cannot
            // be started, this entry is silently skipped.
            if (queue == null) {
                queue = new RequestQueue(cache, network);
                try {
                    queue.cancelAll("cash");
                    queue.start();
                } catch (Exception e) {
                    e.printStackTrace();
                    queue = null;
                    return;
                }
            }

            BaseInterface userRequestParam = getModel(url, params);
            StringRequest request = new StringRequest(Request.Method.POST, url, response -> dispatchResponse(this, url, userRequestParam, callbacks, response), error -> onCashError(callbacks, url, error)){

                @Override
                public Map<String, String> getParams() {
                    // The request model is turned into JSON and read back as a string map, so its
                    // fields become the POST form fields.
                    String json = new Gson().toJson(userRequestParam);
                    return (Map<String, String>) new Gson().fromJson(json, (new TypeToken<HashMap<String, String>>() {
                    }).getType());
                }

                @Override
                public Map<String, String> getHeaders() {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    // The user and session UUIDs travel as cookies on every preload request.
                    headers.put("Cookie", "_useruuid=" + Config.getUserUUID() + "; _sessionuuid=" + Config.getSessionUUID());
                    return headers;
                }
            };

            queue.add(request);
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The UUID is the text between "PhotoUUID=" and "&UserUUIDCur", e.g.
     * "...PhotoUUID=abc&UserUUIDCur=u1" gives "abc". Anything without "PhotoUUID" is treated as
     * video and must contain "VideoUUID=", otherwise the [1] index throws and ends the preload
     * loop.
     */
    private void cashMedia(String api, IStringCallbacks callbacks) {
        String saveInDB = "";
        System.out.println("saveToNormalDB image url " + api);
        if (api.contains("PhotoUUID")) {
            saveInDB = api.split("PhotoUUID=")[1].split("&UserUUIDCur")[0];

            String photoURI = Config.api_getPhoto + "/AppMedia/AppGetPhotoDCompress?UserUUIDCur=" +  Config.getUserUUID() + "&DeviceID=" + Config.getDeviceID() + "&PhotoUUID=" + saveInDB;

            mImageIntent.putExtra("url", photoURI);
            mImageIntent.putExtra("name", saveInDB);
            mImageIntent.putExtra("type", ".png");
        } else {
            saveInDB = api.split("VideoUUID=")[1].split("&UserUUIDCur")[0];
            String photoURI = Config.api_getPhoto + "/AppMedia/AppGetVideo?UserUUIDCur=" +  Config.getUserUUID() + "&VideoUUID=" + saveInDB;
            mImageIntent.removeExtra("type");

            mImageIntent.putExtra("url", photoURI);
            mImageIntent.putExtra("name", saveInDB);
        }

        try {
            // A failure to start the download service is logged, and only this media item is
            // skipped.
            context.startService(mImageIntent);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * params arrives as "key=value" text, and every '=' becomes ':'. Branch order matters because
     * the checks use contains: "AppGetProductCategory" must come before "AppGetProduct", and
     * "GetFunCategory" before "AppGetFun" ("AppGetFunCategory" contains both). Unmatched URLs and
     * parse failures fall back to UserRequestParam.
     */
    private BaseInterface getModel(String url, String params) {
        BaseInterface model = new UserRequestParam();
        params = params.replace("=", ":");
        try {
            if (url.contains("GetFunCategory")) {
                model = new Gson().fromJson(params, SaveFunReminderLog.class);
            } else if (url.contains("AppGetProductCategory")) {
                model = new Gson().fromJson(params, CartProductDel.class);
            }  else if (url.contains("AppGetChatList") || url.contains("AppGetChatRoom")) {
                // Chat endpoints receive "Seq" renamed to "seq" before parsing.
                params = params.replace("Seq", "seq");
                model = new Gson().fromJson(params, GetChatRoomRequest.class);
            } else if (url.contains("AppGetChatContact")) {
                model = new Gson().fromJson(params, ContactrRequst.class);
            } else if (url.contains("AppGetChatCategory")) {
                model = new Gson().fromJson(params, GetLiveUsersParams.class);
            } else if (url.contains("GetPersonalCategory"))
            {
                model = new Gson().fromJson(params, GetFunParams.class);
            } else if (url.contains("AppGetFun"))
            {
                model = new Gson().fromJson(params, GetFunParams.class);
            } else if (url.contains("AppGetProduct"))
            {
                model = new Gson().fromJson(params, ProdDetailsParam.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return model;
    }

    /**
     * Product and fun responses are also written to their view-model tables. The cast to
     * GetFunParams throws if getModel built another type for this URL; that error is logged and
     * the response is not stored here.
     */
    private void saveToNormalDB(String api, BaseInterface params, String response) {
        String path = api.replace(Config.BASE_URL, "");
        System.out.println(" saveToNormalDB url " + path);
        try {
            if (api.contains(Config.api_getProduct)) {
                ProductDBResponse[] ProductDBResponse = new Gson().fromJson(response, ProductDBResponse[].class);
                ArrayList<ProductDBResponse> prodArray = new ArrayList<>(Arrays.asList(ProductDBResponse));
                shopVM.writeToDb(prodArray);
            } else if (api.contains(Config.api_AppGetFun)) {
                FunModel[] funModel = new Gson().fromJson(response, FunModel[].class);
                GetFunParams funParam = (GetFunParams) params;
                funVM.writeToDb(funModel, funParam.FunCategoryID, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only exact matches of the two configured URLs reach saveToNormalDB. Every response is then
     * written to the realm cache and passed to the callback, in that order.
     */
    private void saveResponse(String url, BaseInterface params, IStringCallbacks callbacks, String res) {
        if(url.equals(Config.api_AppGetFun) || url.equals(Config.api_getProduct)) {
            saveToNormalDB(url, params, res);
        }
        realmDB.writeToDB(url, params, res);
        callbacks.response(res);
    }

    /**
     * Errors are passed back as ordinary response text, not as a failure signal. A value from the
     * network response is used when one exists, otherwise a fixed label.
     */
    public static void onCashError(IStringCallbacks callbacks, String api, VolleyError error) {
        String err = "Exampleco Error";
        if (error != null && error.networkResponse != null) {
            err = "" + error.networkResponse.statusCode;
        }
        callbacks.response("api " + api + " Error " + err);
    }

    public static void dispatchResponse(PreloadForDB preload, String api, BaseInterface params, IStringCallbacks callbacks, String res) {
        preload.saveResponse(api, params, callbacks, res);
    }

    public static void saveResponse(PreloadForDB preload, String api, BaseInterface params, IStringCallbacks callbacks, String res) {
        preload.saveResponse(api, params, callbacks, res);
    }

    /**
     * Reports the failing URL, params and message, together with the current user and device IDs,
     * to the app's error API.
     */
    public void saveApiError(String url, String params, String error) {
        BaseApiService service = new BaseApiService();
        SaveAPPAPIError apierror = new SaveAPPAPIError();
        apierror.UserUUIDCur = Config.getUserUUID();
        apierror.ApiUrl = url;
        apierror.DeviceID = Config.getDeviceID();
        apierror.RequestParams = params;
        apierror.ResponseText = error;
        service.post(Config.api_AppSaveAPPAPI, false, apierror, null);
    }
}
