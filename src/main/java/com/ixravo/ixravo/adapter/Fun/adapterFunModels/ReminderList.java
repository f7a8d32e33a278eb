package com.ixravo.ixravo.adapter.Fun.adapterFunModels;

/**
 * One reminder button: a week day or an hour, mapped from ReminderDays or ReminderHours.
 */
public class ReminderList {
    public Integer id;
    public String name;
    public String nameShort;
    public boolean active;

    public ReminderList(Integer id, String name, String nameShort) {
        this.id = id;
        this.name = name;
        this.nameShort = nameShort;
    }
}
