/*
 * Binds CommentList items to comment rows showing HTML text, author name, a whole-star score, a
 * time, an optional photo and the author's avatar. Tapping the text switches between three lines
 * and full length and stores that choice on the item so it survives recycling. Tapping the avatar
 * asks the hosting ScreenActivity to open that user, which requires the activity to be a
 * ScreenActivity. Tapping share has FunViewModel save a share for the comment; when it answers,
 * the holder opens a send chooser with the returned text and link.
 */
package com.ixravo.ixravo.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.view.LayoutInflater;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.model.CommentList;
import com.ixravo.ixravo.model.Fun.SaveShareResp;
import com.ixravo.ixravo.services.ImageSetter;
import com.ixravo.ixravo.viewmodel.FunViewModel;

import java.util.ArrayList;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.FunViewHolder> {

  public ArrayList<CommentList> commentList = new ArrayList<>();
  private ImageSetter mImageSetter;
  private final FragmentActivity mContext;
  private final FunViewModel vm = new FunViewModel();

  /**
   * Kept as an inner class so it can reach the adapter's list, view model and activity.
   */
  public class FunViewHolder extends RecyclerView.ViewHolder implements OnItemClick {
    public final TextView commentText;
    public final TextView UserName;
    public final RatingBar ratingBar2;
    public final ImageView mAvatar, mCommentImage;
    public final TextView mDateTime;
    public final RelativeLayout mShare;

    public FunViewHolder(View view) {
      super(view);
      commentText = view.findViewById(R.id.comment);
      UserName = view.findViewById(R.id.UserName);
      ratingBar2 = view.findViewById(R.id.get_ratingBar);
      mAvatar = view.findViewById(R.id.avatar);
      mDateTime = view.findViewById(R.id.dateTime);
      mShare = view.findViewById(R.id.share);

      mCommentImage = view.findViewById(R.id.comment_photo);
    }

    private void shareComment(SaveShareResp resp) {
      Intent share = new Intent(Intent.ACTION_SEND);
      share.setType("text/plain");

      // The shared body is the text, one space, then the link.
      String heading = resp.Text + " " + resp.ShareLink;
      share.putExtra(Intent.EXTRA_SUBJECT, resp.Subject);
      share.putExtra(Intent.EXTRA_TEXT, heading);
      mContext.startActivity(Intent.createChooser(share, "Choose sharing method"));
    }

    @Override
    public void onButtonShareClick(View v, int position) {
      // Reads the holder's current adapter position, not the position argument, so the item
      // matches even after the list has shifted since binding.
      CommentList list = commentList.get(this.getAdapterPosition()); // gets item position
      vm.saveCommentShare(list.CommentUUID, this::shareComment);
    }
  }

  /**
   * Lets a holder handle a share tap; its only implementer is FunViewHolder.
   */
  public interface OnItemClick {
    void onButtonShareClick(View view, int position);
  }

  @Override
  public FunViewHolder onCreateViewHolder(final ViewGroup parent, int i) {
    final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_list, parent, false);
    // Each created holder gives the adapter a fresh ImageSetter, which later binds then use.
    mImageSetter = new ImageSetter(parent.getContext());
    return new FunViewHolder(view);
  }

  public CommentAdapter(FragmentActivity c) {
    mContext = c;
  }

  /**
   * Sets the limit from the flag before flipping it: a collapsed item (false) gets 999 lines and
   * becomes true; an expanded one goes back to 3.
   */
  public static void toggleFullText(FunViewHolder holder, CommentList item, View v) {
    holder.commentText.setMaxLines(!item.fullText ? 999 : 3);
    item.fullText = !item.fullText;
  }

  @Override
  public void onBindViewHolder(final FunViewHolder holder, final int position) {

    final CommentList prodComment = commentList.get(position);
    // Only the last row hides its separator; others set it visible again because a recycled row
    // may have been last before.
    if (position == (commentList.size() - 1)) {
      holder.itemView.findViewById(R.id.separator).setVisibility(View.GONE);
    } else {
      holder.itemView.findViewById(R.id.separator).setVisibility(View.VISIBLE);
    }

    // 999 lines serves as no practical limit for the expanded state.
    holder.commentText.setMaxLines(prodComment.fullText ? 999 : 3);
    holder.commentText.setOnClickListener(view -> toggleFullText(holder, prodComment, view));

    // Any failure while binding is only logged. The fields after the
    // failing one stay as the recycled view had them.
    try {
      // The photo view is hidden when a comment has no photo, so a recycled row does not keep an
      // old image visible.
      if (prodComment.CommentPhotoUUID != null) {
        mImageSetter.setImage(holder.mCommentImage, prodComment.CommentPhotoUUID);
        holder.mCommentImage.setVisibility(View.VISIBLE);
      } else {
        holder.mCommentImage.setVisibility(View.GONE);
      }

      if (prodComment.CommentText != null) {
        // HTML in the comment is rendered; a null text clears the view instead of leaving recycled
        // text.
        holder.commentText.setText(Html.fromHtml(prodComment.CommentText, Html.FROM_HTML_MODE_LEGACY));
      } else {
        holder.commentText.setText("");
      }

      holder.UserName.setText(prodComment.AvatarName);
      // The score is truncated to whole stars: 3.7 shows 3, and null shows 0.
      holder.ratingBar2.setRating(prodComment.CommentScore != null ? prodComment.CommentScore.intValue() : 0);
      holder.mDateTime.setText(prodComment.EntryTimeChar);


      holder.mAvatar.setOnClickListener(view -> ((ScreenActivity)mContext).getUserByUUID(prodComment.UserUUID));

      // The captured position is passed along but the share handler looks the item up by its
      // current adapter position.
      holder.mShare.setOnClickListener(view -> holder.onButtonShareClick(view, position));

      // A local photo URI takes precedence; only without one is the avatar loaded by PhotoUUID.
      if (prodComment.PhotoURI != null) {
        Uri uri = Uri.parse(prodComment.PhotoURI);
        holder.mAvatar.setImageURI(uri);
      } else {
        mImageSetter.setImage(holder.mAvatar, prodComment.PhotoUUID);
      }
    } catch (Exception e) {
      Log.e("Start maps", e.toString());
    }
  }

  @Override
  public int getItemCount() {
    return commentList.size();
  }
}
