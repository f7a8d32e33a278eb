package com.ixravo.ixravo.intefaces.Products;

import com.ixravo.ixravo.model.Product.ProductDBResponse;

import java.util.List;

public interface IProductsCallbacks {
    void response(List<ProductDBResponse> list);
}
