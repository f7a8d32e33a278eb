/*
 * Declares the abstract content of a native ad (body, headline, image and wrapped media view),
 * plus empty nested callback, loader and listener types.
 */
package ads.nativead;

import ads.AdImage;

import wrapper.WrappedObject;

public abstract class NativeAdContent
{
	public static abstract class Callback
	{
	}

	public static abstract class Loader
	{
	}

	public static interface Listener
	{
	}

	public abstract String getBody();
	public abstract AdImage getImage();
	public abstract WrappedObject getMediaView();
	public abstract String getHeadline();
}
