package com.ixravo.ixravo.intefaces.Products;

import com.ixravo.ixravo.model.Product.ProductLevelList;

public interface IProductLevelCallbacks {
    void response(ProductLevelList list);
}
