/*
 * Pairs a named history entry with its cart orders, a score, an open flag and a placeholder flag.
 */
package com.ixravo.ixravo.adapter.Fun.adapterFunModels;

import com.ixravo.ixravo.data.BaseInterface;
import com.ixravo.ixravo.model.Delivery.GetCartOrder;

import java.util.List;

public class OrderHistoryItems implements BaseInterface {
    public String Name;
    public List<GetCartOrder> OrderList;
    public boolean preLoad;
    public Integer Score;
    public boolean isOpen;

}
