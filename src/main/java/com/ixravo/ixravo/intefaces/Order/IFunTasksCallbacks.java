package com.ixravo.ixravo.intefaces.Order;

import com.ixravo.ixravo.model.Fun.FunReminderTaskResponse;

import java.util.ArrayList;

public interface IFunTasksCallbacks {
    void resp(ArrayList<FunReminderTaskResponse> list);
}
