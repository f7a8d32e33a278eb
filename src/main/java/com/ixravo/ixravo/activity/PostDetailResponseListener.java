/*
 * Forwards three PostDetailActivity results, a product List, a Winner and a TimingParams, each
 * through its own response overload. The handler is picked by argument type, so the object needs
 * no state besides the stored activity.
 */
package com.ixravo.ixravo.activity;

import com.ixravo.ixravo.intefaces.ITimingCallbacks;
import com.ixravo.ixravo.intefaces.IWinnerCallbacks;
import com.ixravo.ixravo.intefaces.Products.IProductsCallbacks;
import com.ixravo.ixravo.model.Fun.TimingParams;
import com.ixravo.ixravo.model.Fun.Winner;

import java.util.List;

public final class PostDetailResponseListener
		implements IProductsCallbacks, IWinnerCallbacks, ITimingCallbacks {
	public final PostDetailActivity activity;

	public PostDetailResponseListener(PostDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void response(List dbList) {
		PostDetailActivity.onProductDbReady(activity, dbList);
	}

	@Override
	public void response(Winner model) {
		PostDetailActivity.onWinnerReady(activity, model);
	}

	@Override
	public void response(TimingParams model) {
		PostDetailActivity.onProductTimingReady(activity, model);
	}
}
