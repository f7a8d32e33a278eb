package com.ixravo.ixravo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.R;


import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A product's detail, opened from the shop list. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailJobTest {
    private static final String EMMA = "9d386282-6fc1-48d2-9dbc-7e662c4d5d00";

    static {
        AppRun.startBackend();
    }

    @Test
    public void aProductShowsItsContentTakesCommentsFavoriteShareAndUpgrade() throws Exception {
        AppRun run = ListSteps.openFromList(R.id.nav_shop_fragment, 1, "Vitamin C 1000 mg");
        PostDetailActivity detail = (PostDetailActivity) run.current;
        run.until(() -> run.texts().contains("Not a medicine") && run.texts().contains("Magnesium B6"), 10000).settle(1500);
        List<String> texts = run.texts();
        assertTrue(texts.containsAll(List.of("Ascorbic acid 1000 mg", "Offer ends in", "Works for me, no aftertaste.", "Basic", "Gold")));
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.fn_viepager)).getAdapter().getCount());
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.video_viewpager)).getAdapter().getCount());

        ListSteps.comment(run, "No stars given", 0); // the code refuses a comment without a score
        assertEquals(0, ListSteps.rows("comments", "CommentText", "No stars given").size());
        ListSteps.comment(run, "Easy to swallow", 4);
        detail.mCommentBitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        detail.findViewById(R.id.text_area_comment).setTag("0f5e6d7c-8b9a-4a1b-9c2d-3e4f5a6b7c8d");
        ListSteps.comment(run, "With a photo", 5);
        run.until(() -> run.texts().contains("With a photo"), 10000);
        assertEquals(4, ListSteps.rows("comments", "ForID", "101").size());
        assertEquals("0f5e6d7c-8b9a-4a1b-9c2d-3e4f5a6b7c8d", ListSteps.rows("comments", "CommentText", "With a photo").get(0).get("CommentPhotoUUID").getAsString());
        assertTrue(AppRun.backend.store.media("0f5e6d7c-8b9a-4a1b-9c2d-3e4f5a6b7c8d") != null);

        AppRun.tap(detail.findViewById(R.id.share_btn));
        Intent chooser = null; // the chooser has no component, so it is taken here rather than by run.until
        for (long end = System.currentTimeMillis() + 10000; chooser == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("share.example/product/101"));
        assertEquals(1, ListSteps.rows("shares", "ForID", "101").size());

        AppRun.tap(detail.findViewById(R.id.btm_update));
        run.until(() -> ListSteps.rows("productLevels", "ProductID", "101").size() == 1, 10000);
        assertEquals(2, ListSteps.rows("productLevels", "ProductID", "101").get(0).get("ProductLevelID").getAsInt());

        // an item that allows no scoring shows no comment form
        AppRun shaker = ListSteps.openFromList(R.id.nav_shop_fragment, 2, "Shaker bottle");
        shaker.until(() -> shaker.texts().contains("Leak-proof lid."), 10000).settle(1500);
        assertFalse(shaker.current.findViewById(R.id.fun_save_comment).isShown());
    }
}
