/*
 * Combines one CartInfo summary with the list of its product items.
 */
package com.ixravo.ixravo.model.Delivery;

import com.ixravo.ixravo.data.BaseInterface;

import java.util.List;

public class GetCart implements BaseInterface {
	public CartInfo Cart;
	public List<GetCartOrderItem> Products;
}
