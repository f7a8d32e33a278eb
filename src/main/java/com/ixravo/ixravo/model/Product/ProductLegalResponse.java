/*
 * Name and text pair for one legal section of a product.
 */
package com.ixravo.ixravo.model.Product;

public class ProductLegalResponse {

    public String ProductLegalName;
    public String ProductLegalText;
}
