package com.ixravo.ixravo.intefaces.Products;

import com.google.android.gms.maps.model.Marker;
import com.ixravo.ixravo.fragments.Live.LiveUsers;

public interface IClasterRendered {
    void rendered(Marker marker, LiveUsers item);
}
