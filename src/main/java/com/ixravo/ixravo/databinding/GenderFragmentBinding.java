/*
 * Binds the gender_fragment layout: a RelativeLayout root holding a button, two checkboxes, male
 * and female images with their labels, a LinearLayout item and three more text views. inflate
 * creates the tree, attaches it to a parent only on request, and passes it to bind. bind looks up
 * the eleven children one by one in a fixed order and builds the holder only after all of them are
 * found. The first missing child instead produces a NullPointerException that names its id.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class GenderFragmentBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CheckBox checked1;

  @NonNull
  public final CheckBox checked2;

  @NonNull
  public final ImageView female;

  @NonNull
  public final TextView femaleText;

  @NonNull
  public final LinearLayout genderItem;

  @NonNull
  public final ImageView male;

  @NonNull
  public final TextView maleText;

  @NonNull
  public final TextView selectYourGender;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * Private, so a GenderFragmentBinding exists only once bind has found all eleven views.
   */
  private GenderFragmentBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull CheckBox checked1, @NonNull CheckBox checked2, @NonNull ImageView female,
      @NonNull TextView femaleText, @NonNull LinearLayout genderItem, @NonNull ImageView male,
      @NonNull TextView maleText, @NonNull TextView selectYourGender, @NonNull TextView text1,
      @NonNull TextView text2) {
    this.rootView = rootView;
    this.button = button;
    this.checked1 = checked1;
    this.checked2 = checked2;
    this.female = female;
    this.femaleText = femaleText;
    this.genderItem = genderItem;
    this.male = male;
    this.maleText = maleText;
    this.selectYourGender = selectYourGender;
    this.text1 = text1;
    this.text2 = text2;
  }

  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static GenderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root and not parent; parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.gender_fragment, parent, false);
    // A null parent combined with attachToParent set to true throws a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenderFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup fall through to one shared error path after the
    // nested checks.
    missingId: {
      // Each lookup first records its id; for instance, if button, checked1 and checked2 are found
      // but female is not, id holds R.id.female when the block is left.
      id = R.id.button;
      Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.button);
      if (button != null) {
        id = R.id.checked1;
        CheckBox checked1 = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.checked1);
        if (checked1 != null) {
          id = R.id.checked2;
          CheckBox checked2 = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.checked2);
          if (checked2 != null) {
            id = R.id.female;
            ImageView female = (ImageView) ViewBindings.findChildViewById(rootView, R.id.female);
            if (female != null) {
              id = R.id.female_text;
              TextView femaleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.female_text);
              if (femaleText != null) {
                id = R.id.gender_item;
                // genderItem is typed as LinearLayout, so a different view under that id fails
                // with ClassCastException instead of the missing-view message.
                LinearLayout genderItem = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.gender_item);
                if (genderItem != null) {
                  id = R.id.male;
                  ImageView male = (ImageView) ViewBindings.findChildViewById(rootView, R.id.male);
                  if (male != null) {
                    id = R.id.male_text;
                    TextView maleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.male_text);
                    if (maleText != null) {
                      id = R.id.select_your_gender;
                      TextView selectYourGender = (TextView) ViewBindings.findChildViewById(rootView, R.id.select_your_gender);
                      if (selectYourGender != null) {
                        id = R.id.text1;
                        TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text1);
                        if (text1 != null) {
                          id = R.id.text2;
                          TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text2);
                          if (text2 != null) {
                            // The root is cast to RelativeLayout, so the layout's top element must
                            // be one.
                            return new GenderFragmentBinding((RelativeLayout) rootView, button,
                                checked1, checked2, female, femaleText, genderItem, male, maleText,
                                selectYourGender, text1, text2);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Only a null lookup leads here.
      break missingId;
    }
    // getResourceName maps the id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
