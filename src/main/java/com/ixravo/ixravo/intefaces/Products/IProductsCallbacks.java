package com.ixravo.ixravo.intefaces.Products;

import com.ixravo.ixravo.model.Product.ProductDBResponse;

import java.util.ArrayList;

public interface IProductsCallbacks {
    void response(ArrayList<ProductDBResponse> list);
}
