/*
 * Binds a list of cart orders to RecyclerView rows. Each row shows the order's HTML-formatted
 * amounts and delivery texts, a CODE_128 barcode image and a horizontal product list, and wires
 * buttons for tracking, sharing, scoring, repeating and cancelling. Click listeners and callback
 * objects reach the adapter through public static entry points, which forward to private instance
 * methods. Those methods send server work through a PersonalViewModel owned by the adapter and
 * react in callbacks. The public Score field styles the score button of every row alike, and
 * eventDismiss and mEvent are handed on to the score sheet and to the cancel flow.
 */
package com.ixravo.ixravo.adapter.Personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.ClickDispatcher;
import com.ixravo.ixravo.activity.PersonalMapTrackingActivity;
import com.ixravo.ixravo.activity.PostListActivity;
import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.adapter.Bottom_intemt.AdapterClickListener;
import com.ixravo.ixravo.adapter.Bottom_intemt.CartIntentAdapter;
import com.ixravo.ixravo.bottom_intent.OrderScoreBottomFragment;
import com.ixravo.ixravo.circle_image.CircleImageView;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.fragments.BarcodeFragment;
import com.ixravo.ixravo.fragments.Chat.ImageZoomFragment;
import com.ixravo.ixravo.fragments.ConfirmOptions;
import com.ixravo.ixravo.fragments.Personal.TrackItemList;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.intefaces.Live.IChatList;
import com.ixravo.ixravo.model.Delivery.GetCartOrder;
import com.ixravo.ixravo.model.Delivery.TrackItem;
import com.ixravo.ixravo.model.Fun.SaveShareResp;
import com.ixravo.ixravo.viewmodel.PersonalViewModel;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public class PersonalCartAdapter extends RecyclerView.Adapter<PersonalCartAdapter.PersonalCartViewHolder> {

    /**
     * Stored by reference from the constructor, so getItemCount and binding always see the
     * caller's current list contents.
     */
    private final List<GetCartOrder> cartList;
    private final Context mContext;
    public IStringCallbacks eventDismiss;
    /**
     * One value for all rows, not per order: null hides the score group and greys the icon, a
     * positive value greys the icon, and zero or below highlights it with a pulse and a warning.
     */
    public Integer Score;
    public String cartUUID;
    /**
     * Created once per adapter. Cancel, track, share and copy requests all go through this one
     * instance.
     */
    private final PersonalViewModel vm = new PersonalViewModel();
    /**
     * Replaced each time a score sheet is opened, so it refers only to the latest one.
     */
    private OrderScoreBottomFragment bottomSheetFragment;
    /**
     * Called with an empty list when a cancel request either succeeds or fails. It is null-checked
     * at both places.
     */
    public IChatList mEvent;

    @NonNull
    @Override
    public PersonalCartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only to supply layout params. attachToRoot is false because the
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_cart_item, parent, false);
        return new PersonalCartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PersonalCartViewHolder holder, int position) {
        // Null entries return before any view is touched.
        final GetCartOrder item = cartList.get(position);
        if (item == null)
            return;

        // The tracking sheet and its view are built on every bind, before any tap, so a tracking
        // click already has the dialog and view to fill. The cast means the context must be a
        // PostListActivity.
        final BottomSheetDialog mOptionsDialog = new BottomSheetDialog(mContext, R.style.CoffeeDialog);
        final View view = ((PostListActivity) mContext).getLayoutInflater().inflate(R.layout.tracking_list, null);
        mOptionsDialog.setContentView(view);

        final ImageView arrow = view.findViewById(R.id.arrow);
        final ImageView arrow2 = view.findViewById(R.id.arrow2);
        // Both arrows are flipped and then run the move_down animation. Only the first one gets a
        // linear interpolator, so the second keeps whatever its resource defines.
        arrow.setRotation(180);
        arrow2.setRotation(180);
        final Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.move_down);
        final Animation anim2 = AnimationUtils.loadAnimation(mContext, R.anim.move_down);
        anim.setInterpolator(new LinearInterpolator());
        arrow.setAnimation(anim);
        arrow2.setAnimation(anim2);
        anim.start();
        anim2.start();

        // The prebuilt sheet view and dialog travel with the click, so the track response can fill
        // that same view.
        holder.mTracking.setOnClickListener(clicked -> onTrackingClick(
                view, clicked, mOptionsDialog, this, item
        ));

        holder.mShare.setOnClickListener(new ClickDispatcher(3, this, item));

        // item.Edit switches the row between modes: editable orders show the score, repeat and
        // tracking controls, and the cancel group appears only when there is also no barcode.
        holder.mScoreText.setVisibility(item.Edit ? View.VISIBLE : View.GONE);
        holder.mScore.setVisibility(item.Edit ? View.VISIBLE : View.GONE);
        holder.mToOrder.setVisibility(item.Edit ? View.VISIBLE : View.GONE);
        holder.mTracking.setVisibility(item.Edit ? View.VISIBLE : View.GONE);
        holder.mToOrderText.setVisibility(item.Edit ? View.VISIBLE : View.GONE);
        holder.mCancelOrder.setVisibility(item.Edit &&
                        item.Barcode == null
                        ? View.VISIBLE : View.GONE);

        // This visibility is assigned again below from Score, and that later assignment is the one
        // the row keeps.
        holder.mScoreOrder.setVisibility(item.Edit && item.Barcode == null
                ? View.GONE : View.VISIBLE);

        // An order with a barcode gets a 400 by 200 image. If encoding fails, getBarcode returns
        // null and the view is hidden.
        if (item.Barcode != null) {
            final Bitmap bitmap = getBarcode(item.Barcode, 400, 200);
            if (bitmap != null) {
                holder.mBarcode.setImageBitmap(bitmap);
                holder.mBarcode.setVisibility(View.VISIBLE);

                // The zoom view receives the same bitmap that is shown in the row, so nothing is
                // encoded again.
                holder.mBarcode.setOnClickListener(v -> onBarcodeClick(
                        this, bitmap, item, v
                ));
            } else
                holder.mBarcode.setVisibility(View.GONE);

        } else {
            holder.mBarcode.setVisibility(View.GONE);
        }

        holder.mScore.setOnClickListener(v -> onScoreTagClick(this, item, v));
        holder.mScoreOrder.setOnClickListener(new AdapterClickListener(this, item, 2));

        // Score alone decides whether the score group shows. For example, Score = 2 shows it and
        // Score = null hides it, whatever item.Edit is.
        holder.mScoreOrder.setVisibility(Score == null ? View.GONE : View.VISIBLE);

        // Rows are recycled, so any pulse or warning from a previously bound order is cleared
        // before the Score branches decide again.
        holder.mPulsatorLayout.stop();
        holder.mWarning.setVisibility(View.GONE);

        // Trace of the branches: null gives a grey icon; 3 also gives a grey icon; 0 gives a green
        // background, a white icon and a started pulse. In that last branch Score is non-null, so
        // the score group was just made visible and the warning always shows.
        if (Score == null) {
            holder.mScore.setBackgroundResource(0);
            holder.mScore.setImageResource(R.drawable.score_5_grey);
        } else if (Score > 0) {
            holder.mScore.setBackgroundResource(0);
            holder.mScore.setImageResource(R.drawable.score_5_grey);
        } else {
            holder.mScore.setBackgroundResource(R.drawable.btn_notification_green);
            holder.mScore.setImageResource(R.drawable.score_5_white);
            holder.mPulsatorLayout.start();
            if (holder.mScoreOrder.getVisibility() == View.VISIBLE)
                holder.mWarning.setVisibility(View.VISIBLE);
        }

        // The same pattern repeats for every text field below: null hides the view, otherwise the
        // value is parsed as HTML in compact mode and shown.
        if (item.DateChar == null)
            holder.mDate.setVisibility(View.GONE);
        else {
            holder.mDate.setText(Html.fromHtml(item.DateChar, Html.FROM_HTML_MODE_COMPACT));
            holder.mDate.setVisibility(View.VISIBLE);
        }

        if (item.ValueChar == null)
            holder.mValue.setVisibility(View.GONE);
        else {
            holder.mValue.setText(Html.fromHtml(item.ValueChar, Html.FROM_HTML_MODE_COMPACT));
            holder.mValue.setVisibility(View.VISIBLE);
        }

        if (item.PostageChar == null)
            holder.mPostage.setVisibility(View.GONE);
        else {
            holder.mPostage.setText(Html.fromHtml(item.PostageChar, Html.FROM_HTML_MODE_COMPACT));
            holder.mPostage.setVisibility(View.VISIBLE);
        }

        if (item.DiscountChar == null)
            holder.mDiscountValue.setVisibility(View.GONE);
        else {
            holder.mDiscountValue.setText(Html.fromHtml(item.DiscountChar, Html.FROM_HTML_MODE_COMPACT));
            holder.mDiscountValue.setVisibility(View.VISIBLE);
        }

        if (item.TotalValueChar == null)
            holder.mWholeValue.setVisibility(View.GONE);
        else {
            holder.mWholeValue.setText(Html.fromHtml(item.TotalValueChar, Html.FROM_HTML_MODE_COMPACT));
            holder.mWholeValue.setVisibility(View.VISIBLE);
        }

        if (item.PaymentTypeName == null)
            holder.mPaymentTypeName.setVisibility(View.GONE);
        else {
            // Only PaymentTypeName is null-checked. The delivery name is appended after a comma
            // exactly as it is.
            holder.mPaymentTypeName.setText(Html.fromHtml(item.PaymentTypeName + ", " +
                    item.DeliveryTypeName, Html.FROM_HTML_MODE_COMPACT));
            holder.mPaymentTypeName.setVisibility(View.VISIBLE);
        }

        if (item.TrackingText == null)
            holder.mTrackingText.setVisibility(View.GONE);
        else {
            holder.mTrackingText.setText(Html.fromHtml(item.TrackingText, Html.FROM_HTML_MODE_COMPACT));
            holder.mTrackingText.setVisibility(View.VISIBLE);
        }

        if (item.ParcelNo == null)
            holder.mParcelNo.setVisibility(View.GONE);
        else {
            holder.mParcelNo.setText(Html.fromHtml(item.ParcelNo, Html.FROM_HTML_MODE_COMPACT));
            holder.mParcelNo.setVisibility(View.VISIBLE);
        }

        if (item.Descr == null)
            holder.mDescr.setVisibility(View.GONE);
        else {
            holder.mDescr.setText(Html.fromHtml(item.Descr, Html.FROM_HTML_MODE_COMPACT));
            holder.mDescr.setVisibility(View.VISIBLE);
        }

        if (item.ETA == null)
            holder.mETA.setVisibility(View.GONE);
        else {
            holder.mETA.setText(Html.fromHtml(item.ETA, Html.FROM_HTML_MODE_COMPACT));
            holder.mETA.setVisibility(View.VISIBLE);
        }

        // The count shows only when it is positive. Both null and 0 hide it, and the number is
        // rendered as plain digits.
        if (item.WholeQuantity != null && item.WholeQuantity > 0) {
            holder.mWholeCount.setVisibility(View.VISIBLE);
            holder.mWholeCount.setText(String.valueOf(item.WholeQuantity));
        } else
            holder.mWholeCount.setVisibility(View.GONE);

        // Only the first product's name is checked to decide whether the list is shown. The inner
        // adapter gets the context and the whole item list through its fields before it is
        // attached.
        final CartIntentAdapter adapter = new CartIntentAdapter();
        if (item.Item.get(0).ProductName != null) {
            adapter.mContext = mContext;
            adapter.mCartList = item.Item;
            // A new horizontal layout manager is set on each bind, replacing the one left by the
            // previous row on this holder.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            holder.mProductList.setLayoutManager(mLayoutManager);
            holder.mProductList.setAdapter(adapter);
        } else
            holder.mProductList.setAdapter(null);

        holder.mCartBtn.setOnClickListener(v -> onCopyCart(
                this, item, v
        ));

        // The delete confirmation sheet is also built per bind, here through a ScreenActivity
        // cast, and is handed to the cancel button's listener together with its view.
        BottomSheetDialog mOptionsDeleteDialog = new BottomSheetDialog(mContext, R.style.CoffeeDialog);
        View viewDelete = ((ScreenActivity) mContext).getLayoutInflater()
                .inflate(R.layout.chat_list_delete, null);
        mOptionsDeleteDialog.setContentView(viewDelete);

        holder.mCartCancelRtn.setOnClickListener(new CartOrderClickListener(
                viewDelete, mOptionsDeleteDialog, this, item
        ));
    }

    @Override
    public int getItemCount() {
        // The size of the shared list, read on every call, so it always matches the caller's list.
        return cartList.size();
    }

    /**
     * The binding code and the handlers cast the context to PostListActivity and ScreenActivity,
     * so it has to be an activity that satisfies those casts.
     */
    public PersonalCartAdapter(List<GetCartOrder> serviceList, Context mContext) {
        this.mContext = mContext;
        this.cartList = serviceList;
    }

    // Entry points used by the click listener and callback classes of this adapter.
    public static void onShowCart(PersonalCartAdapter adapter, GetCartOrder item) {
        adapter.showCartIfQuantitySet(item);
    }

    public static void onShareCart(PersonalCartAdapter adapter, GetCartOrder item, View view) {
        adapter.shareCartOrder(item, view);
    }

    public static void onTrackLoaded(PersonalCartAdapter adapter, View view, GetCartOrder item,
                                     BottomSheetDialog mOptionsDialog, TrackItem trackItem) {
        adapter.showTrackingDialog(view, item, mOptionsDialog, trackItem);
    }

    public static void onCopyCart(PersonalCartAdapter adapter, GetCartOrder item, View view) {
        adapter.copyCartOrder(item, view);
    }

    public static void onCancelOrderClick(View viewDelete, View view, BottomSheetDialog mOptionsDialog,
                                          PersonalCartAdapter adapter, GetCartOrder item) {
        adapter.confirmCancelOrder(mOptionsDialog, viewDelete, item, view);
    }

    public static void onTrackingClick(View view, View clicked, BottomSheetDialog mOptionsDialog,
                                       PersonalCartAdapter adapter, GetCartOrder item) {
        adapter.loadCartTrack(item, view, mOptionsDialog, clicked);
    }

    public static void onScoreButtonClick(PersonalCartAdapter adapter, GetCartOrder item, View view) {
        adapter.openCartCommentFromButton(item, view);
    }

    public static void onShareResponse(PersonalCartAdapter adapter, SaveShareResp response) {
        adapter.sendShareIntent(response);
    }

    public static void onBarcodeClick(PersonalCartAdapter adapter, Bitmap bitmap, GetCartOrder item, View view) {
        adapter.openBarcodeZoom(bitmap, item, view);
    }

    public static void onDialogBarcodeClick(PersonalCartAdapter adapter, Bitmap bitmap, GetCartOrder item,
                                            BottomSheetDialog mOptionsDialog, View view) {
        adapter.openBarcodeZoomAndDismiss(bitmap, item, mOptionsDialog, view);
    }

    public static void onScoreTagClick(PersonalCartAdapter adapter, GetCartOrder item, View view) {
        adapter.openCartCommentFromTag(item, view);
    }

    /**
     * All row views are looked up once when the holder is created. Static labels are localised
     * here rather than on each bind.
     */
    public static class PersonalCartViewHolder extends RecyclerView.ViewHolder {

        public final TextView mWholeValue;
        public final TextView mPostage;
        public final TextView mDiscountValue;
        public final TextView mValue;
        public final TextView mPaymentTypeName;
        public final TextView mParcelNo;
        public final TextView mTrackingText;
        public final TextView mDescr;
        public final TextView mETA;
        public final TextView mDate;
        public final RecyclerView mProductList;
        public final TextView mWholeCount;
        public final CircleImageView mCartBtn;
        public final ImageView mScore;
        public final RelativeLayout mToOrder;
        public final TextView mToOrderText;
        public final TextView mScoreText;
        public final RelativeLayout mCancelOrder;
        public final RelativeLayout mScoreOrder;
        public final CircleImageView mCartCancelRtn;
        public final Button mTracking;
        public final ImageView mShare;
        public final ImageView mBarcode;
        public final TextView mWarning;
        public final PulsatorLayout mPulsatorLayout;

        public PersonalCartViewHolder(@NonNull View itemView) {
            super(itemView);

            mWholeValue = itemView.findViewById(R.id.WholeValue);
            mPostage = itemView.findViewById(R.id.Postage);
            mDiscountValue = itemView.findViewById(R.id.DiscountValue);
            mValue = itemView.findViewById(R.id.Value);
            mPaymentTypeName = itemView.findViewById(R.id.PaymentTypeName);
            mParcelNo = itemView.findViewById(R.id.ParcelNo);
            mTrackingText = itemView.findViewById(R.id.TrackingText);
            mDescr = itemView.findViewById(R.id.Descr);
            mETA = itemView.findViewById(R.id.ETA);
            mDate = itemView.findViewById(R.id.date);
            mProductList = itemView.findViewById(R.id.product_list);
            mWholeCount = itemView.findViewById(R.id.cart_whole_count);
            mCartBtn = itemView.findViewById(R.id.cart_checkout_cart);
            mScore = itemView.findViewById(R.id.cart_score);
            mToOrder = itemView.findViewById(R.id.cart_checkout_group);
            mToOrderText = itemView.findViewById(R.id.cart_checkout_text);
            mScoreText = itemView.findViewById(R.id.cart_score_text);
            mCancelOrder = itemView.findViewById(R.id.cart_cancel_group);
            mScoreOrder = itemView.findViewById(R.id.cart_score_group);
            mCartCancelRtn = itemView.findViewById(R.id.cart_cancel);
            mTracking = itemView.findViewById(R.id.tracking);
            mShare = itemView.findViewById(R.id.share_btn);
            mBarcode = itemView.findViewById(R.id.barcode);
            mWarning = itemView.findViewById(R.id.personal_warning);
            mPulsatorLayout = itemView.findViewById(R.id.comment_pulsator);

            // mDate and mPaymentTypeName receive a label here, but binding calls setText on them
            // whenever their data is non-null, which replaces it.
            Localisation.setString(mDate, "Date");
            Localisation.setString(mScoreText, "Score");
            Localisation.setString(mPaymentTypeName, "Payment method");
            Localisation.setString(itemView.findViewById(R.id.cart_cancel_text), "Cancel order");
            Localisation.setString(itemView.findViewById(R.id.cart_checkout_text), "Repeat order");
            Localisation.setString(itemView.findViewById(R.id.tracking), "Tracking");
            Localisation.setString(itemView.findViewById(R.id.cart_score_text), "Score");
        }
    }

    /**
     * Runs only when the sheet is not already showing, so repeated taps never stack a second
     * confirmation.
     */
    private void confirmCancelOrder(BottomSheetDialog mOptionsDialog, View viewDelete, GetCartOrder item, View view) {
        if (!mOptionsDialog.isShowing()) {
            new ConfirmOptions(
                    viewDelete, null, Localisation.strings.get("Are you sure you want to delete order?"),
                    null, mContext, mOptionsDialog, null,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((ScreenActivity) mContext).sendEvent("cart_canceled",
                                    "id", String.valueOf(item.CartUUID));
                            // Both the success and the failure callback report an empty list to
                            // mEvent. Only success also logs order_canceled to both loggers.
                            vm.cancelOrder(item.CartUUID, s -> {
                                final Bundle bundle = new Bundle();
                                // String.valueOf turns a null UUID into the text "null" instead of
                                // throwing.
                                bundle.putString("cart_uuid", String.valueOf(item.CartUUID));
                                bundle.putString("user_uuid", String.valueOf(Config.getUserUUID()));
                                ((ScreenActivity) mContext).logger.logEvent("order_canceled", bundle);
                                ((ScreenActivity) mContext).mFirebaseAnalytics.logEvent("order_canceled", bundle);
                                if (mEvent != null)
                                    mEvent.response(new ArrayList<>());
                            },
                                    s -> {
                                        if (mEvent != null)
                                            mEvent.response(new ArrayList<>());
                                    });
                            // The sheet closes as soon as the request is sent. The server response
                            // arrives later through the callbacks above.
                            mOptionsDialog.cancel();
                        }
                    });
            // Shown only after ConfirmOptions has been built with the sheet's view, so the sheet
            // opens with its content in place.
            mOptionsDialog.show();
        }
    }

    private void loadCartTrack(GetCartOrder item, View view, BottomSheetDialog mOptionsDialog, View onItemClick) {
        // The track is requested by CartUUID. The callback object carries the view, item and
        // dialog that showTrackingDialog needs once the track data arrives.
        vm.getCartTrack(item.CartUUID,
                new ChatTrackCallbacks(this, view,
                        item, mOptionsDialog));
    }


    private void showTrackingDialog(
            View view, GetCartOrder item, BottomSheetDialog mOptionsDialog, TrackItem trackItem
    ) {

        ((ScreenActivity) mContext).sendEvent("personal_order_track", null, null);

        final ImageView barcode = view.findViewById(R.id.barcode_bth);
        // The barcode is drawn wider here than in the row, at 800 by 200 against 400 by 200. If
        // getBarcode returns null, which covers any encoding exception, the image is hidden.
        final Bitmap bitmap = getBarcode(item.Barcode, 800, 200);
        if (bitmap != null) {
            barcode.setImageBitmap(bitmap);
            barcode.setVisibility(View.VISIBLE);

            barcode.setOnClickListener(v -> onDialogBarcodeClick(
                    this, bitmap, item, mOptionsDialog, v
            ));

        } else {
            barcode.setVisibility(View.GONE);
        }

        Localisation.setString(view.findViewById(R.id.btn_map), "On map");
        // Opens the map screen for this order's CartUUID.
        view.findViewById(R.id.on_map_item).setOnClickListener(v1 -> {
            setUpMapTracking(item.CartUUID);
        });

        // The instance is not kept. It receives the track data, the sheet view and the context.
        new TrackItemList(trackItem, view, mContext);

        // If the sheet is already open, it stays open and its view is simply updated, so a second
        // response does not show it twice.
        if (!mOptionsDialog.isShowing())
            mOptionsDialog.show();
    }

    private void setUpMapTracking(String item) {
        final Intent intent = new Intent(mContext, PersonalMapTrackingActivity.class);
        // The map activity receives the order under the extra key "cartUUID".
        intent.putExtra("cartUUID", item);
        mContext.startActivity(intent);
    }

    private void shareCartOrder(GetCartOrder item, View view) {
        // The share text comes from the server. ShareResponseCallback receives the response and
        // holds this adapter.
        vm.shareCart(item.CartUUID, new ShareResponseCallback(this));
    }

    private void sendShareIntent(SaveShareResp response) {
        // A null response does nothing and shows no chooser.
        if (response != null) {
            final Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // The body is the server text, a space, and then the link. For example, a Text of "My
            // order" gives "My order " followed by the link.
            final String fullString = response.Text + " " + response.ShareLink;
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, response.Subject);
            sendIntent.putExtra(Intent.EXTRA_TEXT, fullString);
            mContext.startActivity(Intent.createChooser(sendIntent, "Choose sharing method"));
        }
    }

    private void copyCartOrder(GetCartOrder item, View view) {
        // The copied order returned by the server goes through onShowCart, which opens the cart
        // only when that copy has a quantity.
        vm.saveCartCopy(item.CartUUID, order -> onShowCart(this, order));
    }

    private void openCartCommentFromButton(GetCartOrder item, View view) {
        // Both the button and the tag route to the same comment sheet for this order's CartUUID.
        getCartComment(item.CartUUID);
    }

    private void openCartCommentFromTag(GetCartOrder item, View view) {
        getCartComment(item.CartUUID);
    }

    private void getCartComment(String cartUUID) {
        // A new sheet is created on every open. The current eventDismiss, possibly null, is copied
        // onto it, so later changes to the field do not reach an open sheet.
        bottomSheetFragment = new OrderScoreBottomFragment(mContext, cartUUID);
        bottomSheetFragment.eventDismiss = eventDismiss;
        ((ScreenActivity) mContext).setFragment(bottomSheetFragment);
    }

    private void openBarcodeZoom(Bitmap bitmap, GetCartOrder item, View view) {
        // The static ImageZoomFragment.isOpen flag is checked first, so a barcode zoom is not
        // pushed while it is set.
        if (!ImageZoomFragment.isOpen)
            ((PostListActivity) mContext).setFragment(new BarcodeFragment(bitmap, item.Barcode));
    }

    private void openBarcodeZoomAndDismiss(Bitmap bitmap, GetCartOrder item, BottomSheetDialog mOptionsDialog, View view) {
        // The tracking sheet is cancelled only when the zoom actually opens. While the flag is
        // set, the sheet stays as it is.
        if (!ImageZoomFragment.isOpen) {
            ((PostListActivity) mContext).setFragment(new BarcodeFragment(bitmap, item.Barcode));
            mOptionsDialog.cancel();
        }
    }

    private void showCartIfQuantitySet(GetCartOrder item) {
        // Null and 0 both leave the cart closed. Any other quantity, negative ones included, opens
        // it.
        if (item.WholeQuantity != null && item.WholeQuantity != 0)
            ((ScreenActivity) mContext).showCart();
    }

    /**
     * Encodes text as a CODE_128 barcode and draws it black on white into an ARGB_8888 bitmap. It
     * returns null when anything throws.
     */
    private Bitmap getBarcode(String text, int width, int height) {
        BitMatrix bitMatrix;
        try {
            Hashtable<EncodeHintType, ErrorCorrectionLevel> hintMap = new Hashtable<>();
            hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);

            MultiFormatWriter codeWriter;
            codeWriter = new MultiFormatWriter();
            bitMatrix = codeWriter.encode(text, BarcodeFormat.CODE_128, width, height, hintMap);

            // The bitmap size is read back from the matrix instead of reusing the requested width
            // and height.
            int wdt = bitMatrix.getWidth();
            int hdt = bitMatrix.getHeight();
            Bitmap bmp = Bitmap.createBitmap(wdt, hdt, Bitmap.Config.ARGB_8888);

            // Pixels are set one at a time. For a 400 by 200 request that is 80,000 setPixel
            // calls, and one happens on every bind of a row with a barcode.
            for (int i = 0; i < wdt; i++) {
                for (int j = 0; j < hdt; j++) {
                    bmp.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK : Color.WHITE);
                }
            }
            return bmp;

        } catch (Exception iae) {
            iae.printStackTrace();
            return null;
        }
    }
}
