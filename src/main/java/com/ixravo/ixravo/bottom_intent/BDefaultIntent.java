/*
 * Builds the default bottom-sheet panel from three horizontal lists: play items, shops and chats,
 * each with its own DefaultAdapter. setView inflates the layout, wires the lists and then calls
 * loadContent, which asks the three view models for data. Their callbacks land in the apply
 * methods, which replace or rebuild each adapter's list, add a trailing marker entry and redraw.
 * The adapters are created only in setView, so callbacks that arrive before it are dropped by the
 * null checks. setDefState scrolls all three lists back to the start.
 */
package com.ixravo.ixravo.bottom_intent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.adapter.Bottom_intemt.DefaultAdapter;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.model.ChatResponse;
import com.ixravo.ixravo.model.Delivery.DefaultCart;
import com.ixravo.ixravo.viewmodel.ChatViewModel;
import com.ixravo.ixravo.viewmodel.FunViewModel;
import com.ixravo.ixravo.viewmodel.ProductViewModel;

import java.util.ArrayList;

public class BDefaultIntent {

    private DefaultAdapter mProductAdapter, mChatAdapter, mPlayAdapter;
    /**
     * In setView the play list is laid out by mProductManager and the product list by
     * mPlayManager; setDefState resets all three, so the pairing does not change its result.
     */
    private LinearLayoutManager mProductManager, mChatManager, mPlayManager;
    /**
     * Each view model is created with the instance and used only to request data with a callback
     * into this object.
     */
    private final ProductViewModel productViewModel = new ProductViewModel();
    private final FunViewModel funViewModel = new FunViewModel();
    private final ChatViewModel chatViewModel = new ChatViewModel();

    private void applyProductList(ArrayList<DefaultCart> products) {
        // The list passed in becomes the adapter's list and gets a "shop" entry appended, so the
        // caller's list itself grows by one; for example 4 shops give 5 items. Nothing happens
        // unless the adapter already holds a non-null list.
        if (mProductAdapter != null && mProductAdapter.mCartList != null) {
            mProductAdapter.mCartList = products;
            mProductAdapter.mCartList.add(new DefaultCart ("shop"));
            mProductAdapter.notifyDataSetChanged();
        }
    }

    private void applyPlayList(ArrayList<DefaultCart> plays) {
        if (mPlayAdapter != null && mPlayAdapter.mCartList != null) {
            // This works as the product list does: the 3 preloaded placeholders set in setView are
            // dropped and replaced by the given list plus a trailing "play" entry.
            mPlayAdapter.mCartList = plays;
            mPlayAdapter.mCartList.add(new DefaultCart ("play"));
            mPlayAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the chat list in place, one DefaultCart per ChatResponse, and ends it with a "chat"
     * entry, then requests a redraw.
     */
    private void applyChatList(ArrayList<ChatResponse> plays) {
        if (mChatAdapter != null && mChatAdapter.mCartList != null) {
            // The existing list object is cleared and refilled rather than replaced; for example 2
            // responses give 3 items, and an empty history leaves just the "chat" entry.
            mChatAdapter.mCartList.clear();
            DefaultCart defaultCart;
            for (ChatResponse chatRes : plays) {
                // Only photo id, room id, avatar name, photo URI, unseen count and text are taken
                // from each response; the type is "chat", the number is 0 and every other field is
                // null or false.
                defaultCart = new DefaultCart(chatRes.PhotoUUID, "chat", 0,
                        chatRes.ChatRoomUUID, chatRes.AvatarName, null,
                        chatRes.PhotoURI, chatRes.ChatUnseenQ, chatRes.ChatText,
                        false, null, null, null, null, null, false, false);
                mChatAdapter.mCartList.add(defaultCart);
            }
            mChatAdapter.mCartList.add(new DefaultCart("chat"));
            // The redraw runs for every response count.
            mChatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Entry point for ResponseForwarder: applies the chat history to the given intent's list.
     */
    static void loadChatList(BDefaultIntent intent, ArrayList<ChatResponse> plays) {
        intent.applyChatList(plays);
    }

    public void GetChatList() {
        // Passes null as the first argument with applyChatList as the callback; loadContent also
        // calls this, so a content refresh re-fetches chats too.
        chatViewModel.getChatHistory(null, this::applyChatList);
    }

    /**
     * Fires three independent requests; the order in which the lists fill depends on when each
     * callback runs, not on this call order.
     */
    public void loadContent() {
        /**
         * loading data for product list (shops)
         */
        productViewModel.openProduct(this::applyProductList);

        /**
         * loading data for play list
         */
        funViewModel.getOpenFun(this::applyPlayList);

        GetChatList();
    }

    public View setView(LayoutInflater inflater, Context context) {
        // Inflated without a parent; the caller attaches it, and BottomSheetBehaviorMaine adds it
        // to its content layout with match-parent params.
        View root =  inflater.inflate(R.layout.default_intent_layout, null);
        Localisation.setString(root.findViewById(R.id.shop), "Play");
        Localisation.setString(root.findViewById(R.id.chat), "Chat");
        // Three placeholder entries, marked preLoad and with AllowScore off, fill the play list
        // until applyPlayList swaps in real data.
        ArrayList<DefaultCart> playArray = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            DefaultCart play = new DefaultCart(null, "play", 0, null, null, null, null, 0, null, false, null, null,
                    null, null, null, false, false);
            play.preLoad = true;
            play.AllowScore = false;
            playArray.add(play);
        }
        /*****************************************************************************/
        // (first item)
        mProductManager = new LinearLayoutManager(context,
                RecyclerView.HORIZONTAL,
                false);
        RecyclerView mPlayRecyclerView;
        mPlayRecyclerView = root.findViewById(R.id.recycle_list_play);
        mPlayRecyclerView.setNestedScrollingEnabled(false);
        mPlayAdapter = new DefaultAdapter(context);
        mPlayRecyclerView.setHasFixedSize(true);
        mPlayRecyclerView.setLayoutManager(mProductManager);

        mPlayRecyclerView.setAdapter(mPlayAdapter);
        // Only the play list gets initial content here; the product and chat lists keep whatever
        // the adapter starts with until their callbacks arrive.
        mPlayAdapter.mCartList = playArray;
        /*****************************************************************************/
        // (Second item)
        mPlayManager = new LinearLayoutManager(context,
                RecyclerView.HORIZONTAL,
                false);
        RecyclerView mProductRV;
        mProductRV = root.findViewById(R.id.recycle_list_product);
        mProductAdapter = new DefaultAdapter(context);
        mProductRV.setHasFixedSize(true);
        mProductRV.setLayoutManager(mPlayManager);
        mProductRV.setAdapter(mProductAdapter);


        mChatManager = new LinearLayoutManager(context,
                RecyclerView.HORIZONTAL,
                false);
        RecyclerView mChatRV;
        mChatRV = root.findViewById(R.id.recycle_list_chat);
        mChatAdapter = new DefaultAdapter(context);
        mChatRV.setHasFixedSize(true);
        mChatRV.setLayoutManager(mChatManager);
        mChatRV.setAdapter(mChatAdapter);

        // Requested only after all three adapters exist, so the callbacks can pass the null checks
        // in the apply methods.
        loadContent();

        return root;
    }

    public void setDefState() {
        // Each manager is null until setView runs, so before that this method does nothing.
        if (mChatManager != null) mChatManager.scrollToPosition(0);
        if (mPlayManager != null) mPlayManager.scrollToPosition(0);
        if (mProductManager != null) mProductManager.scrollToPosition(0);
    }
}
