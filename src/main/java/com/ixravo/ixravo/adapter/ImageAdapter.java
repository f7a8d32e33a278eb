/*
 * Pages a list of PhotoModel entries in a ViewPager, building each page on demand as a
 * center-cropped, rounded image view. The view gets its position as its id, loads its picture
 * through ImageSetter by PhotoUUID and uses the shared clickEvent listener. The page view is also
 * the key object, so isViewFromObject and destroyItem work on that same view.
 */
package com.ixravo.ixravo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.joooonho.SelectableRoundedImageView;
import com.ixravo.ixravo.model.PhotoModel;
import com.ixravo.ixravo.services.ImageSetter;

import java.util.ArrayList;

public class ImageAdapter extends PagerAdapter {
    /**
     * Callers fill this list directly, and getCount reads its size, so the pager must be told of
     * changes through notifyDataSetChanged.
     */
    public ArrayList<PhotoModel> mPhotoList = new ArrayList<>();
    private final Context mContext;
    private ImageSetter mImageSetter = new ImageSetter();
    final boolean isFun;
    /**
     * Read each time a page is built, so it should be set before the pager creates pages; pages
     * built earlier keep the listener they were given.
     */
    public View.OnClickListener clickEvent;
    public ImageAdapter(FragmentActivity context, boolean isFun){
        mContext = context;
        this.isFun = isFun;
    }

    @Override
    public int getCount() {
        return mPhotoList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoModel item = mPhotoList.get(position);
        int[] myImageList = new int[mPhotoList.size()];
        SelectableRoundedImageView imageView = new SelectableRoundedImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(myImageList[position]);
        imageView.setId(position);
        // Corner radius of 10dp for all four corners (in pixels, e.g. density 2.0 gives 20px),
        // then redraw
        imageView.setCornerRadiiDP(10, 10, 10, 10);
        mImageSetter.setImage(imageView, item.PhotoUUID);
        // Inserted at child index 0; the pager finds pages by the returned object, not by child
        // order.
        container.addView(imageView, 0);
        imageView.setOnClickListener(clickEvent);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ImageView) object);
    }
}
