package com.ixravo.ixravo.activity;

import android.widget.EditText;
import android.widget.RatingBar;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.fragments.PostListFragment;

import io.realm.Realm;

import java.util.List;

import org.robolectric.RuntimeEnvironment;

/** Steps the shop and blog job tests share: reaching a list item's detail as a user does, and reading the server's records. */
final class ListSteps {
    private static final String EMMA = "9d386282-6fc1-48d2-9dbc-7e662c4d5d00";

    private ListSteps() {
    }

    /** Signed in, from home: the shop or blog (nav item), a category tab, then a list item by name. */
    static AppRun openFromList(int nav, int tab, String name) throws Exception {
        Realm.init(RuntimeEnvironment.getApplication());
        AppRun run = AppRun.home(EMMA);
        AppRun.tap(((MaineActivity) run.current).mBottomNavigationView.findViewById(nav));
        run.untilOn(PostListActivity.class, 10000);
        PostListActivity lists = (PostListActivity) run.current;
        run.until(() -> lists.adapter != null && lists.adapter.getCount() > tab, 10000);
        AppRun.tap(lists.<TabLayout>findViewById(R.id.tab_layout).getTabAt(tab).view);
        run.frames(500); // the pager turns to the page
        PostListFragment list = (PostListFragment) lists.adapter.getItem(tab);
        run.until(() -> list.postListAdapter != null && list.postListAdapter.mList.stream().anyMatch(p -> name.equals(p.name)), 10000);
        int at = 0;
        while (!name.equals(list.postListAdapter.mList.get(at).name)) at++;
        list.recyclerView.scrollToPosition(at);
        run.settle(300);
        AppRun.tap(list.recyclerView.findViewHolderForAdapterPosition(at).itemView);
        return run.untilOn(PostDetailActivity.class, 10000).settle(2000);
    }

    static List<JsonObject> rows(String table, String field, String value) {
        return AppRun.backend.store.rows(table).stream().filter(o -> value.equals(o.has(field) ? o.get(field).getAsString() : null)).toList();
    }

    /** Types a comment, gives it a score (0: none) and taps save. */
    static void comment(AppRun run, String text, float rating) throws Exception {
        ((EditText) run.current.findViewById(R.id.text_area_comment)).setText(text);
        ((RatingBar) run.current.findViewById(R.id.fun_comment_ratingBar)).setRating(rating);
        AppRun.tap(run.current.findViewById(R.id.fun_save_comment));
        run.settle(1500);
    }
}
