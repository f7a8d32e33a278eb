/*
 * Shows the cart as a RecyclerView of cards, each with a photo, name, price, count, link markers
 * and add/remove buttons, backed by a Realm cache of GetCartOrderItem rows that mirrors the server
 * cart. A tap on add or remove runs cartUpdate. It changes the cached row at once, reloads the
 * list from Realm, flags matching ProductDBResponse rows, then sends the change through
 * ProductViewModel. The server reply is written back over the cache and logged to analytics, and
 * it resets ScreenActivity's cart count. mContext must be a ScreenActivity, because several
 * methods cast it to one.
 */
package com.ixravo.ixravo.adapter.Bottom_intemt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.PostDetailActivity;
import com.ixravo.ixravo.activity.PostListActivity;
import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.intefaces.ICartUpdate;
import com.ixravo.ixravo.intefaces.Order.ICartCallbacks;
import com.ixravo.ixravo.model.Delivery.GetCart;
import com.ixravo.ixravo.model.Delivery.GetCartOrderItem;
import com.ixravo.ixravo.model.Product.ProductDBResponse;
import com.ixravo.ixravo.services.ImageSetter;
import com.ixravo.ixravo.viewmodel.ProductViewModel;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class CartIntentAdapter extends RecyclerView.Adapter<CartIntentAdapter.CartIntentViewHolder>
        implements ICartUpdate {

    /**
     * Replaced wholesale by updateCartUID, getFromDB and the apply*Cart replies. When Realm holds
     * no cart rows, it holds a single placeholder with preLoad true and ProductID 0.
     */
    public List<GetCartOrderItem> mCartList = new ArrayList<>();

    public Context mContext;
    /**
     * When true, every bound card shows its button panel; onBindViewHolder only reads it.
     */
    public boolean delete = false;
    public String mCartUUID;

    /**
     * Created again for each inflated holder, so onBindViewHolder relies on onCreateViewHolder
     * having run at least once.
     */
    private ImageSetter mImageSetter;
    public final ProductViewModel vm = new ProductViewModel();
    /**
     * Opened when the adapter is constructed; a Realm instance is tied to its thread, so every
     * method touching it must run on that thread.
     */
    private final Realm realm = Realm.getDefaultInstance();

    /**
     * When true, both reply handlers call response and checkFullIcon whatever quantity was
     * captured.
     */
    public boolean fromDiscount = false;

    @Override
    public CartIntentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_intent_item, parent, false);

        v.findViewById(R.id.cart_parent).setBackgroundResource(R.drawable.cart_background_oval);
        // Integer division, so three cards share the stored width, e.g. a pWidth of 1080 gives
        // cards 360 wide.
        v.getLayoutParams().width = Config.pWidth / 3;

        if (Config.isTablet(mContext)) {
            v.getLayoutParams().height = Config.pHeight / 4;
        }

        mImageSetter = new ImageSetter(parent.getContext());

        return new CartIntentViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CartIntentViewHolder holder, int position) {
        final GetCartOrderItem item = mCartList.get(position);

        // Holders are recycled, so this height is set again on every bind rather than once at
        // creation.
        if (Config.isTablet(mContext))
            holder.mImageItem.getLayoutParams().height = Config.pHeight / 5;

        // The placeholder is hidden only when real items exist beside it. With a list of size 1 it
        // is drawn as the loading card instead.
        if (item != null && item.ProductID == 0 && mCartList.size() > 1) {
            holder.itemView.setVisibility(View.GONE);
        } // hide the placeholder item when there are other items
        else {
            holder.itemView.setVisibility(View.VISIBLE);

            if (item != null) {
                // Link chain
                holder.mLinkLeft.setVisibility(item.ChainL ? View.VISIBLE : View.INVISIBLE);
                holder.mLinkRight.setVisibility(item.ChainR ? View.VISIBLE : View.INVISIBLE);

                // Discount chain
                holder.mPercent.setVisibility((item.ChainL || item.ChainR || item.Promo) ?
                        View.VISIBLE : View.INVISIBLE);

                // Text
                holder.mProductName.setText(item.ProductName);
                holder.mProductPrice.setText(item.ProductValueChar);

                // Count
                if (item.Quantity > 1 || item.ProductQuantity > 1) {
                    holder.mProductCount.setVisibility(View.VISIBLE);
                    // Shows the larger of the two counts, e.g. Quantity 1 and ProductQuantity 3
                    // display "3". The count is hidden when both are 1 or less.
                    int val = Math.max(item.Quantity, item.ProductQuantity);
                    holder.mProductCount.setText(String.valueOf(val));
                } else holder.mProductCount.setVisibility(View.INVISIBLE);

                // Image
                if (item.preLoad) {
                    // A recycled holder may carry the state of a loaded card, so the loading look
                    // resets the photo and hides the buttons and shadow explicitly.
                    holder.mPhoto.setBackgroundResource(R.drawable.preload_background);
                    holder.mProductName.setBackgroundResource(R.drawable.preload_background);
                    holder.mDelete.setVisibility(View.INVISIBLE);
                    holder.mAdd.setVisibility(View.INVISIBLE);
                    holder.mShadow.setVisibility(View.INVISIBLE);
                    holder.mPhoto.setImageDrawable(null);

                } else {
                    holder.mDelete.setVisibility(View.VISIBLE);
                    holder.mAdd.setVisibility(View.VISIBLE);
                    holder.mShadow.setVisibility(View.VISIBLE);
                    // Resource 0 removes any loading background left on a reused holder.
                    holder.mProductName.setBackgroundResource(0);
                    holder.mPhoto.setBackgroundResource(0);
                    mImageSetter.setImage(holder.mPhoto, item.PhotoUUID);
                }

                // Delete/Plus buttons
                if (delete)
                    holder.mBtns.setVisibility(View.VISIBLE);
                else holder.mBtns.setVisibility(View.INVISIBLE);

                // A long press only rebinds the position captured at bind time; returning true
                // consumes the event so no click follows.
                holder.itemView.setOnLongClickListener(v -> {
                    notifyItemChanged(position);
                    return true;
                });
                // On the placeholder these are never shown, and openProduct sends a tap on it to
                // the product list.
                holder.itemView.setOnClickListener(v -> openProduct(item, v));

                // These run after the preLoad branch and override its button visibility, so an
                // item with ProductID 0 never gets add or remove.
                holder.mAdd.setVisibility(item.ProductID == 0 ? View.INVISIBLE : View.VISIBLE);
                holder.mDelete.setVisibility(item.ProductID == 0 ? View.INVISIBLE : View.VISIBLE);
                holder.mAdd.setOnClickListener(v -> incrementItem(item, v));
                holder.mDelete.setOnClickListener(v -> decrementItem(item, v));
            }
        }
    }

    @Override
    public int getItemCount() {
        return mCartList.size();
    }

    // Support methods

    private void incrementItem(GetCartOrderItem item, View view) {
        cartUpdate(item, true);
    }

    private void decrementItem(GetCartOrderItem item, View view) {
        cartUpdate(item, false);
    }

    // Entry points used by the click listener classes of this adapter.
    public static void incrementCartItem(CartIntentAdapter adapter, GetCartOrderItem item, View view) {
        adapter.incrementItem(item, view);
    }

    public static void decrementCartItem(CartIntentAdapter adapter, GetCartOrderItem item, View view) {
        adapter.decrementItem(item, view);
    }

    // Reply to a delete sent by saveToApi; finalQ is the quantity captured when it was sent.
    public static void onCartLoaded(int finalQ, CartIntentAdapter adapter, GetCart mCart, GetCartOrderItem item) {
        adapter.saveToDbAfterDelete(item, finalQ, mCart);
    }

    public void addProductToCart(String productId, ICartCallbacks handler) {
        vm.addProductToCart(productId, mCart -> applyAddedCart(handler, mCart));
    }

    public void deleteProductFromCart(String productId, ICartCallbacks handler) {
        vm.deleteProductFromCart(productId, mCart -> applyDeletedCart(handler, mCart));
    }

    /**
     * The cart count falls to 0 on a null reply, but the shown list is kept. The handler is still
     * told, even with null.
     */
    private void applyAddedCart(ICartCallbacks handler, GetCart mCart) {
        ((ScreenActivity) mContext).mCartCount = mCart != null && mCart.Products != null ? mCart.Products.size() : 0;
        if (mCart != null && mCart.Products != null)
            mCartList = mCart.Products;
        notifyDataSetChanged();

        if (handler != null) {
            handler.response(mCart);
        }
    }

    private void applyDeletedCart(ICartCallbacks handler, GetCart mCart) {
        ((ScreenActivity) mContext).mCartCount = mCart != null && mCart.Products != null ? mCart.Products.size() : 0;
        if (mCart != null && mCart.Products != null)
            mCartList = mCart.Products;
        notifyDataSetChanged();

        if (handler != null) {
            handler.response(mCart);
        }
    }

    /**
     * Real items open their detail page with the main id when set, e.g. ProductIDMain 0 and
     * ProductID 42 send "42". The placeholder opens the shop list instead. Both pass the current
     * cart and unseen-chat counts from ScreenActivity.
     */
    private void openProduct(GetCartOrderItem item, View view) {
        if (item.ProductID != 0) {
            Intent intent = new Intent(mContext, PostDetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("type", "shop");
            int id = item.ProductIDMain != 0 ? item.ProductIDMain : item.ProductID;
            intent.putExtra("id", String.valueOf(id));
            intent.putExtra("img", item.PhotoUUID);
            intent.putExtra("inCart", true);
            intent.putExtra("InCartQ", ((ScreenActivity) mContext).mCartCount);
            intent.putExtra("ChatUnseenQ", ((ScreenActivity) mContext).mChatCount);
            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, PostListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("type", "shop");
            intent.putExtra("InCartQ", ((ScreenActivity) mContext).mCartCount);
            intent.putExtra("ChatUnseenQ", ((ScreenActivity) mContext).mChatCount);
            mContext.startActivity(intent);
        }
    }

    /**
     * Only the first cached row with this ProductID is changed, inside its own transaction. On
     * increment, an in-memory Quantity of 0 or 1 becomes 2, so saveToApi skips its single-item
     * branch and captures 2. On decrement, a row at 1 or below is deleted, not set to 0. The local
     * change, list reload and product flags all happen before the server call, so the UI updates
     * without waiting for the reply.
     */
    private void cartUpdate(GetCartOrderItem item, boolean increment) {
        RealmQuery query = realm.where(GetCartOrderItem.class);
        query.equalTo("ProductID", item.ProductID);
        GetCartOrderItem dbItem = (GetCartOrderItem) query.findFirst();
        if (dbItem != null) {
            realm.beginTransaction();
            if (increment) {
                if (item.Quantity == 0 || item.Quantity == 1)
                    item.Quantity = 2;
                dbItem.Quantity++;
            } else {
                if (dbItem.Quantity > 1) {
                    dbItem.Quantity -= 1;
                } else dbItem.deleteFromRealm();
            }
            realm.commitTransaction();
        }

        // Reloads from Realm so the change just committed shows at once.
        updateCartUID();
        updateOnDb(item, increment);
        saveToApi(item, increment);

        if (increment)
            ((ScreenActivity) mContext).sendEvent("cart_add_to", "id", String.valueOf(item.ProductID));
        else
            ((ScreenActivity) mContext).sendEvent("cart_del_from", "id", String.valueOf(item.ProductID));
    }


    /**
     * From cartUpdate, a Quantity of 1 is only reached on a decrement, because an increment has
     * already raised it. It fires an immediate preLoad response before the server is asked. finalQ
     * freezes the quantity now, since the reply arrives later and item may change meanwhile.
     */
    public void saveToApi(GetCartOrderItem item, boolean increment) {
        if (item.Quantity == 1)
            response(null, String.valueOf(item.ProductIDMain), increment, true);

        int finalQ = item.Quantity;
        if (increment) {
            String id = item.ProductIDMain != 0 ? String.valueOf(item.ProductIDMain) : String.valueOf(item.ProductID);
            addProductToCart(id, new ICartCallbacks() {
                @Override
                public void response(GetCart mCart) {
                    saveToDbAndNotify(item, finalQ, mCart);
                }
            });
        } else {
            String id = item.ProductIDMain != 0 ? String.valueOf(item.ProductIDMain) : String.valueOf(item.ProductID);
            deleteProductFromCart(id, mCart -> saveToDbAfterDelete(item, finalQ, mCart));
        }
    }

    /**
     * Logs analytics first, then overwrites the cache. A failed write is printed and ignored so
     * the notification step still runs. Notifies only when the captured quantity was 1 or
     * fromDiscount is set.
     */
    void saveToDbAndNotify(GetCartOrderItem item, int finalQ, GetCart mCart) {
        makeEvent(mCart, String.valueOf(item.ProductID));
        try {
            writeToDB(mCart);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (finalQ == 1 || fromDiscount) {
            this.response(mCart, String.valueOf(item.ProductID), true, false);
            ((ScreenActivity) mContext).checkFullIcon();
        }
    }

    /**
     * A finalQ of 1 or less means cartUpdate removed the row, e.g. decrementing from 1 gives
     * finalQ 1 and triggers the notify. This path passes ProductIDMain to response, while the add
     * path passes ProductID.
     */
    private void saveToDbAfterDelete(GetCartOrderItem item, int finalQ, GetCart mCart) {
        try {
            writeToDB(mCart);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (finalQ <= 1 || fromDiscount) {
            this.response(mCart, String.valueOf(item.ProductIDMain), false, false);
            ((ScreenActivity) mContext).checkFullIcon();
        }
    }

    /**
     * Rows are sorted by "i" and detached with copyFromRealm, so the list can be read after the
     * transaction and outside Realm.
     */
    public void updateCartUID() {
        RealmResults networkOrders = realm.where(GetCartOrderItem.class).findAll().sort("i", Sort.ASCENDING);

        if (networkOrders.size() > 0) {
            mCartList = realm.copyFromRealm(networkOrders);
        } else {
            mCartList.clear();
            GetCartOrderItem preLoad = new GetCartOrderItem();
            preLoad.preLoad = true;
            preLoad.ProductID = 0;
            mCartList.add(preLoad);
        }

        notifyDataSetChanged();
    }

    public void updateOnDb(GetCartOrderItem item, boolean increment) {
        //update on DB
        RealmQuery<ProductDBResponse> pr = realm.where(ProductDBResponse.class);
        // Matches stored products by ProductIDMain when non-zero, else ProductID, as a string, so
        // every row sharing it gets the same InCart value: true after add, false after delete.
        pr.equalTo("ProductID", String.valueOf(item.ProductIDMain != 0 ? item.ProductIDMain : item.ProductID));
        RealmResults<ProductDBResponse> result = pr.findAll().sort("i", Sort.ASCENDING);

        realm.beginTransaction();
        for (ProductDBResponse response : result) {
            response.InCart = increment;
            realm.insertOrUpdate(response);
        }

        realm.commitTransaction();
    }

    /**
     * Deletes every cached cart row and inserts the reply's products in one transaction. A null
     * cart or product list leaves the cache untouched. If a transaction is already open it joins
     * and commits that one.
     */
    public void writeToDB(GetCart mCart) {
        if (mCart != null && mCart.Products != null) {
            if (!realm.isInTransaction())
                realm.beginTransaction();


            //clear
            realm.where(GetCartOrderItem.class).findAll().deleteAllFromRealm();
            // save new
            for (GetCartOrderItem item : mCart.Products) {
                realm.insertOrUpdate(item);
            }
            realm.commitTransaction();
        }
    }

    /**
     * Unlike updateCartUID, this loads rows unsorted and adds no placeholder, so an empty cache
     * gives an empty list.
     */
    public void getFromDB() {
        if (!realm.isInTransaction())
            realm.beginTransaction();
        RealmQuery<GetCartOrderItem> networkOrders = realm.where(GetCartOrderItem.class);
        mCartList = realm.copyFromRealm(networkOrders.findAll());
        notifyDataSetChanged();
        realm.commitTransaction();
    }

    /**
     * Empty here, so the calls in saveToApi and the reply handlers do nothing unless a subclass
     * overrides this.
     */
    @Override
    public void response(GetCart mCart, String productId, boolean increment, Boolean preLoad) { }

    /**
     * Builds a JSON-like product array, e.g. two products give [{"id":5, "quantity":2},{"id":9,
     * "quantity":1}]. The ScreenActivity logger event needs the Cart summary for its value. The
     * Firebase add_to_cart event is sent whenever mCart is non-null, with value only when Cart
     * exists.
     */
    public void makeEvent(GetCart mCart, String productId) {
        if(mCart != null) {
            StringBuilder items = new StringBuilder();
            for (GetCartOrderItem orderItem : mCart.Products) {
                if (items.length() > 0)
                    items.append(",");
                items.append("{\"id\":").append(orderItem.ProductID).append(", \"quantity\":").append(orderItem.Quantity).append("}");
            }

            Bundle parameters = new Bundle();
            parameters.putString("fb_content",  "[" + items  + "]");
            parameters.putString("fb_currency",  "USD");
            parameters.putString("fb_content_type",  "product");
            if(mCart.Cart != null) {
                parameters.putDouble("_valueToSum", mCart.Cart.ValueUSD);
                ((ScreenActivity) mContext).logger.logEvent("fb_mobile_add_to_cart", mCart.Cart.ValueUSD, parameters);
            }

            Bundle bundle = new Bundle();
            bundle.putString("currency", "USD");
            if (mCart.Cart != null)
                bundle.putDouble("value", mCart.Cart.ValueUSD);
            bundle.putString("item_id", productId);
            bundle.putString("items", "[" + items + "]");
            ((ScreenActivity) mContext).mFirebaseAnalytics.logEvent("add_to_cart", bundle);
        }
    }

    /**
     * Looks up each child view once per inflated layout, so rebinding reuses these references.
     */
    public static class CartIntentViewHolder extends RecyclerView.ViewHolder {
        public final ImageView mPhoto;
        public final TextView mProductName;
        public final TextView mProductPrice;
        public final TextView mProductCount;
        public final RelativeLayout mAdd;
        public final RelativeLayout mDelete;
        public final RelativeLayout mBtns;
        public final RelativeLayout mImageItem;
        public final View mShadow;
        public final ImageView mLinkLeft;
        public final ImageView mLinkRight;
        public final TextView mPercent;

        public CartIntentViewHolder(View v) {
            super(v);
            mPhoto = (ImageView) v.findViewById(R.id.cart_photo);
            mProductName = (TextView) v.findViewById(R.id.cart_name);
            mProductPrice = (TextView) v.findViewById(R.id.text_inside);
            mProductCount = (TextView) v.findViewById(R.id.cart_count);
            mDelete = (RelativeLayout) v.findViewById(R.id.cart_delete);
            mAdd = (RelativeLayout) v.findViewById(R.id.cart_add);
            mBtns = (RelativeLayout) v.findViewById(R.id.cart_btns);
            mImageItem = (RelativeLayout) v.findViewById(R.id.cart_photo_item);
            mShadow = v.findViewById(R.id.shadow_inside);

            mLinkLeft = (ImageView) v.findViewById(R.id.link_left);
            mLinkRight = (ImageView) v.findViewById(R.id.link_right);
            mPercent = (TextView) v.findViewById(R.id.percent);
        }
    }
}
