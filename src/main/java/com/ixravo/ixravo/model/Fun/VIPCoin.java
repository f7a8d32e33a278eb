/*
 * Coin resource amount and id are boxed and may be null; Timer is a nested TimerParams, and both
 * flags default to false.
 */
package com.ixravo.ixravo.model.Fun;

import com.ixravo.ixravo.data.BaseInterface;

/**Отвечает за настройку видимости вип аккаунта*/
public class VIPCoin implements BaseInterface {
    public Integer CoinResource;
    public boolean CoinResourceActive;
    public Integer VIPCoinID;
    public String Msg;
    public TimerParams Timer;
    public String PhotoUUID;
    public String Descr;
    public boolean VipVisible;
}
