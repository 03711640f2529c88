/*
 * Lists the user's addresses for choosing one, under a header row at position 0 that holds
 * current-location and new-address buttons and a my-addresses label. Header button clicks go to
 * the AddressListView, which must also be a View.OnClickListener. Tapping an address row calls
 * onAddressSelected with that address. Positions are offset by one throughout, so row p shows
 * addresses.get(p - 1).
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.model.address.UserAddress;
import com.mivirel.android.domiciliosbogota.ui.mvp.address_book.AddressListView;

import java.util.List;

public class ChangeAddressListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private final int itemViewType = 0;
    private final int headerViewType = 1;

    private List<UserAddress> addresses;
    private AddressListView listView;

    public ChangeAddressListAdapter(List<UserAddress> addresses, AddressListView listView) {
        this.addresses = addresses;
        this.listView = listView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == headerViewType) {
            return createHeaderHolder(parent);
        } else {
            return createItemHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderHolder) {
            HeaderHolder header_holder = (HeaderHolder) holder;
            // The cast requires listView to implement View.OnClickListener, or binding the header
            // throws ClassCastException.
            header_holder.newAddressButton.setOnClickListener((View.OnClickListener) listView);
            header_holder.currentLocationButton.setOnClickListener((View.OnClickListener) listView);
            // The label is made visible here whatever its default in the layout.
            header_holder.myAddressesText.setVisibility(View.VISIBLE);
        } else {
            // Position 1 is the first address, addresses.get(0).
            final UserAddress address = addresses.get(position - 1);

            ItemHolder item_holder = (ItemHolder) holder;

            item_holder.bind(address, position);

            // Each bind sets a new listener that captures this position's address, so a recycled
            // row reports the address it currently shows.
            item_holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listView.onAddressSelected(address);
                }
            });
        }
    }


    private ItemHolder createItemHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ItemHolder(inflater.inflate(R.layout.layout_item_change_address, parent, false));
    }

    private HeaderHolder createHeaderHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new HeaderHolder(inflater.inflate(R.layout.header_list_address, parent, false));
    }

    private boolean isHeaderPosition(int position) {
        return position == 0;
    }

    @Override
    public int getItemViewType(int position) {
        return isHeaderPosition(position) ? headerViewType : itemViewType;
    }

    @Override
    public long getItemId(int position) {
        return addresses.get(position).getId();
    }

    @Override
    public int getItemCount() {
        // Adds one for the header, so an empty list still gives a count of 1 and shows the header.
        return addresses.size() + 1;
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {

        public TextView myAddressesText;
        public CardView currentLocationButton;
        public CardView newAddressButton;


        public HeaderHolder(View itemView) {
            super(itemView);
            currentLocationButton =
                    itemView.findViewById(R.id.current_location_header_address_btn);
            newAddressButton =
                    itemView.findViewById(R.id.button_new_address);
            myAddressesText = itemView.findViewById(R.id.my_addresses_txt);
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        private final TextView nameText;
        private final TextView descriptionText;
        private final ImageView iconImage;

        /**
         * Shadows the inherited ViewHolder.itemView field with the same view, and onBindViewHolder
         * attaches the click listener to it.
         */
        public final View itemView;

        public ItemHolder(View itemView) {
            super(itemView);
            this.nameText = itemView.findViewById(R.id.address_name_txt);
            this.descriptionText = itemView.findViewById(R.id.address_desc_txt);
            this.iconImage = itemView.findViewById(R.id.icon_address_img);
            this.itemView = itemView;
        }

        /**
         * Fills the name and address text lines from the given address.
         */
        public void bind(UserAddress address, int position) {
            nameText.setText(address.getName());
            descriptionText.setText(address.getAddress());
        }
    }
}
