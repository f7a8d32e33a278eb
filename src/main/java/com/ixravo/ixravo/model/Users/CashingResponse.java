/*
 * Immutable pair of two strings, api and param, both fixed by the only constructor.
 */
package com.ixravo.ixravo.model.Users;

public class CashingResponse {
    public final String api;
    public final String param;

    public CashingResponse(String api, String param) {
        this.api = api;
        this.param = param;
    }

}
