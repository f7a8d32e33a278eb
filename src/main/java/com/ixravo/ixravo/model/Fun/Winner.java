/*
 * Groups a list of QuizzSchedul entries with a list of WinnerList entries; either list may be
 * null.
 */
package com.ixravo.ixravo.model.Fun;

import com.ixravo.ixravo.data.BaseInterface;

import java.util.ArrayList;

public class Winner implements BaseInterface {
    public ArrayList<QuizzSchedul> Shedule;
    public ArrayList<WinnerList> Winers;
}
