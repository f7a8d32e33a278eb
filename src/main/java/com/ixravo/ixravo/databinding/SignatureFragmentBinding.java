/*
 * Binds the signature_fragment layout, whose root is a RelativeLayout. Its fields are a cancel
 * text, a clear button, a DrawingView canvas, a save text, a container layout and two text labels.
 * inflate creates the tree and then calls bind. bind locates all seven children in a fixed order
 * and stops at the first one that is missing. It throws a NullPointerException naming that view,
 * so a returned binding holds every view non-null.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.services.DrawingView;

import androidx.viewbinding.ViewBindings;

public final class SignatureFragmentBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelSign;

  @NonNull
  public final Button clearSign;

  @NonNull
  public final DrawingView drawing;

  @NonNull
  public final TextView saveSign;

  @NonNull
  public final RelativeLayout signItem;

  @NonNull
  public final TextView signText;

  @NonNull
  public final TextView signTextSecond;

  private SignatureFragmentBinding(@NonNull final RelativeLayout rootView,
      @NonNull final TextView cancelSign, @NonNull final Button clearSign,
      @NonNull final DrawingView drawing, @NonNull final TextView saveSign,
      @NonNull final RelativeLayout signItem, @NonNull final TextView signText,
      @NonNull final TextView signTextSecond) {
    this.rootView = rootView;
    this.cancelSign = cancelSign;
    this.clearSign = clearSign;
    this.drawing = drawing;
    this.saveSign = saveSign;
    this.signItem = signItem;
    this.signText = signText;
    this.signTextSecond = signTextSecond;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static SignatureFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignatureFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens afterwards when
    // attachToParent is true, and then parent must be non-null or addView throws a
    // NullPointerException.
    final View root = inflater.inflate(R.layout.signature_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureFragmentBinding bind(@NonNull final View rootView) {
    // id holds the view that was looked up last, so it names the missing one on failure.
    int id;
    // The only way out of this block without returning is a failed lookup, so the code after it
    // always throws.
    missingId: {
      id = R.id.cancel_sign;
      final TextView cancelSign = (TextView) ViewBindings.findChildViewById(rootView, R.id.cancel_sign);
      if (cancelSign != null) {
        id = R.id.clear_sign;
        final Button clearSign = (Button) ViewBindings.findChildViewById(rootView, R.id.clear_sign);
        if (clearSign != null) {
          id = R.id.drawing;
          // The view with id drawing must be a DrawingView, or this cast throws
          // ClassCastException.
          final DrawingView drawing = (DrawingView) ViewBindings.findChildViewById(rootView, R.id.drawing);
          if (drawing != null) {
            id = R.id.save_sign;
            // Example: if save_sign is absent, cancel_sign, clear_sign and drawing are found and
            // id becomes save_sign. The lookup returns null and no later lookup runs. The
            // exception message then names save_sign, and the views already found are dropped.
            final TextView saveSign = (TextView) ViewBindings.findChildViewById(rootView, R.id.save_sign);
            if (saveSign != null) {
              id = R.id.sign_item;
              final RelativeLayout signItem = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.sign_item);
              if (signItem != null) {
                id = R.id.sign_text;
                final TextView signText = (TextView) ViewBindings.findChildViewById(rootView, R.id.sign_text);
                if (signText != null) {
                  id = R.id.sign_text_second;
                  final TextView signTextSecond = (TextView) ViewBindings.findChildViewById(rootView, R.id.sign_text_second);
                  if (signTextSecond != null) {
                    // The root must be a RelativeLayout for this cast. The binding keeps the views
                    // it found and does not look them up again.
                    return new SignatureFragmentBinding((RelativeLayout) rootView, cancelSign, clearSign, drawing, saveSign, signItem, signText, signTextSecond);
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName expands the id saved for the failed lookup into a readable name for the
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
