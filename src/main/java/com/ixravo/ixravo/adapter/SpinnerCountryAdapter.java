package com.ixravo.ixravo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.ixravo.ixravo.databinding.SpinnerItemBinding;
import com.ixravo.ixravo.model.Country;
import com.ixravo.ixravo.services.ImageSetter;

import java.util.List;

/**
 * Spinner adapter over the country list: each row shows the country's flag and its English name.
 * Positions index the given list, so the owner reads the chosen country from its own copy of it.
 */
public class SpinnerCountryAdapter extends BaseAdapter {
    private final List<Country> countryList;
    private ImageSetter mImageSetter;

    public SpinnerCountryAdapter(List<Country> countryList) {
        this.countryList = countryList;
    }

    @Override
    public int getCount() {
        return countryList == null ? 0 : countryList.size();
    }

    @Override
    public Country getItem(int position) {
        return countryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).CountryID;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A recycled row keeps the binding stored on it (its layout tag is cleared once bound), so
        // only new rows are inflated.
        SpinnerItemBinding binding = view == null
                ? SpinnerItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false)
                : DataBindingUtil.getBinding(view);
        view = binding.getRoot();

        final Country country = getItem(position);
        binding.tvText.setText(country.CountryNameEnglish);

        // Created once from the first parent's context and reused for later rows.
        if (mImageSetter == null)
            mImageSetter = new ImageSetter(viewGroup.getContext());

        // A country without a photo shows no flag rather than the flag of a recycled row.
        if (country.PhotoUUID != null) {
            binding.flag.setVisibility(View.VISIBLE);
            mImageSetter.setImage(binding.flag, country.PhotoUUID);
        } else {
            binding.flag.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup viewGroup) {
        // The open list shows the same flag and name rows as the closed spinner.
        return getView(position, view, viewGroup);
    }
}
