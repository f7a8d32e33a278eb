/*
 * Name and text pair for one product description entry.
 */
package com.ixravo.ixravo.model.Product;

public class ProductDescrModel {

    public String ProductDescrName;
    public String ProductDescrText;

    public ProductDescrModel() {

    }


}
