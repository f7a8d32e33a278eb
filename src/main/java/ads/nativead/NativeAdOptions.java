/*
 * Holds a fixed set of native ad request settings. Callers fill the mutable Builder, then pass it
 * to the constructor, which copies every field into the final fields.
 */
package ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions
{
	/**
	 * Defaults: mediaAspectRatio starts at 1, the other ints at 0, the booleans at false, and
	 * videoOptions at null.
	 */
	public static final class Builder
	{
		public boolean      returnUrlsForImages     = false;
		public int          imageOrientation        = 0;
		public boolean      requestMultipleImages   = false;
		public int          mediaAspectRatio        = 1;
		public VideoOptions videoOptions;
		public boolean      customControlsRequested = false;
		public boolean      startMuted              = false;
		public int          adChoicesPlacement      = 0;
	}

	public final boolean      returnUrlsForImages;
	public final int          imageOrientation;
	public final boolean      requestMultipleImages;
	public final int          mediaAspectRatio;
	public final VideoOptions videoOptions;
	public final boolean      customControlsRequested;
	public final boolean      startMuted;
	public final int          adChoicesPlacement;

	/**
	 * Later changes to the builder don't affect this object. The exception is videoOptions: only
	 * its reference is taken, so both point to the same VideoOptions object.
	 */
	public NativeAdOptions(Builder builder)
	{
		returnUrlsForImages     = builder.returnUrlsForImages;
		imageOrientation        = builder.imageOrientation;
		requestMultipleImages   = builder.requestMultipleImages;
		mediaAspectRatio        = builder.mediaAspectRatio;
		videoOptions            = builder.videoOptions;
		startMuted              = builder.startMuted;
		customControlsRequested = builder.customControlsRequested;
		adChoicesPlacement      = builder.adChoicesPlacement;
	}
}
