/*
 * Feeds a RecyclerView with a header row at adapter position 0 followed by one row per user
 * address, so row p shows addresses.get(p - 1). The header's two buttons and each row's clicks
 * report to the ProfileAddressListView. Each row's overflow icon opens a popup menu, and its
 * delete entry is forwarded together with the remembered position and address. actionsHidden
 * decides whether that icon is shown, and each bound row slides in a direction chosen by comparing
 * its position with the previously bound one.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.annotation.SuppressLint;
import android.support.v7.widget.CardView;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.model.address.UserAddress;
import com.mivirel.android.domiciliosbogota.ui.mvp.address.ProfileAddressListView;
import com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils;
import com.mivirel.android.domiciliosbogota.ui.view.viewholders.AddressHolder;

import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements PopupMenu.OnMenuItemClickListener {
    private List<UserAddress> addresses;
    private ProfileAddressListView listView;
    /**
     * Position of the most recently bound address row, used in onBindViewHolder to pick the slide
     * direction; it starts at 0, the header position.
     */
    private int lastPosition;
    /**
     * pendingPosition and selectedAddress hold the row behind the open popup until onMenuItemClick
     * reads them, and opening another popup overwrites both.
     */
    private int pendingPosition = 0;
    private UserAddress selectedAddress;
    /**
     * While true, rows bound from then on hide their overflow icon; rows already on screen keep
     * their state until they are rebound.
     */
    private boolean actionsHidden = true;

    public AddressListAdapter(List<UserAddress> addresses, ProfileAddressListView listView) {
        this.addresses = addresses;
        this.listView = listView;
    }


    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller must trigger a
     * refresh for the change to appear.
     */
    public void setAddresses(List<UserAddress> addresses) {
        this.addresses = addresses;
    }

    public void hideSelection() {
        actionsHidden = true;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HeaderHolder.VIEW_TYPE) {
            return createHeaderHolder(parent);
        } else {
            return createAddressHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof HeaderHolder) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            // listView must also implement View.OnClickListener, or this cast throws
            // ClassCastException.
            headerHolder.newAddressButton.setOnClickListener((View.OnClickListener) listView);
            headerHolder.currentLocationButton.setOnClickListener((View.OnClickListener) listView);
        } else {
            // Subtracting one skips the header: position 1 maps to addresses.get(0).
            UserAddress address = addresses.get(position - 1);
            AddressHolder addressHolder = (AddressHolder) holder;
            addressHolder.bind(address);
            // The lambdas capture this bind's address and position, so a recycled holder gets
            // fresh listeners on every bind.
            addressHolder.rootView.setOnClickListener(view -> listView.showAddress(address));
            addressHolder.popupMenuImage.setOnClickListener(view -> onAddressActionClick(address, position,
                    addressHolder.popupMenuImage));

            if (actionsHidden) {
                addressHolder.popupMenuImage.setVisibility(View.GONE);
            } else {
                addressHolder.popupMenuImage.setVisibility(View.VISIBLE);
            }

            // Scrolling down binds rising positions: binding 5 after 4 slides with true, and
            // binding 3 after 4 slides with false, each over 500.
            if (position > lastPosition) {
                AnimationUtils.slideVertical(((AddressHolder) holder).rootView, true, 500);
            } else {
                AnimationUtils.slideVertical(((AddressHolder) holder).rootView, false, 500);
            }
            lastPosition = position;
        }
    }

    private void onAddressActionClick(UserAddress address, int position, View addressImage) {
        showAddressMenu(address, position, addressImage);
    }

    private void showAddressMenu(UserAddress address, int position, View addressImage) {
        PopupMenu popUpMenu = new PopupMenu(addressImage.getContext(), addressImage, Gravity.END);
        popUpMenu.getMenuInflater().inflate(R.menu.popup_menu_address, popUpMenu.getMenu());
        pendingPosition = position;
        selectedAddress = address;
        popUpMenu.setOnMenuItemClickListener(this);
        popUpMenu.show();
    }

    private AddressHolder createAddressHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_item_address_user, parent, false);
        return new AddressHolder(view);
    }

    private HeaderHolder createHeaderHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.header_list_address, parent, false);
        return new HeaderHolder(view);
    }

    private boolean isHeaderPosition(int position) {
        return position == HeaderHolder.POSITION;
    }

    @Override
    public int getItemViewType(int position) {
        // Gives view type 1 for position 0 and 0 for every other position, and onCreateViewHolder
        // picks the holder from it.
        return isHeaderPosition(position) ? HeaderHolder.VIEW_TYPE : 0;
    }

    @Override
    public long getItemId(int position) {
        return addresses.get(position).getId();
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the header, so an empty list still gives a count of 1 and shows the
        // header.
        return addresses.size() + HeaderHolder.HEADER_COUNT;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_delete:
                // Passes the stored adapter position, which counts the header, together with the
                // stored address.
                listView.updateAddress(pendingPosition, selectedAddress);
                return true;
            default:
                return false;
        }
    }

    /**
     * The header row holds the current-location and new-address buttons. Its constants fix the
     * header at position 0, as the only header row, with view type 1.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {
        public static final int POSITION = 0;
        public static final int HEADER_COUNT = 1;
        public static final int VIEW_TYPE = 1;
        CardView currentLocationButton;
        CardView newAddressButton;

        HeaderHolder(View itemView) {
            super(itemView);
            this.currentLocationButton =
                    itemView.findViewById(R.id.current_location_header_address_btn);
            this.newAddressButton =
                    itemView.findViewById(R.id.button_new_address);
        }
    }
}
