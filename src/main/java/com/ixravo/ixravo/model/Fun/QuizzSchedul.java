/*
 * A schedule slot with a time string, a description and an active flag.
 */
package com.ixravo.ixravo.model.Fun;

import com.ixravo.ixravo.data.BaseInterface;

public class QuizzSchedul implements BaseInterface {
    public String Time;
    public boolean Active;
    public String Descr;
}
