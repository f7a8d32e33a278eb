/*
 * Callback contract delivering a List of Country objects through response.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.Country;

import java.util.List;

public interface ICountryListCallbacks {
    void response(List<Country> countries);
}
