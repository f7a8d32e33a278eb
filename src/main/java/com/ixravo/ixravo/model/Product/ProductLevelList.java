/*
 * Groups a list of ProductLevel entries, a list of ProductResource entries, and one
 * ProductResource that holds the level details.
 */
package com.ixravo.ixravo.model.Product;

import com.ixravo.ixravo.data.BaseInterface;

import java.util.ArrayList;
import java.util.List;

public class ProductLevelList implements BaseInterface {

    public ArrayList<ProductLevel> ProductLevel;
    public List<ProductResource> ProductResource;
    public ProductResource ProductLevelDetails;

}
