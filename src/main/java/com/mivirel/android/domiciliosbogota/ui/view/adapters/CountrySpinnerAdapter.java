/*
 * Supplies Country entries to a Spinner and shows each one as a flag icon next to its name. The
 * closed view and each drop-down row are inflated fresh from two different layouts. Both are then
 * filled by the shared bindView, so one list index drives both views. indexOfCountry maps a
 * Country back to its position, for example to preselect it.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.model.location.Country;

import java.util.List;

public class CountrySpinnerAdapter extends BaseAdapter {

    List<Country> countries;
    Context context;
    LayoutInflater inflater;

    public CountrySpinnerAdapter(Context context, List<Country> countries) {
        this.countries = countries;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public Object getItem(int i) {
        return countries.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the country's id narrowed to an int and then widened to a long.
        return countries.get(i).getId().intValue();
    }

    public int indexOfCountry(Country item) {
        // Uses List.indexOf, so matching follows Country.equals; returns -1 when the country is
        // not in the list.
        return countries.indexOf(item);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        return bindView(i, inflater.inflate(R.layout.component_rounded_spinner_icon, null));
    }

    @Override
    public View getDropDownView(int i, View convertView, ViewGroup parent) {
        return bindView(i, inflater.inflate(R.layout.layout_single_item_icon, null));
    }

    /**
     * Rellena la vista del item con la bandera y el nombre del pais
     */
    private View bindView(int i, View v) {
        ImageView imgCountry = v.findViewById(R.id.flag_country_iv);
        TextView tvDepartment = v.findViewById(R.id.component_spinner_tv);
        // A flag resource id of 0 means there is no flag. The icon is made INVISIBLE rather than
        // GONE, so it still takes its space and the name stays aligned with the other rows.
        if (countries.get(i).getFlagResId() != 0) {
            imgCountry.setImageDrawable(ContextCompat.getDrawable(context, countries.get(i).getFlagResId()));
        } else {
            imgCountry.setVisibility(View.INVISIBLE);
        }
        tvDepartment.setText(countries.get(i).getName());
        return v;
    }

}
