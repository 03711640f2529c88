/*
 * Presents user addresses in a spinner, using a rounded layout when closed and a two-line layout
 * in the dropdown. bindView fills both with the address text and its name. Item ids come from the
 * address ids, and indexOfAddress maps an address back to its spinner position so it can be
 * selected.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.model.address.UserAddress;

import java.util.List;

public class AddressSpinnerAdapter extends BaseAdapter {
    List<UserAddress> addresses;
    LayoutInflater inflater;
    Context context;

    public AddressSpinnerAdapter(Context context, List<UserAddress> addresses) {
        this.addresses = addresses;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return addresses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return addresses.get(position).getId();
    }

    /**
     * Scans the list in order, comparing each getId() with the given address's id. It returns the
     * first matching index, or -1 when nothing matches, which includes an empty list.
     */
    public int indexOfAddress(UserAddress userAddress) {
        for (int i = 0; i < addresses.size(); i++) {
            if (addresses.get(i).getId() == userAddress.getId()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Inflates a fresh view on every call and ignores the recycled one.
        return bindView(position, inflater.inflate(R.layout.component_rounded_address_select, null));
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup viewGroup) {
        return bindView(position, inflater.inflate(R.layout.layout_two_lines_item, null));
    }

    private View bindView(int position, View itemLayout) {
        // Both layouts must contain these two ids, because the results are used without a null
        // check.
        TextView addressField = itemLayout.findViewById(R.id.component_spinner_tv);
        TextView titleField = itemLayout.findViewById(R.id.component_spinner_title_tv);
        addressField.setText(addresses.get(position).getAddress());
        titleField.setText(addresses.get(position).getName());
        return itemLayout;
    }
}
