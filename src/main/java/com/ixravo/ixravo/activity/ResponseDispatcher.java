/*
 * Carries three captured values, host, payload and adapter, into one of three static handlers and
 * reads them differently depending on which callback fires. The ArrayList constructor sets up the
 * document-list path, and the ScreenActivity constructor sets up either the track path or the
 * photo-upload path, depending on what is passed.
 */
package com.ixravo.ixravo.activity;

import android.content.Intent;

import com.google.android.gms.maps.GoogleMap;
import com.ixravo.ixravo.adapter.AdapterCross;
import com.ixravo.ixravo.adapter.Personal.PersonalDocumentItemAdapter;
import com.ixravo.ixravo.intefaces.IReffDocumentLegalHtmlCallbacks;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.intefaces.ITrackListCallbacks;
import com.ixravo.ixravo.model.Delivery.TrackItem;

import java.util.ArrayList;

public final class ResponseDispatcher
		implements ITrackListCallbacks, IReffDocumentLegalHtmlCallbacks, IStringCallbacks {
	public final Object host;
	public final Cloneable payload;
	public final Object adapter;

	/**
	 * For the TrackItem callback, payload must be an ArrayList and the listener a GoogleMap. For the
	 * String callback, payload must be an Intent and the listener an IStringCallbacks.
	 */
	public ResponseDispatcher(ScreenActivity host, Cloneable paramArray, Object listener) {
		this.host = host;
		this.payload = paramArray;
		this.adapter = listener;
	}

	/**
	 * The Boolean is stored in host and the AdapterCross in adapter. With this instance only
	 * response(ArrayList) runs without a failing cast, unless host is null.
	 */
	public ResponseDispatcher(ArrayList catalog, Boolean editable, AdapterCross parent) {
		this.payload = catalog;
		this.host = editable;
		this.adapter = parent;
	}

	@Override public void response(ArrayList list) {
		// Receives the list from the callback, while catalog, editable and parent come from the
		// constructor.
		PersonalDocumentItemAdapter.fillDocumentList((ArrayList) payload, (Boolean) host, (AdapterCross) adapter, list);
	}

	/**
	 * A host that is not a PersonalMapTrackingActivity, or a payload that is not an ArrayList,
	 * throws ClassCastException here.
	 */
	@Override public void response(TrackItem model) {
		PersonalMapTrackingActivity.redrawTrack(
				(PersonalMapTrackingActivity) host,
				(ArrayList) payload,
				(GoogleMap) adapter,
				model);
	}

	@Override public void response(String model) {
		// Needs a PostDetailActivity host; any other non-null host throws ClassCastException
		// before the upload handler runs.
		PostDetailActivity.onPhotoUploaded(
				(PostDetailActivity) host,
				(Intent) payload,
				(IStringCallbacks) adapter,
				model);
	}
}
