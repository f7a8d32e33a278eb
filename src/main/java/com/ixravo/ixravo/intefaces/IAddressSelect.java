/*
 * Callback contract passing one AddressListModel to the implementer's select method.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.adapter.Fun.adapterFunModels.AddressListModel;

public interface IAddressSelect {
    void select(AddressListModel addressListModel);
}
