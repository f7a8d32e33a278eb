/*
 * A frequency option with its id, name and an isSelect flag that defaults to false.
 */
package com.ixravo.ixravo.model.Fun;

import com.ixravo.ixravo.data.BaseInterface;

public class ResponseFrequency implements BaseInterface {
    public int FrequencyID;
    public String FrequencyName;
    public boolean isSelect;
}
