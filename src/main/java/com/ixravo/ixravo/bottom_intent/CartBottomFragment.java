/*
 * Shows the user's shopping cart in a bottom sheet dialog and keeps a local Realm copy and the
 * server in step. onResume calls getData, which puts the sheet in a loading state and asks
 * PersonalViewModel for the cart. storeCartData then fills the views through setData and writes
 * the cart to the DB through the adapter. The adapter is built lazily by init or addToCart and
 * reports each item change through its response override, which refreshes this sheet and any open
 * post list or post detail screen. A cart holding only one item with ProductID 0 closes the sheet
 * after three seconds, unless newer data or dismiss cancels the timer.
 */
package com.ixravo.ixravo.bottom_intent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.DeliveryActivity;
import com.ixravo.ixravo.activity.PostDetailActivity;
import com.ixravo.ixravo.activity.PostListActivity;
import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.adapter.Bottom_intemt.CartIntentAdapter;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.fragments.PostListFragment;
import com.ixravo.ixravo.model.Delivery.GetCart;
import com.ixravo.ixravo.model.Delivery.GetCartOrderItem;
import com.ixravo.ixravo.services.BaseApiService;
import com.ixravo.ixravo.viewmodel.PersonalViewModel;

import io.realm.Realm;

import java.util.ArrayList;

public class CartBottomFragment extends BottomSheetDialogFragment {

    private RecyclerView mRecyclerView;

    public CartIntentAdapter mCartIntentAdapter;
    public LinearLayoutManager manager;

    public Button checkoutBtn;
    private Context mContext;
    private TextView mTextEmpty;
    private ProgressBar mProgress;
    /**
     * mHandler and mRunnable form the auto-close timer; it is posted only in setData and removed
     * in setData and in dismiss.
     */
    final Handler mHandler = new Handler();
    final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Any exception from dismiss is swallowed here.
            try {
                dismiss();
            } catch (Exception e) {
            }
        }
    };

    private final PersonalViewModel vm = new PersonalViewModel();

    /**
     * Opened by init or addToCart when null, closed and nulled by addToCart after its write, and
     * closed in onDestroy if still open.
     */
    private Realm realm;

    /**
     * Stores the context used for the adapter and for starting checkout; the no-arg constructor
     * leaves it null, and onCreateView falls back to getContext.
     */
    public CartBottomFragment(Context context) {
        mContext = context;
    }

    public CartBottomFragment() {
    }

    /**
     * Creates the adapter once, with an empty list and a response hook that runs updateOnParent
     * before the adapter's own handling; later calls only refresh the context and open a Realm if
     * none is held.
     */
    private void init(Context context) {
        if (mCartIntentAdapter == null) {
            mCartIntentAdapter = new CartIntentAdapter() {
                @Override
                public void response(GetCart cart, String produtUUID, boolean deleted, Boolean isCart) {
                    updateOnParent(cart, produtUUID, isCart);
                    super.response(cart, produtUUID, deleted, isCart);
                }
            };
            mCartIntentAdapter.mCartList = new ArrayList<>();
        }
        mCartIntentAdapter.mContext = context;
        if (realm == null) realm = Realm.getDefaultInstance();
    }

    /**
     * Writes the product through the held Realm (taken here when the sheet was never shown) and
     * closes it, with any failure only printed. The
     * adapter is then created if the sheet has never been shown, and its DB and API calls run in
     * this order.
     */
    public void addToCart(GetCartOrderItem product) {
        try {
            if (realm == null) realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.insertOrUpdate(product);
            realm.commitTransaction();
            realm.close();
            realm = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mCartIntentAdapter == null) {
            mCartIntentAdapter = new CartIntentAdapter() {
                @Override
                public void response(GetCart cart, String produtUUID, boolean deleted, Boolean isCart) {
                    updateOnParent(cart, produtUUID, isCart);
                    super.response(cart, produtUUID, deleted, isCart);
                }
            };
            mCartIntentAdapter.mCartList = new ArrayList<>();
        }
        mCartIntentAdapter.getFromDB();
        mCartIntentAdapter.updateOnDb(product, true);
        mCartIntentAdapter.saveToApi(product, true);
        // Reports the add as an event with the product id; if the host is not a ScreenActivity or
        // the fragment is detached, the exception is printed and the cart update above still
        // stands.
        try {
            ((ScreenActivity) getContext()).sendEvent("cart_add_to", "id", String.valueOf(product.ProductID));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback for vm.getCart: a null cart leaves the loading state from getData in place;
     * otherwise the views are filled before the cart is written to the DB.
     */
    private void storeCartData(GetCart cart) {
        if (cart != null) {
            setData(cart);
            if (mCartIntentAdapter != null) mCartIntentAdapter.writeToDB(cart);
        }
    };

    @Override
    public void dismiss() {
        try {
            // Cancels a pending auto-close so the runnable cannot call dismiss again later.
            mHandler.removeCallbacks(mRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.dismiss();
    }

    public void getData() {
        try {
            // Until the cart arrives, the button style follows connectivity: green background and
            // white text online, no background and green text offline; setData restyles it by
            // whether the cart has a UUID.
            checkoutBtn.setBackgroundResource(BaseApiService.haveInternetConnection ? R.drawable.button_order_green : 0);
            checkoutBtn.setTextColor(BaseApiService.haveInternetConnection ? Config.WHITE : Config.GREEN);
            mProgress.setVisibility(View.VISIBLE);
            checkoutBtn.setVisibility(View.GONE);
            // Refreshes the adapter's cart id before the request; checkout stays hidden until
            // setData shows it.
            if (mCartIntentAdapter != null) mCartIntentAdapter.updateCartUID();
            vm.getCart(this::storeCartData);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getTheme() {
        return R.style.CoffeeDialog;
    }

    @Override
    public void onDestroy() {
        if (realm != null && !realm.isClosed()) realm.close();
        realm = null;
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cart_intent_layout, container, false);
        // Covers the no-arg constructor path, which the system uses when it recreates the
        // fragment.
        if (mContext == null) mContext = getContext();
        init(mContext);
        mRecyclerView = view.findViewById(R.id.products_item);
        checkoutBtn = view.findViewById(R.id.cart_checkout);
        mTextEmpty = view.findViewById(R.id.cart_empty_text);
        mProgress = view.findViewById(R.id.add_cart_progress);

        Localisation.setString(view.findViewById(R.id.tvTitle), "Cart");

        manager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mCartIntentAdapter);
        if (mCartIntentAdapter != null) mCartIntentAdapter.delete = true;

        checkoutBtn.setOnClickListener(view1 -> {
            // Checkout needs a cart UUID from setData, and without it the click does nothing; if
            // the product list cannot be turned into JSON, the activity still starts with only the
            // cart id.
            if (mCartIntentAdapter != null && mCartIntentAdapter.mCartUUID != null) {
                Intent intent = new Intent(mContext, DeliveryActivity.class);
                intent.putExtra("cartUUID", mCartIntentAdapter.mCartUUID);
                try {
                    intent.putExtra("products", new Gson().toJson(mCartIntentAdapter.mCartList));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mContext.startActivity(intent);
            }
        });

        ImageView arrow = view.findViewById(R.id.arrow);
        ImageView arrow2 = view.findViewById(R.id.arrow2);
        arrow.setRotation(180);
        arrow2.setRotation(180);
        // Both arrows are flipped and animate downward; only the first animation gets a linear
        // interpolator.
        final Animation move_down = AnimationUtils.loadAnimation(mContext, R.anim.move_down),
                move_down2 = AnimationUtils.loadAnimation(mContext, R.anim.move_down);
        move_down.setInterpolator(new LinearInterpolator());
        arrow.setAnimation(move_down);
        arrow2.setAnimation(move_down2);
        move_down.start();
        move_down2.start();

        return view;
    }

    /**
     * Refreshes this sheet first, then each open host screen. The two calls sit in separate try
     * blocks, so a failed cast in one still lets the other run. Every fragment in
     * PostListActivity's list is cast to PostListFragment and told whether the product is now in
     * the cart.
     */
    private void updateOnParent(GetCart cart, String produtUUID, Boolean isCart) {
        setData(cart);
        try {
            if (PostListActivity.active) {
                for (Fragment postListFragment :
                        ((PostListActivity) getContext()).adapter.mFragmentList) {
                    ((PostListFragment) postListFragment).updateItem(produtUUID, isCart);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (PostDetailActivity.active)
                ((PostDetailActivity) getContext()).setContent(isCart);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume, so reopening the sheet always refetches the cart.
        getData();
        super.onResume();
    }

    public void setData(GetCart cart) {
        // Null means no data yet: progress is shown and checkout hidden, and the list stays as it
        // was.
        if (cart == null) {
            if (mProgress != null) mProgress.setVisibility(View.VISIBLE);
            if (checkoutBtn != null) checkoutBtn.setVisibility(View.GONE);
            return;
        }
        // Any non-null cart cancels a pending auto-close; it is posted again below only if the new
        // products still match the close rule.
        mHandler.removeCallbacks(mRunnable);
        if (mTextEmpty != null) mTextEmpty.setVisibility(View.GONE);
        if (mRecyclerView != null) mRecyclerView.setVisibility(View.VISIBLE);
        if (cart.Cart != null) {
            if (mProgress != null) mProgress.setVisibility(View.GONE);
            if (checkoutBtn != null) {
            checkoutBtn.setVisibility(View.VISIBLE);
            // A missing CartUUID gives no background and green text, the same look as offline in
            // getData.
            checkoutBtn.setBackgroundResource(cart.Cart.CartUUID != null ? R.drawable.button_order_green : 0);
            checkoutBtn.setTextColor(cart.Cart.CartUUID != null ? Config.WHITE : Config.GREEN);
            checkoutBtn.setText(cart.Cart.ConfirmButtonChar);
            }
            if (mCartIntentAdapter != null && cart.Cart != null) mCartIntentAdapter.mCartUUID = cart.Cart.CartUUID;
        }
        if (cart.Products != null) {
            try {
                // The product list is taken by reference; with a null adapter,
                // notifyDataSetChanged throws and the exception is printed, and the close check
                // below still runs.
                if (mCartIntentAdapter != null) mCartIntentAdapter.mCartList = cart.Products;
                mCartIntentAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // For example, Products = [one item with ProductID 0] posts a 3000 ms dismiss; two
            // items, or one item with ProductID 7, post nothing.
            if (cart.Products.size() == 1 && cart.Products.get(0).ProductID == 0) {
                mHandler.postDelayed(mRunnable, 3000);
            }
        }
    }
}
