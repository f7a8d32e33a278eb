// Stand-in for android-simple-tooltip's SimpleTooltip (not served by any registry): a popup with a text, placed beside an anchor view, dismissed by touches or by the app.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The content is a layout given with contentView(layout, textId), its TextView textId showing the
 * text, or else a plain TextView. show() places it above, below, left or right of the anchor (the
 * gravity: TOP, BOTTOM, START/LEFT, END/RIGHT, or CENTER over it), kept on screen. A touch outside
 * the content dismisses it when dismissOnOutsideTouch, a tap inside when dismissOnInsideTouch;
 * the OnDismissListener is told once. The dimming overlay with its highlight around the anchor and
 * the bounce animation of the library are not drawn: transparentOverlay, highlightShape and
 * animated are kept but change nothing on screen.
 */
public class SimpleTooltip implements PopupWindow.OnDismissListener {
  public static final int HIGHLIGHT_SHAPE_OVAL = 0;
  public static final int HIGHLIGHT_SHAPE_RECTANGULAR = 1;

  public interface OnDismissListener {
    void onDismiss(SimpleTooltip tooltip);
  }

  private final View anchorView;
  private final int gravity;
  private final boolean dismissOnInsideTouch;
  private final boolean dismissOnOutsideTouch;
  private final OnDismissListener onDismissListener;
  private final View contentView;
  private final PopupWindow popupWindow;
  private boolean dismissed;

  private SimpleTooltip(Builder builder) {
    this.anchorView = builder.anchorView;
    this.gravity = builder.gravity;
    this.dismissOnInsideTouch = builder.dismissOnInsideTouch;
    this.dismissOnOutsideTouch = builder.dismissOnOutsideTouch;
    this.onDismissListener = builder.onDismissListener;

    Context context = builder.context;
    TextView textView;
    if (builder.contentLayoutId != 0) {
      contentView = LayoutInflater.from(context).inflate(builder.contentLayoutId, null, false);
      View text = contentView.findViewById(builder.textViewId);
      if (!(text instanceof TextView)) {
        throw new IllegalArgumentException("textViewId does not name a TextView of the content layout");
      }
      textView = (TextView) text;
    } else {
      textView = new TextView(context);
      textView.setBackgroundColor(Color.parseColor("#1E88E5"));
      textView.setTextColor(Color.WHITE);
      int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
      textView.setPadding(padding, padding, padding, padding);
      contentView = textView;
    }
    textView.setText(builder.text);

    popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    popupWindow.setClippingEnabled(true);
    popupWindow.setFocusable(false);
    popupWindow.setOutsideTouchable(true);
    popupWindow.setTouchInterceptor(this::onTouch);
    popupWindow.setOnDismissListener(this);
  }

  private boolean onTouch(View v, MotionEvent event) {
    boolean outside = event.getAction() == MotionEvent.ACTION_OUTSIDE
        || event.getX() < 0 || event.getY() < 0
        || event.getX() >= contentView.getWidth() || event.getY() >= contentView.getHeight();
    if (outside) {
      if (dismissOnOutsideTouch) {
        dismiss();
        return true;
      }
      return false;
    }
    if (dismissOnInsideTouch && event.getAction() == MotionEvent.ACTION_UP) {
      dismiss();
      return true;
    }
    return false;
  }

  /** A view of the content, to fill in or listen to before or after show(). */
  @SuppressWarnings("unchecked")
  public <T extends View> T findViewById(int id) {
    return (T) contentView.findViewById(id);
  }

  public void show() {
    if (dismissed || popupWindow.isShowing()) {
      return;
    }
    if (anchorView.getWindowToken() != null) {
      showNow();
    } else {
      // Not attached yet: shown once the anchor is in a window.
      anchorView.post(this::showNow);
    }
  }

  private void showNow() {
    if (dismissed || popupWindow.isShowing() || anchorView.getWindowToken() == null) {
      return;
    }
    View root = anchorView.getRootView();
    contentView.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.AT_MOST),
        View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.AT_MOST));
    int width = contentView.getMeasuredWidth();
    int height = contentView.getMeasuredHeight();
    int[] location = new int[2];
    anchorView.getLocationOnScreen(location);
    int centerX = location[0] + anchorView.getWidth() / 2;
    int centerY = location[1] + anchorView.getHeight() / 2;
    int x;
    int y;
    switch (Gravity.getAbsoluteGravity(gravity, anchorView.getLayoutDirection()) & ~Gravity.RELATIVE_LAYOUT_DIRECTION) {
      case Gravity.TOP:
        x = centerX - width / 2;
        y = location[1] - height;
        break;
      case Gravity.LEFT:
        x = location[0] - width;
        y = centerY - height / 2;
        break;
      case Gravity.RIGHT:
        x = location[0] + anchorView.getWidth();
        y = centerY - height / 2;
        break;
      case Gravity.CENTER:
        x = centerX - width / 2;
        y = centerY - height / 2;
        break;
      default:
        x = centerX - width / 2;
        y = location[1] + anchorView.getHeight();
        break;
    }
    x = Math.max(0, Math.min(x, root.getWidth() - width));
    y = Math.max(0, Math.min(y, root.getHeight() - height));
    popupWindow.showAtLocation(root, Gravity.NO_GRAVITY, x, y);
  }

  public boolean isShowing() {
    return popupWindow.isShowing();
  }

  public void dismiss() {
    if (dismissed) {
      return;
    }
    if (popupWindow.isShowing()) {
      popupWindow.dismiss();
    } else {
      onDismiss();
    }
  }

  @Override
  public void onDismiss() {
    if (dismissed) {
      return;
    }
    dismissed = true;
    if (onDismissListener != null) {
      onDismissListener.onDismiss(this);
    }
  }

  public static class Builder {
    private final Context context;
    private View anchorView;
    private CharSequence text = "";
    private int gravity = Gravity.BOTTOM;
    private boolean animated;
    private boolean transparentOverlay = true;
    private int highlightShape = HIGHLIGHT_SHAPE_OVAL;
    private boolean dismissOnInsideTouch = true;
    private boolean dismissOnOutsideTouch = true;
    private OnDismissListener onDismissListener;
    private int contentLayoutId;
    private int textViewId;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder anchorView(View anchorView) {
      this.anchorView = anchorView;
      return this;
    }

    public Builder text(CharSequence text) {
      this.text = text;
      return this;
    }

    public Builder gravity(int gravity) {
      this.gravity = gravity;
      return this;
    }

    public Builder animated(boolean animated) {
      this.animated = animated;
      return this;
    }

    public Builder transparentOverlay(boolean transparentOverlay) {
      this.transparentOverlay = transparentOverlay;
      return this;
    }

    public Builder highlightShape(int highlightShape) {
      this.highlightShape = highlightShape;
      return this;
    }

    public Builder dismissOnInsideTouch(boolean dismissOnInsideTouch) {
      this.dismissOnInsideTouch = dismissOnInsideTouch;
      return this;
    }

    public Builder dismissOnOutsideTouch(boolean dismissOnOutsideTouch) {
      this.dismissOnOutsideTouch = dismissOnOutsideTouch;
      return this;
    }

    public Builder onDismissListener(OnDismissListener onDismissListener) {
      this.onDismissListener = onDismissListener;
      return this;
    }

    /** The content layout, and the id of the TextView in it that shows the text. */
    public Builder contentView(int contentLayoutId, int textViewId) {
      this.contentLayoutId = contentLayoutId;
      this.textViewId = textViewId;
      return this;
    }

    public SimpleTooltip build() {
      if (context == null) {
        throw new IllegalArgumentException("Context not specified.");
      }
      if (anchorView == null) {
        throw new IllegalArgumentException("Anchor view not specified.");
      }
      return new SimpleTooltip(this);
    }
  }
}
