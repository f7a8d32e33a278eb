/*
 * Next scheduled session: consultant name, photo id, and two time strings, ScheduleTime and
 * ScheduleTimeChar.
 */
package com.ixravo.ixravo.model.Fun;

import com.ixravo.ixravo.data.BaseInterface;

public class VIPNextSchedule implements BaseInterface {
    public String PhotoUUID;
    public String ConsultantName;
    public String ScheduleTime;
    public String ScheduleTimeChar;
}
