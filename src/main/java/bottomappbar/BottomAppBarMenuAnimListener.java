/*
 * Animator listener that finishes a menu update on a BottomAppBar after its animation, unless the
 * animation was cancelled. On end it reads the bar's C0 value. If C0 is non-zero, it resets C0,
 * clears the menu and passes that value to k. It then calls B with the menu view, the alignment,
 * the fab flag and whether the menu was rebuilt.
 */
package bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarMenuAnimListener extends AnimatorListenerAdapter {
    public boolean cancelled;
    public final boolean animateFab;
    public final BottomAppBar bottomAppBar;
    public final int menuAlignment;
    public final ActionMenuView menuView;

    public BottomAppBarMenuAnimListener(BottomAppBar bottomAppBar, ActionMenuView menuView, int menuAlignment, boolean animateFab) {
        super();
        this.bottomAppBar = bottomAppBar;
        this.menuView = menuView;
        this.menuAlignment = menuAlignment;
        this.animateFab = animateFab;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Android calls onAnimationEnd even after a cancel, so this flag is what skips the end
        // work. The flag is never reset, so each listener suits a single run.
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
            BottomAppBar bottomAppBar = this.bottomAppBar;
            int pendingMenu = bottomAppBar.C0;
            boolean menuReplaced = pendingMenu != 0;
            if (pendingMenu != 0) {
                // C0 is set to zero before k runs, so its value is used only once.
                bottomAppBar.C0 = 0;
                bottomAppBar.getMenu().clear();
                bottomAppBar.k(pendingMenu);
            }
            int alignment = menuAlignment;
            boolean animate = animateFab;
            BottomAppBar bar = this.bottomAppBar;
            bar.B(this.menuView, alignment, animate, menuReplaced);
        }
    }
}
