package com.ixravo.ixravo.activity;

import static org.junit.Assert.assertEquals;

import com.google.android.material.tabs.TabLayout;
import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.database.dbPostList;
import com.ixravo.ixravo.fragments.PostListFragment;
import com.ixravo.ixravo.model.PostListModel;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The blog, from the home screen, paged and kept in dbPostList. */
@RunWith(RobolectricTestRunner.class)
public class BlogJobTest {
    private static final String EMMA = "9d386282-6fc1-48d2-9dbc-7e662c4d5d00";

    static {
        AppRun.startBackend();
    }

    @Test
    public void theBlogListsEachCategorysPostsAndKeepsThem() throws Exception {
        Realm.init(RuntimeEnvironment.getApplication());
        AppRun run = AppRun.home(EMMA);
        MaineActivity home = (MaineActivity) run.current;
        run.until(() -> home.mFunAdapter.getItemCount() == 4, 10000); // GetOpenFunApp
        AppRun.tap(home.mBottomNavigationView.findViewById(R.id.nav_fun_fragment));
        PostListActivity blog = (PostListActivity) run.untilOn(PostListActivity.class, 10000).current;
        run.until(() -> blog.adapter != null && blog.adapter.getCount() == 2, 10000);
        assertEquals("Quiz", blog.adapter.getPageTitle(1).toString());
        AppRun.tap(blog.<TabLayout>findViewById(R.id.tab_layout).getTabAt(1).view);
        run.frames(500); // the pager turns to the page
        PostListFragment quiz = (PostListFragment) blog.adapter.getItem(1);
        run.until(() -> quiz.postListAdapter != null && quiz.postListAdapter.getItemCount() == 2, 10000);
        List<String> names = new ArrayList<>();
        for (PostListModel p : quiz.postListAdapter.mList) names.add(p.name);
        assertEquals(List.of("How well do you sleep?", "Vitamin quiz"), names);
        assertEquals(2, Realm.getDefaultInstance().where(dbPostList.class).equalTo("categoryID", 2).equalTo("mType", "fun").findAll().size());
    }
}
