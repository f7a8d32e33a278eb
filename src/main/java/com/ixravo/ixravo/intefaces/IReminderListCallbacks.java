/*
 * Callback contract delivering an ArrayList of ReminderList objects through response.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.adapter.Fun.adapterFunModels.ReminderList;

import java.util.ArrayList;

public interface IReminderListCallbacks {
    void response(ArrayList<ReminderList> list);
}
