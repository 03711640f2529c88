/*
 * Feeds a spinner with a list of CategoriesQualificationInfo options and shows each option's name.
 * The closed view and the drop-down rows use different layouts, and fillView fills both.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.model.dto.init_data.CategoriesQualificationInfo;

import java.util.List;

public class QualificationSpinnerAdapter extends BaseAdapter {
    private List<CategoriesQualificationInfo> options;
    private LayoutInflater inflater;

    public QualificationSpinnerAdapter(Context context, List<CategoriesQualificationInfo> options){
        this.options = options;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids come from each option's own getId, not from its position in the list.
        return options.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh layout is inflated on every call instead of reusing convertView. Inflating with
        // a null parent means the layout's root layout params are not resolved against the
        // spinner.
        View v = inflater.inflate(R.layout.component_rounded_spinner_city, null );
        return fillView(position, v);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View v = inflater.inflate(R.layout.layout_single_item_city, null );
        return fillView(position, v);
    }

    private View fillView(int position, View v){

        // Both layouts must contain a TextView with id component_spinner_tv; otherwise
        // findViewById returns null and setText throws.
        TextView textView = (TextView) v.findViewById(R.id.component_spinner_tv);
        textView.setText(options.get(position).getOptionName());

        return v;
    }
}
