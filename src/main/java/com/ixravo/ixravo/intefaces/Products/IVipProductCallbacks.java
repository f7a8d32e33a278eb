package com.ixravo.ixravo.intefaces.Products;

import com.ixravo.ixravo.model.Fun.VIPProductLevel;

public interface IVipProductCallbacks {
    void response(VIPProductLevel[] levels);
}
