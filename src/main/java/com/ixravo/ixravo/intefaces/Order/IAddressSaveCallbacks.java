package com.ixravo.ixravo.intefaces.Order;

import com.ixravo.ixravo.adapter.Fun.adapterFunModels.SaveAddressResponse;

import java.util.List;

public interface IAddressSaveCallbacks {
    void response(List<SaveAddressResponse> list);
}
