/*
 * Shows a sheet for one cart with two vertical lists: scores for the order and comments for each
 * product in it. When the view is built, the labels are set, both adapters are made once and
 * attached, and getScores asks the personal view model for both lists, whose callbacks replace
 * each adapter's list and refresh it. Saving an order score or a product comment goes through a
 * view model and reloads both lists when it answers. Done hands the cart UUID to eventDismiss and
 * goes back. The context must be a ScreenActivity throughout, since every navigation step casts
 * it.
 */
package com.ixravo.ixravo.bottom_intent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.adapter.Bottom_intemt.OrderScoreAdapter;
import com.ixravo.ixravo.adapter.Personal.PersonalProductCommentAdapter;
import com.ixravo.ixravo.adapter.Product.ProductCommentsParams;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.intefaces.Products.ISaveProductCommentsCallbacks;
import com.ixravo.ixravo.model.Product.SaveProductCommentModel;
import com.ixravo.ixravo.model.Users.CartCommentProductResponse;
import com.ixravo.ixravo.model.Users.CartCommentResponse;
import com.ixravo.ixravo.model.Users.SaveCartComment;
import com.ixravo.ixravo.viewmodel.PersonalViewModel;
import com.ixravo.ixravo.viewmodel.ProductViewModel;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class OrderScoreBottomFragment extends Fragment {

    private TextView mOrderText;
    private TextView mProductText;

    private RecyclerView mRecyclerView;
    private RecyclerView mRecyclerViewProduct;

    private OrderScoreAdapter mOrderScoreAdapter;
    private PersonalProductCommentAdapter mPersonalProductCommentAdapter;

    /**
     * Optional listener set by the caller; onDoneClicked passes it the cart UUID before leaving
     * the sheet.
     */
    public IStringCallbacks eventDismiss;

    private Context mContext;

    private String cartUUID;

    /**
     * Serves the cart-level order scores and their saves; shopVm below handles product comment
     * saves.
     */
    private PersonalViewModel vm = new PersonalViewModel();

    ProductViewModel shopVm = new ProductViewModel();

    /**
     * The context must be a ScreenActivity, since going back casts it; a null cart UUID makes the
     * sheet close itself in showDetails.
     */
    public OrderScoreBottomFragment(Context mContext, String CartUUID){
        this.mContext = mContext;
        this.cartUUID = CartUUID;

    }

    public OrderScoreBottomFragment() {

    }

    //Get all scores
    final void getScores(){
        // These one-item lists are set without notifying the adapters, and each request below then
        // replaces only its own list and notifies its own adapter, so the two lists refresh
        // independently of each other.
        ArrayList<CartCommentResponse> listProducts = new ArrayList<>();
        listProducts.add(new CartCommentResponse());
        mOrderScoreAdapter.mScoreList = listProducts;

        ArrayList<CartCommentProductResponse> listProductResponses = new ArrayList<>();
        CartCommentProductResponse cartCommentProductResponse = new CartCommentProductResponse();
        cartCommentProductResponse.CommentText = "test product";

        listProductResponses.add(cartCommentProductResponse);
        mPersonalProductCommentAdapter.commentList = listProductResponses;

        vm.getCartComment(cartUUID, this::setScoreList);
        vm.getCartCommentProduct(cartUUID, (product) -> this.setCommentList((ArrayList<CartCommentProductResponse>)(product)));
    }

    private void initFragment(Fragment innerFragment){
        FragmentManager fm = ((ScreenActivity) mContext).getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.lContent, innerFragment);
        ft.addToBackStack(innerFragment.getClass().getName());
        ft.commit();
    }

    //update the list of all cart product 
    private void setCommentList(final ArrayList<CartCommentProductResponse> list){
        mPersonalProductCommentAdapter.commentList = list;
        mPersonalProductCommentAdapter.notifyDataSetChanged();
    }

    //update the list of order scores
    private void setScoreList(final ArrayList<CartCommentResponse> list){
        mOrderScoreAdapter.mScoreList = list;
        mOrderScoreAdapter.notifyDataSetChanged();
    }

    //Set up the labels and score lists
    private void showDetails(){
        Localisation.setString(mOrderText, "Order score");
        Localisation.setString(mProductText, "Product score");

        // Without a cart there is nothing to load; returning here also keeps getScores from
        // touching adapters that have not been made yet.
        if(cartUUID == null){
            ((ScreenActivity)mContext).onBackPressed();
            return;
        }

        // Adapters are kept across view re-creation and only reattached to the new RecyclerViews,
        // so their lists stay until getScores replaces them.
        if (mOrderScoreAdapter == null){
            mOrderScoreAdapter = new OrderScoreAdapter();
            mOrderScoreAdapter.mISaveOrderScore = this::saveComment;
        }

        mRecyclerView.setAdapter(mOrderScoreAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        if( mPersonalProductCommentAdapter == null){
            mPersonalProductCommentAdapter = new PersonalProductCommentAdapter();
            mPersonalProductCommentAdapter.mContext = mContext;

            mPersonalProductCommentAdapter.mISaveOrderScore = new ISaveProductCommentsCallbacks() {
                @Override
                public void request(SaveProductCommentModel cmt) {
                    //Save data
                    shopVm.saveProductComment(cmt, this::onCommentSaved);
                }

                // The comments returned by the save are not used; both lists are fetched again
                // through getScores instead.
                private void onCommentSaved(ProductCommentsParams[] mAllCmt) {
                    getScores();
                }
            };
        }

        //Create and set the layout manager
        mRecyclerViewProduct.setAdapter(mPersonalProductCommentAdapter);
        mRecyclerViewProduct.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        //Load scores
        getScores();
    }

    /**
     * Entry point for ButtonClickHandler: the done button.
     */
    public static void handleDoneClick(OrderScoreBottomFragment fragment, View v) {
        fragment.onDoneClicked(v);
    }

    //onClick event on done button: the list under the sheet is loaded again with the scores given
    private void onDoneClicked(View v){
        // The listener is told first, with the same cart UUID the sheet was opened for; a null
        // listener is skipped and the sheet still closes.
        if (eventDismiss != null)
            eventDismiss.response(cartUUID);
        ((ScreenActivity) mContext).onBackPressed();
    }

    private void onCommentsRefresh(String lstComment){
        //Reload the scores after a comment was saved
        getScores();
    }

    private void saveComment(String score, int cmtId){
        SaveCartComment mComment = new SaveCartComment();

        mComment.CartUUID = cartUUID;
        // The score must be decimal integer text, so "4" becomes 4; empty or non-numeric text
        // makes parseInt throw NumberFormatException before anything is sent.
        mComment.CommentScored = Integer.parseInt(score);
        mComment.CartCommentID = cmtId;

        vm.saveCartComment(mComment, this::onCommentsRefresh);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottom_sheet_order_score, container, false);

        // With the no-argument constructor no context is set, so the container's is used; this
        // needs a non-null container, and cartUUID stays null, so showDetails goes back at once.
        if(mContext == null){
            mContext = container.getContext();
        }

        Button btnDone = (Button) v.findViewById(R.id.cart_score_checkout);
        mOrderText = (TextView) v.findViewById(R.id.bh_personal_comment_list_text);
        mRecyclerViewProduct = (RecyclerView) v.findViewById(R.id.bh_personal_product_comment_list);
        mProductText = (TextView) v.findViewById(R.id.bh_personal_comment_product_list_text);
        mRecyclerView = (RecyclerView) v.findViewById(R.id.bh_personal_comment_list);
        // Runs only after all four views are found, since it uses both label texts and both
        // RecyclerViews.
        showDetails();

        Localisation.setString(btnDone, "Done");

        // The same private handler that handleDoneClick forwards to, so both routes report and
        // close the same way.
        btnDone.setOnClickListener(this::onDoneClicked);

        return v;
    }
}
