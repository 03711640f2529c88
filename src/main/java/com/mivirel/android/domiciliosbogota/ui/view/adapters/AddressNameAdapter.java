/*
 * Supplies a spinner with the fixed address labels from the address_names string array, each shown
 * with an icon. getView and getDropDownView inflate different layouts but share bindView, which
 * sets the label text and picks the icon by position.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;

import java.util.Arrays;
import java.util.List;

public class AddressNameAdapter extends BaseAdapter {
    List<String> addressNames;
    LayoutInflater inflater;
    Context context;


    public AddressNameAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        // Arrays.asList gives a fixed-size list backed by the array, and the labels are read once,
        // at construction.
        addressNames = Arrays.asList(context.getResources().getStringArray(R.array.address_names));

    }

    @Override
    public int getCount() {
        return addressNames.size();
    }

    @Override
    public Object getItem(int position) {
        return addressNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids do not tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A new view is inflated on every call and the recycled view is ignored; with a null
        // parent, the layout params of the XML root are not applied.
        return bindView(position, inflater.inflate(R.layout.component_rounded_address_name, null));
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup viewGroup) {
        return bindView(position, inflater.inflate(R.layout.layout_single_item_address_name, null));
    }

    private View bindView(int position, View itemLayout) {
        ((TextView) itemLayout.findViewById(R.id.component_spinner_tv)).setText(addressNames.get(position));

        // Positions 0 to 3 get ic_apartamento_24_px, ic_casa_24_px, ic_oficina_24_px and
        // ic_otro_24_px in turn, so the string array order must match. A position of 4 or more
        // keeps whatever image the layout declares.
        switch (position) {
            case 0:
                ((ImageView)itemLayout.findViewById(R.id.address_icon_img)).setImageResource(R.drawable.ic_apartamento_24_px);
                break;
            case 1:
                ((ImageView)itemLayout.findViewById(R.id.address_icon_img)).setImageResource(R.drawable.ic_casa_24_px);
                break;
            case 2:
                ((ImageView)itemLayout.findViewById(R.id.address_icon_img)).setImageResource(R.drawable.ic_oficina_24_px);
                break;
            case 3:
                ((ImageView)itemLayout.findViewById(R.id.address_icon_img)).setImageResource(R.drawable.ic_otro_24_px);
                break;
        }

        return itemLayout;
    }
}
