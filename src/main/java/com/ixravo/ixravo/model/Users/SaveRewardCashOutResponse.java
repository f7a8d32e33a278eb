/*
 * A user string and a nullable Float CashOutValue.
 */
package com.ixravo.ixravo.model.Users;

import com.ixravo.ixravo.data.BaseInterface;

public class SaveRewardCashOutResponse implements BaseInterface {
    public String UserUUIDCur;
    public Float CashOutValue;

}
