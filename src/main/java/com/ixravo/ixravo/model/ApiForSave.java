/*
 * Immutable triple of a URL, a BaseInterface payload and a long time, all fixed once in the
 * constructor.
 */
package com.ixravo.ixravo.model;

import com.ixravo.ixravo.data.BaseInterface;

public class ApiForSave{

    public final String url;
    public final BaseInterface request;
    public final long entryTime;

    public  ApiForSave(String url, BaseInterface request, long time) {
        this.url = url;
        this.request = request;
        this.entryTime = time;
    }

}
