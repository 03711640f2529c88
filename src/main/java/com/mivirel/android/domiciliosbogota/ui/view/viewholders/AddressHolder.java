/*
 * Binds one saved address into a RecyclerView row: the constructor looks up the row's views once,
 * and bind copies the address name and text into them and picks an icon from the name.
 */
package com.mivirel.android.domiciliosbogota.ui.view.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.model.address.UserAddress;

public class AddressHolder extends RecyclerView.ViewHolder {

    private final TextView nameText;
    private final TextView descriptionText;
    /**
     * The popup menu image and root view are public, unlike the other views, so code holding the
     * holder can reach them directly.
     */
    public final ImageView popupMenuImage;
    public final View rootView;
    private final ImageView iconImage;

    public AddressHolder(final View view) {
        super(view);
         nameText = (TextView) view.findViewById(R.id.address_name_txt);
         descriptionText = (TextView) view.findViewById(R.id.address_desc_txt);
         popupMenuImage = (ImageView) view.findViewById(R.id.popup_menu_img);
         iconImage = (ImageView) view.findViewById(R.id.icon_address_img);
         rootView = view;
    }

    public void bind(UserAddress userAddress) {

        nameText.setText(userAddress.getName());
        descriptionText.setText(userAddress.getAddress());
        // The icon depends only on the name, compared ignoring case, so getName() must not be null
        // here; for example "MI OFICINA" gets the office icon, and any name outside the three
        // listed, such as "Trabajo", falls through to the generic one.
        if (userAddress.getName().equalsIgnoreCase("Mi Apartamento")) {
            iconImage.setImageResource(R.drawable.ic_apartamento_24_px);
        } else  if (userAddress.getName().equalsIgnoreCase("Mi Casa")) {
            iconImage.setImageResource(R.drawable.ic_apartamento_24_px);
        } else if (userAddress.getName().equalsIgnoreCase("Mi Oficina")) {
            iconImage.setImageResource(R.drawable.ic_oficina_24_px);
        } else {
            iconImage.setImageResource(R.drawable.ic_otro_24_px);
        }

    }
}
