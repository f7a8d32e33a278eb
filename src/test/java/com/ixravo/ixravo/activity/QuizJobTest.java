package com.ixravo.ixravo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixravo.ixravo.AppRun;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.adapter.Fun.FunTasksAdapter;
import com.ixravo.ixravo.adapter.WinnerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From a fun post: a quiz the server scores, its winners, then (by cross-sell) a post's first comment, tasks and gift; the detail's fun variant. */
@RunWith(RobolectricTestRunner.class)
public class QuizJobTest {
    private static final String QUIZ = "d4e5f6a7-1b2c-4d3e-9f40-516273849502";
    private static final String WATER = "c3d4e5f6-0a1b-4c2d-8e3f-405162738401";

    static {
        AppRun.startBackend();
    }

    private static Button doneButton(View view) {
        if (view instanceof Button && view.hasOnClickListeners()) return (Button) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button b = doneButton(((ViewGroup) view).getChildAt(i));
                if (b != null) return b;
            }
        return null;
    }

    @Test
    public void aQuizIsScoredWinnersShownAndATaskLogged() throws Exception {
        AppRun run = ListSteps.openFromList(R.id.nav_fun_fragment, 1, "Vitamin quiz");
        PostDetailActivity quiz = (PostDetailActivity) run.current;
        RecyclerView winners = quiz.findViewById(R.id.recycler_fun_winners);
        run.until(() -> winners.getAdapter() != null && winners.getAdapter().getItemCount() == 1, 10000);
        // two right answers of three: the score the server sends back is shown once the last is answered
        for (int answer : new int[]{12, 22, 33}) {
            RadioGroup group = quiz.findViewById(R.id.radio_btn_group);
            // the app draws a question again when the server takes the answer before it
            run.until(() -> group.findViewWithTag(answer) != null, 10000).settle(1000);
            AppRun.tap(group.findViewWithTag(answer));
            run.until(() -> ListSteps.rows("funAnswers", "AnswerID", String.valueOf(answer)).stream()
                    .anyMatch(a -> a.has("QAUUID")), 10000);
        }
        run.until(() -> run.texts().contains("Your score: 2 of 3"), 10000);
        assertEquals("Taras Melnyk", ((WinnerAdapter) winners.getAdapter()).winnerList.get(0).AvatarName);

        // the fun variant of the detail's actions
        ListSteps.comment(run, "Fun, but hard", 4);
        run.until(() -> run.texts().contains("Fun, but hard"), 10000);
        View heart = quiz.findViewById(R.id.like_btn);
        AppRun.tap(heart);
        run.until(() -> ListSteps.rows("favorites", "ForID", QUIZ).size() == 1, 10000);

        // cross-sell opens the water post, which has no comments: the first is written; its tasks and gift are listed; a task is logged as done
        RecyclerView cross = quiz.findViewById(R.id.recycler_cross);
        run.until(() -> cross.findViewHolderForAdapterPosition(0) != null && run.texts().contains("Seven days of water"), 10000);
        AppRun.tap(cross.findViewHolderForAdapterPosition(0).itemView);
        run.until(() -> run.current != quiz, 10000).settle(2000);
        PostDetailActivity water = (PostDetailActivity) run.current;
        run.until(() -> run.texts().containsAll(java.util.List.of("Morning glass", "Lunch glass", "Hydration pack")), 10000);
        ListSteps.comment(run, "Eight is a lot", 4); // the post's first comment
        run.until(() -> run.texts().contains("Eight is a lot"), 10000);
        RecyclerView tasks = water.findViewById(R.id.task_list);
        AppRun.tap(tasks.findViewHolderForAdapterPosition(1).itemView);
        run.settle(1000);
        ViewPager pages = water.findViewById(R.id.fun_task_list);
        AppRun.tap(doneButton(pages.findViewWithTag(1)));
        run.until(() -> ListSteps.rows("taskLogs", "FunUUID", WATER).size() == 1, 10000);
        assertEquals("e5f6a7b8-2c3d-4e4f-a051-627384950602", ListSteps.rows("taskLogs", "FunUUID", WATER).get(0).get("TaskReminderUUID").getAsString());
        run.until(() -> ((FunTasksAdapter) tasks.getAdapter()).mTasksList.get(1).TaskUsed, 10000);
    }
}
