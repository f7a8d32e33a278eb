/*
 * Links Android layout resource IDs to the binding classes that wrap views inflated from those
 * layouts, and links tag strings back to layout IDs. In getDataBinder, a layout resource ID is
 * first turned into a small local number from 1 to 21 through INTERNAL_LAYOUT_ID_LOOKUP. The
 * switch then picks the binding class for that number, but only after the root view's tag equals
 * the expected "layout/<name>_0" string. getLayoutId goes the other way, from tag string to
 * resource ID, through InnerLayoutIdLookup, and convertBrIdToString turns a binding property ID
 * into its name. All tables are static and filled once when the class loads, so every instance
 * reads the same data.
 */
package com.ixravo.ixravo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixravo.ixravo.databinding.ActivityDefaultBindingImpl;
import com.ixravo.ixravo.databinding.ActivityDeliveryBindingImpl;
import com.ixravo.ixravo.databinding.ActivityGenderDateBindingImpl;
import com.ixravo.ixravo.databinding.ActivityPostDetailsBindingImpl;
import com.ixravo.ixravo.databinding.ActivityPresentationBindingImpl;
import com.ixravo.ixravo.databinding.ActivitySignInBindingImpl;
import com.ixravo.ixravo.databinding.ActivitySplashBindingImpl;
import com.ixravo.ixravo.databinding.ChatMsgBindingImpl;
import com.ixravo.ixravo.databinding.ChatRoomBindingImpl;
import com.ixravo.ixravo.databinding.ChatRoomMsgBindingImpl;
import com.ixravo.ixravo.databinding.CountryFragmentBindingImpl;
import com.ixravo.ixravo.databinding.FormItemBindingImpl;
import com.ixravo.ixravo.databinding.ItemListBindingImpl;
import com.ixravo.ixravo.databinding.PaymentRadiobtnBindingImpl;
import com.ixravo.ixravo.databinding.PhoneFragmentBindingImpl;
import com.ixravo.ixravo.databinding.PinFragmentBindingImpl;
import com.ixravo.ixravo.databinding.PresentationFragmentBindingImpl;
import com.ixravo.ixravo.databinding.ProductListFragmentBindingImpl;
import com.ixravo.ixravo.databinding.SignAnimBindingImpl;
import com.ixravo.ixravo.databinding.SignInFragmentBindingImpl;
import com.ixravo.ixravo.databinding.SpinnerItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the 21 layouts appears in four places: a LAYOUT_ constant, an INTERNAL_LAYOUT_ID_LOOKUP
 * entry, a switch case in getDataBinder, and an InnerLayoutIdLookup entry. Adding or renaming a
 * layout means changing all four together, or lookups in one direction will miss.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, never 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder relies on that 0 to mean that the layout is not one of these 21.
   */
  private static final int LAYOUT_ACTIVITYDEFAULT = 1;

  private static final int LAYOUT_ACTIVITYDELIVERY = 2;

  private static final int LAYOUT_ACTIVITYGENDERDATE = 3;

  private static final int LAYOUT_ACTIVITYPOSTDETAILS = 4;

  private static final int LAYOUT_ACTIVITYPRESENTATION = 5;

  private static final int LAYOUT_ACTIVITYSIGNIN = 6;

  private static final int LAYOUT_ACTIVITYSPLASH = 7;

  private static final int LAYOUT_CHATMSG = 8;

  private static final int LAYOUT_CHATROOM = 9;

  private static final int LAYOUT_CHATROOMMSG = 10;

  private static final int LAYOUT_COUNTRYFRAGMENT = 11;

  private static final int LAYOUT_FORMITEM = 12;

  private static final int LAYOUT_ITEMLIST = 13;

  private static final int LAYOUT_PAYMENTRADIOBTN = 14;

  private static final int LAYOUT_PHONEFRAGMENT = 15;

  private static final int LAYOUT_PINFRAGMENT = 16;

  private static final int LAYOUT_PRESENTATIONFRAGMENT = 17;

  private static final int LAYOUT_PRODUCTLISTFRAGMENT = 18;

  private static final int LAYOUT_SIGNANIM = 19;

  private static final int LAYOUT_SIGNINFRAGMENT = 20;

  private static final int LAYOUT_SPINNERITEM = 21;

  /**
   * Keys are R.layout resource IDs and values are the LAYOUT_ constants above. The capacity of 21
   * equals the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each put links one resource ID to its local number. No two constants share a value, so the
    // switch in getDataBinder can tell every layout apart.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixravo.ixravo.R.layout.activity_default, LAYOUT_ACTIVITYDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixravo.ixravo.R.layout.activity_delivery, LAYOUT_ACTIVITYDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixravo.ixravo.R.layout.activity_gender_date, LAYOUT_ACTIVITYGENDERDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixravo.ixravo.R.layout.activity_post_details, LAYOUT_ACTIVITYPOSTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixravo.ixravo.R.layout.activity_presentation, LAYOUT_ACTIVITYPRESENTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixravo.ixravo.R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixravo.ixravo.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixravo.ixravo.R.layout.chat_msg, LAYOUT_CHATMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixravo.ixravo.R.layout.chat_room, LAYOUT_CHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixravo.ixravo.R.layout.chat_room_msg, LAYOUT_CHATROOMMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixravo.ixravo.R.layout.country_fragment, LAYOUT_COUNTRYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixravo.ixravo.R.layout.form_item, LAYOUT_FORMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixravo.ixravo.R.layout.item_list, LAYOUT_ITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixravo.ixravo.R.layout.payment_radiobtn, LAYOUT_PAYMENTRADIOBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixravo.ixravo.R.layout.phone_fragment, LAYOUT_PHONEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixravo.ixravo.R.layout.pin_fragment, LAYOUT_PINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixravo.ixravo.R.layout.presentation_fragment, LAYOUT_PRESENTATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixravo.ixravo.R.layout.product_list_fragment, LAYOUT_PRODUCTLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixravo.ixravo.R.layout.sign_anim, LAYOUT_SIGNANIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixravo.ixravo.R.layout.sign_in_fragment, LAYOUT_SIGNINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixravo.ixravo.R.layout.spinner_item, LAYOUT_SPINNERITEM);
  }

  /**
   * Builds the binding for a single root view in three steps. The layout ID is mapped to a local
   * number, the view's tag is checked against the one tag string this layout expects, and the
   * matching BindingImpl is then constructed from the component and view. Each case either returns
   * a new binding or throws, so the final return null is reached only for layout IDs missing from
   * the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: passing R.layout.chat_msg yields 8 (LAYOUT_CHATMSG). Any resource ID not put in the
    // static block yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 skips the tag check entirely and falls through to return null, so a foreign
    // layout ID never causes an exception here.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these 21. An untagged view of
      // such a layout ends in a RuntimeException rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // All 21 local numbers have a case, and every case ends in a return or a throw, so no case
      // falls through into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDEFAULT: {
          // The literal is the receiver of equals, so the comparison needs an equal String. A tag
          // of any other type, or a string for a different layout such as "layout/chat_room_0",
          // reaches the IllegalArgumentException below, and its message includes the received tag.
          if ("layout/activity_default_0".equals(tag)) {
            return new ActivityDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_default is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDELIVERY: {
          if ("layout/activity_delivery_0".equals(tag)) {
            return new ActivityDeliveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delivery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGENDERDATE: {
          if ("layout/activity_gender_date_0".equals(tag)) {
            return new ActivityGenderDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gender_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSTDETAILS: {
          if ("layout/activity_post_details_0".equals(tag)) {
            return new ActivityPostDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRESENTATION: {
          if ("layout/activity_presentation_0".equals(tag)) {
            return new ActivityPresentationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_presentation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNIN: {
          if ("layout/activity_sign_in_0".equals(tag)) {
            return new ActivitySignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // Example: layoutId R.layout.chat_msg maps to 8 and lands here. A view tagged
        // "layout/chat_msg_0" gets a ChatMsgBindingImpl, and any other tag throws.
        case  LAYOUT_CHATMSG: {
          if ("layout/chat_msg_0".equals(tag)) {
            return new ChatMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATROOM: {
          if ("layout/chat_room_0".equals(tag)) {
            return new ChatRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_room is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATROOMMSG: {
          if ("layout/chat_room_msg_0".equals(tag)) {
            return new ChatRoomMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_room_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTRYFRAGMENT: {
          if ("layout/country_fragment_0".equals(tag)) {
            return new CountryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for country_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FORMITEM: {
          if ("layout/form_item_0".equals(tag)) {
            return new FormItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for form_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIST: {
          if ("layout/item_list_0".equals(tag)) {
            return new ItemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTRADIOBTN: {
          if ("layout/payment_radiobtn_0".equals(tag)) {
            return new PaymentRadiobtnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_radiobtn is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONEFRAGMENT: {
          if ("layout/phone_fragment_0".equals(tag)) {
            return new PhoneFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PINFRAGMENT: {
          if ("layout/pin_fragment_0".equals(tag)) {
            return new PinFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pin_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PRESENTATIONFRAGMENT: {
          if ("layout/presentation_fragment_0".equals(tag)) {
            return new PresentationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for presentation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTLISTFRAGMENT: {
          if ("layout/product_list_fragment_0".equals(tag)) {
            return new ProductListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNANIM: {
          if ("layout/sign_anim_0".equals(tag)) {
            return new SignAnimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_anim is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNINFRAGMENT: {
          if ("layout/sign_in_fragment_0".equals(tag)) {
            return new SignInFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_in_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SPINNERITEM: {
          if ("layout/spinner_item_0".equals(tag)) {
            return new SpinnerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for spinner_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is, for layouts this mapper does not know.
    return null;
  }

  /**
   * This overload handles a layout whose binding spans several root views. A null or empty array
   * returns null before any lookup, and only views[0] is used for the tag check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For any of the 21 known layouts, a tagged first view passes the null check. The switch has
    // no cases, so that call ends at return null. An untagged first view still throws.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Returns a single extra mapper, from the data binding library's base adapters, as a dependency
   * of this one. The capacity of 1 matches that one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks up the property name for a binding property ID in InnerBrLookup. For example, 3 gives
   * "msg". SparseArray.get returns null for an ID not in the table, so callers receive null for
   * unknown IDs.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The reverse of the tag check in getDataBinder: it turns a tag string such as
   * "layout/pin_fragment_0" into R.layout.pin_fragment.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, the same 0 that an unknown tag gives below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps a missing key from unboxing null into an int, which would throw a
    // NullPointerException. Unknown tags therefore give 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the five binding property names, keyed by property ID 0 to 4. Entry 0 is "_all" and the
   * rest are the variable names "details", "item", "msg" and "post".
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "details");
      sKeys.put(2, "item");
      sKeys.put(3, "msg");
      sKeys.put(4, "post");
    }

    /**
     * The private constructor keeps this holder from being instantiated. Only its static table is
     * used.
     */
    private InnerBrLookup() {}
  }

  /**
   * Maps each tag string to its layout resource ID. Every key must be exactly the string that
   * getDataBinder compares for the same layout, or getLayoutId and getDataBinder would disagree
   * about which tag belongs to a layout.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Each key follows the pattern "layout/" plus the layout name plus "_0". It must match
      // character for character the literal in the switch case for the same layout.
      sKeys.put("layout/activity_default_0", com.ixravo.ixravo.R.layout.activity_default);
      sKeys.put("layout/activity_delivery_0", com.ixravo.ixravo.R.layout.activity_delivery);
      sKeys.put("layout/activity_gender_date_0", com.ixravo.ixravo.R.layout.activity_gender_date);
      sKeys.put("layout/activity_post_details_0", com.ixravo.ixravo.R.layout.activity_post_details);
      sKeys.put("layout/activity_presentation_0", com.ixravo.ixravo.R.layout.activity_presentation);
      sKeys.put("layout/activity_sign_in_0", com.ixravo.ixravo.R.layout.activity_sign_in);
      sKeys.put("layout/activity_splash_0", com.ixravo.ixravo.R.layout.activity_splash);
      sKeys.put("layout/chat_msg_0", com.ixravo.ixravo.R.layout.chat_msg);
      sKeys.put("layout/chat_room_0", com.ixravo.ixravo.R.layout.chat_room);
      sKeys.put("layout/chat_room_msg_0", com.ixravo.ixravo.R.layout.chat_room_msg);
      sKeys.put("layout/country_fragment_0", com.ixravo.ixravo.R.layout.country_fragment);
      sKeys.put("layout/form_item_0", com.ixravo.ixravo.R.layout.form_item);
      sKeys.put("layout/item_list_0", com.ixravo.ixravo.R.layout.item_list);
      sKeys.put("layout/payment_radiobtn_0", com.ixravo.ixravo.R.layout.payment_radiobtn);
      sKeys.put("layout/phone_fragment_0", com.ixravo.ixravo.R.layout.phone_fragment);
      sKeys.put("layout/pin_fragment_0", com.ixravo.ixravo.R.layout.pin_fragment);
      sKeys.put("layout/presentation_fragment_0", com.ixravo.ixravo.R.layout.presentation_fragment);
      sKeys.put("layout/product_list_fragment_0", com.ixravo.ixravo.R.layout.product_list_fragment);
      sKeys.put("layout/sign_anim_0", com.ixravo.ixravo.R.layout.sign_anim);
      sKeys.put("layout/sign_in_fragment_0", com.ixravo.ixravo.R.layout.sign_in_fragment);
      sKeys.put("layout/spinner_item_0", com.ixravo.ixravo.R.layout.spinner_item);
    }

    /**
     * The private constructor keeps this holder from being instantiated. The class is used only
     * through sKeys, which getLayoutId reads.
     */
    private InnerLayoutIdLookup() {}
  }
}
