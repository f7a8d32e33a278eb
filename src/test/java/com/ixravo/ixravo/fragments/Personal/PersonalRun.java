package com.ixravo.ixravo.fragments.Personal;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.MaineActivity;
import com.ixravo.ixravo.activity.PostListActivity;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import backend.Store;

import org.robolectric.RuntimeEnvironment;

/** The personal area as a user reaches it: signed in, from the start, a toolbar item of home. */
final class PersonalRun {
    static final String EMMA = "9d386282-6fc1-48d2-9dbc-7e662c4d5d00";

    private PersonalRun() {
    }

    /** Starts signed in and taps the home toolbar's item (R.id.personal, R.id.gift...). */
    static AppRun open(String user, int menuItem) throws Exception {
        return open(start(user).untilOn(MaineActivity.class, 30000), menuItem);
    }

    /** The app started from its launcher, signed in as the user. */
    static AppRun start(String user) throws Exception {
        Realm.init(RuntimeEnvironment.getApplication());
        AppRun.signedIn(user);
        return AppRun.launch();
    }

    /** Taps the toolbar's item of home, on screen. */
    static AppRun open(AppRun home, int menuItem) throws Exception {
        shadowOf(home.current).clickMenuItem(menuItem);
        return home.untilOn(PostListActivity.class, 10000);
    }

    /** The personal tab at a position, tapped on the tab bar, once its view is there. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T tab(AppRun run, int position) throws Exception {
        run.until(() -> run.current instanceof PostListActivity && ((PostListActivity) run.current).adapter != null
                && ((PostListActivity) run.current).adapter.getCount() > position, 10000);
        PostListActivity list = (PostListActivity) run.current;
        AppRun.tap(((TabLayout) list.findViewById(R.id.tab_layout)).getTabAt(position).view);
        Fragment f = list.adapter.getItem(position);
        run.until(() -> f.getView() != null, 10000);
        run.slid(f.getView());
        return (T) f;
    }

    /** The texts a view shows, in view order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0)
            texts.add(((TextView) view).getText().toString().trim());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }

    /** A stored record of the backend stand-in, read as the server has it now. */
    static String stored(String table, String userUUID, String field) {
        synchronized (AppRun.backend) {
            JsonObject row = AppRun.backend.store.find(table, "UserUUID", userUUID);
            return Store.str(row, field);
        }
    }
}
