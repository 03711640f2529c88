/*
 * Shows cities in a spinner, using a rounded layout when closed and a single-line layout in the
 * dropdown, both labelled with the city name by bindView. Item ids are the city ids, and
 * indexOfCity maps a city back to its position so it can be preselected.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.model.location.City;

import java.util.List;

public class CitySpinnerAdapter extends BaseAdapter {
    List<City> cities;
    Context context;
    LayoutInflater inflater;

    public CitySpinnerAdapter(Context context, List<City> cities){
        this.cities = cities;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int i) {
        return cities.get(i);
    }

    @Override
    public long getItemId(int i) {
        // getId() returns an object, and intValue() narrows it to int before it widens back to
        // long, so an id outside the int range comes out changed.
        return cities.get(i).getId().intValue();
    }

    public int indexOfCity(City city) {
        // List.indexOf matches through City.equals and returns -1 when there is no match.
        return cities.indexOf(city);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Passing the parent with attachToRoot false applies the root layout params from the XML,
        // while the dropdown inflates with a null parent and does not. Both ignore convertView and
        // inflate a new view on every call.
        return bindView(position, inflater.inflate(R.layout.component_rounded_spinner_city, parent, false));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindView(position, inflater.inflate(R.layout.layout_single_item_city, null));
    }

    private View bindView(int position, View itemLayout) {
            ((TextView)itemLayout.findViewById(R.id.component_spinner_tv)).setText(cities.get(position).getName());
        return itemLayout;
    }
}
