// Stand-in for Google Mobile Ads (play-services-ads is not served): the video options of a native ad request, as NativeAdOptions holds them.
package com.google.android.gms.ads;

public final class VideoOptions {
  private final boolean startMuted;
  private final boolean customControlsRequested;
  private final boolean clickToExpandRequested;

  private VideoOptions(Builder builder) {
    this.startMuted = builder.startMuted;
    this.customControlsRequested = builder.customControlsRequested;
    this.clickToExpandRequested = builder.clickToExpandRequested;
  }

  public boolean getStartMuted() {
    return startMuted;
  }

  public boolean getCustomControlsRequested() {
    return customControlsRequested;
  }

  public boolean getClickToExpandRequested() {
    return clickToExpandRequested;
  }

  public static final class Builder {
    private boolean startMuted = true;
    private boolean customControlsRequested;
    private boolean clickToExpandRequested;

    public Builder setStartMuted(boolean startMuted) {
      this.startMuted = startMuted;
      return this;
    }

    public Builder setCustomControlsRequested(boolean customControlsRequested) {
      this.customControlsRequested = customControlsRequested;
      return this;
    }

    public Builder setClickToExpandRequested(boolean clickToExpandRequested) {
      this.clickToExpandRequested = clickToExpandRequested;
      return this;
    }

    public VideoOptions build() {
      return new VideoOptions(this);
    }
  }
}
