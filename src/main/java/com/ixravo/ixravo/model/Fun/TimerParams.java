/*
 * A duration split into days, hours, minutes and seconds, each an int that is 0 by default.
 */
package com.ixravo.ixravo.model.Fun;

public class TimerParams {
    public int Hours;
    public int Minutes;
    public int Seconds;
    public int Days;
}
