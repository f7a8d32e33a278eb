/*
 * Shows CrossModel items as carousel cards, each with an image, a name, an optional star rating,
 * optional overlay text and an upload marker, using a card background chosen from the model's
 * flags. One ImageSetter, made in onCreateViewHolder, loads images during binding and looks up
 * local bitmaps on click. A click opens PostDetailActivity for typed items or fires customEvent
 * for "add" items when one is set. Any other item opens a zoom fragment. Clicks cast the context
 * to ScreenActivity, so the adapter must be hosted there.
 */
package com.ixravo.ixravo.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.PostDetailActivity;
import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.adapter.Fun.adapterFunModels.CrossModel;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.fragments.Chat.ImageZoomFragment;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.services.ImageSetter;

import java.util.ArrayList;

public class AdapterCross extends RecyclerView.Adapter<AdapterCross.ViewHolder> {

  /**
   * Callers fill and change this list directly; the adapter issues no notify calls itself, so
   * whoever mutates it must tell the RecyclerView.
   */
  public ArrayList<CrossModel> list = new ArrayList<>();

  public View.OnLongClickListener longPress;
  public IStringCallbacks customEvent;

  private ImageSetter mImageSetter;
  private Context mContext;

  public AdapterCross(Context context) {
    mContext = context;
  }

  public AdapterCross() {}

  @Override
  public ViewHolder onCreateViewHolder(final ViewGroup parent, int i) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_cross_carousel, parent, false);
    // Three cards fit the known screen width: a pWidth of 1080 gives 360 per card; when pWidth is
    // 0 the layout's own width stays.
    if (Config.pWidth > 0) view.getLayoutParams().width = Config.pWidth / 3;

    // With the no-argument constructor, the context comes from the parent view on first creation.
    if (mContext == null) {
      mContext = parent.getContext();
    }

    // Each new holder replaces the shared ImageSetter, so binding and clicks use the most recently
    // created one.
    mImageSetter = new ImageSetter(mContext);

    if (Config.isTablet(mContext)) {
      // On tablets the whole list is set to a quarter of the screen height, e.g. 2000 gives 500.
      parent.getLayoutParams().height = Config.pHeight / 4;
    }

    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final ViewHolder holder, int position) {
    final CrossModel mModel = list.get(position);
    // Base background from allowScore; a non-null showBorder below overrides it.
    holder.mCartView.setBackgroundResource(mModel.allowScore ? R.drawable.cart_background_oval_green : R.drawable.cart_background_oval);

    if (Config.isTablet(mContext)) {
      holder.mImageItem.getLayoutParams().height = Config.pHeight / 5;
    }

    // Codes 1, 2 and 3 pick the done, warning and error backgrounds; any other non-null code picks
    // the allowScore pair; null keeps the base one.
    if (mModel.showBorder != null) {
      switch (mModel.showBorder) {
        case 1: {
          holder.mCartView.setBackgroundResource(R.drawable.cart_background_oval_done);
          break;
        }
        case 2: {
          holder.mCartView.setBackgroundResource(R.drawable.cart_background_oval_warning);
          break;
        }
        case 3: {
          holder.mCartView.setBackgroundResource(R.drawable.cart_background_oval_error);
          break;
        }
        default: {
          holder.mCartView.setBackgroundResource(mModel.allowScore ? R.drawable.cart_background_oval_green_old : R.drawable.cart_background_oval_for_input);
        }
      }
    }

    holder.mText.setText(mModel.Name);
    // The gradient starts hidden on every bind because holders are recycled; only overlay text
    // below turns it on.
    holder.mGradient.setVisibility(View.GONE);
    if (mModel.preLoad) {
      holder.mGradient.setVisibility(View.GONE);
      holder.mText.setBackgroundResource(R.drawable.preload_background);
      holder.mImage.setBackgroundResource(R.drawable.preload_background);
      holder.mImage.setImageDrawable(null);
    } else {
      // Resource 0 removes the placeholder background a recycled holder may still carry from a
      // preload item.
      holder.mText.setBackgroundResource(0);
      holder.mImage.setBackgroundResource(0);
      holder.mShimmer.hideShimmer();
    }

    // A null average hides the rating bar entirely rather than showing zero stars.
    if (mModel.ScoreAvg != null) {
      holder.mRating.setVisibility(View.VISIBLE);
      holder.mRating.setRating(mModel.ScoreAvg);
    } else {
      holder.mRating.setVisibility(View.GONE);
    }

    // Overlay text wins over the rating: the bar is hidden even when ScoreAvg was set above.
    if (mModel.TextInsideImg != null) {
      holder.mRating.setVisibility(View.GONE);
      holder.mGradient.setVisibility(View.VISIBLE);
      holder.mTextInside.setVisibility(View.VISIBLE);
      holder.mTextInside.setText(mModel.TextInsideImg);
    } else {
      holder.mTextInside.setVisibility(View.GONE);
    }

    if (longPress != null) {
      // The shared long-press listener can only tell items apart through this tag, which holds the
      // photo id.
      holder.itemView.setTag(mModel.PhotoUUID);
      holder.itemView.setOnLongClickListener(longPress);
    }
    // Keeping the drawing cache lets the click handler fall back to the bitmap already shown on
    // screen.
    holder.mImage.setDrawingCacheEnabled(true);
    holder.mUpload.setVisibility(mModel.upload ? View.VISIBLE : View.GONE);

    // Preload placeholders never request an image, so their cleared drawable stays empty.
    if (!mModel.preLoad) {
      mImageSetter.setImage(holder.mImage, mModel.PhotoUUID);
    }

    holder.itemView.setOnClickListener(view -> handleItemClick(mModel, holder, view));
  }

  /**
   * Routes a tap by the model's type: a non-null type other than "add" opens the detail screen;
   * "add" with customEvent set sends "click" and stops; a null type, or "add" with no customEvent,
   * falls through to the zoom view.
   */
  void handleItemClick(CrossModel mModel, ViewHolder holder, View view) {
    if (mModel.type != null && !mModel.type.equals("add")) {
      Intent i = new Intent(mContext, PostDetailActivity.class);
      i.putExtra("type", mModel.type);
      i.putExtra("id", mModel.ID);
      i.putExtra("img", mModel.PhotoUUID);
      i.putExtra("name", mModel.Name);
      // Cart and chat counts are read from the hosting ScreenActivity so the detail screen can
      // show the same badges.
      i.putExtra("InCartQ", ((ScreenActivity)mContext).mCartCount);
      i.putExtra("ChatUnseenQ", ((ScreenActivity)mContext).mChatCount);

      mContext.startActivity(i);
    } else {
      if (mModel.type != null && mModel.type.equals("add")) {
        if (customEvent != null) {
          customEvent.response("click");
          return;
        }
      }

      // Prefers the stored image found by PhotoUUID; when that returns null, the rendered view
      // cache is used instead.
      Bitmap image = mImageSetter.getImageFromPath(mModel.PhotoUUID);
      if(image == null){
        image = holder.mImage.getDrawingCache();
      }

      ((ScreenActivity) mContext).setFragment(new ImageZoomFragment(image, mModel.Name, mModel.confirmed));
    }
  }

  @Override
  public int getItemCount() {
    return list.size();
  }

  /**
   * Looks up each card's child views once so binding can reuse them.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {
    final TextView mText, mTextInside;
    final ImageView mImage;
    final RatingBar mRating;
    final View mGradient;
    final RelativeLayout mImageItem, mCartView, mUpload;
    final ShimmerFrameLayout mShimmer;

    public ViewHolder(View view) {
      super(view);

      mText = view.findViewById(R.id.cross_text);
      mImage = view.findViewById(R.id.corss_img);
      mRating = view.findViewById(R.id.rating_cross);
      mGradient = view.findViewById(R.id.shadow_inside);
      mTextInside = view.findViewById(R.id.text_inside);
      mImageItem = view.findViewById(R.id.cross_image_item);
      mCartView = view.findViewById(R.id.cart_view);

      mShimmer = view.findViewById(R.id.cross_shimmer);
      mUpload = view.findViewById(R.id.upload);
    }
  }
}
