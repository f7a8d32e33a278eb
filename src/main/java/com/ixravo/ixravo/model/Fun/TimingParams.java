/*
 * Timing text and description with an Incr flag and a nested TimerParams that is null until set.
 */
package com.ixravo.ixravo.model.Fun;

public class TimingParams{
    public String Text;
    public String Descr;
    public boolean Incr;
    public TimerParams timer;
}
