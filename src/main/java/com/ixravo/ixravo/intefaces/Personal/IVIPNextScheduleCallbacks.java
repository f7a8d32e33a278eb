package com.ixravo.ixravo.intefaces.Personal;

import com.ixravo.ixravo.model.Fun.VIPNextSchedule;

public interface IVIPNextScheduleCallbacks {
    void response(VIPNextSchedule schedule);
}
