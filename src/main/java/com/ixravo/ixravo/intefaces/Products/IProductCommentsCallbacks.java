package com.ixravo.ixravo.intefaces.Products;

import com.ixravo.ixravo.adapter.Product.ProductCommentsParams;

public interface IProductCommentsCallbacks {
    void response(ProductCommentsParams[] comments);
}
