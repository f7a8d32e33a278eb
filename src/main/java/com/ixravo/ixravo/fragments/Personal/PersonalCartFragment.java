/*
 * Shows the user's cart orders in a RecyclerView with swipe to refresh. Every change reloads the
 * full list from PersonalViewModel.getCartHistory: a swipe, an adapter report through cancel, a
 * dismiss, or a call to the static helpers from other classes. Results arrive in
 * applyCartListImpl, which hands the list and the cart UUID to the adapter.
 */
package com.ixravo.ixravo.fragments.Personal;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.adapter.Fun.adapterFunModels.OrderHistoryItems;
import com.ixravo.ixravo.adapter.Personal.PersonalCartListAdapter;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.intefaces.IIntCallback;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.intefaces.Live.IChatList;
import com.ixravo.ixravo.model.Delivery.CartOrderParams;
import com.ixravo.ixravo.services.RealmService;
import com.ixravo.ixravo.viewmodel.PersonalViewModel;

import java.util.ArrayList;

public class PersonalCartFragment extends Fragment {
    private final PersonalViewModel vm = new PersonalViewModel();
    private PersonalCartListAdapter personalCartAdapter;
    private SwipeRefreshLayout swipeLayout;
    public RecyclerView mRecyclerView;
    /**
     * Static, so the same request parameters are shared by every instance and passed to every cart
     * request.
     */
    private static final CartOrderParams params = new CartOrderParams();

    /**
     * The adapter's change callback. The list it passes is ignored and the whole cart is reloaded.
     */
    final IChatList cancel = list -> onCartItemsChangedImpl(list);
    public String mCartUUID;


    /**
     * Entry points for PersonalTypedCallbacks and PersonalActivityCallbacks: a loaded cart list is
     * applied, and any reported change reloads the whole cart.
     */
    static void applyCartList(PersonalCartFragment fragment, String cartUUID, ArrayList mList) {
        fragment.applyCartListImpl(cartUUID, mList);
    }

    static void onCartItemsChanged(PersonalCartFragment fragment, ArrayList cartItems) {
        fragment.onCartItemsChangedImpl(cartItems);
    }

    /**
     * Replaces the adapter's list only when the result is non-empty; null or empty results leave
     * the current list and still refresh the view.
     */
    private void applyCartListImpl(String cartUUID,ArrayList mList) {
        if(mList!=null && mList.size()>0)
        {
            personalCartAdapter.cartList =mList;
            personalCartAdapter.mCartUUID=cartUUID;
        }
        personalCartAdapter.notifyDataSetChanged();
    }

    private void onCartItemsChangedImpl(ArrayList cartItems) {
        loadCartList(null);
    }

    private void onRefreshRequestedImpl() {

        loadCartList(null);
    }

    private void updateUI() {
        // The refresh listener is attached only if no refresh is running when this is called.
        if (!swipeLayout.isRefreshing()) {
            swipeLayout.setOnRefreshListener(() -> onRefreshRequestedImpl());
        }
    }



    /**
     * The list is cleared before the request and refilled by applyCartListImpl when the callback
     * runs. The spinner is reset as soon as getCartHistory returns, and cartUUID reaches the
     * adapter only with a non-empty result.
     */
    public void loadCartList(String cartUUID) {
        if (!swipeLayout.isRefreshing())
            swipeLayout.setRefreshing(true);
        personalCartAdapter.cartList.clear();
        vm.getCartHistory(params, list -> applyCartListImpl(cartUUID, list));
        if (swipeLayout.isRefreshing())
            swipeLayout.setRefreshing(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.personal_cart_fragment, container, false);

        swipeLayout = view.findViewById(R.id.swipe_container);
        mRecyclerView = view.findViewById(R.id.cart_list);

        Context context = getContext();
        personalCartAdapter = new PersonalCartListAdapter(context, cancel);
        // The adapter starts with the UUID passed in by the caller, before any load completes.
        personalCartAdapter.mCartUUID=mCartUUID;
        final LinearLayoutManager layoutManager = new LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL, false);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(personalCartAdapter);


        // A placeholder item flagged preLoad, with an empty order list.
        OrderHistoryItems mPreLoad = new OrderHistoryItems();
        mPreLoad.preLoad = true;
        mPreLoad.OrderList = new ArrayList<>();
        personalCartAdapter.cartList.add(mPreLoad);


        loadCartList(mCartUUID);
        updateUI();

        personalCartAdapter.eventDismiss = new IStringCallbacks() {
            @Override
            public void response(String data) {
                // Deletes the stored object for the cart-history key before reloading with the
                // UUID the adapter reports.
                new RealmService().deleteObjectFromDb(Config.api_AppGetCartHistory);
                loadCartList(data);
            }
        };

        personalCartAdapter.scrollTo = new IIntCallback() {
            @Override
            public void select(Integer data) {
                // Null positions are ignored; other positions scroll so that the item sits 20
                // pixels from the top.
                if (data != null)
                    layoutManager.scrollToPositionWithOffset(data, 20);
            }
        };


        return view;
    }
}
