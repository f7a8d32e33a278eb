/*
 * One activity group: six display strings, a preLoad flag, and the MyStatModel entries in Item,
 * which stays null until assigned.
 */
package com.ixravo.ixravo.model.Users;

import com.ixravo.ixravo.data.BaseInterface;

import java.util.List;

public class MyStaItemModel implements BaseInterface {
    public String ItemActivityName, ActivityQ, ActivityNameBadge, ItemLastTimeChar, ActivityType, ActivityLastTimeChar;
    public boolean preLoad;
    public List<MyStatModel> Item;

}
