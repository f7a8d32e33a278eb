/*
 * Connects two callback interfaces to one DefaultActivity. A list response goes to
 * setRouteOrMyPosition and each setLoad flag goes to onPermissionResult, both as static calls that
 * take the bound activity first.
 */
package com.ixravo.ixravo.activity;

import com.ixravo.ixravo.intefaces.IGetOpenNotiffGeoCallbacks;
import com.ixravo.ixravo.intefaces.ILoadingEvent;

/** Geo notification and loading callbacks for DefaultActivity. */
public final class DefaultCallbackHandler implements IGetOpenNotiffGeoCallbacks, ILoadingEvent {
    public final DefaultActivity activity;
    public DefaultCallbackHandler(DefaultActivity activity) { this.activity = activity; }
    @Override public final void response(java.util.List result) { DefaultActivity.setRouteOrMyPosition(activity, result); }
    @Override public final void setLoad(boolean load) { DefaultActivity.onPermissionResult(activity, load); }
}
