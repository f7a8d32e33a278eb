package com.ixravo.ixravo.intefaces.Order;

import com.ixravo.ixravo.adapter.Fun.adapterFunModels.AddressListModel;

import java.util.ArrayList;

public interface IAddressCallbacks {
    void response(ArrayList<AddressListModel> list);
}
