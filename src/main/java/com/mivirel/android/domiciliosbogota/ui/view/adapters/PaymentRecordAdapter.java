/*
 * Lists a user's card payments in a RecyclerView: date, time, masked card alias, total, card brand
 * icon and a coloured status. Holders are inflated in onCreateViewHolder and filled by
 * ItemHolder.bindRecord. That method maps the brand name to an icon and makes the row clickable
 * only for paid records. Clicks on paid rows are passed to the caller's OnPaymentRecordCallback.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsee.Appsee;
import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.utils.StringUtils;
import com.mivirel.android.domiciliosbogota.model.common.Currency;
import com.mivirel.android.domiciliosbogota.model.post_delivery.PaymentRecord;

import java.util.List;

public class PaymentRecordAdapter extends RecyclerView.Adapter {

  private final List<PaymentRecord> payments;
  private final Currency            currency;
  private final Context             context;
  private final OnPaymentRecordCallback callback;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only returns ItemHolder instances.
    bindItem((ItemHolder) holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return inflateItemHolder(parent, viewType);
  }

  public PaymentRecordAdapter(final List<PaymentRecord> payments, final Currency currency,
            final Context context, final OnPaymentRecordCallback callback) {
    this.payments = payments;
    this.currency = currency;
    this.context  = context;
    this.callback = callback;
  }

  public ItemHolder inflateItemHolder(final ViewGroup parent, final int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_payment_record,
                                                              parent,
                                                              false);
    return new ItemHolder(v);
  }

  public void bindItem(final ItemHolder itemHolder, final int position) {
    // Reads the record straight from the list; an out-of-range position throws.
    itemHolder.bindRecord(payments.get(position));
  }

  @Override
  public int getItemCount() {
    return payments.size();
  }

  public interface OnPaymentRecordCallback {
    void onPaymentSelected(final PaymentRecord record);
  }

  public class ItemHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.payment_date_tv)
    TextView paymentDateTv;
    @BindView(R.id.container)
    View     container;
    @BindView(R.id.payment_total_tv)
    TextView paymentTotalTv;
    @BindView(R.id.payment_card_ico)
    ImageView     paymentCardImg;
    @BindView(R.id.payment_hour_tv)
    TextView paymentHourTv;
    @BindView(R.id.payment_status_tv)
    TextView paymentStatusTv;
    @BindView(R.id.payment_alias_tv)
    TextView paymentAliasTv;

    public ItemHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // Done once per holder, in the constructor, because the alias view is reused for every
      // record this holder later shows.
      Appsee.markViewAsSensitive(paymentAliasTv);
    }

    public void bindRecord(final PaymentRecord record) {
      paymentDateTv.setText(record.getDateCreated());
      paymentAliasTv.setText(context.getResources()
              .getString(R.string.credit_card_number, record.getAlias()));
      paymentHourTv.setText(record.getHourCreated());
      paymentTotalTv
              .setText(String.valueOf(StringUtils.formatCurrency(record.getTotal(), currency)));
      // -1 means an unknown brand. It matches no case below, so bankIco stays null and
      // setImageDrawable clears any icon left from a recycled row.
      int brandId = -1;
      Drawable bankIco = null;

      // Matching ignores case through toLowerCase. Example: "VISA" becomes "visa", brandId 0, and
      // the Visa icon is loaded. A null brand throws NullPointerException here.
      switch (record.getBrand().toLowerCase()) {
        case "visa":
          brandId = 0;
          break;
        case "amex":
          brandId = 1;
          break;
        case "mastercard":
          brandId = 2;
          break;
        case "diners":
          brandId = 3;
          break;
      }

      switch (brandId) {
        case 0:
          bankIco = ResourcesCompat
                  .getDrawable(context.getResources(), R.drawable.ic_visa_28_dp, null);
          break;
        case 1:
          bankIco = ResourcesCompat
                  .getDrawable(context.getResources(), R.drawable.ic_amex_28_dp, null);
          break;
        case 2:
          bankIco = ResourcesCompat
                  .getDrawable(context.getResources(), R.drawable.ic_mc_28_dp, null);
          break;
        case 3:
          bankIco = ResourcesCompat
                  .getDrawable(context.getResources(), R.drawable.ic_diners_28_dp, null);
          break;
      }
      paymentCardImg.setImageDrawable(bankIco);
      paymentStatusTv.setText(record.getStatus().getText());
      // The status enum gives both the label and the colour resource, so the text and its colour
      // always come from the same status value.
      paymentStatusTv.setTextColor(context.getResources().getColor(record.getStatus().getColor()));

      // Only paid payments are selectable: they get the theme's selectable background for touch
      // feedback and a click that reports the record.
      if(record.getStatus() == PaymentRecord.PaymentRecordStatus.PAID){
        TypedValue outValue = new TypedValue();
        // Resolves the theme attribute to its drawable resource ID; the final true follows
        // references down to the resource itself.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        container.setBackgroundResource(outValue.resourceId);
        container.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            callback.onPaymentSelected(record);
          }
        });
      } else {
        // A new TypedValue has resourceId 0, and setBackgroundResource(0) removes the background.
        // This and the null listener undo what a recycled paid row may have set.
        TypedValue outValue = new TypedValue();
        container.setBackgroundResource(outValue.resourceId);
        container.setOnClickListener(null);
      }
    }
  }

}
