/*
 * A ListAdapter that shows one text row per entry in mDataset, filled with that entry's
 * ActivityName. A single view type is reported, and no row is enabled. mDataset must be assigned
 * before the list first asks for its count or views.
 */
package com.ixravo.ixravo.adapter.Personal;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.model.Users.MyStatModel;

import java.util.List;

public class PersonalStatsListAdapter implements ListAdapter {

    public PersonalStatsListAdapter(Context context) {
        mContext = context;
    }
    private final Context mContext;

    /**
     * Read directly by getCount and getView. Its size is the row count, and position indexes into
     * it.
     */
    public List<MyStatModel> mDataset;

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row reports disabled, so ListView does not deliver item clicks or selection for
        // it.
        return false;
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflated against parent without attaching, so the row takes the parent's layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.personal_stats_list, parent, false);


        final TextView mDescr = view.findViewById(R.id.stats_desc);


        mDescr.setText(mDataset.get(position).ActivityName);

        return view;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        // Reports non-empty even when mDataset has no rows, so an empty view set on the list is
        // not shown.
        return false;
    }

    @Override
    public int getCount() {
        return mDataset.size();
    }

}
