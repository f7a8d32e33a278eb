/*
 * Sends save POST requests with Volley and keeps each pending save in the shared
 * Config.apiArrForSave map, keyed by an integer index, until the server answers. makeSaveRequest
 * queues a save and sends it. If a failure has no network response, the code waits 5 s and then
 * starts startSaveOnBackground, unless a background retry is already running.
 * startSaveOnBackground resends queued entries one at a time, guarded by isExecute. Failures that
 * carry response text are reported through saveApiError. startForeground and runStartForeground
 * hand the queued URLs to UploadService, which is stopped a minute later or once the background
 * loop finds the queue empty.
 */
package com.ixravo.ixravo.services;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixravo.ixravo.Volley.ResponseListener;
import com.ixravo.ixravo.data.AppController;
import com.ixravo.ixravo.data.BaseInterface;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.model.SaveAPPAPIError;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class BaseApiServiceForSave {
    /**
     * The Volley queue is built from the application context. This initializer also sets context,
     * so the no-argument constructor leaves context as the application context, while the Context
     * constructor replaces it afterwards.
     */
    private final RequestQueue requestQueue = Volley.newRequestQueue(this.context = AppController.getAppContext());
    public Context context;
    /**
     * These values go into the Cookie header of every save request; a null value is written as the
     * text null.
     */
    public String UserUUID, SessionIID;
    /**
     * Counts the saves that makeSaveRequest put into the queue.
     */
    public int entityForSave = 0;
    private Intent uploadServiceIntent;
    /**
     * True from the moment startSaveOnBackground sends a queued entry until that entry's success
     * or error callback runs. It keeps the background loop to one request at a time.
     */
    private boolean isExecute = false;
    /**
     * Both handlers run on the main thread. nearHandler delays runStartForeground by 2 s, and
     * nearHideHandler stops the upload service 60 s after it was started with a non-empty queue.
     */
    private final Handler nearHandler = new Handler(Looper.getMainLooper());
    private final Handler nearHideHandler = new Handler(Looper.getMainLooper());
    private BaseApiService errorReporter;

    public BaseApiServiceForSave() {
    }

    /**
     * One queued save, holding everything needed to resend it, plus index, which is its key in
     * Config.apiArrForSave.
     */
    public class apiForSaveMode {
        public String url;
        public BaseInterface params;
        public ResponseListener mResponseListener;
        public long curTime;
        public int index;
    }


    public BaseApiServiceForSave(Context context) {
        this.context = context;
    }


    /**
     * The UploadService intent is created once per instance and then reused. The URL array has one
     * slot per queued entry, in the map's iteration order. A null entry, a null URL or a URL
     * containing the text null leaves its slot null, but l still advances, so later URLs keep
     * their positions. The service is started even when the queue is empty, and a start failure is
     * only printed.
     */
    public static void runStartForeground(BaseApiServiceForSave me) {
        Intent intent;

        if (me.uploadServiceIntent == null) {
            intent = new Intent(BaseApiService.context, UploadService.class);
            me.uploadServiceIntent = intent;
        }
        String[] data = new String[Config.apiArrForSave.size()];
        int l = 0;
        for (apiForSaveMode mode : Config.apiArrForSave.values()) {
            if (mode != null) {
                if (mode.url != null && !mode.url.contains("null")) {
                    data[l] = mode.url;
                }
            }
            l++;
        }
        int count = Config.apiArrForSave.size();
        if (count > 0) {
            me.uploadServiceIntent.putExtra("apiForSave", data);
            // 60 000 ms later, hideNotiff stops the service.
            me.nearHideHandler.postDelayed(me.hideNotiff, 1000*60);
        }
        try {
            me.context.startService(me.uploadServiceIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Stops UploadService if an intent was ever built; a failure to stop is only printed.
     */
    private final Runnable hideNotiff = new Runnable() {
        public void run() {
            if (uploadServiceIntent != null) {
                try {
                    context.stopService(uploadServiceIntent);
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
            }
        }
    };


    /**
     * Posts one save. curId is the queue key to drop on success, or on an error that has a server
     * response. Index 0 drops nothing, because queued keys start at 1. curTime is used only for
     * the logged duration.
     */
    private void requestForSave(final String url, final BaseInterface params, final ResponseListener mResponseListener, final Response.ErrorListener errorListener, final long curTime, final int curId) {
        Gson gson = new Gson();

        String mRequestBody = gson.toJson(params);
        // A null params produces no request and no callback.
        if (params == null || mRequestBody == null) {
            return;
        }

        StringRequest mRequest = new StringRequest(Request.Method.POST, url, response -> {
            long responseTime = System.currentTimeMillis() - curTime;
            System.out.println("api " + url + " ms " + responseTime + " response " + response);
            // The save got an answer, so it leaves the retry queue.
            Config.apiArrForSave.remove(curId);
            if (mResponseListener != null) {
                mResponseListener.onResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse mError = error.networkResponse;
                if (mError != null && mError.data != null) {
                    VolleyError textError = new VolleyError(new String(error.networkResponse.data));
                    Log.d("Response Error  ", url + " error " + textError.getMessage());
                    // An HTML error page ends handling here. Nothing is reported and the entry
                    // stays queued; errorListener is called after 5000 ms.
                    if (textError.getMessage() != null && textError.getMessage().contains("<!DOCTYPE html>")) {
                        if (errorListener != null) {
                            new Handler().postDelayed(() -> errorListener.onErrorResponse(error), 5000);
                        }
                        return;
                    }
                } else {
                    Log.d("Response Error ", url + " no error text");
                }

                // saveApiError sends a report only for errors that carry response data.
                saveApiError(url, error, params);
                //if this response error from server
                if (mError != null) {
                    // The server answered, so the entry is dropped rather than retried, and the
                    // caller's error listener gets the real error.
                    Config.apiArrForSave.remove(curId);
                    if (errorListener != null) {
                        errorListener.onErrorResponse(error);
                    }
                    //no have any res
                } else {
                    // This branch handles no response at all, for example a timeout or no network.
                    // After 5000 ms, inside the background loop isExecute is true, so the loop's
                    // listener gets null and restarts from the first queued key with the entry
                    // still queued. Outside the loop, this call starts it. The Handler binds to
                    // the calling thread's looper, which under Volley's default delivery is the
                    // main thread.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (errorListener != null && isExecute) {
                                errorListener.onErrorResponse(null);
                            } else {
                                startSaveOnBackground();
                            }
                        }
                    }, 5000);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Cookie", "_useruuid=" + UserUUID + "; _sessionuuid=" + SessionIID);
                return headers;
            }

            @Override
            public Map<String, String> getParams() {
                Gson gson = new Gson();
                String jsonRequest = gson.toJson(params);
                Type type = new TypeToken<HashMap<String, String>>() {
                }.getType();
                Map<String, String> data = gson.fromJson(jsonRequest, type);
                return data;
            }
        };
        // The URL tag lets pending requests be cancelled through the queue by URL.
        mRequest.setTag(url);
        // The initial timeout is 5000 ms with 5 retries, so up to 6 attempts are made. With
        // multiplier 1.0, each retry adds the current timeout to itself, giving 5000, 10000, 20000
        // ms and so on.
        mRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 5, 1.0f));
        requestQueue.add(mRequest);
    }

    /**
     * Reports a failed save to the error-report API. Nothing is sent for the error-report URL
     * itself, so a failing report does not report itself. Nothing is sent either when
     * BaseApiService.haveInternetConnection is false, or when the error has no response data,
     * since ResponseText then stays null. Without a current user UUID, the text is prefixed to
     * mark a device with no account. The reporting BaseApiService is created on first use and then
     * reused.
     */
    private void saveApiError(String url, VolleyError error, BaseInterface params) {
        String params1;
        if (!url.equals(Config.api_AppSaveAPPAPI) && BaseApiService.haveInternetConnection) {
            Gson gson = new Gson();
            String jsonRequest = gson.toJson(params);
            SaveAPPAPIError mAppApi = new SaveAPPAPIError();
            mAppApi.UserUUIDCur = Config.getUserUUID();
            NetworkResponse networkResponse = error.networkResponse;
            mAppApi.ApiUrl = url;
            mAppApi.VersionApp = Config.APP_VERSION;
            mAppApi.DeviceLocalIP = Config.DeviceIP;
            mAppApi.DeviceID = Config.getDeviceID();
            mAppApi.RequestParams = jsonRequest;

            if (networkResponse != null) {
                mAppApi.ResponseCode = String.valueOf(networkResponse.statusCode);
                mAppApi.ms = networkResponse.networkTimeMs;
                if (networkResponse.data != null) {
                    error = new VolleyError(new String(error.networkResponse.data));
                    params1 = error.getMessage();
                    mAppApi.ResponseText = mAppApi.UserUUIDCur == null ? "this device have not account " + params1 : params1;
                }
            }
            if (mAppApi.ResponseText != null) {
                if (errorReporter == null) errorReporter = new BaseApiService();
                errorReporter.post(Config.api_AppSaveAPPAPI, false, mAppApi, null);
            }
        }
    }

    /**
     * Resends queued saves one at a time. It takes the first key in the map's iteration order,
     * sends that entry and sets isExecute; each callback clears isExecute and calls this method
     * again, so the loop runs until the queue is empty. An error with a server response drops the
     * entry inside requestForSave, while an HTML error page or no response leaves it queued to be
     * sent again.
     */
    private void startSaveOnBackground() {
        if (isExecute) {
            return;
        }
        try {
            if (Config.apiArrForSave.size() > 0) {
                Object[] keys = Config.apiArrForSave.keySet().toArray();
                int index = (int) keys[0];
                apiForSaveMode trySave = Config.apiArrForSave.get(index);
                if (trySave == null) {
                    return;
                }
                requestForSave(trySave.url, trySave.params, new ResponseListener() {
                    @Override
                    public void onResponse(String response) {
                        isExecute = false;
                        trySave.mResponseListener.onResponse(response);
                        Config.apiArrForSave.remove(trySave);
                        startSaveOnBackground();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        isExecute = false;
                        startSaveOnBackground();
                    }
                }, trySave.curTime, trySave.index);
                // This is set after the call because requestForSave only enqueues the request, and
                // its callbacks run later.
                isExecute = true;
            }
            // This is checked right after sending, so while an entry has just been sent it is
            // false. The service stops only when a later pass finds the queue empty.
            if (Config.apiArrForSave.size() < 1) {
                if (uploadServiceIntent != null) {
                    context.stopService(uploadServiceIntent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends a save now. Except for contacts, geo and error-report URLs, it is also queued in
     * Config.apiArrForSave so it can be retried later. The new index is one more than the largest
     * queued index (at least 1); a save that is not queued keeps index 0, so its answer removes no
     * queued save.
     */
    public void makeSaveRequest(final String url, final BaseInterface baseInterface, ResponseListener mResponseListener, Response.ErrorListener errorListener, long curTime) {
        apiForSaveMode mode = new apiForSaveMode();
        if (!url.equals(Config.api_AppSaveContacts) && !url.equals(Config.api_SaveUserGeo) && !url.equals(Config.api_AppSaveAPPAPI)) {
            mode.index = 1;
            // For example, keys {1, 4} give index 5, and an empty queue gives 1.
            for (Object key : Config.apiArrForSave.keySet().toArray()) {
                mode.index = Math.max(mode.index, (int) key + 1);
            }
            mode.params = baseInterface;
            mode.url = url;
            mode.curTime = curTime;
            mode.mResponseListener = mResponseListener;
            Config.apiArrForSave.put(mode.index, mode);
            entityForSave++;
        }
        // The save is sent at once whether or not it was queued.
        requestForSave(url, baseInterface, mResponseListener, errorListener, curTime, mode.index);
    }

    /**
     * Does nothing when the queue is empty. Otherwise runStartForeground runs on the main thread
     * 2000 ms later and reads the queue again at that point.
     */
    public void startForeground() {
        if (Config.apiArrForSave.size() == 0) {
            return;
        }
        Runnable runnable = () -> runStartForeground(this);
        nearHandler.postDelayed(runnable, 2000);
    }


}
