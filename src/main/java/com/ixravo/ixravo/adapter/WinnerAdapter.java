package com.ixravo.ixravo.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.databinding.WinnerListBinding;
import com.ixravo.ixravo.model.Fun.WinnerList;
import com.ixravo.ixravo.services.ImageSetter;

import java.util.ArrayList;

/**
 * Winner rows of a quiz: avatar, name and the time of the win. The owner replaces winnerList and
 * calls notifyDataSetChanged.
 */
public class WinnerAdapter extends RecyclerView.Adapter<WinnerAdapter.WinnerViewHolder> {

    public ArrayList<WinnerList> winnerList = new ArrayList<>();
    private final Context mContext;
    private final ImageSetter mImageSetter;

    public WinnerAdapter(Context context) {
        mContext = context;
        mImageSetter = new ImageSetter(context);
    }

    public static class WinnerViewHolder extends RecyclerView.ViewHolder {
        final WinnerListBinding binding;

        public WinnerViewHolder(WinnerListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public WinnerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WinnerViewHolder(WinnerListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WinnerViewHolder holder, int position) {
        final WinnerList winner = winnerList.get(position);
        final WinnerListBinding binding = holder.binding;

        binding.UserName.setText(winner.AvatarName);
        binding.dateTime.setText(winner.WinnerTimeChar);

        // Only the last row hides its separator; the others show it again, as a recycled row may
        // have been the last one before.
        binding.separator.setVisibility(position == winnerList.size() - 1 ? View.GONE : View.VISIBLE);

        // A local PhotoURI wins over the PhotoUUID image, as in the comment rows.
        if (winner.PhotoURI != null) {
            binding.avatar.setImageURI(Uri.parse(winner.PhotoURI));
        } else if (winner.PhotoUUID != null) {
            mImageSetter.setImage(binding.avatar, winner.PhotoUUID);
        } else {
            binding.avatar.setImageDrawable(null);
        }

        // The avatar opens the winner's profile; only a ScreenActivity host can open it.
        binding.avatar.setOnClickListener(view -> {
            if (winner.UserUUID != null && mContext instanceof ScreenActivity)
                ((ScreenActivity) mContext).getUserByUUID(winner.UserUUID);
        });
    }

    @Override
    public int getItemCount() {
        return winnerList == null ? 0 : winnerList.size();
    }
}
