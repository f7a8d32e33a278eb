/*
 * Pairs one DiscountParams object with a list of GetCartOrderItem products.
 */
package com.ixravo.ixravo.model.Delivery;

import com.ixravo.ixravo.data.BaseInterface;

import java.util.List;

public class CartDiscount implements BaseInterface {
	public DiscountParams discountParams;
	public List<GetCartOrderItem> products;
}
