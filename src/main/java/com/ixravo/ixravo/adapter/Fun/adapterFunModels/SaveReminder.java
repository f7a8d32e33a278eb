/*
 * Pairs one FunReminder with its list of NotiffSchedule entries.
 */
package com.ixravo.ixravo.adapter.Fun.adapterFunModels;

import com.ixravo.ixravo.intefaces.NotiffSchedule;
import com.ixravo.ixravo.model.Fun.FunReminder;

import java.util.List;

public class SaveReminder {
    public FunReminder FunReminder;
    public List<NotiffSchedule> NotiffList;

}
