/*
 * A LinearLayout whose only constructor passes a null Context to its superclass.
 */
package app.widgets;

import android.widget.LinearLayout;

public final class RootLinearLayout extends LinearLayout {
    protected RootLinearLayout() {
        super(null);
    }
}
