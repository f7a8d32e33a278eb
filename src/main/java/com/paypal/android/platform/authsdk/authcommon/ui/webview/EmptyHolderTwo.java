/*
 * Declares an empty final class that holds no state.
 */
package com.paypal.android.platform.authsdk.authcommon.ui.webview;

public final class EmptyHolderTwo {
}
