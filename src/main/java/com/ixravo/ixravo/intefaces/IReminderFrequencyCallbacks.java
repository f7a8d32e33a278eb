/*
 * Callback contract delivering a List of ResponseFrequency objects through response.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.Fun.ResponseFrequency;

import java.util.List;

public interface IReminderFrequencyCallbacks {
    void response(List<ResponseFrequency> responses);
}
