/*
 * A gift pack with its id, name, time-left text, nested TimerParams and a list of GiftsItem;
 * GiftUsed is boxed and can be null.
 */
package com.ixravo.ixravo.model.Fun;

import com.ixravo.ixravo.data.BaseInterface;

import java.util.List;

public class getGifts implements BaseInterface {
    public String GiftUUID;
    public boolean preLoad;
    public TimerParams Timer;
    public String GiftPackName;
    public Boolean GiftUsed;
    public List<GiftsItem> GiftsItem;
    public String FunUUID;
    public String GiftTimeLeftChar;
}
