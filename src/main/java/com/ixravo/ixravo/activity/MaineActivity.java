package com.ixravo.ixravo.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.adapter.MainAdapter;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.databinding.ActivityMainBinding;
import com.ixravo.ixravo.model.Delivery.DefaultCart;
import com.ixravo.ixravo.model.Users.CashingResponse;
import com.ixravo.ixravo.services.PreloadForDB;
import com.ixravo.ixravo.viewmodel.FunViewModel;
import com.ixravo.ixravo.viewmodel.ProductViewModel;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Home screen (bottom navigation "Home"): two horizontal lists, the blog posts (AppGetOpenFun)
 * and the shop products (AppGetOpenProduct), each shown by a MainAdapter. It also hands the
 * server's cache list (AppGetCashing) to PreloadForDB, so those answers and media are fetched in
 * advance.
 */
public class MaineActivity extends ScreenActivity {

    public ActivityMainBinding binding;
    public MainAdapter mFunAdapter;
    public MainAdapter mShopAdapter;
    private final ProductViewModel productViewModel = new ProductViewModel();
    private final FunViewModel funViewModel = new FunViewModel();
    private PreloadForDB mPreloadForDB;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCartCount = getIntent().getIntExtra("InCartQ", 0);
        mChatCount = getIntent().getIntExtra("ChatUnseenQ", 0);

        binding = ActivityMainBinding.inflate(getLayoutInflater(), (ViewGroup) findViewById(R.id.lContent), true);

        Objects.requireNonNull(getSupportActionBar()).setTitle(Localisation.strings.get("Home"));
        setBottomChecked(0);

        Localisation.setString(binding.tvFun, "Blog");
        Localisation.setString(binding.tvShop, "Shop");
        binding.tvFun.setOnClickListener(v -> openList("play"));
        binding.tvShop.setOnClickListener(v -> openList("shop"));

        mFunAdapter = new MainAdapter();
        mFunAdapter.setMType("play");
        setUpList(binding.rvFun, mFunAdapter);

        mShopAdapter = new MainAdapter();
        mShopAdapter.setMType("shop");
        setUpList(binding.rvShop, mShopAdapter);

        loadContent();
        getCashing();
    }

    private void setUpList(RecyclerView recyclerView, MainAdapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Both requests may answer twice: first from the Realm cache, then from the network.
     */
    public void loadContent() {
        productViewModel.openProduct(list -> updateProductAdapterItems(this, list));
        funViewModel.getOpenFun(list -> updatePlayAdapterItems(this, list));
    }

    public void getCashing() {
        if (mPreloadForDB == null) {
            mPreloadForDB = new PreloadForDB();
        }
        vm.getCashing(false, list -> onCashingListReady(this, list));
    }

    private void openList(String type) {
        mIntent.putExtra("type", type);
        mIntent.putExtra("InCartQ", mCartCount);
        mIntent.putExtra("ChatUnseenQ", mChatCount);
        startActivity(mIntent);
    }

    public static void updateProductAdapterItems(MaineActivity activity, ArrayList<DefaultCart> list) {
        activity.showList(activity.binding.llShop, activity.mShopAdapter, list);
    }

    public static void updatePlayAdapterItems(MaineActivity activity, ArrayList<DefaultCart> list) {
        activity.showList(activity.binding.llFun, activity.mFunAdapter, list);
    }

    /**
     * A null answer leaves the list as it is; an empty one hides the section.
     */
    private void showList(View section, MainAdapter adapter, ArrayList<DefaultCart> list) {
        if (list == null) return;
        adapter.setItem(list);
        section.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public static void onCashingListReady(MaineActivity activity, ArrayList<CashingResponse> list) {
        if (list == null || list.isEmpty()) return;
        if (activity.mPreloadForDB == null) {
            activity.mPreloadForDB = new PreloadForDB();
        }
        activity.mPreloadForDB.startCashing(list);
    }

    @Override
    public void onResume() {
        super.onResume();
        setBottomChecked(0);
    }
}
