/*
 * A frame layout that stores the media content and image scale type for a native ad. When a
 * delegate is attached, it forwards each new value to that delegate. The has* flags record that a
 * setter ran, even if it was given null.
 */
package ads.nativead;

import android.content.Context;
import android.os.RemoteException;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.km;
import com.google.android.gms.internal.ads.x10;

import ads.MediaContent;

import app.session.DelegateWrapper;

import wrapper.ObjectWrapper;

public final class NativeMediaView extends FrameLayout
{
	public MediaContent        mediaContent;
	public boolean             hasMediaContent;
	public ImageView.ScaleType scaleType;
	/**
	 * Set to true by setImageScaleType even when the scale type passed in is null.
	 */
	public boolean             hasScaleType;
	public RequestHandler      delegateHolder;
	public DelegateWrapper     delegateWrapper;

	public NativeMediaView(Context context)
	{
		super(context);
	}

	public MediaContent getMediaContent()
	{
		return mediaContent;
	}

	public void setImageScaleType(ImageView.ScaleType scaleType)
	{
		hasScaleType = true;
		this.scaleType = scaleType;

		DelegateWrapper wrapper = delegateWrapper;
		if(wrapper != null)
		{
			// The wrapper's listener must be a SaveGiftSuccessListener, or this cast throws
			// ClassCastException.
			km delegate = ((SaveGiftSuccessListener) wrapper.listener).delegate;
			// A null scale type is still stored on this view, but it is never forwarded to the
			// delegate.
			if(delegate != null && scaleType != null)
			{
				try
				{
					delegate.j5(new ObjectWrapper<>(scaleType));
				}
				catch(RemoteException e)
				{
					// The failure is only logged. The value stays stored on this view, and the
					// caller is not told.
					x10.e("Unable to call setMediaViewImageScaleType on delegate", e);
				}
			}
		}
	}

	public void setMediaContent(MediaContent mediaContent)
	{
		hasMediaContent = true;
		this.mediaContent = mediaContent;

		// The holder's payload must be a SaveGiftSuccessListener. Null content is forwarded as
		// well.
		RequestHandler handler = delegateHolder;
		if(handler != null)
			((SaveGiftSuccessListener) handler.payload).updateMediaContent(mediaContent);
	}
}
