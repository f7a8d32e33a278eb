/*
 * Forwards a favorite flag and an ArrayList reply to PostDetailActivity. Photo and legal-document
 * callbacks share response(ArrayList), so mode selects the static handler that gets the list, and
 * the favorite flag ignores mode.
 */
package com.ixravo.ixravo.activity;

import com.ixravo.ixravo.intefaces.IFavoriteCallbacks;
import com.ixravo.ixravo.intefaces.IPhotoCallbacks;
import com.ixravo.ixravo.intefaces.Order.IProductLegalCallbacks;

import java.util.ArrayList;

public final class PostDetailPhotoHandler
		implements IPhotoCallbacks, IFavoriteCallbacks, IProductLegalCallbacks {
	public final PostDetailActivity activity;
	// 0 sends list responses to the photo handler, any other value to the legal handler
	public final int mode;

	public PostDetailPhotoHandler(PostDetailActivity activity, int mode) {
		this.activity = activity;
		this.mode = mode;
	}

	@Override
	public void response(boolean isFavorite) {
		PostDetailActivity.onFavoriteChanged(activity, isFavorite);
	}

	@Override
	public void response(ArrayList model) {
		// Mode 0 sends the list to onFunPhotosReady, and any other value sends it to
		// onProductLegalReady.
		if (mode == 0) PostDetailActivity.onFunPhotosReady(activity, model);
		else PostDetailActivity.onProductLegalReady(activity, model);
	}
}
