/*
 * Carries the current user's UUID and a schedule time, both as strings.
 */
package com.ixravo.ixravo.model.Personal;

import com.ixravo.ixravo.data.BaseInterface;

public class SavePersonalNextSchedule implements BaseInterface {

    public String UserUUIDCur;
    public String ScheduleTime;

}
