/*
 * Wraps the app's "fun" server endpoints: each method fills a parameter object, always including
 * the current user UUID from Config, sends it with the inherited post, parses the JSON reply with
 * Gson and hands the typed result to the caller's callback. Most methods are a single request and
 * reply. The list path holds state: getFunListFromDB delivers the Realm-cached rows of a category,
 * keeps those results in funListResults with a change listener, then pages through the server with
 * getFunList. Each page goes through writeToDb, whose transaction on page 0 first clears the
 * category. Every later database change and the final reload are delivered to the same callback
 * again.
 */
package com.ixravo.ixravo.viewmodel;

import com.google.gson.Gson;
import com.ixravo.ixravo.Volley.ResponseListener;
import com.ixravo.ixravo.adapter.Fun.adapterFunModels.CrossModel;
import com.ixravo.ixravo.adapter.Fun.adapterFunModels.FunCrossModel;
import com.ixravo.ixravo.adapter.Fun.adapterFunModels.ReminderDays;
import com.ixravo.ixravo.adapter.Fun.adapterFunModels.ReminderHours;
import com.ixravo.ixravo.adapter.Fun.adapterFunModels.ReminderList;
import com.ixravo.ixravo.adapter.Fun.adapterFunModels.SaveCommentShare;
import com.ixravo.ixravo.adapter.Fun.adapterFunModels.SaveFunHour;
import com.ixravo.ixravo.adapter.Fun.adapterFunModels.SaveFunReminderLog;
import com.ixravo.ixravo.adapter.Fun.adapterFunModels.SaveFunTestQA;
import com.ixravo.ixravo.adapter.Fun.adapterFunModels.SaveFunWeekDay;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.database.dbPostList;
import com.ixravo.ixravo.intefaces.ICallbacks;
import com.ixravo.ixravo.intefaces.ICategoryCallbacks;
import com.ixravo.ixravo.intefaces.ICommentCallbacks;
import com.ixravo.ixravo.intefaces.ICrossCallbacks;
import com.ixravo.ixravo.intefaces.IFavoriteCallbacks;
import com.ixravo.ixravo.intefaces.IFunTestCallbacks;
import com.ixravo.ixravo.intefaces.IFunTestQACallbacks;
import com.ixravo.ixravo.intefaces.IGiftCallbacks;
import com.ixravo.ixravo.intefaces.IPhotoCallbacks;
import com.ixravo.ixravo.intefaces.IPostListCallbacks;
import com.ixravo.ixravo.intefaces.IReminderCallbacks;
import com.ixravo.ixravo.intefaces.IReminderFrequencyCallbacks;
import com.ixravo.ixravo.intefaces.IReminderListCallbacks;
import com.ixravo.ixravo.intefaces.IShareCallbacks;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.intefaces.ITimingCallbacks;
import com.ixravo.ixravo.intefaces.IWinnerCallbacks;
import com.ixravo.ixravo.intefaces.Order.IFunTasksCallbacks;
import com.ixravo.ixravo.intefaces.Order.IOpenDefaultCallbacks;
import com.ixravo.ixravo.intefaces.Products.IAudioListCallbacks;
import com.ixravo.ixravo.intefaces.Products.IVideoListCallbacks;
import com.ixravo.ixravo.model.AudioList;
import com.ixravo.ixravo.model.CommentList;
import com.ixravo.ixravo.model.Delivery.DefaultCart;
import com.ixravo.ixravo.model.Fun.FunModel;
import com.ixravo.ixravo.model.Fun.FunReminder;
import com.ixravo.ixravo.model.Fun.FunReminderTaskResponse;
import com.ixravo.ixravo.model.Fun.FunTestItems;
import com.ixravo.ixravo.model.Fun.GetFunCategoryResponse;
import com.ixravo.ixravo.model.Fun.GetFunParams;
import com.ixravo.ixravo.model.Fun.ResponseFrequency;
import com.ixravo.ixravo.model.Fun.SaveFunCommentModel;
import com.ixravo.ixravo.model.Fun.SaveFunFavoriteRespModel;
import com.ixravo.ixravo.model.Fun.SaveShareResp;
import com.ixravo.ixravo.model.Fun.TimingParams;
import com.ixravo.ixravo.model.Fun.Winner;
import com.ixravo.ixravo.model.Fun.getGifts;
import com.ixravo.ixravo.model.GetCategoryResponse;
import com.ixravo.ixravo.model.PhotoModel;
import com.ixravo.ixravo.model.PostListModel;
import com.ixravo.ixravo.model.Product.ProductFunResources;
import com.ixravo.ixravo.model.Product.ProductResponse;
import com.ixravo.ixravo.model.SaveFunTestQAResponse;
import com.ixravo.ixravo.model.SaveReminderFrequency;
import com.ixravo.ixravo.model.VideoList;
import com.ixravo.ixravo.services.BaseApiService;
import com.ixravo.ixravo.services.RealmService;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Requests go out through post(endpoint, flag, params, listener) inherited from BaseApiService,
 * and each listener runs with the raw response string.
 */
public class FunViewModel extends BaseApiService {

    /**
     * The Realm instance reached through rm.realm serves both the synchronous queries of
     * getFunListFromDB and the asynchronous writes started by writeToDb.
     */
    final RealmService rm = new RealmService();

    /**
     * Holds the results last observed by getFunListFromDB, so the next call can remove that
     * listener before adding a new one. The field also keeps the results object referenced while
     * its listener is meant to fire.
     */
    private RealmResults<dbPostList> funListResults;

    /**
     * The reply is a JSON array, and only its first element is delivered. On an empty array the
     * callback is never called. This uses the same endpoint as getFunList, but sends only FunUUID
     * and no category or page number.
     */
    public void getFun(String funID, boolean flag, ICallbacks callbacks) {
        GetFunParams getParams = new GetFunParams();
        getParams.FunUUID = funID;
        getParams.UserUUIDCur = Config.getUserUUID();

        post(Config.api_AppGetFun, flag, getParams, new ResponseListener() {
            @Override
            public void onResponse(String response) {
                FunModel[] funModel = new Gson().fromJson(response, FunModel[].class);
                if (funModel.length > 0) {
                    callbacks.run(funModel[0]);
                }
            }
        });
    }

    /**
     * SaveFunReminderLog serves here, as in several methods below, as a plain carrier for FunUUID
     * and the user UUID.
     */
    public void getFunAudio(String funID, IAudioListCallbacks callbacks) {
        SaveFunReminderLog getParams = new SaveFunReminderLog();
        getParams.FunUUID = funID;
        getParams.UserUUIDCur = Config.getUserUUID();

        post(Config.api_getFunAudio, true, getParams, new ResponseListener() {
            @Override
            public void onResponse(String response) {
               // Arrays.asList returns a fixed-size view, so the array is copied into an ArrayList
               // to give the callback a list it can add to or remove from.
               ArrayList<AudioList> list = new ArrayList<AudioList>(Arrays.asList(new Gson().fromJson(response, AudioList[].class)));
               callbacks.response(list);
            }
        });
    }

    /**
     * Only the user UUID is sent. Each server category is copied field by field into a
     * GetCategoryResponse, keeping the server's order.
     */
    public void getFunCategory(ICategoryCallbacks callbacks) {

        SaveFunReminderLog getParams = new SaveFunReminderLog();
        getParams.UserUUIDCur = Config.getUserUUID();

        post(Config.api_GetFunCategory, true, getParams, new ResponseListener() {
            @Override
            public void onResponse(String response) {
                GetFunCategoryResponse[] responses = new Gson().fromJson(response, GetFunCategoryResponse[].class);
                ArrayList<GetCategoryResponse> arrayList = new ArrayList<>();

                for (GetFunCategoryResponse item : responses) {
                    GetCategoryResponse categoryResponse = new GetCategoryResponse(
                            item.FunCategoryID,
                            item.FunCategoryName,
                            item.FunCategoryVisible,
                            item.Title,
                            item.AutoRefresh);

                    arrayList.add(categoryResponse);
                }

                callbacks.response(arrayList);
            }
        });
    }

    /**
     * Unlike most requests here, this one also sends the device ID.
     */
    public void getFunComment(String funUuid, ICommentCallbacks callbacks) {

        SaveFunReminderLog getParams = new SaveFunReminderLog();
        getParams.FunUUID = funUuid;
        getParams.DeviceID = Config.getDeviceID();
        getParams.UserUUIDCur = Config.getUserUUID();

        post(Config.api_AppGetFunComment, true, getParams, new ResponseListener() {
            @Override
            public void onResponse(String response) {
                ArrayList<CommentList> arrayList = new ArrayList<CommentList>(Arrays.asList(new Gson().fromJson(response, CommentList[].class)));
                callbacks.response(arrayList);
            }
        });
    }

    /**
     * The server's related funs are turned into CrossModel items.
     */
    public void getFunCross(String funID, ICrossCallbacks callbacks) {
        SaveFunReminderLog getParams = new SaveFunReminderLog();
        getParams.FunUUID = funID;
        getParams.UserUUIDCur = Config.getUserUUID();

        post(Config.api_GetFunCros, true, getParams, new ResponseListener() {
            @Override
            public void onResponse(String response) {
                FunCrossModel[] models = new Gson().fromJson(response, FunCrossModel[].class);

                ArrayList<CrossModel> arrayList = new ArrayList<>();

                for (FunCrossModel item : models) {
                    // Each item is marked "play" and has no description, whereas
                    // getFunProductResources marks its items "shop" and has no score. Code that
                    // reads CrossModel can tell the two apart by that kind.
                    CrossModel crossModel = new CrossModel(item.FunUUID,
                            item.FunName,
                            item.ScoreAvg,
                            item.PhotoUUID,
                            "play",
                            null,
                            item.AllowScore);

                    arrayList.add(crossModel);
                }

                callbacks.response(arrayList);
            }
        });
    }

    /**
     * Fetches at most one gift. Both the priority and the task flag travel with the request.
     */
    public void getFunGift(String funID, int priority, boolean isTask, IGiftCallbacks callbacks) {
        GetFunParams getParams = new GetFunParams();
        getParams.FunUUID = funID;
        // Priority is set only when it is positive. A priority of 0 or less leaves the field at
        // whatever GetFunParams holds by default, so the server gets no explicit priority.
        if (priority > 0) {
            getParams.Priority = priority;
        }
        getParams.isTask = isTask;

        getParams.UserUUIDCur = Config.getUserUUID();
        post(Config.api_GetFunGift, true, getParams, new ResponseListener() {
            @Override
            public void onResponse(String response) {
                ArrayList<getGifts> list = new ArrayList<getGifts>(Arrays.asList(new Gson().fromJson(response, getGifts[].class)));
                // An empty reply is delivered as null, so callers must handle a null gift.
                if (list.size() > 0) {
                    callbacks.response(list.get(0));
                } else {
                    callbacks.response(null);
                }
            }
        });
    }

    /**
     * Downloads one page per request and chains the next request from inside the reply, so pages
     * are fetched strictly one after another. The userUuid argument travels in the FunUUID field.
     * For example, if pages 0 and 1 have rows and page 2 is empty, there are three requests and
     * three writeToDb calls, then the callback receives "All load".
     */
    public void getFunList(String userUuid, Integer categoryID, int seq, IStringCallbacks callbacks) {
        GetFunParams getParams = new GetFunParams();
        getParams.FunUUID = userUuid;
        getParams.FunCategoryID = categoryID;
        getParams.Seq = seq;
        getParams.UserUUIDCur = Config.getUserUUID();
        // The listener here is a lambda, while most methods use an anonymous ResponseListener.
        // Both forms implement the same onResponse(String).
        post(Config.api_AppGetFun, false, getParams, response -> {
            FunModel[] models = new Gson().fromJson(response, FunModel[].class);
            for (FunModel item : models) {
                // Logs each model's id, name and audio flag to standard output for every page
                // received.
                System.out.println("FunModel audio " + item.FunUUID + " " + item.FunName + " " + item.AllowAudio);
            }

            // Every page is written, the empty last one included. An empty page with seq 0 still
            // clears the category, because the deletion depends only on seq. The write runs
            // asynchronously, so the rows may not be stored yet when the next request starts.
            writeToDb(models, categoryID, seq);

            // Keep requesting the next page until the server returns an empty one
            if (models.length == 0) {
                // The callback gets a fixed marker string, not data. Callers reread the database
                // to get the rows.
                callbacks.response("All load");
            } else {
                getFunList(userUuid, categoryID, seq + 1, callbacks);
            }
        });
    }

    /**
     * Delivers the cached list at once, then keeps delivering as the database changes and the
     * server pages arrive. When both userUuid and categoryID are given, the row whose Id equals
     * userUuid is placed first and left out of the rest. For example, with rows A, B and C at
     * index 0, 1 and 2 and userUuid B, the first delivery is [B, A, C].
     */
    public void getFunListFromDB(String userUuid, Integer categoryID, IPostListCallbacks callbacks) {
        ArrayList<PostListModel> postListModels = new ArrayList<>();
        // The id stays null unless the pinned row is found, and then dbToObject filters out only
        // rows without an Id.
        String id = null;
        if (userUuid != null && categoryID != null) {
            RealmQuery<dbPostList> query = rm.realm.where(dbPostList.class);
            query.equalTo("categoryID", categoryID);
            query.and();
            query.equalTo("Id", userUuid);
            query.and();
            query.equalTo("mType", "fun");
            dbPostList dbPostList = query.findFirst();
            if (dbPostList != null) {
                // The found row's Id is remembered so the sorted list below does not contain it a
                // second time.
                id = dbPostList.realmGet$Id();
                postListModels.add(dbPostList.getdbPostList());
            }
        };

        // Loads every "fun" row of the category, the pinned one included, which dbToObject then
        // drops.
        RealmQuery<dbPostList> query = rm.realm.where(dbPostList.class);
        query.equalTo("categoryID", categoryID);
        query.and();
        query.equalTo("mType", "fun");
        // Rows are ordered by their stored "index" value, not by insertion order.
        RealmResults<dbPostList> dbPostListList = query.findAll().sort("index", Sort.ASCENDING);
        postListModels.addAll(dbToObject(dbPostListList, id));

        // The first delivery is synchronous and comes from whatever is already cached, which may
        // be an empty list on a first run.
        callbacks.response(postListModels);

        // Register a change listener so later database updates are delivered as well
        // The listener is registered after the first delivery, so the cached list is sent directly
        // once. Every later write, including those made by getFunList below, goes through
        // deliverDbList with no row placed first.
        if (funListResults != null) {
            // Removes the earlier listener so an earlier callback stops receiving updates once
            // getFunListFromDB is called again.
            funListResults.removeAllChangeListeners();
        }
        funListResults = dbPostListList;
        // From now on, each change to these results, including rows added or deleted by
        // writeFunModels, is delivered in full through deliverDbList with no pinned row.
        dbPostListList.addChangeListener(results -> deliverDbList(callbacks, results));

        // The server refresh always starts at page 0, so the first written page clears the
        // category before new rows are stored.
        getFunList(userUuid, categoryID, 0, (IStringCallbacks) response -> {
            RealmQuery<dbPostList> reloadQuery = rm.realm.where(dbPostList.class);
            reloadQuery.equalTo("categoryID", categoryID);
            reloadQuery.and();
            reloadQuery.equalTo("mType", "fun");
            // After the last page this queries the category again and delivers the sorted list
            // with nothing excluded. It replaces the pinned order of the first delivery.
            callbacks.response(dbToObject(reloadQuery.findAll().sort("index", Sort.ASCENDING), null));
        });
    }

    /**
     * Returns the photo list for one fun as a mutable ArrayList in server order.
     */
    public void getFunPhoto(String funID, IPhotoCallbacks callbacks) {
        SaveFunReminderLog getParams = new SaveFunReminderLog();
        getParams.FunUUID = funID;
        getParams.UserUUIDCur = Config.getUserUUID();

        post(Config.api_AppGetFunPhoto, true, getParams, new ResponseListener() {
            @Override
            public void onResponse(String response) {
                ArrayList<PhotoModel> list = new ArrayList<PhotoModel>(Arrays.asList(new Gson().fromJson(response, PhotoModel[].class)));
                callbacks.response(list);
            }
        });
    }

    /**
     * The userUuid argument is sent as FunUUID. Each product becomes a CrossModel of kind "shop"
     * that has a description and no average score.
     */
    public void getFunProductResources(String userUuid, ICrossCallbacks callbacks) {
        SaveFunReminderLog getParams = new SaveFunReminderLog();
        getParams.FunUUID = userUuid;
        getParams.UserUUIDCur = Config.getUserUUID();

        post(Config.api_AppGetFunProductResources, true, getParams, new ResponseListener() {
            @Override
            public void onResponse(String response) {
                ProductFunResources[] models = new Gson().fromJson(response, ProductFunResources[].class);

                ArrayList<CrossModel> arrayList = new ArrayList<>();

                for (ProductFunResources item : models) {
                    CrossModel crossModel = new CrossModel(item.ProductID,
                            item.ProductName,
                            null,
                            item.PhotoUUID,
                            "shop",
                            item.Descr,
                            item.AllowScore);
                    arrayList.add(crossModel);
                }

                callbacks.response(arrayList);
            }
        });
    }

    /**
     * The userUUID argument is sent as FunUUID, and the test items come back as a mutable list.
     */
    public void getFunTest(String userUUID, IFunTestCallbacks callbacks) {

        SaveFunReminderLog getParams = new SaveFunReminderLog();
        getParams.FunUUID = userUUID;
        getParams.UserUUIDCur = Config.getUserUUID();
        post(Config.api_GetFunTestg, true, getParams, new ResponseListener() {
            @Override
            public void onResponse(String response) {
                ArrayList<FunTestItems> list = new ArrayList<FunTestItems>(Arrays.asList(new Gson().fromJson(response, FunTestItems[].class)));
                callbacks.response(list);
            }
        });
    }

    /**
     * The reply is a single JSON object, not an array, and is parsed straight into TimingParams.
     */
    public void getFunTiming(String userUuid, ITimingCallbacks callbacks) {

        GetFunParams getParams = new GetFunParams();
        getParams.FunUUID = userUuid;
        getParams.UserUUIDCur = Config.getUserUUID();

        post(Config.api_GetFunTiming, false, getParams, response -> {
            TimingParams timingParams = new Gson().fromJson(response, TimingParams.class);
            callbacks.response(timingParams);
        });
    }

    /**
     * Same request shape as getFunAudio, sent to the video endpoint and parsed as VideoList items.
     */
    public void getFunVideo(String funID, IVideoListCallbacks callbacks) {
        SaveFunReminderLog getParams = new SaveFunReminderLog();
        getParams.FunUUID = funID;
        getParams.UserUUIDCur = Config.getUserUUID();

        post(Config.api_getFunVideo, true, getParams, new ResponseListener() {
            @Override
            public void onResponse(String response) {
                ArrayList<VideoList> list = new ArrayList<VideoList>(Arrays.asList(new Gson().fromJson(response, VideoList[].class)));
                callbacks.response(list);
            }
        });
    }

    /**
     * Sends the device ID along with the user UUID and parses one Winner object from the reply.
     */
    public void getFunWinner(String funID, IWinnerCallbacks winnerCallbacks) {
        GetFunParams params = new GetFunParams();
        params.FunUUID = funID;

        params.DeviceID = Config.getDeviceID();

        params.UserUUIDCur = Config.getUserUUID();



        post(Config.api_GetFunWinner, true, params, response -> {
            Winner winner = new Gson().fromJson(response, Winner.class);
            winnerCallbacks.response(winner);
        });

    }

    /**
     * Only the user UUID is sent. Each product is copied into a DefaultCart with the fixed kind
     * "play", a null, a 0 and false in the positions that ProductResponse does not supply. The
     * order follows the server.
     */
    public void getOpenFun(IOpenDefaultCallbacks callbacks) {
        GetFunParams params = new GetFunParams();
        params.UserUUIDCur = Config.getUserUUID();

        post(Config.api_getOpenFun, true, params, new ResponseListener() {
            @Override
            public void onResponse(String response) {
                ProductResponse[] responses = new Gson().fromJson(response, ProductResponse[].class);
                ArrayList<DefaultCart> arrayList = new ArrayList<>();

                for (ProductResponse item : responses) {
                    DefaultCart defaultCart = new DefaultCart(
                            item.PhotoUUID,
                            "play",
                            item.FunCategoryID,
                            item.FunnUUID,
                            item.FunName,
                            item.ScoreAvg,
                            null,
                            0,
                            item.FunText,
                            item.AllowScore,
                            item.PriceChar,
                            item.RealPrice,
                            item.BrandPhotoUUID,
                            item.CategoryPhotoUUID,
                            item.PhotoUUIDCart,
                            false,
                            item.FunFavorite);
                    arrayList.add(defaultCart);
                }

                callbacks.response(arrayList);
            }
        });
    }

    /**
     * Reads one FunReminder object. The save methods below reply with the same type, so one
     * callback interface serves reading and saving.
     */
    public void getReminder(String funUuid, IReminderCallbacks callbacks) {
        GetFunParams params = new GetFunParams();
        params.FunUUID = funUuid;
        params.UserUUIDCur = Config.getUserUUID();

        post(Config.api_GetFunReminder, true, params, response -> {
            FunReminder funReminder = new Gson().fromJson(response, FunReminder.class);
            callbacks.response(funReminder);
        });
    }


    /**
     * Maps week days into the generic ReminderList of id, name and short name. getReminderHours
     * uses the same shape, so one IReminderListCallbacks type serves both pickers.
     */
    public void getReminderDays(String funUuid, IReminderListCallbacks callbacks) {
        SaveReminderFrequency params = new SaveReminderFrequency();
        params.FunUUID = funUuid;
        params.UserUUIDCur = Config.getUserUUID();

        post(Config.api_GetWeekDay, true, params, new ResponseListener() {
            @Override
            public void onResponse(String response) {
                ReminderDays[] days = new Gson().fromJson(response, ReminderDays[].class);
                ArrayList<ReminderList> arrayList = new ArrayList<>();

                for (ReminderDays item : days) {
                    ReminderList reminderList = new ReminderList(item.WeekDayID, item.WeekDayName, item.WeekDayNameShort);
                    arrayList.add(reminderList);
                }

                callbacks.response(arrayList);
            }
        });
    }

    /**
     * The frequency options come back as a mutable list of ResponseFrequency.
     */
    public void getReminderFrequency(String funUuid, IReminderFrequencyCallbacks callbacks) {
        GetFunParams params = new GetFunParams();
        params.FunUUID = funUuid;
        params.UserUUIDCur = Config.getUserUUID();

        post(Config.api_GetReminderFrequency, true, params, response -> {
            ArrayList<ResponseFrequency> list = new ArrayList<ResponseFrequency>(Arrays.asList(new Gson().fromJson(response, ResponseFrequency[].class)));
            callbacks.response(list);
        });
    }

    /**
     * Same flow as getReminderDays, with hour id, name and short name filling the ReminderList
     * fields.
     */
    public void getReminderHours(String funUuid, IReminderListCallbacks callbacks) {
        SaveReminderFrequency params = new SaveReminderFrequency();
        params.FunUUID = funUuid;
        params.UserUUIDCur = Config.getUserUUID();

        post(Config.api_GetHour, true, params, new ResponseListener() {
            @Override
            public void onResponse(String response) {
                ReminderHours[] days = new Gson().fromJson(response, ReminderHours[].class);
                ArrayList<ReminderList> arrayList = new ArrayList<>();

                for (ReminderHours item : days) {
                    ReminderList reminderList = new ReminderList(item.HourID, item.HourName, item.HourNameShort);
                    arrayList.add(reminderList);
                }

                callbacks.response(arrayList);
            }
        });
    }

    /**
     * The userUUID argument is sent as FunUUID. On a null response the callback is skipped, so the
     * caller hears nothing.
     */
    public void getTasks(String userUUID, IFunTasksCallbacks callbacks) {

        GetFunParams params = new GetFunParams();
        params.FunUUID = userUUID;
        params.UserUUIDCur = Config.getUserUUID();

        post(Config.api_AppGetFunReminderTask, true, params, new ResponseListener() {
            @Override
            public void onResponse(String response) {
                // A null response would make Gson return null, and Arrays.asList would then throw.
                // This check avoids that.
                if (response != null) {
                    ArrayList<FunReminderTaskResponse> list = new ArrayList<FunReminderTaskResponse>(Arrays.asList(new Gson().fromJson(response, FunReminderTaskResponse[].class)));
                    callbacks.resp(list);
                }
            }
        });
    }

    /**
     * The userUUID argument actually fills CommentUUID, so callers pass the comment's id here.
     */
    public void saveCommentShare(String userUUID, IShareCallbacks callbacks) {

        SaveCommentShare params = new SaveCommentShare();
        params.CommentUUID = userUUID;
        params.UserUUIDCur = Config.getUserUUID();

        post(Config.api_AppSaveCommentShare, false, params, new ResponseListener() {
            @Override
            public void onResponse(String response) {
                SaveShareResp shareResp = new Gson().fromJson(response, SaveShareResp.class);
                callbacks.response(shareResp);
            }
        });
    }

    /**
     * Sets the user UUID on the caller's own object before sending it. The reply body is ignored,
     * and "Ok" is reported whenever the listener runs.
     */
    public void saveFunComment(SaveFunCommentModel comment, IStringCallbacks callbacks) {

        comment.userUUIDCur = Config.getUserUUID();

        post(Config.api_SaveFunComment, false, comment, new ResponseListener() {
            @Override
            public void onResponse(String response) {
                callbacks.response("Ok");
            }
        });
    }

    /**
     * Reports the favorite state returned by the server.
     */
    public void saveFunFavorite(String funUuid, IFavoriteCallbacks callbacks) {
        SaveFunReminderLog params = new SaveFunReminderLog();
        params.FunUUID = funUuid;
        params.UserUUIDCur = Config.getUserUUID();

        post(Config.api_SaveFunFavorite, false, params, new ResponseListener() {
            @Override
            public void onResponse(String response) {
                SaveFunFavoriteRespModel respModel = new Gson().fromJson(response, SaveFunFavoriteRespModel.class);
                boolean rep = false;
                // Gson returns null for an empty body, and in that case false is reported.
                if (respModel != null) {
                    rep = respModel.FunFavorite;
                }
                callbacks.response(rep);
            }
        });
    }

    /**
     * SaveFunHour carries the on/off flag here. The server's updated FunReminder is passed back so
     * the caller can refresh its view.
     */
    public void saveFunReminderActive(String funUuid, boolean bool, IReminderCallbacks callbacks) {
        SaveFunHour params = new SaveFunHour();
        params.FunUUID = funUuid;
        params.ReminderSettingsActive = bool;
        params.UserUUIDCur = Config.getUserUUID();

        post(Config.api_SaveFunReminderActive, false, params, new ResponseListener() {
            @Override
            public void onResponse(String response) {
                FunReminder funReminder = new Gson().fromJson(response, FunReminder.class);
                callbacks.response(funReminder);
            }
        });
    }

    /**
     * Records a reminder task for a fun. The body is ignored, and "Ok" is reported whenever the
     * listener runs.
     */
    public void saveFunReminderLog(String funUuid, String taskUuid, IStringCallbacks callbacks) {
        SaveFunReminderLog saveFunReminderLog = new SaveFunReminderLog();
        saveFunReminderLog.FunUUID = funUuid;
        saveFunReminderLog.TaskReminderUUID = taskUuid;
        saveFunReminderLog.UserUUIDCur = Config.getUserUUID();

        post(Config.api_SaveFunReminderLog, false, saveFunReminderLog, new ResponseListener() {
            @Override
            public void onResponse(String response) {
                callbacks.response("Ok");
            }
        });
    }

    public void saveFunShare(String ID, IShareCallbacks shareCallbacks) {
        SaveFunReminderLog getParams = new SaveFunReminderLog();
        getParams.FunUUID = ID;
        getParams.UserUUIDCur = Config.getUserUUID();

        post(Config.api_SaveFunShare, false, getParams, new ResponseListener() {
            @Override
            public void onResponse(String response) {
                // A null response is dropped without calling the callback.
                if (response != null) {
                    SaveShareResp saveShareResp = new Gson().fromJson(response, SaveShareResp.class);
                    shareCallbacks.response(saveShareResp);
                }
            }
        });

    }

    /**
     * Like saveFunComment, this writes the user UUID into the caller's object before posting it.
     */
    public void saveFunTestQA(SaveFunTestQA saveFunTestQA, IFunTestQACallbacks callbacks) {

        saveFunTestQA.UserUUIDCur = Config.getUserUUID();

        post(Config.api_SaveFunTestQA, false, saveFunTestQA, new ResponseListener() {
            @Override
            public void onResponse(String response) {
                SaveFunTestQAResponse testQAResponse = (SaveFunTestQAResponse)new Gson().fromJson(response, SaveFunTestQAResponse.class);
                callbacks.response(testQAResponse);
            }
        });
    }

    /**
     * The days string goes to the server unchanged as WeekDayChar, so its format is set by the
     * caller. The reply is the updated reminder.
     */
    public void saveReminderDays(String funUuid, String days, IReminderCallbacks callbacks) {
        SaveFunWeekDay saveFunWeekDay = new SaveFunWeekDay();
        saveFunWeekDay.FunUUID = funUuid;
        saveFunWeekDay.WeekDayChar = days;
        saveFunWeekDay.UserUUIDCur = Config.getUserUUID();

        post(Config.api_SaveFunWeekDay, false, saveFunWeekDay, new ResponseListener() {
            @Override
            public void onResponse(String response) {
                callbacks.response(new Gson().fromJson(response, FunReminder.class));
            }
        });
    }

    /**
     * Sends the chosen frequency ID and hands the updated FunReminder back.
     */
    public void saveReminderFrequency(String funUuid, Integer frequencyID, IReminderCallbacks callbacks) {
        SaveReminderFrequency params = new SaveReminderFrequency();
        params.FunUUID = funUuid;
        params.FrequencyID = frequencyID;
        params.UserUUIDCur = Config.getUserUUID();

        post(Config.api_SaveReminderFrequency, false, params, response -> {
            FunReminder funReminder = new Gson().fromJson(response, FunReminder.class);
            callbacks.response(funReminder);
        });
    }

    /**
     * The hour string is sent unchanged as HourChar, and the reply is parsed as the updated
     * FunReminder.
     */
    public void saveReminderHours(String funUuid, String hour, IReminderCallbacks callbacks) {
        SaveFunHour params = new SaveFunHour();
        params.FunUUID = funUuid;
        params.HourChar = hour;
        params.UserUUIDCur = Config.getUserUUID();

        post(Config.api_SaveFunHour, false, params, new ResponseListener() {
            @Override
            public void onResponse(String response) {
                FunReminder funReminder = new Gson().fromJson(response, FunReminder.class);
                callbacks.response(funReminder);

            }
        });
    }

    /**
     * Returns before the rows are stored. The try only catches errors raised while the transaction
     * is scheduled, because the transaction body runs later on another thread.
     */
    public void writeToDb(FunModel[] models, Integer categoryID, int seq) {
        try {

            rm.realm.executeTransactionAsync(realm -> writeFunModels(seq, categoryID, models, realm));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The write transaction of writeToDb (also run by FunModelSaveTransaction): seq is the page
     * number, and page 0 first deletes the category's "fun" rows.
     */
    public static void writeFunModels(int seq, Integer categoryID, FunModel[] models, Realm realm) {
        // The first page replaces everything stored for this category
        if (seq == 0) {
            // Clearing on page 0 drops funs that the server no longer returns. Later pages only
            // add or update rows.
            RealmQuery<dbPostList> query = realm.where(dbPostList.class);
            query.equalTo("categoryID", categoryID);
            query.and();
            query.equalTo("mType", "fun");
            query.findAll().deleteAllFromRealm();
        }

        // A row matching on Id, category and "fun" type is reused, otherwise a new one is created.
        // For example, if page 1 repeats a fun already written by page 0, that row is overwritten
        // and no duplicate is made.
        for (FunModel item : models) {
            RealmQuery<dbPostList> query = realm.where(dbPostList.class);
            query.equalTo("Id", item.FunUUID);
            query.and();
            query.equalTo("categoryID", categoryID);
            query.and();
            query.equalTo("mType", "fun");
            dbPostList dbPostList = query.findFirst();

            // A row is created only when a category is given, so a null category never adds rows.
            if (dbPostList == null && categoryID != null) {
                dbPostList = realm.createObject(dbPostList.class);
            };
            // With a null category, each model is only logged and nothing is stored.
            if (categoryID == null) {
                System.out.println(" CatID " + categoryID);
            } else {

               // The "fun" type and the category id stored here are the values that the
               // getFunListFromDB queries and the deletion above filter on.
               dbPostList.setdbPostList(new PostListModel(item.FunUUID,
                       categoryID,
                       item.FunName,
                       item.CategoryName,
                       item.FunText,
                       item.FunDescr,
                       item.FunInfo,
                       null,
                       null,
                       null,
                       item.FunFavorite,
                       item.ViewQ,
                       item.NowQ,
                       item.CommentQ,
                       item.ShareQ,
                       item.ScoreAvg,
                       item.PhotoUUID,
                       item.AllowTiming,
                       item.AllowScore,
                       item.i,
                       "fun",
                       null,
                       null,
                       false,
                       item.AllowReminder,
                       item.AllowVideo,
                       item.Timer));
            }
        }
    }

    /**
     * Converts Realm rows into PostListModel in the order of the results. For example, rows with
     * Ids A, null and B with id A give [B]. Empty results give an empty list.
     */
    private ArrayList<PostListModel> dbToObject(RealmResults<dbPostList> dbPostListList, String id) {
        ArrayList<PostListModel> arrayList = new ArrayList<>();

        if (dbPostListList.size() > 0) {
            Iterator<dbPostList> iterator = dbPostListList.iterator();

            while (iterator.hasNext()) {
                dbPostList next = (dbPostList) iterator.next();

                PostListModel model = next.getdbPostList();
                // Skip entries without an id and the one already placed first
                if (model.Id != null && (id == null || !id.equals(model.Id))) {
                    arrayList.add(model);
                }
            }
        }

        return arrayList;
    }

    /**
     * Has no pinned id, so every row with an Id is delivered.
     */
    private void deliverDbList(IPostListCallbacks listCallbacks,  RealmResults<dbPostList> dbPostList) {
        listCallbacks.response(dbToObject(dbPostList, null));
    }

    /**
     * The change listener of getFunListFromDB (also run by FunQueryCallback): every later write to
     * the category's rows is delivered through deliverDbList.
     */
    public static void deliverDbPostList(FunViewModel viewModel, IPostListCallbacks listCallbacks, RealmResults<dbPostList> dbPostList) {
        // Static entry point that takes the view model explicitly and forwards to its private
        // deliverDbList, so this delivery goes through the same conversion.
        viewModel.deliverDbList(listCallbacks, dbPostList);
    }
}
