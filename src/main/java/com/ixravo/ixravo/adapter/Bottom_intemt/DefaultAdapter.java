/*
 * Shows a horizontal carousel of DefaultCart entries, each card one third of the screen wide, and
 * turns a tap into launching PostListActivity, with ChatActivity stacked on top for chat entries.
 * When the list holds more than three entries, the last one is drawn as a "More" button whose
 * click goes through AdapterClickListener mode 0 to openPostListActivity. Tapping a non-chat entry
 * first writes -1 to the matching ProductDBResponse row, then sets the matching dbPostList index
 * to -1 (or creates that row) in a second Realm transaction. Every launch reads mCartCount and
 * mChatCount from the context cast to ScreenActivity, so the adapter must be built with that
 * activity.
 */
package com.ixravo.ixravo.adapter.Bottom_intemt;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.joooonho.SelectableRoundedImageView;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.ChatActivity;
import com.ixravo.ixravo.activity.PostListActivity;
import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.database.dbPostList;
import com.ixravo.ixravo.model.Delivery.DefaultCart;
import com.ixravo.ixravo.model.PostListModel;
import com.ixravo.ixravo.model.Product.ProductDBResponse;
import com.ixravo.ixravo.services.ImageSetter;
import com.ixravo.ixravo.services.RealmService;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;

public class DefaultAdapter extends RecyclerView.Adapter<DefaultAdapter.DefaultViewHolder> {

    public final Context mContext;
    /**
     * Read by position on every bind and for the item count; it is public, so callers fill or
     * replace it directly.
     */
    public ArrayList<DefaultCart> mCartList = new ArrayList<>();
    private final RealmService rm;
    /**
     * Reassigned in every onCreateViewHolder with the parent's context, so binding relies on at
     * least one holder having been created first, which RecyclerView guarantees.
     */
    private ImageSetter mImageSetter;


    @Override
    public void onBindViewHolder(final DefaultViewHolder holder, int position) {

        final DefaultCart cli = mCartList.get(position);

        // On tablets the image area gets one fifth of the screen height, e.g. pHeight 2000 gives
        // 400.
        if (Config.isTablet(mContext))
            holder.mImageItem.getLayoutParams().height = Config.pHeight / 5;

        // Only the last position becomes the "More" button, and only when there are more than
        // three entries: with four entries, positions 0 to 2 are normal cards and position 3 is
        // the button; with three, all are cards.
        if (mCartList.size() > 3 && position == mCartList.size() - 1) {

            Localisation.setString(holder.mMoreText, "More");

            holder.mCartView.setVisibility(View.GONE);
            holder.mMoreBtn.setVisibility(View.VISIBLE);

            // The last entry is passed as the item, but openPostListActivity reads only its type.
            holder.itemView.setOnClickListener(new AdapterClickListener(this, cli, 0));
        } else {
            holder.mCartView.setVisibility(View.VISIBLE);
            holder.mMoreBtn.setVisibility(View.GONE);


            // Entries that allow scoring get the green oval background.
            holder.mCartView.setBackgroundResource(cli.AllowScore ? R.drawable.cart_background_oval_green : R.drawable.cart_background_oval);

            // Preload entries show placeholder backgrounds with the shadow hidden; real entries
            // clear those backgrounds and stop the shimmer.
            if (cli.preLoad) {
                holder.mShadow.setVisibility(View.GONE);
                holder.mPhoto.setBackgroundResource(R.drawable.preload_background);
                holder.mName.setBackgroundResource(R.drawable.preload_background);
            }else {
                holder.mName.setBackgroundResource(0);
                holder.mPhoto.setBackgroundResource(0);
                holder.mShimmer.hideShimmer();
            }

            // Every entry's type is dereferenced here, so type must be non-null. Chat entries show
            // their Name inside the image, their Descr below it, and an unread counter only when
            // Count is above zero.
            if (cli.type.equals("chat")) {
                holder.mTextInside.setVisibility(View.VISIBLE);
                // Forces the shadow visible for chat entries, overriding the preload branch above
                // that may have hidden it.
                holder.mShadow.setVisibility(View.VISIBLE);
                if (cli.Count > 0) {
                    holder.mCounter.setVisibility(View.VISIBLE);
                    holder.mCounter.setText(String.valueOf(cli.Count));
                } else
                    holder.mCounter.setVisibility(View.GONE);

                holder.mTextInside.setText(cli.Name);
                holder.mName.setText(cli.Descr);
            } else {
                holder.mTextInside.setVisibility(View.GONE);
                holder.mCounter.setVisibility(View.GONE);
                if (cli.Name != null)
                    holder.mName.setText(cli.Name);
            }

            // ScoreAvg is boxed; the null test comes first so the comparison with 0 never unboxes
            // null.
            if (cli.ScoreAvg != null && cli.ScoreAvg != 0) {
                holder.mRatingBar.setVisibility(View.VISIBLE);

                holder.mRatingBar.setRating(cli.ScoreAvg);
            } else {
                holder.mRatingBar.setVisibility(View.GONE);
            }

            // Permissions are checked on every bind, so a grant or revoke takes effect the next
            // time a card is bound.
            int writePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CONTACTS);
            int readPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CONTACTS);


            if (cli.PhotoURI != null) {
                // The image is cleared first so a recycled holder does not keep an older photo
                // when permission is missing or the URI fails to load.
                holder.mPhoto.setImageDrawable(null);
                // Contact photos are only shown when one of the contact permissions is granted
                if (writePermission == PackageManager.PERMISSION_GRANTED || readPermission == PackageManager.PERMISSION_GRANTED) {
                    try {
                        Uri uri = Uri.parse(cli.PhotoURI);
                        holder.mPhoto.setImageURI(uri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Without a contact URI, the photo is loaded by PhotoUUID through the shared
                // ImageSetter.
                mImageSetter.setImage(holder.mPhoto, cli.PhotoUUID);
            }


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleItemClick(cli, v);
                }
            });
        }
    }

    /**
     * Static entry points let listeners outside this class, such as AdapterClickListener, reach
     * the private click handlers.
     */
    public static void onItemClick(DefaultAdapter adapter, DefaultCart cli, View v) {
        adapter.handleItemClick(cli, v);
    }

    public static void onShowMoreClick(DefaultAdapter adapter, DefaultCart cli, View v) {
        adapter.openPostListActivity(cli, v);
    }

    /**
     * Opens the post list filtered by the entry's type, carrying the current cart and unread-chat
     * counts from ScreenActivity.
     */
    private void openPostListActivity(DefaultCart cli, View v) {
        Intent openPostlist = new Intent(mContext, PostListActivity.class);
        openPostlist.putExtra("type", cli.type);
        openPostlist.putExtra("InCartQ", ((ScreenActivity) mContext).mCartCount);
        openPostlist.putExtra("ChatUnseenQ", ((ScreenActivity) mContext).mChatCount);
        mContext.startActivity(openPostlist);
    }

    private void handleItemClick(DefaultCart cli, View v) {
        // For chat entries, startActivities puts ChatActivity for room EntityID on top of a
        // chat-type PostListActivity, so leaving the chat returns to the chat list.
        if (cli.type.equals("chat")) {
            Intent chatRoom = new Intent(mContext, ChatActivity.class);
            chatRoom.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            chatRoom.putExtra("room", cli.EntityID);
            chatRoom.putExtra("roomName", cli.Name);
            chatRoom.putExtra("InCartQ", ((ScreenActivity) mContext).mCartCount);
            chatRoom.putExtra("ChatUnseenQ", ((ScreenActivity) mContext).mChatCount);

            Intent postList = new Intent(mContext, PostListActivity.class);
            postList.putExtra("InCartQ", ((ScreenActivity) mContext).mCartCount);
            postList.putExtra("ChatUnseenQ", ((ScreenActivity) mContext).mChatCount);
            postList.putExtra("type", "chat");

            mContext.startActivities(new Intent[]{postList, chatRoom});
        } else {
            // Both database writes run before the activity starts: the ProductDBResponse update
            // here, then changePriority below.
            setItemFirstOnDb(cli.EntityID);

            Intent postList = new Intent(mContext, PostListActivity.class);
            // A "product" type is sent as "shop"; every other type is passed through unchanged.
            postList.putExtra("type", cli.type.equals("product") ? "shop" : cli.type);
            postList.putExtra("id", String.valueOf(cli.EntityID));
            postList.putExtra("catId", cli.CategoryID);
            postList.putExtra("InCartQ", ((ScreenActivity) mContext).mCartCount);
            postList.putExtra("ChatUnseenQ", ((ScreenActivity) mContext).mChatCount);

            changePriority(cli);

            mContext.startActivity(postList);
        }
    }

    /**
     * Gives the tapped entry's dbPostList row an index of -1, or inserts a new row built from the
     * entry's fields when no row has that Id.
     */
    private void changePriority(final DefaultCart item) {

        // executeTransaction begins its own transaction, and Realm rejects a nested one, so the
        // update is skipped while another transaction is open; a null item is also skipped.
        if (item == null || rm.realm.isInTransaction())
            return;

        rm.realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmQuery<dbPostList> realmQuery;
                dbPostList post_result;
                realmQuery = realm.where(dbPostList.class);
                realmQuery.equalTo("Id", item.EntityID);

                post_result = realmQuery.findFirst();
                if (post_result != null) {
                    PostListModel post = post_result.getdbPostList();
                    post.index = -1;
                    post_result.updateDbPostList(post);
                } else {
                    dbPostList dbPostListCart = realm.createObject(dbPostList.class);
                    // Fields the entry does not carry are filled with fixed values: false flags,
                    // "0" strings, null references and 1.
                    dbPostListCart.setdbPostList(new PostListModel(item.EntityID, item.CategoryID, item.Name, null, item.Descr, item.Descr, item.PriceChar, item.RealPrice, item.BrandPhotoUUID, item.CategoryPhotoUUID, false, "0", "0", "0", "0", item.ScoreAvg,
                            item.PhotoUUID, false, item.AllowScore, 1, item.type, null, item.PhotoUUIDCart, item.InCart, false, false, null));
                }
            }
        });
    }

    /**
     * Finds the ProductDBResponse whose ProductID matches and writes -1 to its field i.
     * Nothing is written when no row matches.
     */
    private void setItemFirstOnDb(String shop_id) {
        RealmQuery<ProductDBResponse> realmQuery;
        realmQuery = rm.realm.where(ProductDBResponse.class);
        realmQuery.equalTo("ProductID", String.valueOf(shop_id));
        ProductDBResponse post_result = realmQuery.findFirst();

        if (post_result != null) {
            // A transaction begins only if none is open; the commit below then ends whichever one
            // is open, including one a caller began.
            if (!rm.realm.isInTransaction())
                rm.realm.beginTransaction();
            post_result.i = -1;
            rm.realm.commitTransaction();
        }
    }

    @Override
    public int getItemCount() {
        return mCartList.size();
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Inflates with the parent's context, falling back to the adapter's own context if that
        // throws.
        try {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_cross_carousel, parent, false);
        } catch (Exception e) {
            view = LayoutInflater.from(mContext).inflate(R.layout.product_cross_carousel, parent, false);
            e.printStackTrace();
        }


        // Each card is one third of the screen width, e.g. pWidth 1080 gives 360, so three cards
        // span the screen; on tablets the height is a quarter of pHeight.
        view.getLayoutParams().width = Config.pWidth / 3;
        if (Config.isTablet(mContext))
            view.getLayoutParams().height = Config.pHeight / 4;
        mImageSetter = new ImageSetter(parent.getContext());

        return new DefaultViewHolder(view);
    }

    public DefaultAdapter(Context context) {
        mContext = context;
        // Each adapter opens its own RealmService, whose realm both database writes use.
        rm = new RealmService();
    }

    /**
     * Views are looked up once per inflated layout and reused on every rebind of the holder.
     */
    public static class DefaultViewHolder extends RecyclerView.ViewHolder {

        final SelectableRoundedImageView mPhoto;
        final TextView mName;
        final TextView mCounter;
        final TextView mTextInside;
        final RatingBar mRatingBar;
        final View mShadow;
        final RelativeLayout mMoreBtn, mCartView, mImageItem;
        final TextView mMoreText;
        final ShimmerFrameLayout mShimmer;


        public DefaultViewHolder(View itemView) {
            super(itemView);

            mPhoto = itemView.findViewById(R.id.corss_img);
            mCounter = itemView.findViewById(R.id.cart_count);
            mName = itemView.findViewById(R.id.cross_text);
            mTextInside = itemView.findViewById(R.id.text_inside);
            mRatingBar = itemView.findViewById(R.id.rating_cross);
            mShadow = itemView.findViewById(R.id.shadow_inside);

            mCartView = itemView.findViewById(R.id.cart_view);
            mMoreBtn = itemView.findViewById(R.id.show_more);
            mMoreText = itemView.findViewById(R.id.more_text);
            mShimmer = itemView.findViewById(R.id.cross_shimmer);

            mImageItem = itemView.findViewById(R.id.cross_image_item);
        }
    }
}
