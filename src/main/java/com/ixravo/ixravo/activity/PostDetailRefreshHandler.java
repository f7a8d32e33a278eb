/*
 * Acts as the swipe-to-refresh listener and as a list receiver for PostDetailActivity. A refresh
 * gesture always calls onRefreshRequested, whatever the mode. Video and comment lists share
 * response(ArrayList), and mode picks their handler.
 */
package com.ixravo.ixravo.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixravo.ixravo.intefaces.ICommentCallbacks;
import com.ixravo.ixravo.intefaces.Products.IVideoListCallbacks;

import java.util.ArrayList;

public final class PostDetailRefreshHandler
		implements ICommentCallbacks, IVideoListCallbacks, SwipeRefreshLayout.OnRefreshListener {
	public final PostDetailActivity activity;
	// 0 sends list responses to the video handler, any other value to the comment handler
	public final int mode;

	public PostDetailRefreshHandler(PostDetailActivity activity, int mode) {
		this.activity = activity;
		this.mode = mode;
	}

	@Override
	public void onRefresh() {
		PostDetailActivity.onRefreshRequested(activity);
	}

	@Override
	public void response(ArrayList model) {
		// Only mode 0 reaches the video handler, and every other value reaches the comment
		// handler.
		if (mode == 0) PostDetailActivity.onProductVideoReady(activity, model);
		else PostDetailActivity.onFunCommentListReady(activity, model);
	}
}
