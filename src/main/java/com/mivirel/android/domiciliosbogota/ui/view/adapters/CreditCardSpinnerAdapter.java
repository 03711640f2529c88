/*
 * Supplies saved credit cards to a Spinner. The selected view and the drop-down rows come from two
 * layouts but share bindView. bindView shows the card alias behind a masked prefix and picks an
 * icon from the card brand. getCard gives typed access to the same element that getItem returns.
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
import com.mivirel.android.domiciliosbogota.model.credit_cards.CreditCard;

import java.util.List;

public class CreditCardSpinnerAdapter extends BaseAdapter {

    List<CreditCard> cards;
    Context context;
    LayoutInflater inflater;

    public CreditCardSpinnerAdapter(Context context, List<CreditCard> cards) {
        this.cards = cards;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int i) {
        return getCard(i);
    }

    public CreditCard getCard(int i) {
        return cards.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Returns the card's own id, so item ids follow the data and not the row position.
        return cards.get(i).getId();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        return bindView(i, inflater.inflate(R.layout.component_rounded_credit_card_select, null));
    }

    @Override
    public View getDropDownView(int i, View convertView, ViewGroup parent) {
        return bindView(i, inflater.inflate(R.layout.layout_single_item_credit_card, null));
    }

    /**
     * Rellena la vista del item con el alias y el icono de la marca de la tarjeta
     */
    private View bindView(int i, View v) {
        TextView tvName = v.findViewById(R.id.component_spinner_tv);
        // The alias is shown after four asterisks, so an alias of "1234" displays as "**** 1234".
        tvName.setText("**** " + cards.get(i).getAlias());
        // The brand is compared after toLowerCase, so "VISA" and "Visa" both match "visa".
        // getBrand must therefore return a non-null value.
        switch (cards.get(i).getBrand().toLowerCase()) {
            case "visa":
                ((ImageView) v.findViewById(R.id.selected_icon_card)).setImageResource(R.drawable.ic_visa_28_dp);
                break;
            case "amex":
                ((ImageView) v.findViewById(R.id.selected_icon_card)).setImageResource(R.drawable.ic_amex_28_dp);
                break;
            case "mastercard":
                ((ImageView) v.findViewById(R.id.selected_icon_card)).setImageResource(R.drawable.ic_mc_28_dp);
                break;
            case "diners":
                ((ImageView) v.findViewById(R.id.selected_icon_card)).setImageResource(R.drawable.ic_diners_28_dp);
                break;
            // Any other brand hides the icon with GONE, so the text takes its space. This only
            // affects one row, because each call inflates a new view.
            default:
                v.findViewById(R.id.selected_icon_card).setVisibility(View.GONE);
                break;
        }
        return v;
    }

}
