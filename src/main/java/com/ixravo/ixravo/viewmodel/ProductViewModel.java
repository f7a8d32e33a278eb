/*
 * Builds request models for product, cart, comment, media, favorite and share endpoints, sends
 * them through the inherited post method, and turns each JSON reply into model objects with Gson
 * before passing them to the caller's callback. Each remote call pairs a public method, which
 * fills a request with the current user's id, with a private handler that parses the reply. The
 * public static parse* methods run the same handlers on a JSON string the caller already holds,
 * with no request. Product pages are also upserted into Realm and read back from it, and cart
 * replies are stored in a Realm dbObject keyed by the cart endpoint. The paged product load shares
 * the productForSave list and advances Seq on the model object it was given.
 */
package com.ixravo.ixravo.viewmodel;

import com.ixravo.ixravo.adapter.Fun.adapterFunModels.CrossModel;
import com.ixravo.ixravo.adapter.Product.ProductCommentsParams;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.database.dbObject;
import com.ixravo.ixravo.intefaces.ICategoryCallbacks;
import com.ixravo.ixravo.intefaces.ICommentCallbacks;
import com.ixravo.ixravo.intefaces.ICrossCallbacks;
import com.ixravo.ixravo.intefaces.IFavoriteCallbacks;
import com.ixravo.ixravo.intefaces.IPhotoCallbacks;
import com.ixravo.ixravo.intefaces.IShareCallbacks;
import com.ixravo.ixravo.intefaces.ITimingCallbacks;
import com.ixravo.ixravo.intefaces.Order.ICartCallbacks;
import com.ixravo.ixravo.intefaces.Order.IOpenDefaultCallbacks;
import com.ixravo.ixravo.intefaces.Order.IProductDescrCallbacks;
import com.ixravo.ixravo.intefaces.Order.IProductLegalCallbacks;
import com.ixravo.ixravo.intefaces.Products.IAudioListCallbacks;
import com.ixravo.ixravo.intefaces.Products.IProductCommentsCallbacks;
import com.ixravo.ixravo.intefaces.Products.IProductLevelCallbacks;
import com.ixravo.ixravo.intefaces.Products.IProductsCallbacks;
import com.ixravo.ixravo.intefaces.Products.IVideoListCallbacks;
import com.ixravo.ixravo.model.AudioList;
import com.ixravo.ixravo.model.CommentList;
import com.ixravo.ixravo.model.Delivery.DefaultCart;
import com.ixravo.ixravo.model.Delivery.GetCart;
import com.ixravo.ixravo.model.Delivery.SaveCartProduct;
import com.ixravo.ixravo.model.Fun.SaveShareResp;
import com.ixravo.ixravo.model.Fun.TimingParams;
import com.ixravo.ixravo.model.FunProductResources;
import com.ixravo.ixravo.model.GetCategoryResponse;
import com.ixravo.ixravo.model.PhotoModel;
import com.ixravo.ixravo.model.Product.CartProductDel;
import com.ixravo.ixravo.model.Product.ProdDetailsParam;
import com.ixravo.ixravo.model.Product.ProductCategoryResponse;
import com.ixravo.ixravo.model.Product.ProductCrossModel;
import com.ixravo.ixravo.model.Product.ProductDBResponse;
import com.ixravo.ixravo.model.Product.ProductDescrModel;
import com.ixravo.ixravo.model.Product.ProductFullDescrResponse;
import com.ixravo.ixravo.model.Product.ProductLegalResponse;
import com.ixravo.ixravo.model.Product.ProductLevelList;
import com.ixravo.ixravo.model.Product.ProductResponse;
import com.ixravo.ixravo.model.Product.SaveProductCommentModel;
import com.ixravo.ixravo.model.Users.GetOpenLeftMenuRequest;
import com.ixravo.ixravo.model.Users.UserRequestParam;
import com.ixravo.ixravo.model.VideoList;
import com.ixravo.ixravo.services.BaseApiService;
import com.ixravo.ixravo.services.CashService;

import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProductViewModel extends BaseApiService {

    /**
     * Receives the cart UUID under the key "cartUuid" after each cart add or delete reply is
     * parsed.
     */
    final CashService sharePreff = new CashService();
    /**
     * Opened once at construction and used by readFromDb and updateDb, while writeToDb and
     * updateDBGetCart open and close their own instances; Realm instances are confined to the
     * thread that opened them, so code using this field is tied to the constructing thread.
     */
    final Realm realm = Realm.getDefaultInstance();

    /**
     * Collects every non-empty page returned during a paged load; getProductBySeq clears it only
     * when a load starts at Seq 0, so pages from earlier recursive steps are kept.
     */
    ArrayList<ProductDBResponse> productForSave = new ArrayList<>();

    /**
     * Runs the same parser the network path uses on a JSON string supplied by the caller, so
     * cached or preloaded replies give the same results as a fresh request; the other static parse
     * methods below follow this pattern.
     */
    public static void parseProductCross(ICrossCallbacks callbackResource, String value) {
        handleProductCross(callbackResource, value);
    }

    public static void parseProductComment(ICommentCallbacks callbackResource, String value) {
        handleProductComment(callbackResource, value);
    }

    public static void parseProductVideo(IVideoListCallbacks callbackResource, String value) {
        handleProductVideo(callbackResource, value);
    }

    public static void parsePhotos(final IPhotoCallbacks callbackResource, String value) {
        handlePhotos(callbackResource, value);
    }

    public static void parseFavorite(final IFavoriteCallbacks callbackResource, String value) {
        handleFavorite(callbackResource, value);
    }

    public static void parseProductDescr(final IProductDescrCallbacks callbackResource, String value) {
        handleProductDescr(callbackResource, value);
    }

    public static void parseProductLegal(IProductLegalCallbacks callbackResource, String jsonString) {
        handleProductLegal(callbackResource, jsonString);
    }

    public static void parseOpenProduct(IOpenDefaultCallbacks callbackResource, String jsonString) {
        handleOpenProduct(callbackResource, jsonString);
    }

    /**
     * Needs a model instance because the delete handler is not static: it writes to Realm and to
     * that instance's CashService.
     */
    public static void parseDeleteFromCart(ProductViewModel model, ICartCallbacks callbackResource, String jsonString) {
        model.handleDeleteFromCart(callbackResource, jsonString);
    }

    /**
     * Sends a cart removal request for one product; the reply is the updated cart, handled the
     * same way as an add.
     */
    public void deleteProductFromCart(String productUUID, final ICartCallbacks callbackResource) {
        CartProductDel prod = new CartProductDel();
        prod.ProductID = productUUID;
        prod.UserUUIDCur = Config.getUserUUID();
        // CartDelete is set only here; the other calls that reuse CartProductDel leave it at its
        // default.
        prod.CartDelete = true;

        post(Config.api_AppSaveCartProductDel,false, prod, jsonString -> {
            handleDeleteFromCart( callbackResource, jsonString);
        });
    }

    /**
     * Persists the raw reply before parsing it, so the stored cart JSON is updated even if reading
     * the result fails; if the reply has no Cart object, reading CartUUID throws and the callback
     * is not called.
     */
    private void handleDeleteFromCart(ICartCallbacks callbackResource, String jsonString) {
        updateDBGetCart(jsonString);
        GetCart cartProd = (GetCart) new Gson().fromJson(jsonString, GetCart.class);
        sharePreff.SetCash("cartUuid", cartProd.Cart.CartUUID);
        callbackResource.response(cartProd);
    }

    public static void parseAddToCart(ProductViewModel model, ICartCallbacks callbackResource, String value){
        model.handleAddProductToCart(callbackResource, value);
    }

    /**
     * A null productUUID returns at once with no request and no callback, so callers must not wait
     * for a response in that case.
     */
    public void addProductToCart(String productUUID, final ICartCallbacks callbackResource) {
        if (productUUID == null) return;
        SaveCartProduct prod = new SaveCartProduct();
        prod.ProductID = productUUID;
        prod.UserUUIDCur = Config.getUserUUID();

        post(Config.api_AppSaveCartProduct,false, prod, jsonString -> {
            handleAddProductToCart(callbackResource, jsonString);
        });
    }

    /**
     * Same steps as the delete handler: store the raw cart JSON, parse it, save the cart UUID,
     * then notify the callback.
     */
    private void handleAddProductToCart(ICartCallbacks callbackResource, String jsonString) {
        updateDBGetCart(jsonString);
        GetCart cartProd = (GetCart) new Gson().fromJson(jsonString, GetCart.class);
        sharePreff.SetCash("cartUuid", cartProd.Cart.CartUUID);
        callbackResource.response(cartProd);
    }

    /**
     * Keeps one dbObject row whose key is the cart endpoint name and whose data is the latest cart
     * reply; the row is created on first use with request params built from the current user id.
     */
    private void updateDBGetCart(String jsonString) {
        Realm realm = Realm.getDefaultInstance();
        // Begins a transaction only when none is open on this instance, then commits
        // unconditionally at the end.
        if (!realm.isInTransaction())
           realm.beginTransaction();

        RealmQuery<dbObject> query = realm.where(dbObject.class);
        String key = Config.api_AppGetCart;
        query.equalTo("key", key);
        dbObject dbo = query.findFirst();
        if (dbo == null){
            GetOpenLeftMenuRequest request = new GetOpenLeftMenuRequest();
            request.UserUUIDCur = Config.getUserUUID();
            String json = new Gson().toJson(request);
            dbo = new dbObject();
            dbo.setDBKey(key);
            dbo.setDBParams(json);
            // copyToRealm returns the managed copy; reassigning dbo makes the setDBData call below
            // write to the stored row rather than to the detached object.
            dbo = realm.copyToRealm(dbo);
        }
        dbo.setDBData(jsonString);

        realm.commitTransaction();
        realm.close();
    }

    /**
     * Requests the product category list for the current user; only UserUUIDCur is set on the
     * reused CartProductDel request.
     */
    public void getProductCategory(final ICategoryCallbacks callbackResource) {
        CartProductDel model = new CartProductDel();
        model.UserUUIDCur = Config.getUserUUID();

        post(Config.api_getProductCategory,true, model, jsonString -> {
            handleProductCategory(callbackResource, jsonString);
        });
    }

    /**
     * Maps each ProductCategoryResponse to a GetCategoryResponse with five fields, keeping the
     * server order; an empty array yields an empty list that is still delivered.
     */
    private static void handleProductCategory(ICategoryCallbacks callbackResource, String jsonString) {
        ProductCategoryResponse[] response = (ProductCategoryResponse[]) new Gson().fromJson(jsonString, ProductCategoryResponse[].class);
        ArrayList<GetCategoryResponse> list = new ArrayList<>();
        for (ProductCategoryResponse resp : response)
            list.add(new GetCategoryResponse(resp.ProductCategoryID, resp.ProductCategoryName, resp.ProductCategoryVisible, resp.Title, resp.AutoRefresh));
        callbackResource.response(list);
    }

    /**
     * Converts productUUID to an Integer: "42" becomes 42, null or the literal text "null" becomes
     * null, and a non-numeric value such as "abc" throws inside the try, so the method returns
     * with no callback and no request.
     */
    public void getProduct2(String productUUID, Integer productCategoryID, boolean hasSeq, boolean insDb, boolean useAnswerDb, final IProductsCallbacks callbackResource) {
        ProductCategoryResponse model = new ProductCategoryResponse();
        try {
            model.ProductID = productUUID != null && !"null".equals(productUUID) ? Integer.parseInt(productUUID) : null;
        }
        catch (Exception e){
            return;
        }
        model.Seq = 0;
        model.ProductCategoryID = productCategoryID;
        model.UserUUIDCur = Config.getUserUUID();

        // Reads the Realm cache first so the callback can receive stored products before any
        // network reply.
        readFromDb(model, useAnswerDb, callbackResource);

        // The paged network load starts only when hasSeq is false; with hasSeq true the caller
        // gets cached data alone.
        if(!hasSeq)
            getProductBySeq(model, insDb, useAnswerDb, callbackResource);
    }

    /**
     * Single-page request with Seq 0 and no Realm use; unlike getProduct2, a non-numeric
     * productUUID, including the text "null", throws NumberFormatException to the caller.
     */
    public void getProduct(String productUUID, final IProductsCallbacks callbackResource) {
        ProductCategoryResponse model = new ProductCategoryResponse();
        model.ProductID = productUUID != null ?  Integer.parseInt(productUUID) : null;
        model.Seq = 0;
        model.UserUUIDCur = Config.getUserUUID();

        post(Config.api_getProduct,false, model, jsonString -> {
            handleProduct(callbackResource, jsonString);
        });
    }

    /**
     * Loads products page by page: each reply is written to Realm, and while pages are non-empty
     * and inserInDb is true, Seq is incremented on the same model and the next page is requested,
     * then the cache is reread. Example: pages of 20, 20 and 0 products give requests with Seq 0,
     * 1 and 2, leave Seq at 2 and productForSave with 40 entries.
     */
    public void getProductBySeq(final ProductCategoryResponse model, boolean inserInDb, boolean useAnswerDb, final IProductsCallbacks callbackResource) {
        if (model.Seq == 0)
            productForSave.clear();

        post(Config.api_getProduct,false, model, jsonString -> {
            // Parses the reply as a JSON array of products into a mutable list.
            ArrayList<ProductDBResponse> list = new ArrayList<>(Arrays.asList((ProductDBResponse[]) new Gson().fromJson(jsonString, ProductDBResponse[].class)));
            // Every page is upserted, including an empty final one, before the paging decision is
            // made.
            writeToDb(list);
            // keep requesting the next page while the server returns products
            if (list.size() > 0 && inserInDb) {
                productForSave.addAll(list);
                model.Seq++;
                // The recursive call reuses the model object, so the incremented Seq is what the
                // next request sends.
                getProductBySeq(model,inserInDb, useAnswerDb, callbackResource);
                readFromDb(model, useAnswerDb, callbackResource);
            }
            // With useAnswerDb true the callback also gets each raw page, so one load can produce
            // several responses: raw pages plus the lists reread from Realm.
            if(useAnswerDb)
                callbackResource.response(list);
        });
    }

    /**
     * Opens its own Realm, upserts the list with insertOrUpdate and closes it; any exception is
     * printed and swallowed, so callers get no sign that a write failed.
     */
    public void writeToDb(List<ProductDBResponse> list) {
        try {
            Realm realm = Realm.getDefaultInstance();
            // If a transaction is already open on this instance the write joins it, and the commit
            // below ends it.
            if (!realm.isInTransaction())
                realm.beginTransaction();

            realm.insertOrUpdate(list);

            if(realm.isInTransaction())
                realm.commitTransaction();
            realm.close();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Builds the list in up to two steps: an exact match on product and category goes first, then
     * one broader query chosen by priority, sorted ascending by field "i". The callback fires only
     * when the broader query finds rows; an exact match alone is never delivered.
     */
    private void readFromDb(ProductCategoryResponse model, boolean useAnswerDb, final IProductsCallbacks callbackResource) {
        ArrayList<ProductDBResponse> list = new ArrayList<>();
        ProductDBResponse temp ;
        if (model.ProductCategoryID != null && model.ProductID != null)
            try {
                RealmQuery<ProductDBResponse> query = realm.where(ProductDBResponse.class);
                // ProductID is stored as a string in Realm while the model holds an Integer, so it
                // is converted with String.valueOf before matching.
                query.equalTo("ProductID", String.valueOf(model.ProductID) );
                query.and();
                query.equalTo("ProductCategoryID", model.ProductCategoryID);
                temp  = query.findFirst();
                if (temp != null)
                    list.add(temp);
            } catch (Exception e) {
                e.printStackTrace();
            }

        RealmResults<ProductDBResponse> rlm = null;
        // Category 1 takes priority over every other branch and returns only products flagged as
        // favorite in that category.
        if (model.ProductCategoryID  != null && model.ProductCategoryID == 1) {
            RealmQuery<ProductDBResponse> rlmQuer = realm.where(ProductDBResponse.class);
            rlmQuer.equalTo("ProductFavorite", true);
            rlmQuer.and();
            rlmQuer.equalTo("ProductCategoryID", 1);
            rlm = rlmQuer.findAll().sort("i",Sort.ASCENDING);
        }
        else if (model.ProductID != null && useAnswerDb ) {
            RealmQuery<ProductDBResponse> rlmQuer = realm.where(ProductDBResponse.class);
            rlmQuer.equalTo("ProductID", String.valueOf(model.ProductID));
            rlm = rlmQuer.findAll().sort("i",Sort.ASCENDING);
        }
        else if (model.ProductCategoryID != null) {
            try {
                RealmQuery<ProductDBResponse> rlmQuer = realm.where(ProductDBResponse.class);
                rlmQuer.equalTo("ProductCategoryID", model.ProductCategoryID);
                rlm = rlmQuer.findAll().sort("i",Sort.ASCENDING);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (rlm != null && rlm.size() > 0 ) {
            // copyFromRealm gives detached objects that can be used after the transaction or
            // instance they came from is gone.
            list.addAll(realm.copyFromRealm(rlm));
            // drop the single-product match when the sorted results start with the same product
            if (list.size() > 1)
                try {
                    // Compares only the first two entries; the exact match was added first, so
                    // when the sorted results begin with the same product the earlier copy is
                    // dropped. Example: exact match 42 plus category results starting with 42
                    // leaves just the category results. A null ProductID throws and is caught,
                    // keeping both.
                    if (list.get(0).ProductID.equals(list.get(1).ProductID))
                        list.remove(0);
                }catch (Exception e){
                    e.printStackTrace();
                }

            callbackResource.response(list);
        }
    }

    /**
     * Replaces the stored products of one category with the given list in a single transaction, so
     * afterwards that category holds exactly those rows; errors are printed and swallowed.
     */
    private void updateDb(int productCategoryID, ArrayList<ProductDBResponse> list) {
        RealmQuery<ProductDBResponse> query = realm.where(ProductDBResponse.class);
        query.equalTo("ProductCategoryID", productCategoryID);
        RealmResults<ProductDBResponse> fd3 = query.findAll();

        try {
            if (!realm.isInTransaction())
                realm.beginTransaction();
             fd3.deleteAllFromRealm(); //удаляем сохранённые продукты категории
            realm.insertOrUpdate(list);

            if(realm.isInTransaction())
                realm.commitTransaction();
            realm.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void parseProducts(IProductsCallbacks callbackResource, String value) {
        handleProduct(callbackResource, value);
    }

    /**
     * Parses a JSON array of products into a mutable list with no Realm access; a reply of []
     * delivers an empty list.
     */
    private static void handleProduct(IProductsCallbacks callbackResource, String chInc) {
        ProductDBResponse[] response = (ProductDBResponse[]) new Gson().fromJson(chInc, ProductDBResponse[].class);
        ArrayList<ProductDBResponse> tempList = new ArrayList<>(Arrays.asList(response));

        callbackResource.response(tempList);
    }

    /**
     * Passes the parsed array to the callback as is, unlike the other list handlers, which wrap
     * results in an ArrayList.
     */
    private static void handleSavedComment(IProductCommentsCallbacks callbackResource, String chInc) {
        ProductCommentsParams[] list = (ProductCommentsParams[]) new Gson().fromJson(chInc, ProductCommentsParams[].class);
        callbackResource.response( list );
    }

    /**
     * The value passed as productCommentUUID is sent as ProductID, together with the device id and
     * user id.
     */
    public void getProductComment(String productCommentUUID,  ICommentCallbacks callbackResource) {
        ProdDetailsParam prod = new ProdDetailsParam();
        prod.ProductID = productCommentUUID;
        prod.DeviceID = Config.getDeviceID();
        prod.UserUUIDCur = Config.getUserUUID();

        post(Config.api_getProductComment, true, prod, jsonString -> {
            handleProductComment(callbackResource, jsonString);
        });
    }

    /**
     * Parses the comment array into a mutable list in server order.
     */
    private static void handleProductComment(ICommentCallbacks callbackResource, String jsonString) {
        ArrayList<CommentList> list = new ArrayList<>(Arrays.asList((CommentList[]) new Gson().fromJson(jsonString, CommentList[].class)));
        callbackResource.response(list);
    }

    /**
     * Requests products related to the given one; the reply is mapped to CrossModel items tagged
     * "shop".
     */
    public void getProductCross(String productID, final ICrossCallbacks callbackResource) {
        CartProductDel model = new CartProductDel();
        model.UserUUIDCur = Config.getUserUUID();
        model.ProductID = productID;

        post(Config.api_AppGetProduct_Cross, true, model, jsonString -> {
            handleProductCross(callbackResource, jsonString);
        });
    }

    /**
     * Each related product becomes a CrossModel with the literal tag "shop" and a null
     * description; products and fun resources share this type so one ICrossCallbacks receiver can
     * take both.
     */
    private static void handleProductCross(ICrossCallbacks callbackResource, String jsonString) {
        ProductCrossModel[] response = (ProductCrossModel[]) new Gson().fromJson(jsonString, ProductCrossModel[].class);
        ArrayList<CrossModel> list = new ArrayList<>();
        for (ProductCrossModel prod : response)
            list.add(new CrossModel(prod.ProductID, prod.ProductName, prod.ScoreAvg, prod.PhotoUUID, "shop", null, prod.AllowScore));
        callbackResource.response(list);
    }

    public static void parseFunResources(ICrossCallbacks callbackResource, String value){
        handleGetProductFunResources(callbackResource, value);
    }
    /**
     * Requests fun resources attached to a product; the reply is mapped to CrossModel items tagged
     * "play".
     */
    public void gGetProductFunResources(String productID, final ICrossCallbacks callbackResource) {
        CartProductDel model = new CartProductDel();
        model.UserUUIDCur = Config.getUserUUID();
        model.ProductID = productID;

        post(Config.api_AppGetProductFunResources, true, model, jsonString -> {
            handleGetProductFunResources(callbackResource, jsonString);
        });
    }

    /**
     * Fun resources carry no score, so the score slot is null, while Descr fills the description
     * slot that the "shop" mapping leaves null.
     */
    private static void handleGetProductFunResources(ICrossCallbacks callbackResource, String jsonString) {
        FunProductResources[] response = (FunProductResources[]) new Gson().fromJson(jsonString, FunProductResources[].class);
        ArrayList<CrossModel> list = new ArrayList<>();
        for (FunProductResources prod : response)
            list.add(new CrossModel(prod.FunUUID, prod.FunName, null, prod.PhotoUUID, "play", prod.Descr, prod.AllowScore));
        callbackResource.response(list);
    }

    /**
     * Sets the current user id on the caller's model object itself before posting it.
     */
    public void saveProductComment(SaveProductCommentModel model, final IProductCommentsCallbacks callbackResource) {
        model.UserUUIDCur = Config.getUserUUID();

        post(Config.api_saveProductComment,false, model, jsonString -> {
            handleSavedComment(callbackResource, jsonString);
        });
    }

    /**
     * Requests the product description blocks; the reply is parsed as an array of
     * ProductDescrModel.
     */
    public void getProductDescr(String productUUID, final IProductDescrCallbacks callbackResource) {
        CartProductDel model = new CartProductDel();
        model.UserUUIDCur = Config.getUserUUID();
        model.ProductID = productUUID;

        post(Config.api_GetProductDescr,true, model, jsonString -> {
            handleProductDescr(callbackResource, jsonString);
        });
    }

    /**
     * Parses description entries into a mutable list in server order.
     */
    private static void handleProductDescr(IProductDescrCallbacks callbackResource, String jsonString) {
        ArrayList<ProductDescrModel> list = new ArrayList<>(Arrays.asList((ProductDescrModel[]) new Gson().fromJson(jsonString, ProductDescrModel[].class)));
        callbackResource.response(list);
    }

    /**
     * Requests legal information for a product; the reply is parsed as an array of
     * ProductLegalResponse.
     */
    public void getProductLegal(String productUUID, IProductLegalCallbacks callbackResource) {
        CartProductDel prod = new CartProductDel();
        prod.UserUUIDCur = Config.getUserUUID();
        prod.ProductID = productUUID;

        post(Config.api_GetProductLegal, true, prod, jsonString -> {
            handleProductLegal(callbackResource, jsonString);
        });
    }

    /**
     * Parses legal entries into a mutable list in server order.
     */
    private static void handleProductLegal(IProductLegalCallbacks callbackResource, String jsonString) {
        ArrayList<ProductLegalResponse> list = new ArrayList<>(Arrays.asList((ProductLegalResponse[]) new Gson().fromJson(jsonString, ProductLegalResponse[].class)));
        callbackResource.response(list);
    }

    /**
     * Unlike the other detail requests, this one also sends the device id.
     */
    public void getProductLevel(String productUUID, final IProductLevelCallbacks callbackResource) {
        final ProdDetailsParam prodDetail = new ProdDetailsParam();
        prodDetail.UserUUIDCur = Config.getUserUUID();
        prodDetail.DeviceID = Config.getDeviceID();
        prodDetail.ProductID = productUUID;

        post(Config.api_AppGetProductVIPLevel, true, prodDetail, jsonString -> {
            handleProductLevel(callbackResource, jsonString);
        });
    }

    /**
     * The reply is a single JSON object, not an array, so it is parsed directly into one
     * ProductLevelList.
     */
    private static void handleProductLevel(IProductLevelCallbacks callbackResource, String jsonString) {
        callbackResource.response( (ProductLevelList) new Gson().fromJson(jsonString, ProductLevelList.class));
    }

    /**
     * Requests the product's audio list; the reply is an array of AudioList entries.
     */
    public void getProductAudio(String productUUID, final IAudioListCallbacks callbackResource) {
        final ProdDetailsParam prodDetail = new ProdDetailsParam();
        prodDetail.ProductID = productUUID;
        prodDetail.UserUUIDCur = Config.getUserUUID();

        post(Config.api_GetProductAudio, true, prodDetail, jsonString -> {
            handleProductAudio(callbackResource, jsonString);
        });
    }

    /**
     * Parses audio entries into a mutable list in server order.
     */
    private static void handleProductAudio(IAudioListCallbacks callbackResource, String jsonString) {
        ArrayList<AudioList> list = new ArrayList<>(Arrays.asList((AudioList[]) new Gson().fromJson(jsonString, AudioList[].class)));
        callbackResource.response( list);
    }

    /**
     * Requests the product's video list; the reply is an array of VideoList entries.
     */
    public void getProductVideo(String productUUID, final IVideoListCallbacks callbackResource) {
        final ProdDetailsParam prodDetail = new ProdDetailsParam();
        prodDetail.ProductID = productUUID;
        prodDetail.UserUUIDCur = Config.getUserUUID();

        post(Config.api_getProductVideo, true, prodDetail, jsonString -> {
            handleProductVideo(callbackResource, jsonString);
        });
    }

    /**
     * Parses video entries into a mutable list in server order.
     */
    private static void handleProductVideo(IVideoListCallbacks callbackResource, String jsonString) {
        ArrayList<VideoList> list = new ArrayList<>(Arrays.asList((VideoList[]) new Gson().fromJson(jsonString, VideoList[].class)));
        callbackResource.response( list);
    }

    /**
     * Requests timing data for a product; the reply is a single TimingParams object.
     */
    public void getProductTiming(String productUUID, final ITimingCallbacks callbackResource) {
        CartProductDel model = new CartProductDel();
        model.UserUUIDCur = Config.getUserUUID();
        model.ProductID = productUUID;

        post(Config.api_GetProductTiming,false, model, jsonString -> {
            handleProductTiming(callbackResource, jsonString);
        });
    }

    /**
     * Parses the reply as one object rather than a list.
     */
    private static void handleProductTiming(ITimingCallbacks callbackResource, String jsonString) {
        callbackResource.response((TimingParams) new Gson().fromJson(jsonString, TimingParams.class));
    }

    /**
     * Static entry to the timing parser for a JSON string the caller already has.
     */
    public static void parseProductTiming(ITimingCallbacks callbackResource, String value){
        handleProductTiming(callbackResource, value);
    }

    /**
     * Static entry to the level parser, which expects a single JSON object.
     */
    public static void parseProductLevel(IProductLevelCallbacks callbackResource, String value){
        handleProductLevel(callbackResource, value);
    }

    /**
     * Static entry to the saved-comment parser, which hands back an array.
     */
    public static void parseSavedComment(IProductCommentsCallbacks callbackResource, String value) {
        handleSavedComment(callbackResource, value);
    }

    /**
     * Static entry to the category parser for a JSON string the caller already has.
     */
    public static void parseProductCategory(ICategoryCallbacks callbackResource, String jsonString) {
        handleProductCategory(callbackResource, jsonString);
    }

    /**
     * Static entry to the audio parser for a JSON string the caller already has.
     */
    public static void parseProductAudio(IAudioListCallbacks callbackResource, String jsonString) {
        handleProductAudio(callbackResource, jsonString);
    }

    /**
     * Requests the default product set for the current user; only the user id is sent.
     */
    public void openProduct(final IOpenDefaultCallbacks callbackResource) {
        UserRequestParam model = new UserRequestParam();
        model.UserUUIDCur = Config.getUserUUID();

        post(Config.api_OpenProduct,true, model, jsonString -> {
            handleOpenProduct(callbackResource, jsonString);
        });
    }

    /**
     * Maps each ProductResponse into a DefaultCart with the literal type "product" and fixed null
     * and 0 values in two positional slots, so argument order must match the DefaultCart
     * constructor exactly.
     */
    private static void handleOpenProduct(IOpenDefaultCallbacks callbackResource, String jsonString) {
        ArrayList<DefaultCart> explorerList = new ArrayList<>();
        ProductResponse[] list = (ProductResponse[]) new Gson().fromJson(jsonString, ProductResponse[].class);
        for (ProductResponse product : list)
            explorerList.add(new DefaultCart(
                product.PhotoUUID,
                        "product",
                        product.ProductCategoryID,
                        product.ProductID,
                        product.ProductName,
                        product.ScoreAvg,
                        null,
                        0,
                        product.ProductText,
                        product.AllowScore,
                        product.PriceChar,
                        product.RealPrice,
                        product.BrandPhotoUUID,
                        product.CategoryPhotoUUID,
                        product.PhotoUUIDCart,
                        product.InCart,
                        product.ProductFavorite
            ));
        callbackResource.response(explorerList);
    }

    /**
     * Delivers only the favorite flag: a null reply reports false, a parsed reply reports its
     * ProductFavorite, and a reply Gson parses to null, such as an empty string, calls nothing. A
     * null callback is tolerated here, unlike the other handlers.
     */
    private static void handleFavorite(IFavoriteCallbacks callbackResource, String jsonString) {
        if(jsonString != null){
            ProductFullDescrResponse temp = (ProductFullDescrResponse) new Gson().fromJson(jsonString, ProductFullDescrResponse.class);
            if(callbackResource != null && temp != null)
                callbackResource.response(temp.ProductFavorite);
        }
        else if(callbackResource != null){
            callbackResource.response(false);
        }

    }

    /**
     * Posts the favorite save for one product; the reply is reduced to the resulting favorite
     * flag.
     */
    public void saveProductFavorite(String productID, final IFavoriteCallbacks callbackResource) {
        ProdDetailsParam model = new ProdDetailsParam();
        model.ProductID = productID;
        model.UserUUIDCur = Config.getUserUUID();

        post(Config.api_saveProductFavorite, false, model, jsonString -> {
            handleFavorite(callbackResource, jsonString);
        });
    }

    /**
     * Requests the product's photos; the reply is an array of PhotoModel.
     */
    public void getProductPhotos(String productID, IPhotoCallbacks callbackResource) {
        ProdDetailsParam model = new ProdDetailsParam();
        model.ProductID = productID;
        model.UserUUIDCur = Config.getUserUUID();

        post(Config.api_GetProductPhoto, true, model, jsonString -> {
            handlePhotos(callbackResource, jsonString);
        });
    }

    /**
     * Parses photo entries into a mutable list in server order.
     */
    private static void handlePhotos(IPhotoCallbacks callbackResource, String jsonString) {
        ArrayList<PhotoModel> list = new ArrayList<PhotoModel>(Arrays.asList((PhotoModel[]) new Gson().fromJson(jsonString, PhotoModel[].class)));
        callbackResource.response( list);
    }

    /**
     * Records a share of the product; the reply is parsed as one SaveShareResp object.
     */
    public void saveProductShare(String productID, final IShareCallbacks callbackResource) {
        ProdDetailsParam model = new ProdDetailsParam();
        model.ProductID = productID;
        model.UserUUIDCur = Config.getUserUUID();

        post(Config.api_AppSaveProductShare, false, model, jsonString -> {
            handleShareResult(callbackResource, jsonString);
        });
    }

    public static void parseShareResult(IShareCallbacks callbackResource, String value) {
        handleShareResult(callbackResource, value);
    }

    /**
     * Passes the parsed object straight through, including null when Gson returns null for an
     * empty reply.
     */
    private static void handleShareResult(IShareCallbacks callbackResource, String jsonString) {
        SaveShareResp temp = (SaveShareResp) new Gson().fromJson(jsonString, SaveShareResp.class);
        callbackResource.response(temp);
    }

}
