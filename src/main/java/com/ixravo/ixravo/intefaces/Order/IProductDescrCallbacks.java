package com.ixravo.ixravo.intefaces.Order;

import com.ixravo.ixravo.model.Product.ProductDescrModel;

import java.util.ArrayList;

public interface IProductDescrCallbacks {
    void response(ArrayList<ProductDescrModel> list);
}
