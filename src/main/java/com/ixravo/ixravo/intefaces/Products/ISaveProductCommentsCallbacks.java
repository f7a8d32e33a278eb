package com.ixravo.ixravo.intefaces.Products;

import com.ixravo.ixravo.model.Product.SaveProductCommentModel;

public interface ISaveProductCommentsCallbacks {
    void request(SaveProductCommentModel comment);
}
