/*
 * Summarises a delivery: payment and delivery type names, a description, a barcode and total value
 * text.
 */
package com.ixravo.ixravo.model.Delivery;

public class DeliveryInfo {
    public String PaymentTypeName;
    public String DeliveryTypeName;
    public String Descr;
    public String Barcode;
    public String TotalValueChar;
}
