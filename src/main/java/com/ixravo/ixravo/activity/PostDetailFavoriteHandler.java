/*
 * Gathers several PostDetailActivity callbacks in one object: a favorite flag, a share reply and
 * an ArrayList reply. Video list and product description callbacks both arrive through
 * response(ArrayList), so mode chooses between them. The favorite and share callbacks ignore mode.
 */
package com.ixravo.ixravo.activity;

import com.ixravo.ixravo.intefaces.IFavoriteCallbacks;
import com.ixravo.ixravo.intefaces.IShareCallbacks;
import com.ixravo.ixravo.intefaces.Order.IProductDescrCallbacks;
import com.ixravo.ixravo.intefaces.Products.IVideoListCallbacks;
import com.ixravo.ixravo.model.Fun.SaveShareResp;

import java.util.ArrayList;

public final class PostDetailFavoriteHandler
		implements IVideoListCallbacks, IFavoriteCallbacks, IProductDescrCallbacks, IShareCallbacks {
	public final PostDetailActivity activity;
	// 0 sends list responses to the video handler, any other value to the description handler
	public final int mode;

	public PostDetailFavoriteHandler(PostDetailActivity activity, int mode) {
		this.activity = activity;
		this.mode = mode;
	}

	@Override
	public void response(boolean isFavorite) {
		PostDetailActivity.onFavoriteToggled(activity, isFavorite);
	}

	@Override
	public void response(SaveShareResp model) {
		PostDetailActivity.onShareResponse(activity, model);
	}

	@Override
	public void response(ArrayList model) {
		// Mode 0 gives onFunVideoReady, and every other value gives onProductDescrReady.
		if (mode == 0) PostDetailActivity.onFunVideoReady(activity, model);
		else PostDetailActivity.onProductDescrReady(activity, model);
	}
}
