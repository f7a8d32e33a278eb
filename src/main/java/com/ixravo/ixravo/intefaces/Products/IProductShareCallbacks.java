package com.ixravo.ixravo.intefaces.Products;

import com.ixravo.ixravo.model.Product.SaveProductShareResponse;

public interface IProductShareCallbacks {
    void response(SaveProductShareResponse share);
}
