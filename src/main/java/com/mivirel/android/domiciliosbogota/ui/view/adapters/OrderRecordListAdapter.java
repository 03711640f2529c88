/*
 * Shows a list of past orders (ReOrderResponseData) in a RecyclerView, one card per order. Each
 * card shows the venue, the total with delivery, how long ago the order was placed, the address
 * and the payment method. Row views are inflated in onCreateViewHolder, then filled in
 * onBindViewHolder through bindItem and ItemHolder.bindData, which also slides the row up or down
 * depending on scroll direction. Taps are passed to the caller's OnOrderRecordCallback: re-order
 * or detail clicks go to onRecordSelected, feedback clicks go to onFeedbackRequested.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.content.Context;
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
import com.mivirel.android.domiciliosbogota.common.utils.DateFormatUtils;
import com.mivirel.android.domiciliosbogota.common.utils.ImageUtils;
import com.mivirel.android.domiciliosbogota.common.utils.StringUtils;
import com.mivirel.android.domiciliosbogota.model.common.Currency;
import com.mivirel.android.domiciliosbogota.model.re_order.FeedbackReOrder;
import com.mivirel.android.domiciliosbogota.model.re_order.ReOrderResponseData;
import com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils;

import java.util.List;

public class OrderRecordListAdapter extends RecyclerView.Adapter {

    private final List<ReOrderResponseData> records;
    private final Currency currency;
    private final Context context;
    private final OnOrderRecordCallback callback;
    /**
     * Position of the last row bound. Comparing the next bind against it tells whether the user is
     * scrolling forward or back.
     */
    private int lastPosition = 0;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ItemHolder instances.
        bindItem((ItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateItemHolder(parent, viewType);
    }

    public OrderRecordListAdapter(final List<ReOrderResponseData> list, final Currency currency,
                                  final OnOrderRecordCallback callback, final Context context) {
        this.records    = list;
        this.currency   = currency;
        this.context    = context;
        this.callback   = callback;
    }

    public ItemHolder inflateItemHolder(final ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_re_order,
                parent,
                false);
        return new ItemHolder(v);
    }

    /**
     * Fills the recycled holder with the record at this position, then animates the row. The list
     * is read directly, so a position past its end throws.
     */
    public void bindItem(final ItemHolder itemHolder, final int position) {
        itemHolder.bindData(records.get(position));
        // Example: lastPosition 4 and binding position 5 passes true; binding position 3
        // afterwards passes false. Each slide lasts 400 ms.
        if (position > lastPosition)
            AnimationUtils.slideVertical(itemHolder.itemView, true, 400);
        else
            AnimationUtils.slideVertical(itemHolder.itemView, false, 400);
        // Updated after every bind, so the next comparison is against the most recently shown row.
        lastPosition = position;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Implemented by the screen that owns the list; each holder's click listeners forward the
     * record of the row that was tapped.
     */
    public interface OnOrderRecordCallback {
        void onRecordSelected(ReOrderResponseData record);
        void onFeedbackRequested(ReOrderResponseData record);
    }

    /**
     * Inner, non-static class, so it reads the adapter's context, currency and callback directly.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btn_re_order)
        Button reOrderBtn;
        @BindView(R.id.btn_send_feedback)
        Button sendFeedbackBtn;
        @BindView(R.id.delivery_address_tv)
        TextView deliveryAddressTv;
        @BindView(R.id.order_when_tv)
        TextView orderWhenTv;
        @BindView(R.id.total_products_tv)
        TextView totalProductsTv;
        @BindView(R.id.background_img)
        ImageView establishmentImg;
        @BindView(R.id.container)
        View cardContainer;
        @BindView(R.id.delivery_payment_type_tv)
        TextView deliveryPaymentTypeTv;
        @BindView(R.id.establishment_name_tv)
        TextView establishmentNameTv;

        public ItemHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through the generated binding; they are
            // null until this line runs.
            ButterKnife.bind(this, itemView);
        }

        private void bindData(final ReOrderResponseData data) {
            establishmentNameTv.setText(data.getEstablishment().getFranchiseName());
            // Order total and delivery cost are each converted with Double.valueOf and added
            // before formatting. Example: total 20000 and delivery 3000 show as 23000 in the given
            // currency, with the item count as the second format argument.
            totalProductsTv.setText(context.getString(R.string.total_delivery_with_product,
                    StringUtils.formatCurrency(Double.valueOf(data.getTotal())
                            + Double.valueOf(data.getDeliveryCost()),
                            currency), data.getTotalItems()));
            bindOrderTime(data);
            bindFeedback(data);
            bindActions(data);
            deliveryAddressTv.setText(data.getPlainAddress());
            deliveryPaymentTypeTv.setText(data.getPaymentMethod());
            // The header image is loaded only when a full-size header path exists; otherwise the
            // image view is left as it was.
            if (data.getEstablishment().getHeaderPath().getFull() != null) {
                ImageUtils.loadImage(establishmentImg,
                        data.getEstablishment().getHeaderPath().getFull().getUrl(),
                        R.drawable.premium_placeholder,
                        null);
            }
        }

        private void bindActions(final ReOrderResponseData data) {
            // Status true labels the button re-order; false labels it see detail. Both still call
            // onRecordSelected.
            reOrderBtn.setText(data.getStatus() ? R.string.re_order : R.string.see_detail);
            reOrderBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onRecordSelected(data);
                }
            });
            // The whole card also selects the record, so a tap outside the button does the same as
            // the button.
            cardContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onRecordSelected(data);
                }
            });
        }

        private void bindOrderTime(final ReOrderResponseData data) {
            int daysSince = DateFormatUtils.daysSince(data.getDate());
            // Example: 0 days shows the today text; 1 day uses the singular format; 3 days uses
            // the plural format with 3 filled in.
            int format = daysSince == 1 ? R.string.days_ago_singular_format : R.string.days_ago_plural_format;
            orderWhenTv.setText(daysSince == 0
                    ? context.getString(R.string.today_format)
                    : context.getString(format, daysSince));
        }

        private void bindFeedback(final ReOrderResponseData data) {
            // The feedback button is shown only when the record's feedback status equals
            // FEEDBACK_SENT_TO_USER, and hidden with GONE otherwise, so it also takes no space.
            sendFeedbackBtn.setVisibility(data.getFeedbackStatus() == FeedbackReOrder.FEEDBACK_SENT_TO_USER
                    ? View.VISIBLE : View.GONE);
            // The listener is set on every bind, since the holder is recycled and must point at
            // the current record; while GONE the button cannot be tapped.
            sendFeedbackBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onFeedbackRequested(data);
                }
            });
        }
    }
}
