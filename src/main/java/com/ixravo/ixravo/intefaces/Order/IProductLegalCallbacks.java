package com.ixravo.ixravo.intefaces.Order;

import com.ixravo.ixravo.model.Product.ProductLegalResponse;

import java.util.ArrayList;

public interface IProductLegalCallbacks {
    void response(ArrayList<ProductLegalResponse> list);
}
