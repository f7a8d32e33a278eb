/*
 * Forwards cross-product lists, task lists and share replies to PostDetailActivity. The cross list
 * and the task list both carry an ArrayList but come through different method names, response and
 * resp, so no mode field is needed to tell them apart.
 */
package com.ixravo.ixravo.activity;

import com.ixravo.ixravo.intefaces.ICrossCallbacks;
import com.ixravo.ixravo.intefaces.IShareCallbacks;
import com.ixravo.ixravo.intefaces.Order.IFunTasksCallbacks;
import com.ixravo.ixravo.model.Fun.SaveShareResp;

import java.util.ArrayList;

public final class PostDetailListHandler
		implements ICrossCallbacks, IFunTasksCallbacks, IShareCallbacks {
	public final PostDetailActivity activity;

	public PostDetailListHandler(PostDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void response(ArrayList model) {
		PostDetailActivity.onProductCrossListReady(activity, model);
	}

	@Override
	public void resp(ArrayList model) {
		PostDetailActivity.onTasksLoaded(activity, model);
	}

	@Override
	public void response(SaveShareResp model) {
		PostDetailActivity.onShareReady(activity, model);
	}
}
