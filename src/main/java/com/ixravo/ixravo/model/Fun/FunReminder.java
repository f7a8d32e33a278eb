/*
 * Reminder settings kept as display strings for timing, weekday and hour, plus a frequency id and
 * an active flag.
 */
package com.ixravo.ixravo.model.Fun;

import com.ixravo.ixravo.data.BaseInterface;

public class FunReminder implements BaseInterface {
    public String NotiffTimingChar;
    public int FrequencyID;
    public String WeekDayChar;
    public boolean ReminderSettingsActive;
    public String HourChar;
}
