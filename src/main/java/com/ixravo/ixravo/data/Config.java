/*
 * Holds process-wide app settings: fixed colors, image upload limits, and the backend endpoint
 * URLs, each built once at class initialization by appending a path to BASE_URL. It also lazily
 * caches three identity values: the device ID from the secure Android ID, the session UUID from
 * the shared CashService, and the user UUID from the password stored on the app's Android account.
 * The getters depend on BaseApiService's static context, accountManager and account being usable
 * when first called. setUser overwrites both cached identifiers and persists only the session
 * UUID. Every member is static, so all callers share one copy of this state.
 */
package com.ixravo.ixravo.data;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.provider.Settings;

import com.ixravo.ixravo.services.BaseApiService;
import com.ixravo.ixravo.services.BaseApiServiceForSave;
import com.ixravo.ixravo.services.CashService;

import java.util.HashMap;

/**
 * No member is per-instance, so the class is used through its static fields and methods, and a
 * write by any caller is seen by every other caller in the process.
 */
public class Config implements BaseInterface{


    /**
     * A compile-time constant, so classes that read it get the value 0 copied in at compile time
     * and must be recompiled if it changes.
     */
    public final static int navHeight = 0;
    /**
     * One map for the whole process, created empty when Config loads and not filled anywhere in
     * this class. HashMap is unsynchronized, so writers on different threads need their own
     * coordination.
     */
    public static final HashMap<Integer, BaseApiServiceForSave.apiForSaveMode> apiArrForSave = new HashMap<>();

    /**
     * Null until getDeviceID first stores a value, and again null whenever that lookup itself
     * returned null.
     */
    private static String DeviceID ;
    /**
     * These public fields have no logic attached: they start as null, 0 or false, except
     * AutoPlayVideo which starts true, and other code assigns them directly.
     */
    public static String personalPhotoUUID;
    public static String personalAvatarName;
    public static String ProductIDList;
    public static Location mLocation;
    public static String DeviceIP;
    public static int pWidth;
    public static int pHeight;
    public static String APP_VERSION;
    public static int mVideoMute;
    public static boolean AutoPlayVideo= true;


    /**
     * parseColor reads six hex digits as #RRGGBB with full opacity, so GREEN, WHITE, GREY and
     * ORANGE are solid colors.
     */
    public static final int GREEN = Color.parseColor("#8ec63f");
    public static final int WHITE = Color.parseColor("#F5F5F5");
    public static final int GREY = Color.parseColor("#9E9E9E");
    /**
     * Eight hex digits are read as #AARRGGBB, so this color has alpha 0xB7, which is 183 of 255 or
     * about 72% opacity, over RGB FF5722.
     */
    public static final int RED = Color.parseColor("#B7FF5722");
    public static final int ORANGE = Color.parseColor("#FFC04C");

    /**
     * Not final, so any code can repoint it, and readers get whatever value was written last.
     */
    public static String imageDir="img_storage";
    public final static int maxImgUploadSize=1000;
    /**
     * Derived rather than fixed: 1000 + 24 = 1024, and it follows any change made to
     * maxImgUploadSize.
     */
    public final static int getMaxImgUploadSize = maxImgUploadSize+ 24;
    /**
     * Only feeds BASE_URL's default, so a value supplied through the system property must carry
     * its own scheme.
     */
    public static final String PROTOCOL = "https";

    /**
     * Ends with a slash because every endpoint below appends a path with no leading slash, e.g.
     * BASE_URL + "AppProduct/AppGetProduct". The system property ixravo.api.url, when set, replaces
     * it (the backend stand-in in tests and the start command).
     */
    public static final String BASE_URL = System.getProperty("ixravo.api.url", PROTOCOL + "://api.backend.example/api/");


    /**
     * Same value as BASE_URL, and every endpoint below concatenates onto it. BASE_URL comes from
     * System.getProperty, so none of these strings is a compile-time constant: each is computed
     * once when Config initializes and is not copied into other classes. That is why a property
     * override reaches every endpoint, but only if it is set before Config first loads.
     */
    public static final String api_getPhoto = BASE_URL;
    /**
     * Not final, and it ends with the query key UserUUIDCur=, so callers append a value for that
     * parameter directly. Reassigning it changes the URL for every later reader.
     */
    public static String api_getPhoto_Compress = api_getPhoto +"AppMedia/AppGetPhotoDCompress?UserUUIDCur=";

    public static final String api_AppGetOpen = api_getPhoto +"AppDefaultOnEntry/AppGetOpen";
    public static final String api_AppGetOpenStart = api_getPhoto +"AppDefaultOnEntry/AppGetOpenStart";
    public static final String api_AppGetOpenNotiff = api_getPhoto +"AppDefaultOnEntry/AppGetOpenNotiff";
    public static final String api_GetNotiff = api_getPhoto +"AppDefaultOnEntry/AppGetNotif";
    public static final String api_GetOpenLeftMenu = api_getPhoto +"AppDefaultOnEntry/AppGetOpenLeftMenu";
    public static final String api_GetOpenGeo = api_getPhoto +"AppDefaultOnEntry/AppGetOpenGeo";
    public static final String api_GetOpenContact = api_getPhoto +"AppDefaultOnEntry/AppGetOpenContact";
    public static final String api_GetOpenNotifGeo = api_getPhoto +"AppDefaultOnEntry/AppGetOpenNotifGeo";
    public static final String api_AppSaveFBToken = api_getPhoto +"AppChat/AppSaveFBToken";
    public static final String api_FirstLogin = api_getPhoto +"AppSaveUserFirstLogin/SaveUserFirstLogin";
    public static final String api_AppSavePhoneValidate = api_getPhoto +"AppPersonal/AppSavePhoneValidate";
    public static final String api_GetCountryByIP= api_getPhoto +"AppDefaultOnEntry/GetCountryByIP";
    public static final String api_GetSource= api_getPhoto +"AppDefaultOnEntry/AppGetSource";

    public static final String api_OpenProduct = api_getPhoto +"AppDefaultOnEntry/AppGetOpenProduct";
    public static final String api_getProductCategory = api_getPhoto + "AppProduct/AppGetProductCategory";
    public static final String api_getProduct = api_getPhoto + "AppProduct/AppGetProduct";

    public static final String api_getOpenFun = api_getPhoto +"AppDefaultOnEntry/GetOpenFunApp";
    public static final String api_saveProductComment = api_getPhoto +"AppProduct/AppSaveProductComment";
    public static final String api_getProductComment = api_getPhoto +"AppProduct/AppGetProductComment";
    public static final String api_getProductVideo = api_getPhoto +"AppProduct/AppGetProductVideo";
    public static final String api_getFunVideo = api_getPhoto +"Fun/GetFunVideo";
    public static final String api_getFunAudio = api_getPhoto +"Fun/GetFunAudio";
    public static final String api_saveProductFavorite = api_getPhoto +"AppProduct/AppSaveProductFavorite";
    public static final String api_GetProductPhoto = api_getPhoto +"AppProduct/AppGetProductPhoto";
    public static final String api_GetProductAudio = api_getPhoto +"AppProduct/AppGetProductAudio";
    public static final String api_GetProductLegal = api_getPhoto +"AppProduct/AppGetProductLegal";
    public static final String api_GetProductDescr = api_getPhoto +"AppProduct/AppGetProductDescr";
    public static final String api_GetProductTiming = api_getPhoto +"AppProduct/GetProductTiming";
    public static final String api_AppGetProductFunResources = api_getPhoto +"AppProduct/AppGetProductFunResources";
    public static final String api_AppGetProductVIP = api_getPhoto +"AppProduct/AppGetProductVIP";
    public static final String api_AppSaveCartProductDel = api_getPhoto +"AppOrder/AppSaveCartProductDel";
    public static final String api_AppGetProductVIPLevel = api_getPhoto +"AppProduct/AppGetProductVIPLevel";
    public static final String api_AppSaveProductLevelUpgrade = api_getPhoto +"AppProduct/AppSaveProductLevelUpgrade";
    public static final String api_AppSaveProductShare = api_getPhoto +"AppProduct/AppSaveProductShare";
    /**
     * The request path ends in AppGetProductC; the server route is decided by this string, not by
     * the field name.
     */
    public static final String api_AppGetProduct_Cross = api_getPhoto +"AppProduct/AppGetProductC";
    public static final String api_AppSaveCommentShare = api_getPhoto +"AppPersonal/AppSaveCommentShare";
    public static final String api_GetCountryByPhonenumber= api_getPhoto +"AppCountry/GetCountryByPhonenumber";
    public static final String api_AppSaveNotiffSeen= api_getPhoto +"AppDefaultOnEntry/AppSaveNotiffSeen";
    /**
     * The action sent is AppGetLeftMenuAlert2, which the field name does not show.
     */
    public static final String api_GetLeftMenuAlert= api_getPhoto +"AppDefaultOnEntry/AppGetLeftMenuAlert2";
    public static final String api_SaveOpenLeftMenu= api_getPhoto +"AppDefaultOnEntry/AppSaveOpenLeftMenu";
    public static final String api_AppSaveTelemetry= api_getPhoto +"AppDefaultOnEntry/AppSaveTelemetry";
    public static final String api_AppGetOpenStartAccount= api_getPhoto +"AppDefaultOnEntry/AppGetOpenStartAccount";
    public static final String api_AppGetTransList= api_getPhoto +"AppDefaultOnEntry/AppGetTransList";
    public static final String api_AppGetCashing= api_getPhoto +"AppDefaultOnEntry/AppGetCashing";
    public static final String api_AppSaveAPPAPI= api_getPhoto +"AppDefaultOnEntry/AppSaveAPPAPI";
    public static final String api_AppGetTransListCode= api_getPhoto +"AppDefaultOnEntry/AppGetTransListCode";
    public static final String api_AppSaveCartProduct = api_getPhoto +"AppOrder/AppSaveCartProduct";

    //==================Fun

    public static final String api_GetFunCategory = api_getPhoto +"Fun/GetFunCategory";
    /**
     * Within the Fun group some actions carry the App prefix and some do not, such as
     * Fun/AppGetFun beside Fun/GetFunCategory, so paths have to be copied exactly.
     */
    public static final String api_AppGetFun = api_getPhoto +"Fun/AppGetFun";
    public static final String api_SaveFunShare = api_getPhoto +"Fun/SaveFunShare";
    public static final String api_SaveFunFavorite = api_getPhoto +"Fun/SaveFunFavorite";
    public static final String api_SaveFunComment = api_getPhoto +"Fun/SaveFunComment";
    public static final String api_AppGetFunComment = api_getPhoto +"Fun/AppGetFunComment";
    public static final String api_AppGetFunPhoto = api_getPhoto +"Fun/AppGetFunPhoto";
    public static final String api_AppGetFunProductResources = api_getPhoto +"Fun/AppGetFunProductResources";
    public static final String api_GetWeekDay = api_getPhoto +"Fun/GetWeekDay";
    public static final String api_SaveFunWeekDay = api_getPhoto +"Fun/SaveFunWeekDay";
    public static final String api_SaveFunHour = api_getPhoto +"Fun/SaveFunHour";
    public static final String api_SaveFunReminderActive = api_getPhoto +"Fun/SaveFunReminderActive";

    /**
     * The field name lacks the App prefix, but the action sent is Fun/AppSaveFunReminderLog.
     */
    public static final String api_SaveFunReminderLog = api_getPhoto +"Fun/AppSaveFunReminderLog";

    public static final String api_GetHour = api_getPhoto +"Fun/GetHour";
    public static final String api_GetReminderFrequency = api_getPhoto +"Fun/GetReminderFrequency";
    public static final String api_SaveReminderFrequency = api_getPhoto +"Fun/SaveFunReminderFrequency";
    public static final String api_GetFunReminder = api_getPhoto +"Fun/GetFunReminder";
    public static final String api_GetFunCros = api_getPhoto +"Fun/GetFunC";
    /**
     * Listed among the Fun entries but sent to the AppPersonal controller.
     */
    public static final String api_SaveGiftAccept = api_getPhoto +"AppPersonal/AppSaveGiftAccept";
    public static final String api_GetFunTestg = api_getPhoto +"Fun/GetFunTest";
    public static final String api_SaveFunTestQA = api_getPhoto +"Fun/SaveFunTestQA";
    public static final String api_AppGetFunReminderTask = api_getPhoto +"Fun/AppGetFunReminderTask";
    public static final String api_GetFunGift = api_getPhoto +"Fun/GetFunGift";
    public static final String api_GetFunWinner = api_getPhoto +"Fun/AppGetFunWinner";
    public static final String api_GetFunTiming = api_getPhoto +"Fun/GetFunTiming";

    /**
     * Despite the UserMe field name, this requests AppPersonal/AppGetPersonal.
     */
    public static final String api_AppGetUserMe = api_getPhoto +"AppPersonal/AppGetPersonal";
    public static final String api_AppSaveUserDelete = api_getPhoto +"AppPersonal/AppSaveUserDelete";


    public static final String api_AppGetDeliveryType = api_getPhoto +"AppOrder/AppGetDeliveryType";
    public static final String api_AppGetPaymentType = api_getPhoto +"AppOrder/AppGetPaymentType";
    public static final String api_AppSaveCartPaymentType = api_getPhoto +"AppOrder/AppSaveCartPaymentType";
    public static final String api_AppSavePaymentClient = api_getPhoto +"AppOrder/SavePaymentClient";
    public static final String api_AppSavePaypalClient = api_getPhoto +"AppOrder/SavePaymentClientPP";
    public static final String api_AppSaveCartDeliveryType = api_getPhoto +"AppOrder/AppSaveCartDeliveryType";
    public static final String api_AppGetCartDate = api_getPhoto +"AppOrder/AppGetCartDate";
    public static final String api_AppSaveCartDate = api_getPhoto +"AppOrder/AppSaveCartDate";
    public static final String api_AppGetAddressSearch = api_getPhoto +"AppOrder/AppGetAddressSearch";
    public static final String api_AppSaveAddress = api_getPhoto +"AppOrder/AppSaveAddress";
    public static final String api_AppSaveCartConfirm = api_getPhoto +"AppOrder/AppSaveCartConfirm";
    public static final String api_AppSaveCartUnConfirm = api_getPhoto +"AppOrder/AppSaveCartUnConfirm";
    public static final String api_AppGetCartTrack = api_getPhoto +"AppOrder/AppGetCartTrack";
    public static final String api_AppGetReffCard = api_getPhoto +"AppReff/AppGetReffCard";
    public static final String api_AppGetReffStat = api_getPhoto +"AppReff/AppGetReffStat";
    public static final String api_AppGetReffDescr = api_getPhoto +"AppReff/AppGetReffDescr";
    public static final String api_AppGetReffDocumentLegal = api_getPhoto +"AppReff/AppGetReffDocumentLegal";
    public static final String api_AppGetReffPayOutType = api_getPhoto +"AppReff/AppGetReffPayOutType";
    public static final String api_AppGetReffDocumentLegalF = api_getPhoto +"AppReff/AppGetReffDocumentLegalF";
    public static final String api_AppSaveReffDocumentLegal = api_getPhoto +"AppReff/AppSaveReffDocumentLegal";
    public static final String api_AppSaveReffDocumentLegalF = api_getPhoto +"AppReff/AppSaveReffDocumentLegalF";
    public static final String api_AppSaveReffPayOutType = api_getPhoto +"AppReff/AppSaveReffPayOutType";
    public static final String api_AppGetReffDocumentLegalPhoto = api_getPhoto +"AppReff/AppGetReffDocumentLegalPhoto";
    public static final String api_AppGetComment = api_getPhoto +"AppPersonal/AppGetComment";
    public static final String api_AppGetCartComment = api_getPhoto +"AppOrder/GetCartComment";
    public static final String api_AppGetCartCommentProduct = api_getPhoto +"AppPersonal/AppGetCartCommentProduct";
    public static final String api_AppSaveCartComment = api_getPhoto +"AppOrder/SaveCartComment";
    public static final String api_AppGetReffDocumentLegalHTML = api_getPhoto +"AppReff/AppGetReffDocumentLegalHTML";
    public static final String api_AppSaveRewardCashOut = api_getPhoto +"AppReff/AppSaveReffRewardCashOut";
    public static final String api_AppGetLiveUsersStat = api_getPhoto +"AppPersonal/AppGetLiveUsersStat";
    public static final String api_AppSaveUserShare = api_getPhoto +"AppPersonal/AppSaveUserShare";
    public static final String api_GetGift = api_getPhoto +"AppPersonal/GetGift";
    public static final String api_GetAddsGift= api_getPhoto +"AppPersonal/AppGetAddsGift";
    public static final String api_SaveAddEvent= api_getPhoto +"AppPersonal/AppSaveAddEvent";
    public static final String api_AppSaveUserDetails = api_getPhoto + "AppPersonal/AppSaveUserDetails";
    public static final String api_AppSaveUserAvatar = api_getPhoto + "AppPersonal/AppSaveUserAvatar";
    /**
     * The VIP field name maps to the AppGetPersonalNextSchedule action. The same holds for
     * api_GetVIPProductLevel, which maps to AppGetPersonalProductLevel.
     */
    public static final String api_AppGetVIPNextSchedule = api_getPhoto + "AppPersonal/AppGetPersonalNextSchedule";
    public static final String api_PersonalCategory = api_getPhoto + "AppPersonal/GetPersonalCategory";
    public static final String api_GetVIPCoin = api_getPhoto + "AppPersonal/AppGetVIPCoin";
    public static final String api_SaveUserVIPCoin = api_getPhoto + "AppPersonal/AppSaveVIPCoin";
    public static final String api_GetLanguage = api_getPhoto + "AppCountry/AppGetLanguage";
    public static final String api_AppGetCart = api_getPhoto + "AppOrder/AppGetCart";
    public static final String api_AppSaveCartShare = api_getPhoto + "AppPersonal/AppSaveCartShare";
    public static final String api_AppSaveCartCopy = api_getPhoto + "AppOrder/AppSaveCartCopy";
    public static final String api_AppGetCartDiscount = api_getPhoto + "AppOrder/AppGetCartDiscount";
    public static final String api_AppSaveCartDiscount = api_getPhoto + "AppOrder/AppSaveCartDiscount";
    /**
     * The field says Cart, but the action sent is AppOrder/AppGettOrderHistory, spelled exactly as
     * the route is matched.
     */
    public static final String api_AppGetCartHistory = api_getPhoto + "AppOrder/AppGettOrderHistory";
    public static final String api_GetVIPProductLevel = api_getPhoto + "AppPersonal/AppGetPersonalProductLevel";
    public static final String api_AppSavePersonalNextSchedule = api_getPhoto + "AppPersonal/AppSavePersonalNextSchedule";
    public static final String api_SavePhoto = api_getPhoto +"AppMedia/AppSavePhoto";
    public static final String api_SaveFile = api_getPhoto +"AppMedia/SaveFile";
    public static final String api_SaveUserGeo = api_getPhoto +"AppPersonal/AppSaveUserGeo";
    public static final String api_GetResource = api_getPhoto +"AppPersonal/AppGetResource";
    public static final String api_AppGetLiveUsers = api_getPhoto +"AppLive/AppGetLiveUsers";
    public static final String api_AppGetChatCategory = api_getPhoto +"AppChat/AppGetChatCategory";
    /**
     * Named OpenChat but requests AppChat/AppGetChatList.
     */
    public static final String api_AppGetOpenChat = api_getPhoto +"AppChat/AppGetChatList";
    public static final String api_AppSaveChatRoomMute = api_getPhoto +"AppChat/AppSaveChatRoomMute";
    public static final String api_AppSaveChatRoomPined = api_getPhoto +"AppChat/AppSaveChatRoomPined";
    public static final String api_AppSaveChatRoomSelfremove = api_getPhoto +"AppChat/AppSaveChatRoomSelfremove";
    public static final String api_AppSaveChatRoomDel = api_getPhoto +"AppChat/AppSaveChatRoomDel";
    public static final String api_AppSaveChat= api_getPhoto +"AppChat/AppSaveChat";
    public static final String api_AppSaveChatCommand= api_getPhoto +"AppChat/AppSaveChatCommand";
    public static final String api_AppSaveChatUpdate= api_getPhoto +"AppChat/AppSaveChatUpdate";
    public static final String api_AppGetChatRoom = api_getPhoto +"AppChat/AppGetChatRoom";
    public static final String api_AppGetChat = api_getPhoto +"AppChat/AppGetChat";
    public static final String api_AppGetChatDet = api_getPhoto +"AppChat/AppGetChatDet";
    public static final String api_sendNotification = api_getPhoto +"AppChat/sendNotification";
    public static final String api_AppSaveChatFavorite = api_getPhoto +"AppChat/AppSaveChatFavorite";
    public static final String api_AppSaveChatSeen = api_getPhoto +"AppChat/AppSaveChatSeen";
    public static final String api_AppGetChatRoomUser = api_getPhoto +"AppChat/AppGetChatRoomUser";
    public static final String api_AppSaveChatDelete = api_getPhoto +"AppChat/AppSaveChatDelete";
    public static final String api_AppSaveChatShare = api_getPhoto +"AppChat/AppSaveChatShare";
    public static final String api_AppSaveChatLike = api_getPhoto +"AppChat/AppSaveChatLike";
    public static final String api_AppSaveContacts = api_getPhoto +"AppChat/AppSaveContacts";
    /**
     * Unlike the chat entries around it, this one goes to the AppPersonal controller.
     */
    public static final String api_AppGetChatContact = api_getPhoto +"AppPersonal/AppGetChatContact";
    public static final String api_AppSaveChatRoomUser = api_getPhoto +"AppChat/AppSaveChatRoomUser";
    public static final String api_AppSaveChatRoom = api_getPhoto +"AppChat/AppSaveChatRoom";
    public static final String api_AppGetChatFileType = api_getPhoto +"AppChat/AppGetChatFileType";
    public static final String api_AppSaveUserContactDelete = api_getPhoto +"AppChat/AppSaveUserContactDelete";

    /**
     * Starts false. voidSetVisibleToltips can only raise it, but since it is public any code can
     * clear it by direct assignment.
     */
    public static boolean showTolTips = false;
    /**
     * Null means not yet loaded. After getSessionUUID runs it holds either the cached value or the
     * "-----" placeholder.
     */
    private static String SESSION_UUID;
    /**
     * Stays null when the account lookup fails or returns null, which makes getUserUUID try again
     * on its next call.
     */
    private static String UserUUIDcur;

    /**
     * Built once during class initialization and shared by every caller. getSessionUUID and
     * setUser read and write its SESSION_UUID key.
     */
    public static final CashService cashService = new CashService();

    /**
     * The first call that gets a non-null result stores it, and later calls return that stored
     * value without querying again. BaseApiService.context must be non-null by the first call,
     * because getContentResolver is invoked on it.
     */
    public static String getDeviceID() {
        if(DeviceID == null){
            DeviceID =  Settings.Secure.getString(BaseApiService.context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }

        return DeviceID;
    }

    public static String getSessionUUID() {

        // The cache is read only while the field is null, so a value loaded once is kept for the
        // rest of the process.
        if(SESSION_UUID == null){
            SESSION_UUID = cashService.GetCash("SESSION_UUID");
        }

        // A missing or empty cached value becomes the placeholder "-----". It is kept in the field
        // but never written back to the cache, and from then on the cache is not read again until
        // setUser replaces the field. As a result this method never returns null or an empty
        // string.
        if(SESSION_UUID == null || SESSION_UUID.isEmpty() )
            SESSION_UUID = "-----";


        return SESSION_UUID;
    }

    public static String getUserUUID() {

        // The user UUID is the password stored for BaseApiService.account in the Android
        // AccountManager.
        if(UserUUIDcur == null){
            try {

                UserUUIDcur=BaseApiService.accountManager.getPassword(BaseApiService.account);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        return UserUUIDcur;
    }

    /**
     * Takes the session UUID first and the user UUID second. Both fields are replaced in memory,
     * but only the session UUID is persisted, under the SESSION_UUID key. The user UUID is not
     * written to the account here, so in a new process getUserUUID returns whatever the account
     * already holds. A null sessionUUID leaves the field null, which makes the next getSessionUUID
     * fall back to the cache and, failing that, to the placeholder.
     */
    public static void setUser(final String sessionUUID, final String UserUUID){
        UserUUIDcur = UserUUID;
        SESSION_UUID = sessionUUID;
        cashService.SetCash("SESSION_UUID",SESSION_UUID) ;

    }

    /**
     * A one-way switch: true sets the flag and false does nothing. For example, calling with true
     * and then false leaves showTolTips true.
     */
    public static void voidSetVisibleToltips(final boolean visible){

        if(!Config.showTolTips && visible){
            Config.showTolTips = true;
        }

    }

    /**
     * Returns false for every context, and the argument is never read.
     */
    public static boolean isTablet(Context context){
        return false;
    }
}
