package com.ixravo.ixravo.model.Delivery;

import java.util.ArrayList;

/**Модель ответа на трекинг товара*/
public class TrackItem {
    public DeliveryInfo CartInfo;
    /**
     * TrackList stays null until assigned, because no empty list is created here.
     */
    public ArrayList<TrackList> TrackList;
}
