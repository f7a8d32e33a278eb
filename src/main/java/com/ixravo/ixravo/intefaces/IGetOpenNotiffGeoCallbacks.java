package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.Users.GetOpenStartNotiff;

import java.util.List;

/**
 * Callback contract delivering a List of GetOpenStartNotiff objects through response.
 */
public interface IGetOpenNotiffGeoCallbacks {
    void response(List<GetOpenStartNotiff> responses);
}
