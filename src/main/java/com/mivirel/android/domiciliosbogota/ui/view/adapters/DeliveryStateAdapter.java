/*
 * Shows the user's recent deliveries as cards. Each card has the establishment, total, time,
 * address, payment type, a logo and a colored status label. onCreateViewHolder picks one of two
 * row layouts, and ItemHolder.bind fills either one with the same fields. Tapping the card or the
 * help button reports the delivery and its position to the DeliveriesStatesView. currency and
 * helpEnabled are fixed at construction and apply to every row.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.content.res.Resources;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.utils.ImageUtils;
import com.mivirel.android.domiciliosbogota.common.utils.StringUtils;
import com.mivirel.android.domiciliosbogota.model.common.Currency;
import com.mivirel.android.domiciliosbogota.model.post_delivery.LastDeliveries;
import com.mivirel.android.domiciliosbogota.ui.custom.extensions.ViewExtensionsKt;
import com.mivirel.android.domiciliosbogota.ui.mvp.post_checkout.delivery_state.DeliveriesStatesView;

import java.util.List;

public class DeliveryStateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<LastDeliveries> deliveries;
    private final DeliveriesStatesView statesView;
    private final Resources resources;
    /**
     * Controls both which row layout is inflated and whether the help button is shown.
     */
    private final boolean helpEnabled;
    private Currency currency;
    private int selectedPosition = 0;

    public DeliveryStateAdapter(List<LastDeliveries> deliveries, DeliveriesStatesView statesView, Resources resources, Currency currency, boolean helpEnabled) {
        this.deliveries = deliveries;
        this.statesView = statesView;
        this.resources = resources;
        this.currency = currency;
        this.helpEnabled = helpEnabled;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The layout ignores viewType and depends on helpEnabled and the list size at inflation
        // time. With help enabled and 3 deliveries, the help layout is used; with 1 delivery or
        // help disabled, the plain state layout is used. Holders already created keep their
        // layout.
        if(helpEnabled && deliveries.size()>1){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_delivery_help, parent, false);
            return new ItemHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_delivery_state, parent, false);
            return new ItemHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).bind(deliveries.get(position), position);
    }

    @Override
    public int getItemCount() {
        return deliveries.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.delivery_payment_type_tv)
        TextView deliveryPaymentTypeTv;
        @BindView(R.id.establishment_name_tv)
        TextView establishmentNameTv;
        @BindView(R.id.delivery_type_tv)
        TextView deliveryTypeTv;
        @BindView(R.id.delivery_time_tv)
        TextView deliveryTimeTv;
        @BindView(R.id.background_img)
        ImageView backgroundImg;
        @BindView(R.id.container)
        CardView container;
        @BindView(R.id.delivery_address_tv)
        TextView deliveryAddressTv;
        @BindView(R.id.delivery_price_tv)
        TextView deliveryPriceTv;
        @BindView(R.id.btn_ask_for_help)
        Button btnAskForHelp;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(LastDeliveries deliveries, int position) {

            // Visibility is set on every bind in both branches, because holders are recycled
            // between rows.
            if (helpEnabled) ViewExtensionsKt.show(btnAskForHelp);
            else ViewExtensionsKt.setInvisibleOrGone(btnAskForHelp, false);


            establishmentNameTv.setText(deliveries.getEstablishmentName());
            // The total is formatted with the adapter's single currency, which is shared by all
            // rows.
            deliveryPriceTv.setText(StringUtils.formatCurrency(deliveries.getTotal(), currency));
            deliveryTimeTv.setText(deliveries.getTime());
            deliveryAddressTv.setText(deliveries.getAddress());
            // A non-null online payment info shows the online payment text; otherwise the
            // pay-at-home text is shown.
            deliveryPaymentTypeTv.setText(deliveries.getInfoOnlinePayment() != null ? resources.getString(R.string.online_payment) : resources.getString(R.string.pay_home));
            // Loads the logo into the background image, using premium_placeholder as the
            // placeholder.
            ImageUtils.loadImage(backgroundImg, deliveries.getLogo(), R.drawable.premium_placeholder, null);

            // Only these five statuses set the label text and color. RECEIVED is blue, REJECTED is
            // red, and CONFIRMED, ON_THE_WAY and DELIVERED share green.
            switch (deliveries.getStatus()) {
                case RECEIVED:
                    deliveryTypeTv.setText(deliveries.getStatus().getDisplayText());
                    deliveryTypeTv.setBackgroundColor(resources.getColor(R.color.blue_primary));
                    break;
                case CONFIRMED:
                    deliveryTypeTv.setText(deliveries.getStatus().getDisplayText());
                    deliveryTypeTv.setBackgroundColor(resources.getColor(R.color.green_primary));
                    break;
                case REJECTED:
                    deliveryTypeTv.setText(deliveries.getStatus().getDisplayText());
                    deliveryTypeTv.setBackgroundColor(resources.getColor(R.color.primary_red));
                    break;
                case ON_THE_WAY:
                    deliveryTypeTv.setText(deliveries.getStatus().getDisplayText());
                    deliveryTypeTv.setBackgroundColor(resources.getColor(R.color.green_primary));
                    break;
                case DELIVERED:
                    deliveryTypeTv.setText(deliveries.getStatus().getDisplayText());
                    deliveryTypeTv.setBackgroundColor(resources.getColor(R.color.green_primary));
                    break;
            }

            // The card and the help button trigger the same showDeliveryState call, with this
            // row's delivery and the position captured at bind time.
            container.setOnClickListener(view -> statesView.showDeliveryState(deliveries,position));
            btnAskForHelp.setOnClickListener(view -> statesView.showDeliveryState(deliveries,position));

        }
    }


}
