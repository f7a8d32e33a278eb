/*
 * Wallet bottom sheet that shows a horizontal, snapping list of referral cards and the first gift
 * resource with a pulsing highlight. When the view is created it sets the localized texts, starts
 * a repeating shake on the update button and the arrow animations, and requests the referral card.
 * Each resume requests the resources again. Both loads return through PersonalViewModel callbacks
 * that fill the views, and onStart sets the sheet's peek height to the measured content height.
 */
package com.ixravo.ixravo.bottom_intent;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.adapter.Fun.adapterFunModels.GiftsModel;
import com.ixravo.ixravo.adapter.Personal.PersonalReffCartAdapter;
import com.ixravo.ixravo.adapter.ResourceAdapter;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.model.Delivery.RefCart;
import com.ixravo.ixravo.services.ImageSetter;
import com.ixravo.ixravo.viewmodel.PersonalViewModel;

import java.util.ArrayList;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public class WalletBottomFragment extends BottomSheetDialogFragment {

    private LinearLayoutManager cartManager;
    private ResourceAdapter walletAdapter = new ResourceAdapter();
    private RecyclerView mReffCart;
    private ConstraintLayout mUpdate;
    private PulsatorLayout mPulsator;
    private ImageView gift_item;
    private TextView btn_name;
    private Button gift_count;
    private ImageSetter mImageSetter;
    private final PersonalViewModel personalVM = new PersonalViewModel();
    private PersonalReffCartAdapter mPersonalReffCartAdapter; // Adapter for referral cards
    private ArrayList<GiftsModel> items = null; // List to hold gifts data
    /**
     * Bound to the main looper so the repeating shake runs on the UI thread; onDestroyView clears
     * it to end the loop.
     */
    private final Handler shakeHandler = new Handler(Looper.getMainLooper());

    @Override
    public int getTheme() {
        return R.style.CoffeeDialog;
    }

    /**
     * Scrolls the card list to index 1 and then asks for the referral card; the adapter's item is
     * only set later, when onReffCartChanged runs.
     */
    public void setReffDiscount(){
        cartManager.scrollToPosition(1);
        personalVM.getReffCard(this::onReffCartChanged);
    }

    private void onResourceLoaded(ArrayList<GiftsModel> items) {
        // Only the first resource is shown; a null or empty list leaves the views and the pulsator
        // untouched.
        if (items != null && items.size() > 0) {
            gift_count.setActivated(items.get(0).ResourceActive);
            gift_count.setText(items.get(0).ResourceQChar);
            btn_name.setText(items.get(0).ResourceName);
            // The count badge is hidden when ResourceQ is null or parses to 0, while "3", for
            // example, shows it; a non-numeric string throws NumberFormatException here.
            gift_count.setVisibility(items.get(0).ResourceQ != null && Integer.parseInt(items.get(0).ResourceQ) != 0 ? View.VISIBLE : View.GONE);
            mImageSetter.setImage(gift_item, items.get(0).PhotoUUID);
            mPulsator.start();
        }
    }

    public void update(){
        // Called from onResume, so the resources reload each time the sheet returns to the
        // foreground.
        personalVM.GetResource(this::onResourceLoaded);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void onReffCartChanged(RefCart item){
        // Check if the data is valid
        if (item == null || !(item.AvailValue > 0)) return;
        // Reached only for a card with a positive available value; a null card or a value of zero
        // or less leaves the list as it was.
        mReffCart.setVisibility(View.VISIBLE);
        // CashOutActive is cleared on the received instance before the adapter gets it, so the
        // adapter always sees null there.
        item.CashOutActive = null;
        mPersonalReffCartAdapter.item = item;
        mPersonalReffCartAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_wallet, container, false);
        Localisation.setString(view.findViewById(R.id.coin_info_1), "You can use Telmoney to permanently boost the discount percentage on the specific products you select.");
        Localisation.setString(view.findViewById(R.id.coin_info_2), "In Play you can earn gifts with Telmoney.");
        Localisation.setString(view.findViewById(R.id.title), "Wallet");
        Localisation.setString(view.findViewById(R.id.reff_description1), "By using adds or by referral activity, you can earn money. Press on blue, green or orange card for detail");

        mImageSetter = new ImageSetter(getContext());
        mUpdate = view.findViewById(R.id.btm_update);
        mPulsator = view.findViewById(R.id.pulsator_level);
        gift_item = view.findViewById(R.id.gift_item);
        gift_count = view.findViewById(R.id.level_gift_count);
        btn_name = view.findViewById(R.id.btn_name);

        cartManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mReffCart = view.findViewById(R.id.reff_cards);
        mPersonalReffCartAdapter = new PersonalReffCartAdapter();
        SnapHelper snapHelper = new LinearSnapHelper();
        mReffCart.setLayoutManager(cartManager);
        mReffCart.setAdapter(mPersonalReffCartAdapter);
        // The snap helper settles on one card after each fling, and fixed size lets the list skip
        // a relayout when the adapter content changes.
        mReffCart.setHasFixedSize(true);
        snapHelper.attachToRecyclerView(mReffCart);


        // Create handler to repeat the animation every 4 seconds
        Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake); // Load your animation
        // The runnable reposts itself, so the shake repeats every 4000 ms until onDestroyView
        // removes all callbacks; the first run also waits 4000 ms.
        shakeHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Start the animation
                mUpdate.startAnimation(shake);

                // Schedule the next animation after 4 seconds
                shakeHandler.postDelayed(this, 4000);
            }
        }, 4000); // Start after 4 seconds


        if (items != null){
            walletAdapter.giftsList = items;
            walletAdapter.notifyDataSetChanged();
        }

        ImageView arrow = view.findViewById(R.id.arrow);
        ImageView arrow2 = view.findViewById(R.id.arrow2);

        // Rotate the arrow 180 degrees
        arrow.setRotation(180f);
        arrow2.setRotation(180f);

        // Create move down animation
        Animation move_down_211 = AnimationUtils.loadAnimation(getContext(), R.anim.move_down);
        // Each arrow gets its own animation instance, and only the first one is given the linear
        // interpolator.
        Animation move_down_212 = AnimationUtils.loadAnimation(getContext(), R.anim.move_down);

        // Apply the move down animation to the arrows
        move_down_211.setInterpolator(new LinearInterpolator()); // Set interpolator for smooth animation
        arrow.setAnimation(move_down_211);
        arrow2.setAnimation(move_down_212);

        // Start the animations
        move_down_211.start();
        move_down_212.start();


        // Runs last because it needs cartManager and the referral adapter created above.
        setReffDiscount();
        return view;
    }

    @Override
    public void onResume() {
        // Reloads resources on every resume, including the first one after onCreateView.
        update();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        shakeHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog();
        View view = getView();
        // Posting defers the adjustment until after layout, when the view has a measured height.
        view.post(() -> adjustPeekHeight(view));
    }

    private static void adjustPeekHeight(View view){
        // The parent must use CoordinatorLayout params, or this cast throws; without a behavior
        // the method returns unchanged.
        View parent = (View) view.getParent();
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) params.getBehavior();
        if (bottomSheetBehavior == null) return;

        // The peek equals the full measured height, so the collapsed state shows all of the
        // content.
        bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
    }
}
