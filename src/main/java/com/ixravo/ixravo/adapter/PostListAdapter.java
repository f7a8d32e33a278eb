/*
 * Binds PostListModel rows into a RecyclerView and handles each row's share, favorite,
 * cart/settings and detail-screen actions. mType sets the mode: "play" rows use FunViewModel and a
 * settings sheet and hide the brand photo, while other rows use ProductViewModel, the cart and the
 * local Realm product cache. Images come from the imgLib and catImgLib bitmaps when a key is
 * present, otherwise ImageSetter loads them. mContext is cast to ScreenActivity or
 * PostListActivity, and it and mImageSetter are assigned only in onCreateViewHolder, so binding
 * and clicks rely on a holder having been created first.
 */
package com.ixravo.ixravo.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.joooonho.SelectableRoundedImageView;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.PostDetailActivity;
import com.ixravo.ixravo.activity.PostListActivity;
import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.bottom_intent.SettingBottomFragment;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.databinding.ItemListBinding;
import com.ixravo.ixravo.fragments.TimerUI;
import com.ixravo.ixravo.intefaces.IUpdatePostList;
import com.ixravo.ixravo.model.Delivery.GetCartOrderItem;
import com.ixravo.ixravo.model.Fun.SaveShareResp;
import com.ixravo.ixravo.model.PostListModel;
import com.ixravo.ixravo.model.Product.ProductDBResponse;
import com.ixravo.ixravo.services.CashService;
import com.ixravo.ixravo.services.ImageSetter;
import com.ixravo.ixravo.viewmodel.FunViewModel;
import com.ixravo.ixravo.viewmodel.ProductViewModel;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class PostListAdapter extends  RecyclerView.Adapter<PostListAdapter.PostListViewHolder> {
    /**
     * Public list that callers replace or fill; null entries are skipped by onBindViewHolder.
     */
    public ArrayList<PostListModel> mList = new ArrayList<>();
    private Context mContext;
    private ImageSetter mImageSetter;
    /**
     * Compared with equals in bind and in every click handler, so it must be set to a non-null
     * value before the first bind.
     */
    public String mType;
    public IUpdatePostList event;
    private SettingBottomFragment settingBottomFragment;
    /**
     * Used by goToDetails to open the detail screen, so it must be assigned before any row can be
     * clicked.
     */
    public ActivityResultLauncher<Intent> someActivityResultLauncher;
    private final FunViewModel  funVM = new FunViewModel();
    private final ProductViewModel shopVM = new ProductViewModel();
    /**
     * Bitmaps keyed by photo UUID; bind uses them before asking ImageSetter, and goToDetails
     * passes only whether the key exists.
     */
    public  final HashMap<String, Bitmap> imgLib = new HashMap<>();
    /**
     * Bitmaps keyed by brand photo UUID; unlike imgLib, the bitmap itself goes to the detail
     * screen as catData.
     */
    public  final HashMap<String, Bitmap> catImgLib = new HashMap<>();
    /**
     * Taken when the adapter is constructed, so the adapter belongs to the thread that created it;
     * only updateProductOnDB uses it.
     */
    private final Realm realm = Realm.getDefaultInstance();
    private CashService sharePreff = new CashService();

    @Override
    public void onBindViewHolder(PostListViewHolder holder, int position) {
        // A null entry binds nothing and leaves the holder showing what it had before.
        if(mList.get(position) == null) return;
        PostListModel info = mList.get(position);
        info.isTablet = Config.isTablet(mContext);

        // Three outcomes: GONE for a null brand UUID or play mode, INVISIBLE for the fixed zero
        // UUID, and VISIBLE for any other UUID.
        if(info.brandPhotoUUID != null && !mType.equals("play")){
            if(info.brandPhotoUUID.equals("00000000-0000-0000-0000-000000000000")){
                info.categoryVisible = View.INVISIBLE;
            }else {
                info.categoryVisible = View.VISIBLE;
            }
        }else {
            info.categoryVisible = View.GONE;
        }

        holder.itemView.setTag(info.Id);
        holder.itemView.setBackgroundResource(info.allowScore?R.drawable.cart_background_oval_green:R.drawable.cart_background_oval);
        if(info.preLoad){
            holder.postListItemBinding.name.setBackgroundResource(R.drawable.preload_background);
            holder.postListItemBinding.descr.setBackgroundResource(R.drawable.preload_background);
        }
        else {
            // Resetting to 0 removes a placeholder background left by a recycled holder that last
            // showed a preload row.
            holder.postListItemBinding.name.setBackgroundResource(0);
            holder.postListItemBinding.descr.setBackgroundResource(0);
        }

        // Newlines become <br> so Html.fromHtml keeps the line breaks; info.text is overwritten,
        // so later binds find no newlines left, and text must not be null.
        info.text =  info.text.replaceAll("\\n","<br>");
        holder.postListItemBinding.descr.setText(Html.fromHtml(info.text, Html.FROM_HTML_MODE_LEGACY));
        TextView oldPrice = holder.itemView.findViewById(R.id.old_price);
        // setPaintFlags replaces all paint flags with strike-through alone.
        oldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        SelectableRoundedImageView image = holder.itemView.findViewById(R.id.image);
        ImageView categoryFoto = holder.itemView.findViewById(R.id.category_photo);
        holder.itemView.setId(position);
        // Marks the row that sits at the final position when bound; the flag is never cleared
        // here.
        if(position == mList.size() -1) info.last = true;
        RelativeLayout timerLayout = holder.itemView.findViewById(R.id.timer);
        // The holder's earlier TimerUI is destroyed before a new one is made, so each holder owns
        // at most one running timer.
        if(info.TimerParams != null ){
            if(holder.mTimerUI != null) holder.mTimerUI.onDestroy();
            holder.mTimerUI = new TimerUI(timerLayout, mContext, "#000000",info.TimerParams.Text, info.TimerParams.Incr);
            holder.mTimerUI.startTimer(info.TimerParams.timer);
        }
        else {
            if(holder.mTimerUI != null) holder.mTimerUI.onDestroy();
            holder.mTimerUI = null;
            // Only this branch changes the timer layout's visibility; the timer branch leaves it
            // as it was.
            timerLayout.setVisibility(View.GONE);
        }
        // Image source order: a null UUID shows the placeholder drawable, then a cached bitmap is
        // used, and only otherwise ImageSetter loads it.
        if(info.photoUUID == null) {
            image.setImageResource(R.drawable.no_signal_img);
        }
        else if(imgLib.containsKey(info.photoUUID)){
            image.setImageBitmap(imgLib.get(info.photoUUID));
        }else {
            mImageSetter.setImage(image, info.photoUUID);
        }
        // The brand photo is loaded only for "product" rows with a non-zero brand UUID; other
        // non-play rows with a brand keep the view's current visibility and image.
        if(mType.equals("play")){
            categoryFoto.setVisibility(View.GONE);
        }
        else if(info.brandPhotoUUID != null && !info.brandPhotoUUID.equals("00000000-0000-0000-0000-000000000000")){
            if(info.mType != null && info.mType.equals("product")){
                if(catImgLib.containsKey(info.brandPhotoUUID)){
                    categoryFoto.setImageBitmap(catImgLib.get(info.brandPhotoUUID));
                } else {
                    mImageSetter.setImage(categoryFoto, info.brandPhotoUUID);
                }
            }
        }
        else {
             categoryFoto.setVisibility(View.INVISIBLE);
        }

        ImageView like =  holder.itemView.findViewById(R.id.like_btn);
        like.setBackgroundResource(info.favorite?R.drawable.heart_full:R.drawable.heart_empty);
        holder.postListItemBinding.setPost(info);
        // Listeners are re-created on each bind so they capture this position's model.
        holder.itemView.findViewById(R.id.share_btn).setOnClickListener(v -> saveShare(this, info, v));
        like.setOnClickListener(v -> toggleFavorite(this, info, like, v));

        LinearLayout cart = holder.itemView.findViewById(R.id.add_cart_btn_cat);
        // Sets the button's look from the model before its click handler is attached.
        cartState(info, cart);
        cart.setOnClickListener(v -> onCartButtonClick(this, info, v));
        holder.itemView.setOnClickListener(v -> {
           goToDetails(info,v,holder,false);
        });
        holder.itemView.findViewById(R.id.ca_to_video).setOnClickListener(v -> {
            goToDetails(info,v,holder,true);
       });
        holder.postListItemBinding.setPost(info);
    }

    @Override
    public PostListViewHolder onCreateViewHolder(ViewGroup parent, int viewtype) {
        // Each new holder replaces mContext and mImageSetter with ones built from the parent's
        // context.
        mContext = parent.getContext();
        mImageSetter = new ImageSetter(mContext);
        ItemListBinding itemHomeBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_list, parent, false, null);
        PostListViewHolder viewHolder = new PostListViewHolder(itemHomeBinding);
        return viewHolder;
    }
    public static class PostListViewHolder extends RecyclerView.ViewHolder {
        private final ItemListBinding postListItemBinding;
        private TimerUI mTimerUI;

        public PostListViewHolder(ItemListBinding itemView) {
            super(itemView.getRoot());
            postListItemBinding = itemView;
        }
    }
    /**
     * The result flag is ignored; categories are always reloaded with getCategory(true).
     */
    public static void refreshCategory(PostListAdapter adapter, boolean res){
        ((PostListActivity) adapter.mContext).getCategory(true);
    }
    /**
     * Id is parsed as an int for both ProductID and ProductIDMain, so a non-numeric Id throws
     * NumberFormatException; quantity always starts at 1.
     */
    private void addToCart(PostListModel item){
        GetCartOrderItem model = new GetCartOrderItem();
        model.ProductID = Integer.parseInt(item.Id);
        model.ProductIDMain = Integer.parseInt(item.Id);
        model.ProductName = item.name;
        model.Quantity = 1;
        model.ProductValueChar = item.price;
        model.PhotoUUID = item.PhotoUUIDCart;
        ((PostListActivity)mContext).bottomSheetCart.addToCart(model);
        ((PostListActivity)mContext).showCart();
    }
    /**
     * Picks the view model by mode; both callbacks end in share with the server response.
     */
    public static void saveShare(PostListAdapter adapter, PostListModel model, View v){
        if(adapter.mType.equals("play")){
            adapter.funVM.saveFunShare(model.Id, resp -> onShareSaved(adapter, resp));
        }
        else {
            adapter.shopVM.saveProductShare(model.Id, resp -> onShareSavedFromShop(adapter, resp));
        }

    }
    /**
     * Play rows show a green Settings button only when allowReminder is set. Other rows hide the
     * button only when Barcode is null and the item is not in the cart; for example, a null
     * Barcode with InCart true shows it with green "In cart" text and a check icon.
     */
    private void cartState(PostListModel info, View cart){
        ImageView icon = cart.findViewById(R.id.add_cart_icon);
        TextView textView = cart.findViewById(R.id.add_cart_text);
        if(mType.equals("play")){
            if(info.allowReminder){
                cart.setVisibility(View.VISIBLE);
            textView.setText(Localisation.strings.get("Settings"));
            textView.setTextColor(Config.WHITE);
                icon.setImageResource(R.drawable.settings_white);
                cart.setBackgroundResource(R.drawable.add_cart_btn_green);
            }
            else {
                cart.setVisibility(View.GONE);
            }
        }
        else {
            if(info.Barcode == null && info.InCart){
                cart.setVisibility(View.VISIBLE);
            }
            else if(info.Barcode == null){
                cart.setVisibility(View.GONE);
            }
            else {
                cart.setVisibility(View.VISIBLE);
            }

            if(info.InCart){
                cart.setBackgroundResource(R.drawable.add_cart_btn);
                icon.setImageResource(R.drawable.check_second);
                textView.setText(Localisation.strings.get("In cart"));
                textView.setTextColor(Config.GREEN);
            }
            else {
                textView.setText(Localisation.strings.get("Add to cart"));
                textView.setTextColor(Config.WHITE);
                icon.setImageResource(R.drawable.ic_shop_white);
                cart.setBackgroundResource(R.drawable.add_cart_btn_green);
            }
        }
    }

    /**
     * The favorite flag and heart icon change at once, before the server call. Non-play rows also
     * flip the cached Realm copy. Both analytics loggers then record the event with the row id and
     * mode.
     */
    public static void toggleFavorite(PostListAdapter adapter, PostListModel model, ImageView buttom, View view){
        model.setFavorite();
        buttom.setBackgroundResource(model.favorite? R.drawable.heart_full:R.drawable.heart_empty);
        if(adapter.mType.equals("play")){
            adapter.funVM.saveFunFavorite(model.Id, res -> refreshAfterUpdate(adapter, model, res));
        }
        else {
            adapter.updateProductOnDB(model);
            adapter.shopVM.saveProductFavorite(model.Id, res -> refreshCategory(adapter, res));
        }
        Bundle params2 = new Bundle();
        params2.putString("fb_content_id",model.Id);
        params2.putString("fb_content_type", adapter.mType);
        ((ScreenActivity)adapter.mContext).logger.logEvent("fb_mobile_add_to_wishlist", params2);

        // firebase
        Bundle bundleFB = new Bundle();
        bundleFB.putString("item_id", model.Id);
        bundleFB.putString("content_type", adapter.mType);
        ((ScreenActivity)adapter.mContext).mFirebaseAnalytics.logEvent("add_to_wishlist",bundleFB);

    }

    public static void onShareSaved(PostListAdapter adapter, SaveShareResp r){
        adapter.share(r);
    }

    /**
     * Counters are packed in the order view, now, comment, share. For the size extra, the clicked
     * view's id is the row position (set in bind) for a row click, or the video button's id for a
     * video click.
     */
    private void goToDetails(PostListModel info, View v, PostListViewHolder holder, boolean isVideo){
        String[] counters = new String[4];
        counters[0] = info.viewQ;
        counters[1] = info.nowQ;
        counters[2] = info.commentQ;
        counters[3]= info.shareQ;

        Intent intent = new Intent(mContext,  PostDetailActivity.class);
        // The live timer values are copied into info.timing, which must hold at least four
        // entries.
        if(holder.mTimerUI != null){
            info.timing[0] = holder.mTimerUI.days;
            info.timing[1] = holder.mTimerUI.hours;
            info.timing[2] = holder.mTimerUI.minutes;
            info.timing[3] = holder.mTimerUI.seconds;
            intent.putExtra("timingText",  holder.mTimerUI.mTimerText);
        }

        intent.putExtra("type", mType);
        intent.putExtra("id", info.Id);
        intent.putExtra("img", info.photoUUID);
        intent.putExtra("goToVideo", isVideo);
        intent.putExtra("categoryID", info.categoryID);
        intent.putExtra("name", info.name);
        intent.putExtra("descr", info.descr);
        intent.putExtra("AllowScore", info.allowScore);
        intent.putExtra("category", info.categoryName);
        intent.putExtra("text", info.text);
        intent.putExtra("favorite", info.favorite);
        intent.putExtra("score", info.scoreAvg);
        intent.putExtra("counters", counters);
        intent.putExtra("price", info.price);
        intent.putExtra("fomPostList", true);
        intent.putExtra("realPrice", info.realPrice);
        intent.putExtra("size", v.getId());
        intent.putExtra("timing",  info.timing);
        intent.putExtra("timingUp",  info.timingUp);
        intent.putExtra("Barcode",  info.Barcode);
        intent.putExtra("brandPhotoUUID",  info.brandPhotoUUID);
        intent.putExtra("PhotoUUIDCart",  info.PhotoUUIDCart);
        intent.putExtra("allowReminder",  info.allowReminder);
        intent.putExtra("AllowVideo",  info.AllowVideo);
        intent.putExtra("inCart",  info.InCart);
        intent.putExtra("InCartQ",  ((ScreenActivity)mContext).mCartCount);
        intent.putExtra("ChatUnseenQ",  ((ScreenActivity)mContext).mChatCount);
        // The data flag is sent only for a non-zero photo UUID, while catData sends the Bitmap
        // itself.
        if(info.photoUUID != null && !info.photoUUID.equals("00000000-0000-0000-0000-000000000000")){
            intent.putExtra("data", imgLib.containsKey(info.photoUUID));
        }
        if(info.brandPhotoUUID != null){
            if(catImgLib.containsKey(info.brandPhotoUUID)){
                intent.putExtra("catData", catImgLib.get(info.brandPhotoUUID));
            }
        }
        someActivityResultLauncher.launch(intent);
    }

    public static void onShareSavedFromShop(PostListAdapter adapter, SaveShareResp r){
        adapter.share(r);
    }
    /**
     * Replaces the changed row on screen, then reloads the categories; res is not read.
     */
    public static void refreshAfterUpdate(PostListAdapter adapter, PostListModel model, boolean res){
        adapter.updateOnUi(model);
        ((PostListActivity) adapter.mContext).getCategory(true);
    }
    /**
     * A single settings sheet is created lazily and reused; its id is updated on each click, and
     * it is shown only when not already visible. Products go to the cart when not in it; otherwise
     * the cart is opened.
     */
    public static void onCartButtonClick(PostListAdapter adapter, PostListModel model, View view){
        if(adapter.mType.equals("play")){
            if(adapter.settingBottomFragment == null){
                adapter.settingBottomFragment = new SettingBottomFragment(adapter.mContext);
            }
            adapter.settingBottomFragment.setUpId(model.Id);
            if(!adapter.settingBottomFragment.isVisible()){
                adapter.settingBottomFragment.show(((ScreenActivity)adapter.mContext).mFragmentManager, adapter.settingBottomFragment.getTag());
            }
        }
        else {
            if(!model.InCart){
                adapter.addToCart(model);
            }
            else {
                ((PostListActivity)adapter.mContext).showCart();
            }
        }
    }
    /**
     * The view's layout params must be MarginLayoutParams; the margin is rounded, so 12.6 becomes
     * 13.
     */
    public static void setBottomMargin(View view,  float bottomMargin) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, Math.round(bottomMargin));
        view.setLayoutParams(layoutParams);
    }
    /**
     * The height is truncated rather than rounded, so 12.6 becomes 12.
     */
    public static void setLayoutHeight(View view,  float height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = (int) height;
        view.setLayoutParams(params);
    }

    /**
     * Only the text colour changes: false gives GREY and true gives WHITE; a null value throws
     * when unboxed.
     */
    public  static void setVisibility(TextView view, Boolean value){
        if(!value){
            view.setTextColor(Config.GREY);
        }
        else {
            view.setTextColor(Config.WHITE);
        }
    }
    /**
     * Adds the https scheme in front of the host inside ShareLink; the body is Text, a space, then
     * the link, shown through a chooser.
     */
    private void share(SaveShareResp r) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String link = r.ShareLink.replace("share.example","https://share.example");
        String shareBodyText = r.Text+" "+link;
        shareIntent.putExtra(Intent.EXTRA_SUBJECT,r.Subject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
        mContext.startActivity(Intent.createChooser(shareIntent, "Choose sharing method"));
    }
    // flips the favorite flag of the cached product in the local database
    private void updateProductOnDB(PostListModel model){
        RealmQuery<ProductDBResponse> query;
        ProductDBResponse deliveryDBResponse;
        // Cache rows are keyed by category and index, for example categoryID 7 and index 3 give
        // "7.3".
        String key = model.categoryID +"."+model.index;
        query = realm.where(ProductDBResponse.class);
        query.equalTo("pkey", key);
        RealmResults<ProductDBResponse> el = query.findAll();
        if(el.size() > 0){
            // Each matching row is flipped and committed in its own transaction.
            for(Iterator<ProductDBResponse> it = el.iterator(); it.hasNext(); ){
                deliveryDBResponse = it.next();
                try {
                    realm.beginTransaction();
                } catch(Exception e) {
                    e.printStackTrace();
                }
                deliveryDBResponse.ProductFavorite = !deliveryDBResponse.ProductFavorite;
                realm.commitTransaction();
            }
        }
    }
    /**
     * A null list counts as zero rows.
     */
    @Override public int getItemCount() {
        if(mList != null) return mList.size();
        else return 0;
    }


    @Override
    public int getItemViewType(int i) {
        return super.getItemViewType(i);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        System.out.println("life cycle onDetachedFromRecyclerView");
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * When no "cartUuid" value is cached, every row marked InCart is cleared and redrawn on its
     * own, so its button goes back to "Add to cart".
     */
    public void resume() {
       String uuid = sharePreff.GetCash("cartUuid");
            if(uuid == null){
                for(int i=0; i < mList.size(); i++){
                    if(mList.get(i).InCart){
                        mList.get(i).InCart = false;
                        notifyItemChanged(i);
                    }
                }
            }
    }

    /**
     * Finds the first row with the same Id and stops there. A model whose index is -1 is written
     * to position 0 instead of its found position; for example, a match at 5 with index -1
     * replaces row 0. Exceptions such as a null Id are printed and swallowed.
     */
    public void updateOnUi(PostListModel model) {
        try {
            for(int i=0; i < mList.size(); i++){
                if(mList.get(i).Id.equals(model.Id)){
                    if(model.index == -1){
                        mList.set(0, model);
                        notifyItemChanged(0);
                    }
                else {
                        mList.set(i, model);
                        notifyItemChanged(i);
                    }
                   return;
                }
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
