/*
 * Four public strings holding a payment result, status, order id and redirect target.
 */
package com.ixravo.ixravo.model;

public class LiqPayResponse {

    public String result;
    public String status;
    public String order_id;
    public String redirect_to;
}
