package com.ixravo.ixravo.fragments.Personal;

import static com.ixravo.ixravo.fragments.Personal.PersonalRun.EMMA;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My scores: an order opens its questions and products; a score given is saved and the order shows scored. */
@RunWith(RobolectricTestRunner.class)
public class ScoresJobTest {
    static {
        AppRun.startBackend();
    }

    @Test
    public void anOrderIsScored() throws Exception {
        AppRun run = PersonalRun.open(EMMA, R.id.personal);
        PersonalScoreFragment scores = PersonalRun.tab(run, 5);
        RecyclerView orders = scores.getView().findViewById(R.id.comments_list);
        run.until(() -> orders.getChildCount() == 1, 10000);
        View order = orders.getChildAt(0);
        assertEquals(View.GONE, order.findViewById(R.id.personal_comment_checked).getVisibility());

        AppRun.tap(order);
        RecyclerView questions = order.findViewById(R.id.personal_comment_list);
        RecyclerView products = order.findViewById(R.id.personal_product_comment_list);
        run.until(() -> questions.getChildCount() > 0 && products.getChildCount() > 0, 10000);
        assertEquals(2, questions.getAdapter().getItemCount());
        assertEquals(true, PersonalRun.texts(products).contains("Vitamin D3 2000 IU"));

        ViewGroup icons = questions.getChildAt(0).findViewById(R.id.score_smile_icons);
        AppRun.tap(icons.getChildAt(4)); // 10 for the delivery
        run.until(() -> orders.getChildAt(0) != null
                && orders.getChildAt(0).findViewById(R.id.personal_comment_checked).getVisibility() == View.VISIBLE, 10000);
    }
}
