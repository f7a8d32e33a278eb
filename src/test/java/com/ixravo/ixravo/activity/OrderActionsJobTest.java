package com.ixravo.ixravo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.R;

import io.realm.Realm;

import java.util.List;

import backend.Reply;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An order of the history repeated into the cart, shared, and rated in its score sheet. */
@RunWith(RobolectricTestRunner.class)
public class OrderActionsJobTest {
    private static final String EMMA = "9d386282-6fc1-48d2-9dbc-7e662c4d5d00"; // #1023 delivered (a magnesium, a vitamin C), not rated yet

    static {
        AppRun.startBackend();
    }

    /** The order card of the history's group at position, once laid out. */
    private static View card(RecyclerView orders, int position) {
        RecyclerView.ViewHolder group = orders.findViewHolderForAdapterPosition(position);
        return group == null ? null : ((RecyclerView) group.itemView.findViewById(R.id.product_list)).getChildAt(0);
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? null : row.itemView;
    }

    /** The answer stored for #1023's question, 0 while none. */
    private static int scored(int question) {
        JsonObject rating = AppRun.backend.store.find("orderComments", "CartUUID", "e4c1b9a2-6d3f-4e7a-8b5c-2a9d0f1e3b23");
        JsonObject answer = rating == null ? null : rating.getAsJsonArray("Questions").get(question).getAsJsonObject();
        return answer == null || !answer.has("CommentScored") ? 0 : answer.get("CommentScored").getAsInt();
    }

    @Test
    public void repeatShareAndRate() throws Exception {
        Realm.init(RuntimeEnvironment.getApplication());
        AppRun run = AppRun.home(EMMA);
        run.drawer(R.id.history_order);
        run.later(400).untilOn(PostListActivity.class, 10000).until(() -> run.texts().contains("Order #1024 · on its way"), 10000);
        PostListActivity history = (PostListActivity) run.current;
        RecyclerView orders = history.findViewById(R.id.cart_list);
        run.until(() -> row(orders, 2) != null, 5000);
        AppRun.tap(row(orders, 2)); // opens #1023
        run.until(() -> card(orders, 2) != null, 5000);
        assertEquals(View.VISIBLE, card(orders, 2).findViewById(R.id.personal_warning).getVisibility()); // asks for a score

        // repeat: its products join the cart (a magnesium and 2 lip balms), which opens with the server's totals
        AppRun.tap(card(orders, 2).findViewById(R.id.cart_checkout_cart));
        run.until(() -> history.bottomSheetCart.isAdded() && AppRun.texts(history.bottomSheetCart.getView()).contains("Checkout: 5 for £29.40"), 10000);

        // share: the server's text and link go to the system's share sheet
        AppRun.tap(card(orders, 2).findViewById(R.id.share_btn));
        Intent chooser = null;
        for (long end = System.currentTimeMillis() + 10000; chooser == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && Intent.ACTION_CHOOSER.equals(next.getAction())) chooser = next;
        }
        JsonObject share = AppRun.backend.store.rows("cartShares").get(0);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("My order #1023", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("See what I ordered: https://share.example/cart/" + share.get("ShareUUID").getAsString(), send.getStringExtra(Intent.EXTRA_TEXT));

        // rate: the order's questions and products; a 10 for the delivery, a 7 for the packing
        AppRun.tap(card(orders, 2).findViewById(R.id.cart_score));
        RecyclerView questions = run.until(() -> run.current.findViewById(R.id.bh_personal_comment_list) != null, 5000)
                .current.findViewById(R.id.bh_personal_comment_list);
        RecyclerView products = run.current.findViewById(R.id.bh_personal_product_comment_list);
        run.until(() -> questions.getAdapter().getItemCount() == 2 && row(questions, 1) != null && products.getAdapter().getItemCount() == 2, 10000);
        assertTrue(AppRun.texts(questions).containsAll(List.of("How was the delivery?", "How was the packing?")));
        assertTrue(AppRun.texts(products).contains("Magnesium 400 mg"));
        AppRun.tap(((ViewGroup) row(questions, 0).findViewById(R.id.score_smile_icons)).getChildAt(4));
        run.until(() -> scored(0) == 10, 5000).settle(300); // the questions are shown again with the score
        AppRun.tap(((ViewGroup) row(questions, 1).findViewById(R.id.score_smile_icons)).getChildAt(3));
        run.until(() -> scored(1) == 7, 5000).settle(300);

        // done: the history is loaded again, #1023 scored (its lowest answer, 7) asks no more
        AppRun.tap(run.current.findViewById(R.id.cart_score_checkout));
        run.until(() -> row(orders, 2) != null && card(orders, 2) != null
                && card(orders, 2).findViewById(R.id.personal_warning).getVisibility() == View.GONE, 10000);

        // a comment with a photo on the magnesium, then one without from its page: the sheet shows no photo with it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        run.drag(360, 1100, 360, 500); // the history swiped up to #1023's buttons
        AppRun.tap(card(orders, 2).findViewById(R.id.cart_score));
        RecyclerView rated = run.until(() -> run.current.findViewById(R.id.bh_personal_product_comment_list) != null, 5000)
                .current.findViewById(R.id.bh_personal_product_comment_list);
        RecyclerView asked = run.current.findViewById(R.id.bh_personal_comment_list);
        run.until(() -> row(rated, 0) != null && row(asked, 0) != null, 10000);
        EditText commentText = row(rated, 0).findViewById(R.id.personal_text_area_comment);
        AppRun.tap(row(rated, 0).findViewById(R.id.persona_add_media_to_comment));
        View shutter = run.until(() -> run.current.findViewById(R.id.captureImg) != null
                && run.current.findViewById(R.id.captureImg).hasOnClickListeners(), 10000).current.findViewById(R.id.captureImg);
        AppRun.tap(shutter);
        AppRun.tap(run.until(() -> run.current.findViewById(R.id.doc_done) != null, 10000).current.findViewById(R.id.doc_done));
        run.until(() -> commentText.getTag() instanceof String && AppRun.media((String) commentText.getTag()) != null, 10000); // uploaded
        commentText.setText("Small tablets");
        ((RatingBar) row(rated, 0).findViewById(R.id.personal_comment_ratingBar)).setRating(5);
        AppRun.tap(row(rated, 0).findViewById(R.id.personal_save_comment));
        run.until(() -> row(rated, 0).findViewById(R.id.comment_photo).isShown(), 10000);
        AppRun.tap(row(rated, 0)); // the magnesium's page
        PostDetailActivity page = (PostDetailActivity) run.untilOn(PostDetailActivity.class, 10000).current;
        run.until(() -> page.findViewById(R.id.fun_save_comment).hasOnClickListeners(), 10000);
        ((EditText) page.findViewById(R.id.text_area_comment)).setText("Easy to swallow");
        ((RatingBar) page.findViewById(R.id.fun_comment_ratingBar)).setRating(4);
        AppRun.tap(page.findViewById(R.id.fun_save_comment));
        run.until(() -> AppRun.backend.store.find("comments", "CommentText", "Easy to swallow") != null, 10000);
        run.back(PostDetailActivity.class).frames(500).back(PostDetailActivity.class).untilOn(PostListActivity.class, 10000); // to the top, then out
        AppRun.tap(((ViewGroup) row(asked, 0).findViewById(R.id.score_smile_icons)).getChildAt(4)); // the sheet loads again
        run.until(() -> AppRun.texts(rated).contains("Easy to swallow"), 10000);
        assertEquals(View.GONE, row(rated, 0).findViewById(R.id.comment_photo).getVisibility());
        AppRun.tap(run.current.findViewById(R.id.cart_score_checkout));
        run.until(() -> run.current.findViewById(R.id.bh_personal_product_comment_list) == null, 10000);

        // #1024's sheet while its products can't come: the waiting row opens nothing, and a draft typed in it is not kept for the product that comes
        AppRun.backend.on("AppPersonal/AppGetCartCommentProduct", r -> Reply.text(500, "Try again later"));
        run.until(() -> row(orders, 1) != null, 5000);
        AppRun.tap(row(orders, 1)); // opens #1024
        run.until(() -> card(orders, 1) != null, 5000);
        AppRun.tap(card(orders, 1).findViewById(R.id.cart_score));
        RecyclerView waiting = run.until(() -> run.current.findViewById(R.id.bh_personal_product_comment_list) != null, 5000)
                .current.findViewById(R.id.bh_personal_product_comment_list);
        RecyclerView answered = run.current.findViewById(R.id.bh_personal_comment_list);
        run.until(() -> row(waiting, 0) != null && row(answered, 0) != null
                && ((ViewGroup) row(answered, 0).findViewById(R.id.score_smile_icons)).getChildCount() == 5, 10000);
        AppRun.tap(row(waiting, 0));
        assertTrue(run.settle(300).current instanceof PostListActivity);
        ((EditText) row(waiting, 0).findViewById(R.id.personal_text_area_comment)).setText("Lovely");
        ((RatingBar) row(waiting, 0).findViewById(R.id.personal_comment_ratingBar)).setRating(4);
        AppRun.backend.on("AppPersonal/AppGetCartCommentProduct", r -> r.store.find("orderComments", "CartUUID", r.get("CartUUID")).get("Products")); // answers again: #1024's product, not commented
        AppRun.tap(((ViewGroup) row(answered, 0).findViewById(R.id.score_smile_icons)).getChildAt(4)); // the sheet loads again
        run.until(() -> AppRun.texts(waiting).contains("Vitamin D3 2000 IU"), 10000);
        assertEquals("", ((EditText) row(waiting, 0).findViewById(R.id.personal_text_area_comment)).getText().toString());
        assertEquals(0f, ((RatingBar) row(waiting, 0).findViewById(R.id.personal_comment_ratingBar)).getRating(), 0f);
    }
}
