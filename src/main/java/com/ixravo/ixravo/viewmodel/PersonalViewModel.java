/*
 * Wraps the app's personal-area, cart, delivery and referral endpoints as asynchronous calls. Each
 * public method fills a request object, and most stamp UserUUIDCur with Config.getUserUUID(). It
 * then hands that object to the inherited post with a Config service key and a boolean flag. In
 * the reply listener it turns the JSON text into model objects with Gson and passes them to a
 * typed callback. The onError override forwards a message to the single shared error field for
 * five services and then defers to BaseApiService. The static handle/on...Response methods hold
 * reply parsing that other classes also call with a raw reply string, and two replies are written
 * to Realm before parsing: saveDiscount's through RealmService and saveDeliveryType's inside a
 * transaction on the realm field.
 */
package com.ixravo.ixravo.viewmodel;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.ixravo.ixravo.Volley.ResponseListener;
import com.ixravo.ixravo.adapter.Fun.adapterFunModels.AddressListModel;
import com.ixravo.ixravo.adapter.Fun.adapterFunModels.GiftsModel;
import com.ixravo.ixravo.adapter.Fun.adapterFunModels.OrderHistoryItems;
import com.ixravo.ixravo.adapter.Fun.adapterFunModels.SaveAddressResponse;
import com.ixravo.ixravo.data.BaseInterface;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.database.dbObject;
import com.ixravo.ixravo.intefaces.IAddsCallbacks;
import com.ixravo.ixravo.intefaces.ICallbacks;
import com.ixravo.ixravo.intefaces.ICartCommentCallbacks;
import com.ixravo.ixravo.intefaces.ICartCommentProductCallbacks;
import com.ixravo.ixravo.intefaces.ICategoryCallbacks;
import com.ixravo.ixravo.intefaces.IGiftsCallbacks;
import com.ixravo.ixravo.intefaces.ILoadingEvent;
import com.ixravo.ixravo.intefaces.IPersonalCommentCallbacks;
import com.ixravo.ixravo.intefaces.IRefListCallbacks;
import com.ixravo.ixravo.intefaces.IReffDescrCallbacks;
import com.ixravo.ixravo.intefaces.IReffDocumentLegalCallbacks;
import com.ixravo.ixravo.intefaces.IReffDocumentLegalFCallbacks;
import com.ixravo.ixravo.intefaces.IReffDocumentLegalHtmlCallbacks;
import com.ixravo.ixravo.intefaces.IReffDocumentLegalPhotoCallbacks;
import com.ixravo.ixravo.intefaces.IReffPayOutTypeCallbacks;
import com.ixravo.ixravo.intefaces.IShareCallbacks;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.intefaces.ITrackListCallbacks;
import com.ixravo.ixravo.intefaces.IUserCallbacks;
import com.ixravo.ixravo.intefaces.IVIPCoinCallbacks;
import com.ixravo.ixravo.intefaces.Live.ILiveUsersCallbacks;
import com.ixravo.ixravo.intefaces.Order.IAddressCallbacks;
import com.ixravo.ixravo.intefaces.Order.IAddressSaveCallbacks;
import com.ixravo.ixravo.intefaces.Order.ICartCallbacks;
import com.ixravo.ixravo.intefaces.Order.ICartDiscountCallbacks;
import com.ixravo.ixravo.intefaces.Order.ICartHistoryCallbacks;
import com.ixravo.ixravo.intefaces.Order.ICartOrderCallbacks;
import com.ixravo.ixravo.intefaces.Order.IResourcesCallbacks;
import com.ixravo.ixravo.intefaces.Personal.IDeliveryDateCallbacks;
import com.ixravo.ixravo.intefaces.Personal.IDeliveryTypeCallbacks;
import com.ixravo.ixravo.intefaces.Personal.ILanguageCallbacks;
import com.ixravo.ixravo.intefaces.Personal.IMyStatCallbacks;
import com.ixravo.ixravo.intefaces.Personal.IPaymentTypeCallbacks;
import com.ixravo.ixravo.intefaces.Personal.IPersonalCallbacks;
import com.ixravo.ixravo.intefaces.Personal.IVIPNextScheduleCallbacks;
import com.ixravo.ixravo.intefaces.Products.IVipProductCallbacks;
import com.ixravo.ixravo.model.Delivery.CartDiscount;
import com.ixravo.ixravo.model.Delivery.CartOrderParams;
import com.ixravo.ixravo.model.Delivery.DeliveryDate;
import com.ixravo.ixravo.model.Delivery.DeliveryType;
import com.ixravo.ixravo.model.Delivery.DiscountParams;
import com.ixravo.ixravo.model.Delivery.GetAddressSearchParams;
import com.ixravo.ixravo.model.Delivery.GetCart;
import com.ixravo.ixravo.model.Delivery.GetCartOrder;
import com.ixravo.ixravo.model.Delivery.PaymentClient;
import com.ixravo.ixravo.model.Delivery.PaymentPPClient;
import com.ixravo.ixravo.model.Delivery.PaymentType;
import com.ixravo.ixravo.model.Delivery.RefCart;
import com.ixravo.ixravo.model.Delivery.SaveAddressParams;
import com.ixravo.ixravo.model.Delivery.SaveDeliveryDate;
import com.ixravo.ixravo.model.Delivery.SaveDeliveryType;
import com.ixravo.ixravo.model.Delivery.SaveOrder;
import com.ixravo.ixravo.model.Delivery.SavePaymentType;
import com.ixravo.ixravo.model.Delivery.TrackItem;
import com.ixravo.ixravo.model.Fun.FunModel;
import com.ixravo.ixravo.model.Fun.GetFunParams;
import com.ixravo.ixravo.model.Fun.SaveCartOrderParams;
import com.ixravo.ixravo.model.Fun.SaveShareResp;
import com.ixravo.ixravo.model.Fun.VIPCoin;
import com.ixravo.ixravo.model.Fun.VIPNextSchedule;
import com.ixravo.ixravo.model.Fun.VIPProductLevel;
import com.ixravo.ixravo.model.Fun.getGifts;
import com.ixravo.ixravo.model.GetCategoryResponse;
import com.ixravo.ixravo.model.Personal.AddModel;
import com.ixravo.ixravo.model.Personal.PersonModel;
import com.ixravo.ixravo.model.Personal.PersonalCategory;
import com.ixravo.ixravo.model.Personal.SavePersonalNextSchedule;
import com.ixravo.ixravo.model.Product.SaveGift;
import com.ixravo.ixravo.model.SaveAddParams;
import com.ixravo.ixravo.model.Users.CartCommentProductResponse;
import com.ixravo.ixravo.model.Users.CartCommentResponse;
import com.ixravo.ixravo.model.Users.GetLiveUsersParams;
import com.ixravo.ixravo.model.Users.GetOpenLeftMenuRequest;
import com.ixravo.ixravo.model.Users.Language;
import com.ixravo.ixravo.model.Users.LiveUsersResponse;
import com.ixravo.ixravo.model.Users.LiveUsersStat;
import com.ixravo.ixravo.model.Users.MyStaItemModel;
import com.ixravo.ixravo.model.Users.PersonalCommentModel;
import com.ixravo.ixravo.model.Users.ReffDescrModel;
import com.ixravo.ixravo.model.Users.ReffDocumentLegalFModel;
import com.ixravo.ixravo.model.Users.ReffDocumentLegalHTML;
import com.ixravo.ixravo.model.Users.ReffDocumentLegalHTML_Response;
import com.ixravo.ixravo.model.Users.ReffDocumentLegalModel;
import com.ixravo.ixravo.model.Users.ReffDocumentLegalPhotoModel;
import com.ixravo.ixravo.model.Users.ReffDocumentLegalRequest;
import com.ixravo.ixravo.model.Users.ReffPayOutTypelModel;
import com.ixravo.ixravo.model.Users.SaveCartComment;
import com.ixravo.ixravo.model.Users.SaveRewardCashOutResponse;
import com.ixravo.ixravo.model.Users.User;
import com.ixravo.ixravo.model.Users.UserResponse;
import com.ixravo.ixravo.services.BaseApiService;
import com.ixravo.ixravo.services.DeviceIP;
import com.ixravo.ixravo.services.RealmService;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * One instance may serve many requests at once, yet both fields are shared by all of them: realm
 * is borrowed for a single cache write, and error keeps only the most recently supplied failure
 * handler.
 */
public class PersonalViewModel extends BaseApiService {
    /**
     * Assigned only inside onDeliveryTypesResponse, which opens, uses and closes it within that
     * one call; it stays null until the first saveDeliveryType reply arrives and is not reused
     * afterwards.
     */
    private Realm realm;
    /**
     * The one failure handler onError reports to. sendNumber, saveOrder and saveUserGifts set it
     * on every call (even to null), while cancelOrder and getReffDocumentLegalHTML replace it only
     * when given a non-null one. Being a single field, a later call redirects failures of replies
     * still pending: saveOrder with handler A followed by cancelOrder with B sends a failed
     * confirm to B.
     */
    private IStringCallbacks error;

    /**
     * Leaves realm and error null; no setup is required before the first request.
     */
    public PersonalViewModel() {
    }

    /**
     * The callback receives the empty FunModel built before posting, never data from the reply, so
     * the caller only learns that the server answered successfully.
     */
    public void deleteUser(final ICallbacks callbacks) {
        GetFunParams funParams = new GetFunParams();
        funParams.UserUUIDCur = Config.getUserUUID();
        final FunModel res = new FunModel();
        post(Config.api_AppSaveUserDelete, true, funParams, response -> callbacks.run(res));
    }

    /**
     * UserUUID names the user whose statistics are wanted while UserUUIDCur is the signed-in user;
     * the reply array is copied into an ArrayList in the order the server sent it.
     */
    public void getUserStat(String userUUID, final IMyStatCallbacks callbacks) {
        LiveUsersStat funParams = new LiveUsersStat();
        funParams.UserUUIDCur = Config.getUserUUID();
        funParams.UserUUID= userUUID;
        post(Config.api_AppGetLiveUsersStat, true, funParams, response -> {
            MyStaItemModel[] list = (MyStaItemModel[]) new Gson().fromJson(response, MyStaItemModel[].class);
            callbacks.response(new ArrayList<>(Arrays.asList(list)));
        });
    }

    /**
     * Same reply shape and callback type as getUserStat, but only the current user is sent, so one
     * IMyStatCallbacks implementation can render either.
     */
    public void getReffStat(final IMyStatCallbacks callbacks) {
        GetOpenLeftMenuRequest funParams = new GetOpenLeftMenuRequest();
        funParams.UserUUIDCur = Config.getUserUUID();
        post(Config.api_AppGetReffStat, true, funParams, response -> {
            MyStaItemModel[] list = (MyStaItemModel[]) new Gson().fromJson(response, MyStaItemModel[].class);
            callbacks.response(new ArrayList<>(Arrays.asList(list)));
        });
    }

    /**
     * The reply is a single SaveShareResp object, the same type shareCart yields, so both can feed
     * one IShareCallbacks implementation.
     */
    public void saveUserShare(String userUUID, final IShareCallbacks callbacks) {
        LiveUsersStat funParams = new LiveUsersStat();
        funParams.UserUUIDCur = Config.getUserUUID();
        funParams.UserUUID= userUUID;
        post(Config.api_AppSaveUserShare, true, funParams, response -> {
            SaveShareResp resp = (SaveShareResp) new Gson().fromJson(response, SaveShareResp.class);
            callbacks.response(resp);
        });
    }

    /**
     * Unlike most requests here, UserUUIDCur is the argument rather than Config.getUserUUID(), so
     * the id the caller passes is the one sent.
     */
    public void getUserGifts(String userUUID, final IGiftsCallbacks callbacks)  {
        GetFunParams funParams = new GetFunParams();
        funParams.UserUUIDCur = userUUID;
        post(Config.api_GetGift, true, funParams, response -> {
            getGifts[] list = (getGifts[]) new Gson().fromJson(response, getGifts[].class);
            final ArrayList<getGifts> listObject = new ArrayList<>(Arrays.asList(list));
            callbacks.response(listObject);
        });
    }

    /**
     * Like getUserGifts, UserUUIDCur is the argument, not the stored current-user id; the reply is
     * parsed as an AddModel array and handed on as a list.
     */
    public void getUserAds(String userUUID, final IAddsCallbacks callbacks)  {
        GetFunParams funParams = new GetFunParams();
        funParams.UserUUIDCur = userUUID;
        post(Config.api_GetAddsGift, true, funParams, response -> {
            AddModel[] list = (AddModel[]) new Gson().fromJson(response, AddModel[].class);
            final ArrayList<AddModel> listObject = new ArrayList<>(Arrays.asList(list));
            callbacks.response(listObject);
        });
    }

    /**
     * The caller's load value is passed straight through as post's flag, whereas the other user
     * reads in this class fix that flag to true.
     */
    public void getUserMe(Boolean load, final IPersonalCallbacks callbacks)  {
        GetFunParams funParams = new GetFunParams();
        funParams.UserUUIDCur = Config.getUserUUID();
        post(Config.api_AppGetUserMe, load, funParams, response -> {
            PersonModel obj = (PersonModel) new Gson().fromJson(response, PersonModel.class);
            callbacks.response(obj);
        });
    }

    /**
     * Both ids go out: UserUUID is the subject, UserUUIDCur the signed-in user. The reply array is
     * handed on as is, not wrapped in a list.
     */
    public void getVIPProductLevel(String userUUID, final IVipProductCallbacks callbacks)  {
        PersonModel funParams = new PersonModel();
        // A null argument falls back to the current user, so getVIPProductLevel(null, cb) sends
        // the same id in both UserUUID and UserUUIDCur.
        funParams.UserUUID = userUUID != null  ?  userUUID : Config.getUserUUID();
        funParams.UserUUIDCur = Config.getUserUUID();
        post(Config.api_GetVIPProductLevel, true, funParams, response -> {
            VIPProductLevel[] list = (VIPProductLevel[]) new Gson().fromJson(response, VIPProductLevel[].class);
            callbacks.response(list);
        });
    }

    /**
     * Reads the coin list for the current user only; the parsed VIPCoin array goes to the callback
     * unwrapped.
     */
    public void getVIPCoints(final IVIPCoinCallbacks callbacks) {
        PersonModel funParams = new PersonModel();
        funParams.UserUUIDCur = Config.getUserUUID();
        post(Config.api_GetVIPCoin, true, funParams, response -> {
            VIPCoin[] list = (VIPCoin[]) new Gson().fromJson(response, VIPCoin[].class);
            callbacks.response(list);
        });
    }

    /**
     * The reply is parsed into the same VIPCoin array shape getVIPCoints returns, so one callback
     * can redraw the list after either a read or a save.
     */
    public void saveVIPCoint(String vipCoinId, final IVIPCoinCallbacks callbacks)  {
        SaveGift funParams = new SaveGift();
        funParams.VIPCoinID = vipCoinId;
        funParams.UserUUIDCur = Config.getUserUUID();
        post(Config.api_SaveUserVIPCoin, false, funParams, response -> {
            VIPCoin[] list = (VIPCoin[]) new Gson().fromJson(response, VIPCoin[].class);
            callbacks.response(list);
        });
    }

    /**
     * Reply is one VIPNextSchedule object, the same type savePersonalNextSchedule returns through
     * the same callback interface.
     */
    public void getVIPNextSchedule(final IVIPNextScheduleCallbacks callbacks)  {
        GetOpenLeftMenuRequest funParams = new GetOpenLeftMenuRequest();
        funParams.UserUUIDCur = Config.getUserUUID();
        post(Config.api_AppGetVIPNextSchedule, true, funParams, response -> {
            VIPNextSchedule obj = (VIPNextSchedule) new Gson().fromJson(response, VIPNextSchedule.class);
            callbacks.response(obj);
        });
    }

    /**
     * ScheduleTime is sent exactly as given, with no parsing or validation here; the server's
     * reply is the updated VIPNextSchedule.
     */
    public void savePersonalNextSchedule(String ScheduleTime, final IVIPNextScheduleCallbacks callbacks)  {
        SavePersonalNextSchedule funParams = new SavePersonalNextSchedule();
        funParams.UserUUIDCur = Config.getUserUUID();
        funParams.ScheduleTime = ScheduleTime;
        post(Config.api_AppSavePersonalNextSchedule, false, funParams, response -> {
            VIPNextSchedule obj = (VIPNextSchedule) new Gson().fromJson(response, VIPNextSchedule.class);
            callbacks.response(obj);
        });
    }

    /**
     * Returns the parsed Language array directly rather than copying it into an ArrayList as the
     * list-style reads do.
     */
    public void getLanguage(final ILanguageCallbacks callbacks)
    {
        PersonModel funParams = new PersonModel();
        funParams.UserUUIDCur = Config.getUserUUID();
        post(Config.api_GetLanguage, true, funParams, response -> {
            Language[] list = (Language[]) new Gson().fromJson(response, Language[].class);
            callbacks.response(list);
        });
    }

    /**
     * The whole cart arrives as one GetCart object built by Gson from the reply text.
     */
    public void getCart(final ICartCallbacks callbacks)
    {
        GetOpenLeftMenuRequest getOpenCurUserRequest = new GetOpenLeftMenuRequest();
        getOpenCurUserRequest.UserUUIDCur = Config.getUserUUID();
        post(Config.api_AppGetCart, true, getOpenCurUserRequest, response -> {
            GetCart cart = (GetCart) new Gson().fromJson(response, GetCart.class);
            callbacks.response(cart);
        });
    }

    /**
     * CartUUID picks the order whose products are listed; the request reuses SaveOrder only as a
     * carrier for CartUUID and UserUUIDCur.
     */
    public void getCartCommentProduct(String cartUUID, final ICartCommentProductCallbacks callbacks)
    {
        SaveOrder saveOrder = new SaveOrder();
        saveOrder.CartUUID = cartUUID;
        saveOrder.UserUUIDCur = Config.getUserUUID();
        post(Config.api_AppGetCartCommentProduct, true, saveOrder, response -> {
            CartCommentProductResponse[] cart = (CartCommentProductResponse[]) new Gson().fromJson(response, CartCommentProductResponse[].class);
            callbacks.response(new ArrayList<>(Arrays.asList(cart)));
        });
    }

    /**
     * Same request as getCartCommentProduct but against the comment service, so the reply is
     * parsed as CartCommentResponse entries instead of products.
     */
    public void getCartComment(String cartUUID, final ICartCommentCallbacks callbacks)
    {
        SaveOrder saveOrder = new SaveOrder();
        saveOrder.CartUUID = cartUUID;
        saveOrder.UserUUIDCur = Config.getUserUUID();
        post(Config.api_AppGetCartComment, true, saveOrder, response -> {
            CartCommentResponse[] cart = (CartCommentResponse[]) new Gson().fromJson(response, CartCommentResponse[].class);
            callbacks.response(new ArrayList<>(Arrays.asList(cart)));
        });
    }

    /**
     * Sends the cart id with the current user and returns the server's SaveShareResp unchanged.
     */
    public void shareCart(String cartUUID, final IShareCallbacks callbacks)
    {
        CartOrderParams getCartRequest = new CartOrderParams();
        getCartRequest.UserUUIDCur = Config.getUserUUID();
        getCartRequest.CartUUID= cartUUID;
        post(Config.api_AppSaveCartShare, true, getCartRequest, response -> {
            SaveShareResp resp = (SaveShareResp) new Gson().fromJson(response, SaveShareResp.class);
            callbacks.response(resp);
        });
    }

    /**
     * Posts with the flag false, as the other save calls here mostly do; the reply is the
     * resulting cart order parsed as GetCartOrder.
     */
    public void saveCartCopy(String cartUUID, final ICartOrderCallbacks callbacks)
    {
        CartOrderParams getCartRequest = new CartOrderParams();
        getCartRequest.UserUUIDCur = Config.getUserUUID();
        getCartRequest.CartUUID= cartUUID;
        post(Config.api_AppSaveCartCopy, false, getCartRequest, response -> {
            GetCartOrder cart = (GetCartOrder) new Gson().fromJson(response, GetCartOrder.class);
            callbacks.response(cart);
        });
    }

    /**
     * The caller's params object is modified in place: its UserUUIDCur is overwritten with the
     * current user before sending.
     */
    public void saveDiscount(SaveCartOrderParams requestDiscount, final ICartDiscountCallbacks callbacks)
    {
        requestDiscount.UserUUIDCur = Config.getUserUUID();
        post(Config.api_AppSaveCartDiscount, false, requestDiscount, response -> {
            // The raw reply is handed to RealmService under the service key getDiscount posts to,
            // before any parsing, so this write happens even if parsing or the callback later
            // throws.
            new RealmService().updateObjectObRealm(Config.api_AppGetCartDiscount, response);
            CartDiscount cart = (CartDiscount) new Gson().fromJson(response, CartDiscount.class);
            callbacks.response(cart);
        });
    }

    /**
     * isLoad is passed through as post's flag; the reply is the same CartDiscount shape
     * saveDiscount returns.
     */
    public void getDiscount( Boolean isLoad, final ICartDiscountCallbacks callbacks)  {
        GetOpenLeftMenuRequest getOpenCurUserRequest = new GetOpenLeftMenuRequest();
        getOpenCurUserRequest.UserUUIDCur = Config.getUserUUID();
        post(Config.api_AppGetCartDiscount, isLoad, getOpenCurUserRequest, response -> {
            CartDiscount cart = (CartDiscount) new Gson().fromJson(response, CartDiscount.class);
            callbacks.response(cart);
        });
    }

    /**
     * The reply is parsed as GiftsModel entries and handed on as a list through
     * IResourcesCallbacks.
     */
    public void GetResource(final IResourcesCallbacks callbacks)
    {
        CartOrderParams cartOrderParams = new CartOrderParams();
        cartOrderParams.UserUUIDCur = Config.getUserUUID();
        post(Config.api_GetResource, true, cartOrderParams, response -> {
            GiftsModel[] list = (GiftsModel[]) new Gson().fromJson(response, GiftsModel[].class);
            final ArrayList<GiftsModel> listObject = new ArrayList<>(Arrays.asList(list));
            callbacks.response(listObject);
        });
    }

    /**
     * Reply is a single TrackItem for the given cart, not a list.
     */
    public void getCartTrack(String cartUUID, final ITrackListCallbacks callbacks)
    {
        SaveOrder saveOrder = new SaveOrder();
        saveOrder.CartUUID = cartUUID;
        saveOrder.UserUUIDCur = Config.getUserUUID();

        post(Config.api_AppGetCartTrack, true, saveOrder, response -> {
            TrackItem cart = (TrackItem) new Gson().fromJson(response, TrackItem.class);
            callbacks.response(cart);
        });
    }

    /**
     * Installs the failure handler before posting so onError can pass on the server's rejection
     * text for this service; the caller's User object is modified in place with the current id.
     */
    public void sendNumber(final User user, final IUserCallbacks callbacks, final IStringCallbacks error)
    {
        this.error = error;
        user.UserUUIDCur = Config.getUserUUID();
        // Failures of this service take the special path in onError that replaces the message with
        // the raw reply body when one exists.
        post(Config.api_AppSavePhoneValidate, false, user, response -> {
            UserResponse userResponse = (UserResponse) new Gson().fromJson(response, UserResponse.class);
            callbacks.response(userResponse);
        });
    }

    /**
     * DeliveryTypeID and Search are sent as given; the matching addresses come back as an
     * AddressListModel list in server order.
     */
    public void getAddressSearch(int DeliveryTypeID,String Search, final IAddressCallbacks callbacks)
    {
        GetAddressSearchParams getCartRequest = new GetAddressSearchParams();
        getCartRequest.UserUUIDCur = Config.getUserUUID();
        getCartRequest.DeliveryTypeID = DeliveryTypeID;
        getCartRequest.Search = Search;
        post(Config.api_AppGetAddressSearch, true, getCartRequest, response -> {
            AddressListModel[] list = (AddressListModel[]) new Gson().fromJson(response, AddressListModel[].class);
            final ArrayList<AddressListModel> listObject = new ArrayList<>(Arrays.asList(list));
            callbacks.response(listObject);
        });
    }

    /**
     * The caller's params object gets the current user id written into it; parsing is delegated to
     * handleAddressSaveResponse so external callers share it.
     */
    public void saveAddress(SaveAddressParams saveAddressParams, final IAddressSaveCallbacks callbacks)
    {
        saveAddressParams.UserUUIDCur = Config.getUserUUID();
        post(Config.api_AppSaveAddress, false, saveAddressParams, response -> handleAddressSaveResponse(callbacks, response));
    }

    /** The reply handler of saveAddEvent (also run by fragments.Personal.CallbackAdapter). */
    public static void handlePersonalSaveResponse(final IStringCallbacks callbacks, String response) {
        // The reply text is ignored; the callback always receives lower-case "ok", so a caller
        // comparing the string must match that exact case.
        callbacks.response("ok");
    }

    /** The reply handler of saveReffPayOutType (also run by fragments.Personal.ResponseDispatcher). */
    public static void handlePersonalResponse(final IStringCallbacks callbacks, String response) {
        // The reply text is ignored and the callback receives "Ok" with a capital O, unlike the
        // lower-case "ok" of handlePersonalSaveResponse.
        callbacks.response("Ok");
    }

    /**
     * The reply handler of saveAddress (also run by activity.AddressSaveForwarder).
     */
    public static void handleAddressSaveResponse(final IAddressSaveCallbacks callbacks, String response) {
        // The reply must be a JSON array of SaveAddressResponse; a single object here would not
        // parse into the array type.
        SaveAddressResponse[] list = (SaveAddressResponse[]) new Gson().fromJson(response, SaveAddressResponse[].class);
        final ArrayList<SaveAddressResponse> listObject = new ArrayList<>(Arrays.asList(list));
        callbacks.response(listObject);
    }

    /**
     * The caller's params are modified in place: current user id is set and any Cart value the
     * caller chose is replaced.
     */
    public void getCartHistory(CartOrderParams cartOrderParams, final ICartHistoryCallbacks callbacks)
    {
        cartOrderParams.UserUUIDCur = Config.getUserUUID();
        // Cart is always sent as false, whatever the caller put there.
        cartOrderParams.Cart= false;
        post(Config.api_AppGetCartHistory, true, cartOrderParams, response -> {
            OrderHistoryItems[] list = (OrderHistoryItems[]) new Gson().fromJson(response, OrderHistoryItems[].class);
            final ArrayList<OrderHistoryItems> listObject = new ArrayList<>(Arrays.asList(list));
            callbacks.response(listObject);
        });
    }

    /**
     * Extends the caller's params with identity details before posting, so the same object sent
     * twice carries refreshed values.
     */
    public void getLiveUsers(GetLiveUsersParams funParams, final ILiveUsersCallbacks callbacks)
    {
        funParams.UserUUIDCur = Config.getUserUUID();
        // DeviceID and DeviceIP are filled here rather than by the caller, at the moment of the
        // request.
        funParams.DeviceID = Config.getDeviceID();
        funParams.DeviceIP = DeviceIP.getIPAddress(true);
        post(Config.api_AppGetLiveUsers, true, funParams, response -> {
            LiveUsersResponse[] list = (LiveUsersResponse[]) new Gson().fromJson(response, LiveUsersResponse[].class);
            final ArrayList<LiveUsersResponse> listObject = new ArrayList<>(Arrays.asList(list));
            callbacks.response(listObject);
        });
    }

    /**
     * The error handler is assigned even when null, which turns off forwarding for any earlier
     * pending call that relied on the field.
     */
    public void saveOrder(boolean CartConfirm, String cartUUID, final IStringCallbacks callbacks, final IStringCallbacks error)
    {
        this.error = error;
        SaveOrder saveOrder = new SaveOrder();
        saveOrder.CartConfirm = CartConfirm;
        saveOrder.CartUUID = cartUUID;
        saveOrder.UserUUIDCur = Config.getUserUUID();
        post(Config.api_AppSaveCartConfirm, false, saveOrder, response -> {
            // Success reaches the callback as the reply's Descr text; if Gson yields null, the
            // literal "error" goes to the success callback, not to the error handler.
            DiscountParams onlineUserResponse = (DiscountParams) new Gson().fromJson(response, DiscountParams.class);
            if(onlineUserResponse != null) {
                callbacks.response(onlineUserResponse.Descr);
            } else {
                callbacks.response("error");
            }
        });
    }

    /**
     * Mirrors saveOrder against the un-confirm service; CartConfirm is left unset and only
     * CartUnConfirm is sent as true.
     */
    public void cancelOrder(String cartUUID, final IStringCallbacks callbacks, final IStringCallbacks error)
    {
        // A null error keeps whatever handler was installed before, so an earlier caller's handler
        // may receive this call's failure.
        if (error != null) {
            this.error = error;
        }
        SaveOrder saveOrder = new SaveOrder();
        saveOrder.CartUnConfirm = true;
        saveOrder.CartUUID = cartUUID;
        saveOrder.UserUUIDCur = Config.getUserUUID();
        post(Config.api_AppSaveCartUnConfirm, false, saveOrder, response -> {
            // Same reply handling as saveOrder: Descr on a parsed reply, otherwise the string
            // "error" through the success callback.
            DiscountParams onlineUserResponse = (DiscountParams) new Gson().fromJson(response, DiscountParams.class);
            if (onlineUserResponse != null) {
                callbacks.response(onlineUserResponse.Descr);
            } else {
                callbacks.response("error");
            }
        });
    }

    /**
     * Parsing lives in the static handleGetDeliveryDateResponse so another listener class can
     * reuse it on the same reply text.
     */
    public void getDeliveryDate(final IDeliveryDateCallbacks callbacks)
    {
        CartOrderParams cartOrderParams = new CartOrderParams();
        cartOrderParams.UserUUIDCur = Config.getUserUUID();
        post(Config.api_AppGetCartDate, true, cartOrderParams, response -> handleGetDeliveryDateResponse(callbacks, response));
    }

    /**
     * The reply handler of getDeliveryDate (also run by DeliveryDateResponseListener).
     */
    public static void handleGetDeliveryDateResponse(final IDeliveryDateCallbacks callbacks, String response) {
        // Reply is a JSON array of DeliveryDate copied into an ArrayList in server order.
        DeliveryDate[] list = (DeliveryDate[]) new Gson().fromJson(response, DeliveryDate[].class);
        final ArrayList<DeliveryDate> listObject = new ArrayList<>(Arrays.asList(list));
        callbacks.response(listObject);
    }

    /**
     * isLoad is passed through as post's flag; this service key is also the Realm key
     * onDeliveryTypesResponse writes under.
     */
    public void getDeliveryType(boolean isLoad, final IDeliveryTypeCallbacks callbacks) {
        CartOrderParams cartOrderParams = new CartOrderParams();
        cartOrderParams.UserUUIDCur = Config.getUserUUID();
        post(Config.api_AppGetDeliveryType, isLoad, cartOrderParams, response -> {
            DeliveryType[] list = (DeliveryType[]) new Gson().fromJson(response, DeliveryType[].class);
            final ArrayList<DeliveryType> listObject = new ArrayList<>(Arrays.asList(list));
            callbacks.response(listObject);
        });
    }

    /**
     * Date is sent as the caller's string with no formatting here; the reply is handled like
     * getDeliveryDate's.
     */
    public void saveDeliveryDate(String cartUUID, String Date, final IDeliveryDateCallbacks callbacks)
    {
        SaveDeliveryDate saveDeliveryDate = new SaveDeliveryDate();
        saveDeliveryDate.CartUUID = cartUUID;
        saveDeliveryDate.Date = Date;
        saveDeliveryDate.UserUUIDCur = Config.getUserUUID();
        post(Config.api_AppSaveCartDate, false, saveDeliveryDate, response -> handleSaveDeliveryDateResponse(callbacks, response));
    }

    /**
     * The reply handler of saveDeliveryDate (also run by DeliveryDateResponseListener): the reply
     * is the updated list of dates.
     */
    public static void handleSaveDeliveryDateResponse(final IDeliveryDateCallbacks callbacks, String response) {
        // Parses exactly as handleGetDeliveryDateResponse does, so one IDeliveryDateCallbacks can
        // serve both the read and the save.
        DeliveryDate[] list = (DeliveryDate[]) new Gson().fromJson(response, DeliveryDate[].class);
        final ArrayList<DeliveryDate> listObject = new ArrayList<>(Arrays.asList(list));
        callbacks.response(listObject);
    }

    /**
     * DeliveryTypeID and AddressUUID may be null since both are object types; they are sent as
     * given alongside the cart id.
     */
    public void saveDeliveryType(String cartUUID, Integer DeliveryTypeID,  String AddressUUID, final IDeliveryTypeCallbacks callbacks)
    {
        SaveDeliveryType saveDeliveryType = new SaveDeliveryType();
        saveDeliveryType.CartUUID = cartUUID;
        saveDeliveryType.DeliveryTypeID = DeliveryTypeID;
        saveDeliveryType.AddressUUID = AddressUUID;
        saveDeliveryType.UserUUIDCur = Config.getUserUUID();

        // Passes this so the static handler can store its Realm instance in this object's realm
        // field.
        post(Config.api_AppSaveCartDeliveryType, false, saveDeliveryType, response -> onDeliveryTypesResponse(this, callbacks, response));
    }

    /**
     * The reply handler of saveDeliveryType (also run by adapter.Bottom_intemt.DispatchCallback).
     */
    public static void onDeliveryTypesResponse(PersonalViewModel viewModel, final IDeliveryTypeCallbacks callbacks, String response) {
        // cache the delivery types under the key used by getDeliveryType
        viewModel.realm = Realm.getDefaultInstance();
        // All Realm reads and writes below run on this one instance inside a transaction; the
        // commit must come before close so the change is kept.
        viewModel.realm.beginTransaction();

        RealmQuery<dbObject> kayQuery = viewModel.realm.where(dbObject.class);
        // Looks up the cached entry by its key field, matching the service key getDeliveryType
        // posts to.
        kayQuery.equalTo("key", Config.api_AppGetDeliveryType);

        dbObject dbObject = (dbObject) kayQuery.findFirst();
        // With no existing entry a new dbObject is created in this transaction, so at most the
        // first match is updated and a missing one is added.
        if (dbObject == null) {
            dbObject = (dbObject) viewModel.realm.createObject(dbObject.class);
        }

        // Stores the raw reply string, not the parsed list, so a later read can be parsed again
        // the same way.
        dbObject.setDBData(response);

        viewModel.realm.commitTransaction();
        // Closing releases the instance; realm is left pointing at a closed Realm until the next
        // reply reopens it.
        viewModel.realm.close();

        // Parsing happens after the cache write and the callback runs only after Realm is closed,
        // so a bad reply is still cached before parsing fails.
        DeliveryType[] list = (DeliveryType[]) new Gson().fromJson(response, DeliveryType[].class);
        final ArrayList<DeliveryType> listObject = new ArrayList<>(Arrays.asList(list));
        callbacks.response(listObject);
    }

    /**
     * Reads the payment types for the current user and hands them on as a list in server order.
     */
    public void getPaymentType(final IPaymentTypeCallbacks callbacks)
    {
        CartOrderParams cartOrderParams = new CartOrderParams();
        cartOrderParams.UserUUIDCur = Config.getUserUUID();
        post(Config.api_AppGetPaymentType, true, cartOrderParams, response -> {
            PaymentType[] list = (PaymentType[]) new Gson().fromJson(response, PaymentType[].class);
            final ArrayList<PaymentType> listObject = new ArrayList<>(Arrays.asList(list));
            callbacks.response(listObject);
        });
    }

    public void savePaymentType(String cartUUID, Integer PaymentTypeID, String card_token,final IPaymentTypeCallbacks callbacks)
    {
        SavePaymentType savePaymentType = new SavePaymentType();
        savePaymentType.CartUUID = cartUUID;
        savePaymentType.PaymentTypeID = PaymentTypeID;
        // card_token is sent exactly as received; nothing here checks or transforms it.
        savePaymentType.card_token = card_token;
        savePaymentType.UserUUIDCur = Config.getUserUUID();
        post(Config.api_AppSaveCartPaymentType, false, savePaymentType, response -> {
            // The reply is the updated PaymentType list, the same shape getPaymentType returns.
            PaymentType[] list = (PaymentType[]) new Gson().fromJson(response, PaymentType[].class);
            final ArrayList<PaymentType> listObject = new ArrayList<>(Arrays.asList(list));
            callbacks.response(listObject);
        });
    }

    /**
     * No UserUUIDCur is filled in; the PaymentClient is sent as the caller built it, and success
     * only sets the loading state to true.
     */
    public void savePaymentClient(PaymentClient paymentClient, final ILoadingEvent callbacks)
    {
        post(Config.api_AppSavePaymentClient, false, paymentClient, response -> callbacks.setLoad(true));
    }

    /**
     * Same as savePaymentClient for the PayPal client object: sent unchanged, reply ignored,
     * loading set to true.
     */
    public void savePaypalClient(PaymentPPClient paypalPaymentClient, final ILoadingEvent callbacks)
    {
        post(Config.api_AppSavePaypalClient, false, paypalPaymentClient, response -> callbacks.setLoad(true));
    }

    /**
     * The params go out unchanged, with no current-user id added; reply handling is the shared
     * static handler returning "ok".
     */
    public void saveAddEvent(SaveAddParams funParams, final IStringCallbacks callbacks)
    {
        post(Config.api_SaveAddEvent, false, funParams, response -> handlePersonalSaveResponse(callbacks, response));
    }

    public void saveUserGifts(String giftUUID, final IGiftsCallbacks callbacks, final IStringCallbacks error)
    {
        // The error handler is set unconditionally here, even to null, before the request that
        // onError watches for this service.
        this.error = error;
        SaveGift saveGift = new SaveGift();
        saveGift.GiftUUID = giftUUID;
        saveGift.UserUUIDCur = Config.getUserUUID();
        post(Config.api_SaveGiftAccept, false, saveGift, response -> {
            // an empty response still yields a single empty gift
            getGifts[] nilList = {new getGifts()};
            getGifts[] list = nilList;
            if(response != null && !response.isEmpty())  {
                // Only a non-empty body is parsed, and its array replaces the placeholder
                // wholesale, so a reply of [] still gives an empty list.
                list = (getGifts[]) new Gson().fromJson(response, getGifts[].class);
            }
            final ArrayList<getGifts> listObject = new ArrayList<>(Arrays.asList(list));
            callbacks.response(listObject);
        });
    }

    /**
     * The caller's PersonModel is modified in place with the current id; the reply is the updated
     * PersonModel.
     */
    public void saveUserAvatar(PersonModel funParams, final IPersonalCallbacks callbacks)
    {
        funParams.UserUUIDCur = Config.getUserUUID();
        post(Config.api_AppSaveUserAvatar, false, funParams, response -> {
            PersonModel obj = (PersonModel) new Gson().fromJson(response, PersonModel.class);
            callbacks.response(obj);
        });
    }

    /**
     * Same flow as saveUserAvatar against the details service: caller's object stamped, reply
     * parsed back into a PersonModel.
     */
    public void saveUserDetails(PersonModel funParams, final IPersonalCallbacks callbacks)
    {
        funParams.UserUUIDCur = Config.getUserUUID();
        post(Config.api_AppSaveUserDetails, false, funParams, response -> {
            PersonModel obj = (PersonModel) new Gson().fromJson(response, PersonModel.class);
            callbacks.response(obj);
        });
    }

    /**
     * Builds a new model from the two strings rather than taking one from the caller; note the
     * value comes first in the parameter list and the UUID second.
     */
    public void saveReffPayOutType(String ReffPayOutTypeValue,String ReffPayOutTypeUUID,  final IStringCallbacks callbacks)
    {
        ReffDocumentLegalModel reffDocumentLegalModel = new ReffDocumentLegalModel();
        reffDocumentLegalModel.ReffPayOutTypeUUID = ReffPayOutTypeUUID;
        reffDocumentLegalModel.ReffPayOutTypeValue = ReffPayOutTypeValue;
        reffDocumentLegalModel.UserUUIDCur = Config.getUserUUID();

        // Posts with the flag true, unlike saveReffDocumentLegal; the reply text is ignored and
        // "Ok" is delivered by the shared handler.
        post(Config.api_AppSaveReffPayOutType, true, reffDocumentLegalModel, response -> handlePersonalResponse(callbacks, response));
    }

    /**
     * The caller's model is stamped with the current id and sent whole; the callback gets "Ok"
     * regardless of the reply body.
     */
    public void saveReffDocumentLegal(ReffDocumentLegalModel reffDocumentLegalModel, final IStringCallbacks callbacks)
    {
        reffDocumentLegalModel.UserUUIDCur = Config.getUserUUID();
        post(Config.api_AppSaveReffDocumentLegal, false, reffDocumentLegalModel, response -> callbacks.response("Ok"));
    }

    /**
     * Sent with the flag true; the reply body is ignored and "Ok" is delivered on success.
     */
    public void saveReffDocumentLegalF(ReffDocumentLegalFModel funParams, final IStringCallbacks callbacks)
    {
        funParams.UserUUIDCur = Config.getUserUUID();
        post(Config.api_AppSaveReffDocumentLegalF, true, funParams, response -> callbacks.response("Ok"));
    }

    /**
     * CashOutValue is sent as the float given, with no range check here; success always delivers
     * the string "done".
     */
    public void saveRewardCashOut(float CashOutValue, final IStringCallbacks callbacks)
    {
        SaveRewardCashOutResponse reffDocumentLegalModel = new SaveRewardCashOutResponse();
        reffDocumentLegalModel.UserUUIDCur = Config.getUserUUID();
        reffDocumentLegalModel.CashOutValue = CashOutValue;
        post(Config.api_AppSaveRewardCashOut, false, reffDocumentLegalModel, response -> callbacks.response("done"));
    }

    /**
     * Reply is a single RefCart object for the current user.
     */
    public void getReffCard(final IRefListCallbacks callbacks)
    {
        GetOpenLeftMenuRequest getOpenCurUserRequest = new GetOpenLeftMenuRequest();
        getOpenCurUserRequest.UserUUIDCur = Config.getUserUUID();
        post(Config.api_AppGetReffCard, true, getOpenCurUserRequest, response -> {
            RefCart onlineUserResponse = (RefCart) new Gson().fromJson(response, RefCart.class);
            callbacks.response(onlineUserResponse);
        });
    }

    /**
     * Reply is parsed as a ReffDescrModel array and handed on as a list in server order.
     */
    public void getReffDescr(final IReffDescrCallbacks callbacks)
    {
        GetOpenLeftMenuRequest getOpenCurUserRequest = new GetOpenLeftMenuRequest();
        getOpenCurUserRequest.UserUUIDCur = Config.getUserUUID();
        post(Config.api_AppGetReffDescr, true, getOpenCurUserRequest, response -> {
            ReffDescrModel[] list = (ReffDescrModel[]) new Gson().fromJson(response, ReffDescrModel[].class);
            final ArrayList<ReffDescrModel> res = new ArrayList<>(Arrays.asList(list));
            callbacks.response(res);
        });
    }

    public void getReffDocumentLegal(ReffDocumentLegalModel reffDocumentLegalModel, final IReffDocumentLegalCallbacks callbacks)
    {
        ReffDocumentLegalRequest request = new ReffDocumentLegalRequest();
        // Only the two pay-out UUIDs are copied from the given model into a fresh request; any
        // other fields of that model are not sent.
        request.ReffPayOutTypeUUID = reffDocumentLegalModel.ReffPayOutTypeUUID;
        request.ReffPayOutTypeUUIDUsr = reffDocumentLegalModel.ReffPayOutTypeUUIDUsr;
        request.UserUUIDCur = Config.getUserUUID();
        post(Config.api_AppGetReffDocumentLegal, true, request, response -> {
            ReffDocumentLegalModel[] list = (ReffDocumentLegalModel[]) new Gson().fromJson(response, ReffDocumentLegalModel[].class);
            final ArrayList<ReffDocumentLegalModel> res = new ArrayList<>(Arrays.asList(list));
            callbacks.response(res);
        });
    }

    /**
     * Sends just the document id and current user; the reply is a list of ReffDocumentLegalFModel.
     */
    public void getReffDocumentLegalF(String ReffDocumentLegalUUID, final IReffDocumentLegalFCallbacks callbacks)
    {
        ReffDocumentLegalRequest request = new ReffDocumentLegalRequest();
        request.ReffDocumentLegalUUID = ReffDocumentLegalUUID;
        request.UserUUIDCur = Config.getUserUUID();
        post(Config.api_AppGetReffDocumentLegalF, true, request, response -> {
            ReffDocumentLegalFModel[] list = (ReffDocumentLegalFModel[]) new Gson().fromJson(response, ReffDocumentLegalFModel[].class);
            final ArrayList<ReffDocumentLegalFModel> res = new ArrayList<>(Arrays.asList(list));
            callbacks.response(res);
        });
    }

    /**
     * Needs no input beyond the current user; the pay-out types arrive as a list in server order.
     */
    public void getReffPayOutType(final IReffPayOutTypeCallbacks callbacks)
    {
        ReffDocumentLegalRequest reffDocumentLegalModel = new ReffDocumentLegalRequest();
        reffDocumentLegalModel.UserUUIDCur = Config.getUserUUID();

        post(Config.api_AppGetReffPayOutType, true, reffDocumentLegalModel, response -> {
            ReffPayOutTypelModel[] list = (ReffPayOutTypelModel[]) new Gson().fromJson(response, ReffPayOutTypelModel[].class);
            final ArrayList<ReffPayOutTypelModel> res = new ArrayList<>(Arrays.asList(list));
            callbacks.response(res);
        });
    }

    public void getReffDocumentLegalPhoto(ReffDocumentLegalModel reffDocumentLegalModel2, final IReffDocumentLegalPhotoCallbacks callbacks)
    {
        // Unlike getReffDocumentLegal, the whole caller's model is sent, after its UserUUIDCur is
        // overwritten in place.
        reffDocumentLegalModel2.UserUUIDCur = Config.getUserUUID();
        post(Config.api_AppGetReffDocumentLegalPhoto, true, reffDocumentLegalModel2, response -> {
            ReffDocumentLegalPhotoModel[] list = (ReffDocumentLegalPhotoModel[]) new Gson().fromJson(response, ReffDocumentLegalPhotoModel[].class);
            final ArrayList<ReffDocumentLegalPhotoModel> res = new ArrayList<>(Arrays.asList(list));
            callbacks.response(res);
        });
    }

    /**
     * A fresh, otherwise empty ReffDocumentLegalModel carries only the current user id to the
     * comment service.
     */
    public void getPersonalComment( final IPersonalCommentCallbacks callbacks)
    {
        ReffDocumentLegalModel reffDocumentLegalModel = new ReffDocumentLegalModel();
        reffDocumentLegalModel.UserUUIDCur = Config.getUserUUID();

        post(Config.api_AppGetComment, true, reffDocumentLegalModel, response -> {
            PersonalCommentModel[] list = (PersonalCommentModel[]) new Gson().fromJson(response, PersonalCommentModel[].class);
            final ArrayList<PersonalCommentModel> res = new ArrayList<>(Arrays.asList(list));
            callbacks.response(res);
        });
    }

    public void saveCartComment(SaveCartComment saveCartComment, final IStringCallbacks callbacks)
    {
        saveCartComment.UserUUIDCur = Config.getUserUUID();
        // Posted with the flag true; the reply body is ignored and "saved" is delivered on
        // success.
        post(Config.api_AppSaveCartComment, true, saveCartComment, response -> callbacks.response("saved"));
    }

    public void getPersonalCategory(final ICategoryCallbacks callbacks)
    {
        GetFunParams funParams = new GetFunParams();
        funParams.UserUUIDCur = Config.getUserUUID();
        post(Config.api_PersonalCategory, true, funParams, response -> {
            PersonalCategory[] list = (PersonalCategory[]) new Gson().fromJson(response, PersonalCategory[].class);
            // Converts the server's category records into GetCategoryResponse so callers share one
            // category type across screens.
            ArrayList<GetCategoryResponse> res = new ArrayList<>();

            // Order is kept: the n-th record becomes the n-th entry, and an empty reply array
            // yields an empty list.
            for (PersonalCategory personalCategory : list) {
                // Copies id, name, visibility and title one to one; the fifth argument is always
                // false for every entry built here.
                GetCategoryResponse getCategoryResponse = new GetCategoryResponse(
                        personalCategory.PersonalCategoryID,
                        personalCategory.PersonalCategoryName,
                        personalCategory.PersonalCategoryVisible,
                        personalCategory.Title,
                        false);
                res.add(getCategoryResponse);
            }

            callbacks.response(res);
        });
    }

    public void getReffDocumentLegalHTML(ReffDocumentLegalHTML request, boolean isOpen, final IReffDocumentLegalHtmlCallbacks callbacks, final IStringCallbacks error) {
        // load HTML
        if (error != null) {
            // A null handler leaves the earlier one in place rather than clearing it, matching
            // cancelOrder.
            this.error = error;
        }

        request.UserUUIDCur = Config.getUserUUID();
        // isOpen is passed through as post's flag; the reply is a list of
        // ReffDocumentLegalHTML_Response.
        post(Config.api_AppGetReffDocumentLegalHTML, isOpen, request, response -> {
            ReffDocumentLegalHTML_Response[] list = (ReffDocumentLegalHTML_Response[]) new Gson().fromJson(response, ReffDocumentLegalHTML_Response[].class);
            ArrayList<ReffDocumentLegalHTML_Response> res = new ArrayList<>(Arrays.asList(list));
            callbacks.response(res);
        });
    }

    /**
     * Runs for failures of every service this object posts, and only five of them are forwarded to
     * the shared error handler; a new call that installs error also needs its service key tested
     * here.
     */
    @Override
    public void onError(String mService, VolleyError volleyError, BaseInterface inputData, ResponseListener callbacks) {
        // mService must be non-null since equals is called on it; each branch also needs a handler
        // in error and a VolleyError, otherwise nothing is forwarded for that service.
        if (mService.equals(Config.api_AppGetReffDocumentLegalHTML) && error != null && volleyError != null) {
            error.response(volleyError.getMessage());
        } else if (mService.equals(Config.api_AppSaveCartConfirm) && error != null && volleyError != null) {

            error.response(volleyError.getMessage());

        } else if (mService.equals(Config.api_SaveGiftAccept) && error != null && volleyError != null) {

            error.response(volleyError.getMessage());
        } else if (mService.equals(Config.api_AppSaveCartUnConfirm) &&
                error != null && volleyError != null) {
            error.response(volleyError.getMessage());
        } else if (mService.equals(Config.api_AppSavePhoneValidate) &&
                error != null && volleyError != null) {

            // the server's message is carried in the raw response body
            VolleyError volleyError1 = volleyError.networkResponse != null
                    ? new VolleyError(new String(volleyError.networkResponse.data)) : volleyError;
            // Writes diagnostics to standard output only; these lines do not change what is
            // forwarded to the handler.
            System.out.println("volleyError " + volleyError.getMessage());
            System.out.println("volleyError networkResponse " + (volleyError.networkResponse != null ? volleyError.networkResponse.data : null));

            // When a reply arrived, the text handed on is the reply body itself, decoded with the
            // platform default charset (UTF-8 on Android). Without one, it is the Volley message.
            error.response(volleyError1.getMessage());
        }

        // Base handling runs after every branch, including the forwarded ones, so a failure can be
        // reported both to the shared handler and by BaseApiService.
        super.onError(mService, volleyError, inputData, callbacks);
    }
}
