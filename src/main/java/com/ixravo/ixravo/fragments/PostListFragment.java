/*
 * Shows posts ("play") or products ("shop") in a vertical RecyclerView that snaps one item at a
 * time and reloads on pull-to-refresh. The creator sets mType, mId and CatID before the view
 * exists. initRec hands mType to the adapter, and setUpData asks FunViewModel or ProductViewModel
 * for the list. Their callbacks replace the adapter's list, request each photo from ImageSetter,
 * and redraw. Single items are fetched again by updateItem, which runs when a launched activity
 * returns RESULT_OK with an "mId" extra, and updateFromDb does this for every item. Teardown nulls
 * postListAdapter, so late callbacks check it before touching the list.
 */
package com.ixravo.ixravo.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.DefaultActivity;
import com.ixravo.ixravo.adapter.PostListAdapter;
import com.ixravo.ixravo.intefaces.IUpdatePostList;
import com.ixravo.ixravo.model.Fun.FunModel;
import com.ixravo.ixravo.model.PostDetails;
import com.ixravo.ixravo.model.PostListModel;
import com.ixravo.ixravo.model.Product.ProductDBResponse;
import com.ixravo.ixravo.services.ImageSetter;
import com.ixravo.ixravo.viewmodel.FunViewModel;
import com.ixravo.ixravo.viewmodel.ProductViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PostListFragment extends Fragment {

    private final String TAG = "PostListFragment";

    /**
     * mType picks the data source, while mId and CatID are passed as the list query. All three
     * must be set before onCreateView.
     */
    public int CatID;
    public String mType;
    public String mId;
    public RecyclerView recyclerView;
    public LinearLayoutManager manager;
    public PostListAdapter postListAdapter;
    private SwipeRefreshLayout swipeLayout;
    private ImageSetter mImageSetter;
    private SnapHelper snapHelper;
    private final FunViewModel funVM = new FunViewModel();
    private final ProductViewModel productVM = new ProductViewModel();
    private boolean isPaused;
    /**
     * Registered in a field initialiser, so it exists before the fragment is created, as
     * registerForActivityResult requires. The adapter uses it to launch detail screens, and a
     * RESULT_OK result triggers a forced refresh of the item whose id is in the "mId" extra.
     */
    public ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        String mId = result.getData().getStringExtra("mId");
                        updateItem(mId, true);
                    }
                }
            });

    public PostListFragment() {
        this.isPaused = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This empty placeholder is returned if inflation or setup throws.
        View v = new View(container.getContext());
        mImageSetter = new ImageSetter(container.getContext());
        try {
            v = inflater.inflate(R.layout.post_list_fragment, container, false);

            recyclerView = v.findViewById(R.id.fesh_recyclerView);

            // An existing reference is kept; onDestroyView nulls it, so each new view looks it up
            // again.
            if (swipeLayout == null) {
                swipeLayout = v.findViewById(R.id.swipe_container_plf);
            }

            DefaultItemAnimator animator = new DefaultItemAnimator();
            animator.setRemoveDuration(1000);
            recyclerView.setItemAnimator(animator);


            // With no mType it starts DefaultActivity with CLEAR_TOP but still builds the list,
            // and initRec then loads nothing.
            if (mType == null) {
                Context context = container.getContext();
                Intent intent = new Intent(context, DefaultActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.startActivity(intent);
            }

            postListAdapter = new PostListAdapter();

            // PagerSnapHelper normally centres the target. This override measures from the child's
            // decorated start to the padded start of the container, so each snap aligns an item's
            // top edge. Example: child start 340 and padding 20 scroll 320 px.
            snapHelper = new PagerSnapHelper() {
                @Override
                public int[] calculateDistanceToFinalSnap(
                        @NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
                    int[] distance = new int[2];
                    if (layoutManager.canScrollHorizontally())
                        distance[0] = getDistance(targetView, OrientationHelper.createHorizontalHelper(layoutManager));

                    if (layoutManager.canScrollVertically())
                        distance[1] = getDistance(targetView, OrientationHelper.createVerticalHelper(layoutManager));

                    return distance;
                }
            };

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                }
            });

            manager = new LinearLayoutManager(getContext());

            recyclerView.setHasFixedSize(true);
            snapHelper.attachToRecyclerView(recyclerView);
            recyclerView.setLayoutManager(manager);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

            recyclerView.setAdapter(postListAdapter);

            // updateUI needs swipeLayout, which is looked up above, and initRec then starts the
            // first load.
            updateUI();
            initRec();
        } catch (Exception e) {
            e.printStackTrace();
        }

        postListAdapter.someActivityResultLauncher = someActivityResultLauncher;
        // For every item whose Id matches, this waits 1 s and then scrolls so that the position
        // two further down sits at the top. Example: a match at index 3 scrolls to index 5 with
        // offset 0.
        postListAdapter.event = new IUpdatePostList() {
            @Override
            public void update(PostDetails postDetails) {
                if(postListAdapter != null && postListAdapter.mList != null) {
                    for (int i = 0; i < postListAdapter.mList.size(); i++) {
                        if(postListAdapter.mList.get(i).Id.equals(postDetails.Id)) {
                            final int finalI = i;
                            recyclerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (manager != null) {
                                        manager.scrollToPositionWithOffset(finalI + 2,0);
                                    }
                                }
                            }, 1000);
                        }
                    }
                }
            }
        };

        return v;
    }

    @Override
    public void onDestroy() {
        System.out.println("onDestroy");
        mImageSetter = null;
        recyclerView = null;
        postListAdapter = null;
        snapHelper = null;
        manager = null;
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {

        recyclerView = null;
        postListAdapter = null;
        swipeLayout = null;
        manager = null;
        snapHelper = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        isPaused = true;
        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();
        // Needs the adapter created in onCreateView, which has always run by the time the fragment
        // resumes.
        postListAdapter.resume();
    }

    /**
     * The raw list must hold PostListModel items, and each Timer is logged. The adapter's list is
     * replaced by reference, then photos are requested and the whole list is redrawn. It does
     * nothing once the adapter is gone.
     */
    public static void applyPostList(PostListFragment frg, ArrayList mList) {
        if (frg.postListAdapter != null) {
            Iterator iterator = mList.iterator();
            while(iterator.hasNext()) {
                PostListModel item = (PostListModel) iterator.next();
                System.out.println("PostListModel Timer " + item.Timer);
            }
            frg.postListAdapter.mList = mList;
            frg.checkPhoto();
            frg.postListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Every item's main photo is requested, and product items also get their brand photo.
     */
    private void checkPhoto() {

        if (postListAdapter.mList == null) {
            return;
        }
        for (Object _item : postListAdapter.mList) {
            PostListModel item = (PostListModel) _item;
            preloadImg(item);

            if (item.mType.equals("product")) {
                preloadCatImg(item);
            }
        }
    }

    /**
     * Asks ImageSetter for the photo with no target view, but only when the adapter's imgLib has
     * no entry for that UUID.
     */
    private void preloadImg(PostListModel item) {
        String photoURL = item.photoUUID;
        if (photoURL != null) {
            if (postListAdapter.imgLib.containsKey(photoURL)) {
                // already cached
            } else {
                mImageSetter.setImage(null, item.photoUUID);
            }
        }
    }

    /**
     * Works like preloadImg, but for the brand photo, checked against catImgLib.
     */
    private void preloadCatImg(PostListModel item) {
        String photoURL = item.brandPhotoUUID;
        if (photoURL != null) {
            if (postListAdapter.catImgLib.containsKey(item.brandPhotoUUID)) {
                // already cached
            } else {
                mImageSetter.setImage(null, item.brandPhotoUUID);
            }
        }
    }

    /**
     * mList must be non-null. It is cleared in place and rebuilt from the products in order, each
     * typed "product" with the flag before AllowVideo set to false.
     */
    private void setUpPostList(List<ProductDBResponse> data) {

        Iterator iterator = data.iterator();
        postListAdapter.mList.clear();

        while (iterator.hasNext()) {

            ProductDBResponse product = (ProductDBResponse) iterator.next();


            postListAdapter.mList.add(
                    new PostListModel(
                            product.ProductID,
                            product.ProductCategoryID,
                            product.ProductName,
                            product.CategoryName,
                            product.ProductText,
                            product.ProductDescr,
                            product.PriceChar,
                            product.RealPriceChar,
                            product.BrandPhotoUUID,
                            product.CategoryPhotoUUID,
                            product.ProductFavorite,
                            product.ViewQ,
                            product.NowQ,
                            product.CommentQ,
                            product.ShareQ,
                            product.ScoreAvg,
                            product.PhotoUUID,
                            product.AllowTiming,
                            product.AllowScore,
                            product.i,
                            "product",
                            product.Barcode,
                            product.PhotoUUIDCart,
                            product.InCart,
                            false,
                            product.AllowVideo,
                            product.Timer)
            );
        }

        checkPhoto();
        postListAdapter.notifyDataSetChanged();
    }

    /**
     * "play" loads fun posts into applyPostList, and "shop" loads products for mId and CatID into
     * setUpPostListIfReady. Any other mType loads nothing.
     */
    public void setUpData() {

        if (mType == null) {
            return;
        }

        switch (mType) {
            case ("play"):
                funVM.getFunListFromDB(mId,CatID, data -> {
                    PostListFragment.applyPostList(this, data);
                });
                break;
            case ("shop"):;
                productVM.getProduct2(mId, CatID, true, false,false, data -> {
                    PostListFragment.setUpPostListIfReady(this, data);
                });
                break;
        }
    }

    /**
     * Skips results that arrive after the view, and with it the adapter, is gone.
     */
    public static void setUpPostListIfReady(PostListFragment frg, List data) {

        if (frg.postListAdapter != null) {
            frg.setUpPostList(data);
        }
    }

    private void updateUI() {
        // The listener is only installed when no refresh is already running. Each pull reruns
        // initRec, which stops the spinner and reloads. Only Error is caught here, not Exception.
        if (!swipeLayout.isRefreshing()) {
            swipeLayout.setOnRefreshListener(() -> {
                try {
                    initRec();
                } catch (Error e) {
                    Log.e(TAG, e.toString());
                }
            });
        }
    }


    /**
     * Ids longer than 5 characters are fetched as fun posts and shorter ones as products, so
     * "12345" goes to getProduct2. The index is captured when the request starts, and the callback
     * overwrites whatever sits at that index by then. Each matching item triggers its own request.
     */
    public void updateItem(String mId,Boolean update) {

        if(mId == null) return;

        if (postListAdapter != null && postListAdapter.mList.size() > 0) {
            for (int i = 0; i < postListAdapter.mList.size(); i++) {
                PostListModel mItem = (PostListModel) postListAdapter.mList.get(i);
                if (mItem != null && mItem.Id != null && mItem.Id.equals(mId)) {
                    final int position = i;

                    if (mId.length() > 5) {
                        funVM.getFun(mId,update,(data) -> {
                            PostListFragment.updateItemFromFun(this,position,data);
                        });
                    } else {

                        productVM.getProduct2(mId, null, false, update, true, data -> {
                            PostListFragment.updateItemFromProduct(this, position, data);
                      });
                    }
                }
            }
        }
    }

    public static void updateItemFromFun(PostListFragment frg, int i, FunModel data) {

        // A fun post has no price, brand photo, category photo, barcode or cart photo, so these
        // are null and the cart flag is false.
        PostListModel item = new PostListModel(data.FunUUID,
                data.FunCategoryID, //CategoryID
                data.FunName,     //FunName
                data.CategoryName, //CategoryName
                data.FunText,   //FunText
                data.FunDescr, //FunDescr
                null,
                null,
                null,
                null,
                data.FunFavorite, //FunFavorite
                data.ViewQ,
                data.NowQ,
                data.CommentQ,
                data.ShareQ,
                data.ScoreAvg,
                data.PhotoUUID, //PhotoUUID
                data.AllowTiming,
                data.AllowScore,
                data.i,
                "play",
                null,
                null,
                false,
                false,
                data.AllowVideo,
                data.Timer);


        frg.updateItemUI(i, item);

    }

    /**
     * Only the first product is used, and an empty result leaves the item unchanged.
     */
    public static void updateItemFromProduct(PostListFragment frg, int i, List data) {

        if (data.size() > 0) {
            ProductDBResponse subData = (ProductDBResponse) data.get(0);

            PostListModel item = new PostListModel(subData.ProductID,
                    subData.ProductCategoryID, //CategoryID
                    subData.ProductName,     //ProductName
                    subData.CategoryName, //CategoryName
                    subData.ProductText,   //ProductText
                    subData.ProductDescr, //ProductDescr
                    subData.PriceChar,
                    subData.RealPriceChar,
                    subData.BrandPhotoUUID,
                    subData.CategoryPhotoUUID,
                    subData.ProductFavorite, //ProductFavorite
                    subData.ViewQ,
                    subData.NowQ,
                    subData.CommentQ,
                    subData.ShareQ,
                    subData.ScoreAvg,
                    subData.PhotoUUID, //PhotoUUID
                    subData.AllowTiming,
                    subData.AllowScore,
                    subData.i,
                    "product",
                    subData.Barcode,
                    subData.PhotoUUIDCart,
                    subData.InCart,
                    false,
                    subData.AllowVideo,
                    subData.Timer);

            frg.updateItemUI(i, item);
        }
    }

    private void updateItemUI(int i, PostListModel item) {

        try {
            if (postListAdapter != null && postListAdapter.mList != null) {
                // set throws if the list shrank since the request started; the exception is
                // printed and the item is skipped.
                postListAdapter.mList.set(i, item);
                postListAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The spinner is stopped first, then the adapter gets mType before the data arrives.
     */
    public void initRec() {

        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }

        if (mType != null && postListAdapter != null) {
            postListAdapter.mType = mType;
            setUpData();
        }
    }


    /**
     * Example: a decorated start of 150 with padding 30 gives 120.
     */
    public int getDistance(View targetView, OrientationHelper helper) {
        int childStart = helper.getDecoratedStart(targetView);
        int containerStart = helper.getStartAfterPadding();
        return childStart - containerStart;
    }

    /**
     * Must run while the view exists, because the adapter is dereferenced before the try. Each
     * non-null item is refreshed on its own, and its answer arrives through its own callback.
     */
    public void updateFromDb() {

        if (postListAdapter.mList != null) {
            try {

                for (Object post : postListAdapter.mList) {
                    PostListModel item = (PostListModel) post;
                    if (item != null) {
                        updateItem(item.Id ,true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
