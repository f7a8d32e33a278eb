/*
 * Text, subject and link strings for sharing a product.
 */
package com.ixravo.ixravo.model.Product;

public class SaveProductShareResponse {

    public String Text;
    public String Subject;
    public String ShareLink;
    public SaveProductShareResponse() {

    }
}
