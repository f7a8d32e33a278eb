package com.ixravo.ixravo.bottom_intent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A BottomSheetBehavior whose dragging by the user can be locked. While locked, touches and nested
 * scrolls are not taken by the sheet, so only setState moves it. It starts unlocked, which behaves
 * as the plain BottomSheetBehavior. The sheet view must name this class in its
 * app:layout_behavior inside a CoordinatorLayout for from to find it.
 */
public class UserLockBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    private boolean mAllowUserDragging = true;

    public UserLockBottomSheetBehavior() {
        super();
    }

    public UserLockBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * False locks the sheet against the user's drags; true gives them back.
     */
    public void setAllowUserDragging(boolean allowUserDragging) {
        mAllowUserDragging = allowUserDragging;
    }

    public boolean isAllowUserDragging() {
        return mAllowUserDragging;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        if (!mAllowUserDragging) return false;
        return super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        if (!mAllowUserDragging) return false;
        return super.onTouchEvent(parent, child, event);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child,
                                       @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        if (!mAllowUserDragging) return false;
        return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }

    /**
     * The behaviour of a direct child of a CoordinatorLayout. Throws IllegalArgumentException when
     * the view has no CoordinatorLayout parent or its behaviour is not this class.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public static <V extends View> UserLockBottomSheetBehavior<V> from(@NonNull V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof UserLockBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with UserLockBottomSheetBehavior");
        }
        return (UserLockBottomSheetBehavior<V>) behavior;
    }
}
