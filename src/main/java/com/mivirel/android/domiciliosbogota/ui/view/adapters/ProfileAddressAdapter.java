/*
 * Shows a user's saved addresses in a RecyclerView, one AddressHolder row per list entry. Tapping
 * a row passes its address to the ProfileAddressListView, and tapping the row's menu icon opens a
 * popup and records that row's position and address as the current selection. The adapter is
 * itself the popup's click listener, so choosing delete reports the recorded selection back to the
 * list view. The host then calls removeSelected or getSelected, which read the same selection
 * fields, so they only have a target after showMenu has run.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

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
import com.mivirel.android.domiciliosbogota.ui.view.viewholders.AddressHolder;

import java.util.List;

public class ProfileAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PopupMenu.OnMenuItemClickListener {
    private ProfileAddressListView listView;
    private List<UserAddress> addresses;
    /**
     * selectedPosition and selectedAddress are always set together in showMenu and reset together
     * to 0 and null in removeSelected.
     */
    private int selectedPosition = 0;
    private UserAddress selectedAddress;

    public ProfileAddressAdapter(List<UserAddress> addresses, ProfileAddressListView listView) {
        this.addresses = addresses;
        this.listView = listView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the menu_delete item is handled: it hands the stored selection to
        // listView.updateAddress and returns true to consume the click, while any other id returns
        // false.
        switch (item.getItemId()) {
            case R.id.menu_delete:
                listView.updateAddress(selectedPosition, selectedAddress);
                return true;
            default:
                return false;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The listeners below capture this position as final, so they carry the position the row
        // had when it was bound.
        final UserAddress userAddress = addresses.get(position);
        final AddressHolder addressHolder = (AddressHolder) holder;
        addressHolder.bind(userAddress);
        addressHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listView.showAddress(userAddress);
            }
        });

        addressHolder.popupMenuImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddressMenu(userAddress, position, addressHolder.popupMenuImage);
            }
        });
    }

    public void onAddressMenu(UserAddress address, int position, View addressMenuView){
        showMenu(address,position,addressMenuView);
    }

    public void showMenu(UserAddress address, int position, View addressMenuView){
        // Gravity.END aligns the popup with the end edge of the tapped icon.
        PopupMenu popupMenu = new PopupMenu(addressMenuView.getContext(), addressMenuView, (Gravity.END));
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu_address, popupMenu.getMenu());
        // The selection is stored before show() so that onMenuItemClick, which runs later, reads
        // the row this menu belongs to.
        selectedPosition = position;
        selectedAddress = address;
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    private AddressHolder inflateHolder(ViewGroup parent){
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View v = inflater.inflate(R.layout.layout_item_address_user, parent, false);
        return new AddressHolder(v);
    }

    public void removeSelected(){
        // Removal is notified at the stored position and the address is removed from the list by
        // equality. The range change then rebinds the rows from that position on, so their click
        // listeners capture their new, shifted positions.
        notifyItemRemoved(selectedPosition);
        addresses.remove(selectedAddress);
        notifyItemRangeChanged(selectedPosition, getItemCount());
        // Once cleared, getSelected returns null until showMenu runs again.
        selectedPosition = 0;
        selectedAddress = null;
    }

    public UserAddress getSelected(){
        return selectedAddress;
    }


}
