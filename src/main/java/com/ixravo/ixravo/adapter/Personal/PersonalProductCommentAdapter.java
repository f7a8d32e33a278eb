/*
 * Lists products for the user to rate. A row with no CommentScore shows an editor with a rating
 * bar, a text field and a photo button, and a row with a score shows the saved comment next to the
 * current user's name and photo from Config. A photo taken with PersonalCameraFragment is held as
 * the text field's tag, appended to the text as a "photo=<uuid>" suffix on save, and split out of
 * CommentText again when the comment is shown. Saving is handed to mISaveOrderScore, after which
 * the editor is reset. Callers set mContext, commentList and mISaveOrderScore directly, and
 * mContext must be a ScreenActivity for opening a product, the camera and its photo callback.
 */
package com.ixravo.ixravo.adapter.Personal;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.view.LayoutInflater;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.joooonho.SelectableRoundedImageView;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.PostDetailActivity;
import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.circle_image.CircleImageView;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.fragments.Personal.PersonalCameraFragment;
import com.ixravo.ixravo.intefaces.Products.ISaveProductCommentsCallbacks;
import com.ixravo.ixravo.model.Product.SaveProductCommentModel;
import com.ixravo.ixravo.model.Users.CartCommentProductResponse;
import com.ixravo.ixravo.model.Users.ReffDocumentLegalModel;
import com.ixravo.ixravo.services.ImageSetter;

import java.util.ArrayList;
import java.util.Objects;

public class PersonalProductCommentAdapter extends RecyclerView.Adapter<PersonalProductCommentAdapter.PersonalProductCommentViewHolder> {

    /**
     * Besides the view lookups, the holder keeps per-row draft state: mProductID names the product
     * that the draft text, rating and photo tag belong to, and fragment keeps the last camera
     * fragment opened from this row.
     */
    public static class PersonalProductCommentViewHolder extends RecyclerView.ViewHolder {

        public final TextView mProductName;
        public final TextView mProductText;
        public final SelectableRoundedImageView mProductImage;
        public final TextView mTimeChar;
        public final RatingBar mRatingBar;
        public final TextView mCommentArea;
        public final TextView mUserName;
        public final CircleImageView mUserPhoto;
        public final CircleImageView mUserPhotoAvatar;
        public final RatingBar mPersonalCommentRating;
        public final Button mPersonalSaveComment;
        public final EditText mSaveCommentText;
        public final TextView mProductScoreText;
        public final TextView mOrderScoreText;
        public final LinearLayout mMediaComment;
        public final ImageView mCommentPhoto;
        public final ImageView mCommentImage;
        public final ImageView mCommentRemovePhoto;
        public final LinearLayout mPersonalCommentRL;
        public final RelativeLayout mUserComentItem;
        public ShimmerFrameLayout mShimer;
        public PersonalCameraFragment fragment;
        public Integer mProductID;

        public PersonalProductCommentViewHolder(View view) {
            super(view);
            mProductName = view.findViewById(R.id.product_comment_name);
            mProductText = view.findViewById(R.id.product_comment_text);
            mProductImage = view.findViewById(R.id.product_comment_photo);
            mTimeChar = view.findViewById(R.id.dateTime);
            mRatingBar = view.findViewById(R.id.get_ratingBar);
            mCommentArea = view.findViewById(R.id.comment);
            mUserName = view.findViewById(R.id.UserName);
            mUserPhoto = view.findViewById(R.id.logo_user);
            mUserPhotoAvatar = view.findViewById(R.id.avatar);
            mPersonalCommentRating = view.findViewById(R.id.personal_comment_ratingBar);
            mPersonalSaveComment = view.findViewById(R.id.personal_save_comment);
            mSaveCommentText = view.findViewById(R.id.personal_text_area_comment);
            mProductScoreText = view.findViewById(R.id.personal_comment_product_list_text);
            mOrderScoreText = view.findViewById(R.id.personal_comment_list_text);
            mMediaComment = view.findViewById(R.id.persona_add_media_to_comment);
            mCommentPhoto = view.findViewById(R.id.personal_comment_photo);
            mCommentImage = view.findViewById(R.id.comment_photo);
            mCommentRemovePhoto = view.findViewById(R.id.personal_remove_comment_photo);
            mPersonalCommentRL = view.findViewById(R.id.personal_comment_item);
            mUserComentItem = view.findViewById(R.id.parent_view);
            mShimer = view.findViewById(R.id.product_list_shimmer);
        }
    }

    /**
     * Rebuilt from mContext in every onCreateViewHolder, so mContext must be assigned before the
     * list first lays out; binds use whichever instance was built most recently.
     */
    private ImageSetter mImageSetter;
    public Context mContext;
    /**
     * Indexed directly by position; after changing it, the caller must call a notify method.
     */
    public ArrayList<CartCommentProductResponse> commentList = new ArrayList<>();
    /**
     * While this is null, the save button does nothing, even when a rating has been chosen.
     */
    public ISaveProductCommentsCallbacks mISaveOrderScore;

    @Override
    public PersonalProductCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_product_comment, parent, false);

        mImageSetter =  new ImageSetter(mContext);
        return new PersonalProductCommentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PersonalProductCommentViewHolder holder, final int position) {
        final CartCommentProductResponse item = commentList.get(position);

        holder.mProductName.setText(item.ProductName);
        holder.mProductText.setText(item.ProductText);
        holder.mTimeChar.setText(item.EntryTimeChar);
        holder.mCommentArea.setText(item.CommentText);
        // The name here and the user photos set below come from Config, not from the item, so each
        // saved comment is shown as the current user's own.
        holder.mUserName.setText(Config.personalAvatarName);
        holder.mSaveCommentText.setHint(Localisation.strings.get("Your comment"));

        // A row with neither CommentUUID nor ProductID keeps its shimmer and serves as a loading
        // placeholder.
        if (item.CommentUUID != null || item.ProductID != null) {
            holder.mShimer.hideShimmer();
        }

        // A holder reused for another product drops the previous one's draft: its text, rating
        // and photo.
        if (!Objects.equals(holder.mProductID, item.ProductID)) {
            holder.mSaveCommentText.setText("");
            holder.mPersonalCommentRating.setRating(0.0f);
            hideCommentPhoto(holder);
        }
        // Recorded after the comparison so the next bind can detect a change of product. On a
        // holder's first bind mProductID is null, so a first item without a ProductID is not reset
        // and its photo tag stays null.
        holder.mProductID = item.ProductID;

        // A null score means the product has not been rated yet, so the editor is shown and the
        // saved-comment block hidden; any score swaps the two and fills the read-only rating bar.
        if (item.CommentScore == null) {
            holder.mPersonalCommentRL.setVisibility(View.VISIBLE);
            holder.mUserComentItem.setVisibility(View.GONE);

        } else {
            holder.mPersonalCommentRL.setVisibility(View.GONE);
            holder.mUserComentItem.setVisibility(View.VISIBLE);
            holder.mRatingBar.setRating(item.CommentScore);

            holder.mRatingBar.setProgressTintList(ContextCompat.getColorStateList(mContext, R.color.MainColor));
        }

        // The label inside the media button is looked up through Localisation by its key.
        Localisation.setString(holder.mMediaComment.findViewById(R.id.add_media_to_comment_text), "Make photo");

        // The lambda captures this holder, so the photo returned from the camera is shown on the
        // row that opened it.
        holder.mMediaComment.setOnClickListener(view -> launchCameraFragment(holder, view));

        holder.mCommentRemovePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCommentPhoto(holder);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PostDetailActivity.class);
                intent.putExtra("type", "shop");
                // A placeholder row has no ProductID and opens nothing. The counts read below
                // require mContext to be a ScreenActivity.
                if (item.ProductID == null) return;
                intent.putExtra("id", item.ProductID.toString());
                intent.putExtra("img", item.PhotoUUID);
                intent.putExtra("name", item.ProductName);
                intent.putExtra("InCartQ", ((ScreenActivity) mContext).mCartCount);
                intent.putExtra("ChatUnseenQ", ((ScreenActivity) mContext).mChatCount);
                mContext.startActivity(intent);
            }
        });

        mImageSetter.setImage(holder.mProductImage, item.PhotoUUID);
        mImageSetter.setImage(holder.mUserPhoto, Config.personalPhotoUUID);
        mImageSetter.setImage(holder.mUserPhoto, Config.personalPhotoUUID);
        mImageSetter.setImage(holder.mUserPhotoAvatar, Config.personalPhotoUUID);

        // Example: "Nice photo=abc" splits into ["Nice ", "abc"], loads image "abc", and shows
        // "Nice ". The model keeps the marker, so every bind finds it again; a comment without one
        // hides the image. A trailing "photo=" with nothing after it makes photo[1] throw, and the
        // catch then keeps the plain text set earlier.
        holder.mCommentImage.setVisibility(View.GONE);
        try {
            String commentText = item.CommentText;
            // An attached photo is stored in the comment text as a "photo=<uuid>" suffix
            if (commentText != null && commentText.contains("photo=")) {
                final String[] photo = commentText.split("photo=");
                commentText = commentText.replace("photo=" + photo[1], "");
                mImageSetter.setImage(holder.mCommentImage, photo[1]);
                holder.mCommentImage.setVisibility(View.VISIBLE);
            }

            // HTML in the comment is rendered, and the result replaces the plain text set earlier
            // in this bind.
            if (commentText != null)
                holder.mCommentArea.setText(Html.fromHtml(commentText, Html.FROM_HTML_MODE_LEGACY));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Assigned on every bind so the save button's background follows the current rating: any
        // rating above 0 gets the normal background and 0 gets the grey one. The reset to 0 after
        // a save fires this listener too, so the button turns grey again.
        holder.mPersonalCommentRating.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (rating > 0.0f) {
                holder.mPersonalSaveComment.setBackgroundResource(R.drawable.ixravo_info);
            } else {
                holder.mPersonalSaveComment.setBackgroundResource(R.drawable.ixravo_info_grey);
            }
        });

        holder.mPersonalSaveComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rating of 0 means no score was chosen, and nothing is sent.
                if (holder.mPersonalCommentRating.getRating() > 0 && mISaveOrderScore != null) {

                    SaveProductCommentModel param = new SaveProductCommentModel();
                    param.ProductID = String.valueOf(item.ProductID);
                    param.CommentText = String.valueOf(holder.mSaveCommentText.getText());
                    // The float rating is cast to an int and truncated, so 3.5 stars is saved as
                    // 3.
                    param.CommentScore = (int) holder.mPersonalCommentRating.getRating();
                    // The tag is null before any photo handling, the Integer 0 after
                    // hideCommentPhoto, and a PhotoUUID string after showCommentPhoto. Because
                    // String.valueOf(0) is "0", only the string case appends, so the text "Nice"
                    // with tag "abc" is sent as "Nice photo=abc".
                    if (holder.mSaveCommentText.getTag() != null
                            && !"0".equals(String.valueOf(holder.mSaveCommentText.getTag()))) {
                        param.CommentText += " photo=" + holder.mSaveCommentText.getTag();
                        // Resetting the tag here stops a following save from attaching the same
                        // photo again.
                        hideCommentPhoto(holder);
                    }
                    // The draft is cleared once request returns. The item itself is not changed
                    // here, so the row keeps showing the editor until commentList is updated and
                    // rebound.
                    mISaveOrderScore.request(param);
                    holder.mSaveCommentText.setText("");
                    holder.mPersonalCommentRating.setRating(0.0f);
                }
            }
        });
    }

    /**
     * Must run on the main thread, which postCommentPhotoToUi ensures. The PhotoUUID stored as the
     * tag is what the save handler appends, and hiding the media button stops a second photo from
     * being added.
     */
    private void showCommentPhoto(PersonalProductCommentViewHolder holder, ReffDocumentLegalModel receive) {
        holder.mSaveCommentText.setTag(receive.PhotoUUID);
        holder.mCommentPhoto.setVisibility(View.VISIBLE);
        holder.mCommentRemovePhoto.setVisibility(View.VISIBLE);
        holder.mMediaComment.setVisibility(View.GONE);
        mImageSetter.setImage(holder.mCommentPhoto, receive.PhotoUUID);
    }

    /**
     * The inverse of showCommentPhoto: the add-media button comes back. Tag 0 means no photo is
     * attached, which is what the save handler checks for.
     */
    private void hideCommentPhoto(PersonalProductCommentViewHolder holder) {
        holder.mCommentPhoto.setVisibility(View.GONE);
        holder.mCommentRemovePhoto.setVisibility(View.GONE);
        holder.mMediaComment.setVisibility(View.VISIBLE);
        holder.mSaveCommentText.setTag(0);
    }

    /**
     * The camera callback is routed through runOnUiThread so the view changes in showCommentPhoto
     * run on the main thread, whichever thread delivers the photo.
     */
    private void postCommentPhotoToUi(PersonalProductCommentViewHolder holder, ReffDocumentLegalModel receive) {
        ((ScreenActivity) mContext).runOnUiThread(() -> showCommentPhoto(holder, receive));
    }

    /**
     * Every tap builds a new fragment and hands it to ScreenActivity.setFragment; the callback set
     * here carries the received photo to this holder.
     */
    private void launchCameraFragment(PersonalProductCommentViewHolder holder, View view) {
        PersonalCameraFragment fragment = new PersonalCameraFragment();
        holder.fragment = fragment;
        fragment.photoType = 99;
        fragment.callbackEvent = receive -> postCommentPhotoToUi(holder, receive);
        ((ScreenActivity) mContext).setFragment(fragment);
    }

    @Override
    public int getItemCount() {
        return commentList.size();
    }
}
