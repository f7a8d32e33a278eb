/*
 * Sends a view click to one of two static handlers, chosen by kind. The handler receives the
 * stored target, the stored extra and the clicked view, so one listener class can serve both the
 * camera screen and the PDF signing screen.
 */
package com.ixravo.ixravo.fragments.Personal;

import android.graphics.Bitmap;
import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ClickDispatcher(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // Case 0 expects target to be a PersonalCameraFragment and extra a Bitmap. Any other kind
        // expects a PersonalPdfFragment and a SignatureFragment. A mismatched pair throws
        // ClassCastException on click.
        switch (this.kind) {
            case 0:
                PersonalCameraFragment.finishWithBitmap(
                        (PersonalCameraFragment) this.target,
                        (Bitmap) this.extra,
                        view);
                break;
            default:
                PersonalPdfFragment.forwardSignToggle(
                        (PersonalPdfFragment) this.target,
                        (SignatureFragment) this.extra,
                        view);
                break;
        }
    }
}
