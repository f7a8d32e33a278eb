package com.ixravo.ixravo.activity;

import static com.ixravo.ixravo.activity.ChatScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.gson.JsonPrimitive;
import com.google.android.material.tabs.TabLayout;
import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.adapter.Chat.ChatRoomAdapter;
import com.ixravo.ixravo.fragments.Chat.ChatFavoriteListFragment;
import com.ixravo.ixravo.model.ChatResponse;

import backend.Backend;
import backend.Reply;
import backend.Store;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.LongSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A chat message's options (ChatMsgOptions): favorite, edit, share, delete, forward; a message's details; the favorites tab. */
@RunWith(RobolectricTestRunner.class)
public class ChatMessageOptionsTest {
    static {
        AppRun.startBackend();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aMessageIsFavoredEditedSharedDeletedAndForwarded() throws Exception {
        AppRun run = openChatList();
        ChatActivity chat = openRoom(run, "Taras Melnyk");
        RecyclerView list = chat.binding.chatList;
        run.until(() -> chat.mAdapter.getItemCount() == 25, 10000);

        option(run, list, "Save some basil for me!", R.id.add_to_favorite);
        run.until(() -> stored("Save some basil for me!").getAsJsonArray("FavoriteBy").size() == 1, 10000);
        run.until(() -> chat.mAdapter.getChatByUUID(Store.str(stored("Save some basil for me!"), "ChatUUID")).ChatFavorite, 5000);
        assertEquals(View.VISIBLE, row(run, list, "Save some basil for me!").findViewById(R.id.favorite_right).getVisibility());

        option(run, list, "Save some basil for me!", R.id.edit_msg);
        assertEquals("Save some basil for me!", chat.binding.msgTextForSend.getText().toString());
        chat.binding.msgTextForSend.setText("Save some basil and mint for me!");
        AppRun.tap(chat.binding.msgSend);
        run.until(() -> texts(chat).contains("Save some basil and mint for me!"), 10000);
        assertEquals(25, chat.mAdapter.getItemCount());

        // details: who got and saw it, and when
        AppRun.tap(row(run, list, "Save some basil and mint for me!").findViewById(R.id.msg_text));
        run.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.det_list)).getAdapter() != null, 10000);
        RecyclerView det = ShadowDialog.getLatestDialog().findViewById(R.id.det_list);
        assertEquals(1, det.getAdapter().getItemCount());
        ShadowDialog.getLatestDialog().dismiss();

        option(run, list, "Thanks!", R.id.share_msg);
        Intent chooser = null;
        for (long end = System.currentTimeMillis() + 10000; chooser == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && Intent.ACTION_CHOOSER.equals(next.getAction())) chooser = next;
        }
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Thanks! https://share.example/chat/" + Store.str(stored("Thanks!"), "ChatUUID"), share.getStringExtra(Intent.EXTRA_TEXT));

        option(run, list, "Here it is in the shop.", R.id.delete_msg);
        run.until(() -> stored("Here it is in the shop.").get("Deleted") != null, 10000);
        ChatResponse deleted = chat.mAdapter.getChatByUUID(Store.str(stored("Here it is in the shop."), "ChatUUID"));
        run.until(() -> chat.mAdapter.getChatByUUID(deleted.ChatUUID).isDeleted, 10000);

        // forwarded: the chat list opens, a room is chosen and the message goes there
        option(run, list, "Tomatoes and basil.", R.id.forward_msg);
        PostListActivity rooms = (PostListActivity) run.untilOn(PostListActivity.class, 10000).current;
        ChatActivity marta = openRoom(run, "Marta Kowalska");
        run.until(() -> marta.binding.textEditOrigin.getText().toString().contains("Tomatoes and basil."), 10000);
        AppRun.tap(marta.binding.msgSend);
        run.until(() -> stored("Tomatoes and basil.") != null
                && AppRun.backend.store.rows("chatMessages").stream().filter(m -> "Tomatoes and basil.".equals(Store.str(m, "ChatText"))).count() == 2, 10000);

        // the favorites tab lists the favored message
        marta.finish();
        run.current = rooms;
        RecyclerView favorites = openTab(run, 2).findViewById(R.id.user_list);
        run.until(() -> favorites.getAdapter().getItemCount() == 1, 10000);
        assertEquals("Save some basil and mint for me!", ((ChatRoomAdapter) favorites.getAdapter()).mList.get(0).ChatText);
        run.until(() -> shown(favorites, 0), 5000);

        // back in the room: a delete of her own message that the server refuses keeps the message
        run.back(PostListActivity.class).until(() -> run.current == chat, 10000);
        Field routes = Backend.class.getDeclaredField("routes");
        routes.setAccessible(true);
        Backend.Route delete = ((Map<String, Backend.Route>) routes.get(AppRun.backend)).get("AppChat/AppSaveChatDelete");
        AtomicBoolean refused = new AtomicBoolean();
        AppRun.backend.on("AppChat/AppSaveChatDelete", r -> {
            refused.set(true);
            return Reply.text(500, "Could not delete the message");
        });
        option(run, list, "See you there then.", R.id.delete_msg);
        run.until(refused::get, 10000).settle(1000);
        AppRun.backend.on("AppChat/AppSaveChatDelete", delete);
        assertEquals(null, stored("See you there then.").get("Deleted"));
        ChatResponse kept = chat.mAdapter.getChatByUUID(Store.str(stored("See you there then."), "ChatUUID"));
        assertTrue(kept != null && !kept.isDeleted);
        assertTrue(row(run, list, "See you there then.").isShown());

        // two more favored; back on the chat list, a search on its favorites tab shows only the
        // favorites it finds, also after the list has settled (a scroll at its end pages on)
        LongSupplier favored = () -> AppRun.backend.store.rows("chatMessages").stream()
                .filter(m -> m.getAsJsonArray("FavoriteBy").contains(new JsonPrimitive(EMMA))).count();
        option(run, list, "Rye bread, please.", R.id.add_to_favorite);
        run.until(() -> favored.getAsLong() == 2, 10000);
        option(run, list, "Thanks!", R.id.add_to_favorite);
        run.until(() -> favored.getAsLong() == 3, 10000);
        PostListActivity chats = (PostListActivity) run.back(ChatActivity.class).untilOn(PostListActivity.class, 10000).current;
        View favoredTab = openTab(run, 2);
        RecyclerView favoredList = favoredTab.findViewById(R.id.user_list);
        run.until(() -> favoredList.getAdapter().getItemCount() == 3, 10000);
        EditText search = favoredTab.findViewById(R.id.search_favorite);
        AppRun.tap(search);
        search.setText("basil");
        long settled = System.currentTimeMillis() + 2000; // the list settles as the screen draws its frames
        run.until(() -> run.frames(32) != null && System.currentTimeMillis() > settled, 10000);
        assertEquals(1, favoredList.getAdapter().getItemCount());
        assertEquals("Save some basil and mint for me!", ((ChatRoomAdapter) favoredList.getAdapter()).mList.get(0).ChatText);

        // the system recreates the chat list: the favorites tab it restores keeps its search field
        chats.recreate();
        run.until(() -> {
            for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED))
                if (a instanceof PostListActivity && a != chats && !a.isFinishing()) run.current = a;
            return run.current != chats;
        }, 10000);
        AppRun.tap(run.current.<TabLayout>findViewById(R.id.tab_layout).getTabAt(2).view);
        Fragment[] restored = {null};
        run.until(() -> {
            for (Fragment f : ((PostListActivity) run.current).getSupportFragmentManager().getFragments())
                if (f instanceof ChatFavoriteListFragment && f.getView() != null) restored[0] = f;
            return restored[0] != null;
        }, 10000).slid(restored[0].getView());
        assertEquals(View.VISIBLE, restored[0].getView().findViewById(R.id.search_favorite).getVisibility());
    }
}
