/*
 * Shows one toggle button per weekday in listBtns and saves the whole selection on every tap.
 * Binding marks a button active and green when its id appears in mWeekDayChar. A tap flips that
 * entry's active flag, rebuilds the list of active ids and sends it through
 * FunViewModel.saveReminderDays. The save callback passes the reminder's timing text to event,
 * asks SignInViewModel for the notification schedule and hands that list to NotificationService
 * with mContext. funUUID, event and mContext must be set before any button is tapped.
 */
package com.ixravo.ixravo.adapter.Fun;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.adapter.Fun.adapterFunModels.ReminderList;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.model.Fun.FunReminder;
import com.ixravo.ixravo.services.NotificationService;
import com.ixravo.ixravo.viewmodel.FunViewModel;
import com.ixravo.ixravo.viewmodel.SignInViewModel;

import java.util.ArrayList;
import java.util.List;

public class ReminderAdapter extends RecyclerView.Adapter<ReminderAdapter.ViewHolder> {
    public ArrayList<ReminderList> listBtns = new ArrayList<>();
    private final FunViewModel vm = new FunViewModel();
    public String mWeekDayChar;
    public String funUUID;
    public IStringCallbacks event;
    public final boolean days = true;
    public Context mContext;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.reminder_list_buttons, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ReminderList currentBtn = listBtns.get(position);

        // Matching is a substring check on the id's text, so " 1, 3," lights ids 1 and 3; a miss
        // only repaints the button and leaves active unchanged.
        if (mWeekDayChar != null && mWeekDayChar.contains(currentBtn.id.toString())) {
            currentBtn.active = true;
            holder.mDayBtn.getBackground().setColorFilter(Config.GREEN, PorterDuff.Mode.MULTIPLY);
            holder.mDayBtn.setTextColor(Config.WHITE);
        } else {
            holder.mDayBtn.getBackground().setColorFilter(Config.WHITE, PorterDuff.Mode.MULTIPLY);
            holder.mDayBtn.setTextColor(Config.GREEN);
        }

        holder.mDayBtn.setText(currentBtn.nameShort);

        holder.mDayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveValue(position);
                // Text colour doubles as the shown state: white text means the button looked
                // active, so it switches to the inactive look, and vice versa.
                if (holder.mDayBtn.getCurrentTextColor() != Config.WHITE) {
                    holder.mDayBtn.getBackground().setColorFilter(Config.GREEN, PorterDuff.Mode.MULTIPLY);
                    holder.mDayBtn.setTextColor(Config.WHITE);
                } else {
                    holder.mDayBtn.getBackground().setColorFilter(Config.WHITE, PorterDuff.Mode.MULTIPLY);
                    holder.mDayBtn.setTextColor(Config.GREEN);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final Button mDayBtn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mDayBtn = itemView.findViewById(R.id.day_btn);
            // The cast requires the button's parent in reminder_list_buttons to be a
            // RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDayBtn.getLayoutParams();
            // Seven buttons share the screen width and each is shrunk by 35 px, e.g. pWidth 1080
            // gives 154 and a 119 px square.
            int btnSize = Config.pWidth / 7;
            layoutParams.width = btnSize - 10 * 3 - 5;
            layoutParams.height = btnSize - 10 * 3 - 5;
            layoutParams.setMargins(10, 10, 10, 10);
            mDayBtn.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getItemCount() {
        return listBtns.size();
    }

    private void forwardSaveReminder(FunReminder reminder) {
        saveReminder(reminder);
    }

    /**
     * Sends the full set, not just the change: with ids 1 and 3 active the string is " 1, 3,", and
     * it is empty when none are active.
     */
    private void saveValue(int id) {
        ReminderList currentBtn = listBtns.get(id);
        StringBuilder weeksIds = new StringBuilder();
        currentBtn.active = !currentBtn.active;
        // Collects the ids of all active days as " id," entries
        for (int i = 0; i < listBtns.size(); i++) {
            if (listBtns.get(i).active) {
                weeksIds.append(" ").append(listBtns.get(i).id).append(",");
            }
        }
        vm.saveReminderDays(funUUID, weeksIds.toString(), this::forwardSaveReminder);

    }

    /**
     * Runs as the saveReminderDays callback, so event must be non-null by then; the schedule comes
     * from a new SignInViewModel, not from the saved reminder.
     */
    private void saveReminder(FunReminder reminder) {
        event.response(reminder.NotiffTimingChar);
        SignInViewModel model = new SignInViewModel();
        model.getNotiffSchedule(this::scheduleNotifications);
    }

    private void scheduleNotifications(List list) {
        NotificationService service = new NotificationService();
        service.getNotificationScheduler(mContext, list);
    }
}
