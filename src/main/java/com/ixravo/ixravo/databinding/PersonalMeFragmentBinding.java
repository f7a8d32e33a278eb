/*
 * Binds the personal_me_fragment layout, whose root is a SwipeRefreshLayout, to twenty-six typed
 * child references plus the root. Either inflate overload builds the layout and passes its root to
 * bind, and bind can also be called on an existing root. bind checks each required id in
 * declaration order and either returns a binding whose view fields are all non-null or throws a
 * NullPointerException naming the first id it could not find. Field names mirror the layout ids,
 * including ids written in camelCase such as editPhone and phoneSmsItem, so renaming an id in the
 * layout changes both the lookup and the field.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.circle_image.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class PersonalMeFragmentBinding {
  /**
   * This is the root returned by getRoot. The same object is also exposed as swipeContainer,
   * because bind assigns the cast root to both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final Button btnSettings;

  @NonNull
  public final Button calendarBtn;

  @NonNull
  public final LinearLayout cart;

  @NonNull
  public final Button checkPhone;

  @NonNull
  public final AppCompatEditText editName;

  @NonNull
  public final ImageView editPhone;

  @NonNull
  public final CircleImageView imgPersonal;

  @NonNull
  public final Spinner langList;

  @NonNull
  public final TextView language;

  @NonNull
  public final LinearLayout linerLayuot;

  /**
   * The type is the imported third-party login widget. bind casts to exactly this class, so the
   * layout must use it or a subclass, or the cast throws ClassCastException.
   */
  @NonNull
  public final LoginButton loginButton;

  @NonNull
  public final TextView personalPp;

  @NonNull
  public final LinearLayout phoneSmsItem;

  @NonNull
  public final TextView phoneSmsText;

  /**
   * Typed as ImageView, so callers get a plain image view here rather than a compound button with
   * checked state. The same applies to radioMale.
   */
  @NonNull
  public final ImageView radioFemale;

  @NonNull
  public final ImageView radioMale;

  @NonNull
  public final Button resend;

  /**
   * The type is the imported sign-in widget class, and the cast in bind holds this to the same
   * rule as loginButton.
   */
  @NonNull
  public final SignInButton signInButton;

  @NonNull
  public final TextView signOptText;

  @NonNull
  public final TextInputEditText smsCode;

  /**
   * This field is not found by id. It is the root view itself, cast once in bind.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * This field and telEdit are distinct views with different types, TextInputEditText and
   * AppCompatEditText, so they are looked up under separate ids and cannot be swapped.
   */
  @NonNull
  public final TextInputEditText tel;

  @NonNull
  public final Button telBtn;

  @NonNull
  public final AppCompatEditText telEdit;

  /**
   * Typed as Button, so any countdown text or enabled state shown here is driven entirely by
   * callers through the Button API.
   */
  @NonNull
  public final Button timer;

  @NonNull
  public final TextView userAvatarName;

  /**
   * The constructor is private, so bind is the only way to build a binding, and it supplies every
   * argument already null-checked. Parameter order must match the call at the end of bind, where
   * twenty-eight views are passed positionally.
   */
  private PersonalMeFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView birthday, @NonNull Button btnSettings, @NonNull Button calendarBtn,
      @NonNull LinearLayout cart, @NonNull Button checkPhone,
      @NonNull AppCompatEditText editName, @NonNull ImageView editPhone,
      @NonNull CircleImageView imgPersonal, @NonNull Spinner langList, @NonNull TextView language,
      @NonNull LinearLayout linerLayuot, @NonNull LoginButton loginButton,
      @NonNull TextView personalPp, @NonNull LinearLayout phoneSmsItem,
      @NonNull TextView phoneSmsText, @NonNull ImageView radioFemale, @NonNull ImageView radioMale,
      @NonNull Button resend, @NonNull SignInButton signInButton, @NonNull TextView signOptText,
      @NonNull TextInputEditText smsCode, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextInputEditText tel, @NonNull Button telBtn, @NonNull AppCompatEditText telEdit,
      @NonNull Button timer, @NonNull TextView userAvatarName) {
    this.rootView = rootView;
    this.birthday = birthday;
    this.btnSettings = btnSettings;
    this.calendarBtn = calendarBtn;
    this.cart = cart;
    this.checkPhone = checkPhone;
    this.editName = editName;
    this.editPhone = editPhone;
    this.imgPersonal = imgPersonal;
    this.langList = langList;
    this.language = language;
    this.linerLayuot = linerLayuot;
    this.loginButton = loginButton;
    this.personalPp = personalPp;
    this.phoneSmsItem = phoneSmsItem;
    this.phoneSmsText = phoneSmsText;
    this.radioFemale = radioFemale;
    this.radioMale = radioMale;
    this.resend = resend;
    this.signInButton = signInButton;
    this.signOptText = signOptText;
    this.smsCode = smsCode;
    this.swipeContainer = swipeContainer;
    this.tel = tel;
    this.telBtn = telBtn;
    this.telEdit = telEdit;
    this.timer = timer;
    this.userAvatarName = userAvatarName;
  }

  /**
   * Returns the SwipeRefreshLayout passed to bind, which is also the swipeContainer field.
   */
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflated root gets no layout params until it is placed in a container.
   */
  @NonNull
  public static PersonalMeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always asked not to attach, so it returns the layout root that bind expects
   * rather than the parent. The root is then added manually when attachToParent is true, which
   * requires a non-null parent, otherwise addView on null throws NullPointerException.
   */
  @NonNull
  public static PersonalMeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.personal_me_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each found view is cast to its field type, so an id present under a different class throws
   * ClassCastException rather than reaching the missing-view message. The searches run below
   * rootView, not on it, which is why swipeContainer is taken from the root directly.
   */
  @NonNull
  public static PersonalMeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed check jumps out of this labeled block to the error code after it, with id left at
    // the id that failed. For example, if the sms_code view is absent, twenty lookups pass, id is
    // R.id.sms_code at the break, and the message names sms_code.
    missingId: {
      id = R.id.birthday;
      TextView birthday = (TextView) ViewBindings.findChildViewById(rootView, R.id.birthday);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      Button btnSettings = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_settings);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.calendar_btn;
      Button calendarBtn = (Button) ViewBindings.findChildViewById(rootView, R.id.calendar_btn);
      if (calendarBtn == null) {
        break missingId;
      }

      id = R.id.cart;
      LinearLayout cart = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.cart);
      if (cart == null) {
        break missingId;
      }

      id = R.id.check_phone;
      Button checkPhone = (Button) ViewBindings.findChildViewById(rootView, R.id.check_phone);
      if (checkPhone == null) {
        break missingId;
      }

      id = R.id.edit_name;
      AppCompatEditText editName = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.edit_name);
      if (editName == null) {
        break missingId;
      }

      id = R.id.editPhone;
      ImageView editPhone = (ImageView) ViewBindings.findChildViewById(rootView, R.id.editPhone);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.img_personal;
      CircleImageView imgPersonal = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.img_personal);
      if (imgPersonal == null) {
        break missingId;
      }

      id = R.id.lang_list;
      Spinner langList = (Spinner) ViewBindings.findChildViewById(rootView, R.id.lang_list);
      if (langList == null) {
        break missingId;
      }

      id = R.id.language;
      TextView language = (TextView) ViewBindings.findChildViewById(rootView, R.id.language);
      if (language == null) {
        break missingId;
      }

      id = R.id.liner_layuot;
      LinearLayout linerLayuot = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.liner_layuot);
      if (linerLayuot == null) {
        break missingId;
      }

      id = R.id.login_button;
      LoginButton loginButton = (LoginButton) ViewBindings.findChildViewById(rootView, R.id.login_button);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.personal_pp;
      TextView personalPp = (TextView) ViewBindings.findChildViewById(rootView, R.id.personal_pp);
      if (personalPp == null) {
        break missingId;
      }

      id = R.id.phoneSmsItem;
      LinearLayout phoneSmsItem = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.phoneSmsItem);
      if (phoneSmsItem == null) {
        break missingId;
      }

      id = R.id.phone_sms_text;
      TextView phoneSmsText = (TextView) ViewBindings.findChildViewById(rootView, R.id.phone_sms_text);
      if (phoneSmsText == null) {
        break missingId;
      }

      id = R.id.radioFemale;
      ImageView radioFemale = (ImageView) ViewBindings.findChildViewById(rootView, R.id.radioFemale);
      if (radioFemale == null) {
        break missingId;
      }

      id = R.id.radioMale;
      ImageView radioMale = (ImageView) ViewBindings.findChildViewById(rootView, R.id.radioMale);
      if (radioMale == null) {
        break missingId;
      }

      id = R.id.resend;
      Button resend = (Button) ViewBindings.findChildViewById(rootView, R.id.resend);
      if (resend == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      SignInButton signInButton = (SignInButton) ViewBindings.findChildViewById(rootView, R.id.sign_in_button);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.sign_opt_text;
      TextView signOptText = (TextView) ViewBindings.findChildViewById(rootView, R.id.sign_opt_text);
      if (signOptText == null) {
        break missingId;
      }

      id = R.id.sms_code;
      TextInputEditText smsCode = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.sms_code);
      if (smsCode == null) {
        break missingId;
      }

      // No lookup is needed here because the root is the container itself. id still holds sms_code
      // at this point, but the next break can only follow the reassignment to tel.
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView;

      id = R.id.tel;
      TextInputEditText tel = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.tel);
      if (tel == null) {
        break missingId;
      }

      id = R.id.tel_btn;
      Button telBtn = (Button) ViewBindings.findChildViewById(rootView, R.id.tel_btn);
      if (telBtn == null) {
        break missingId;
      }

      id = R.id.tel_edit;
      AppCompatEditText telEdit = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.tel_edit);
      if (telEdit == null) {
        break missingId;
      }

      id = R.id.timer;
      Button timer = (Button) ViewBindings.findChildViewById(rootView, R.id.timer);
      if (timer == null) {
        break missingId;
      }

      id = R.id.user_avatar_name;
      TextView userAvatarName = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_avatar_name);
      if (userAvatarName == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeeded. The root is cast a second time for
      // rootView, matching swipeContainer.
      return new PersonalMeFragmentBinding((SwipeRefreshLayout) rootView, birthday, btnSettings,
          calendarBtn, cart, checkPhone, editName, editPhone, imgPersonal, langList, language,
          linerLayuot, loginButton, personalPp, phoneSmsItem, phoneSmsText, radioFemale, radioMale,
          resend, signInButton, signOptText, smsCode, swipeContainer, tel, telBtn, telEdit, timer,
          userAvatarName);
    }
    // This converts the numeric id into its package:type/entry resource name so the error names
    // the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for every failed lookup, so callers never receive a binding with a null view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
