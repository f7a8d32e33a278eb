package com.ixravo.ixravo.intefaces;

import java.util.List;

/**
 * Callback contract delivering a List of NotiffSchedule records through response.
 */
public interface IGetOpenNotiffCallbacks {
    void response(List<NotiffSchedule> responses);
}
