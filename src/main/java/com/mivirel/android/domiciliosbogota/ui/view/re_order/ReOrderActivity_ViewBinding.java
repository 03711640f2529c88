/*
 * Binds the re-order screen's layout views into fields of a ReOrderActivity and wires the re-order
 * button to the activity's reOrderClick method. The parent binding runs first. Each lookup throws
 * if its id is missing from the source view, or if a typed lookup finds a view of a different
 * class; the string argument names the field in that error message. Besides the target, the button
 * view in reOrderBtnView is the only reference this class keeps.
 */
package com.mivirel.android.domiciliosbogota.ui.view.re_order;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_ViewBinding;

public class ReOrderActivity_ViewBinding extends DeliveryActivity_ViewBinding {
  private ReOrderActivity target;

  private View reOrderBtnView;

  @UiThread
  public ReOrderActivity_ViewBinding(ReOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    // A reused local for the button, because the same view is both cast into a field and given a
    // click listener.
    View view;
    target.deliveryCostTv = Utils.findRequiredViewAsType(source, R.id.delivery_cost_tv, "field 'deliveryCostTv'", TextView.class);
    target.detailsProductsRv = Utils.findRequiredViewAsType(source, R.id.detailsProductsRv, "field 'detailsProductsRv'", RecyclerView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.establishmentNameTv = Utils.findRequiredViewAsType(source, R.id.establishment_name_tv, "field 'establishmentNameTv'", TextView.class);
    target.orderCommentTv = Utils.findRequiredViewAsType(source, R.id.order_comment_tv, "field 'orderCommentTv'", TextView.class);
    // The description names both the field and the method, so an error for a missing id lists
    // everything that depends on it.
    view = Utils.findRequiredView(source, R.id.btn_re_order, "field 'reOrderBtn' and method 'reOrderClick'");
    target.reOrderBtn = Utils.castView(view, R.id.btn_re_order, "field 'reOrderBtn'", Button.class);
    reOrderBtnView = view;
    // Butter Knife's debouncing listener ignores a repeat click until the current one has been
    // handled, so a quick double tap calls reOrderClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reOrderClick();
      }
    });
    target.discountTv = Utils.findRequiredViewAsType(source, R.id.discount_tv, "field 'discountTv'", TextView.class);
    target.establishmentCategoryTv = Utils.findRequiredViewAsType(source, R.id.establishment_category_tv, "field 'establishmentCategoryTv'", TextView.class);
    target.deliveryTotaltv = Utils.findRequiredViewAsType(source, R.id.delivery_total_tv, "field 'deliveryTotaltv'", TextView.class);
    target.sendFeedbackBtn = Utils.findRequiredViewAsType(source, R.id.btn_send_feedback, "field 'sendFeedbackBtn'", CardView.class);
    // layoutComment is fetched as a plain View with no cast, so any view type under this id is
    // accepted.
    target.layoutComment = Utils.findRequiredView(source, R.id.ly_comments, "field 'layoutComment'");
    target.establishmentImg = Utils.findRequiredViewAsType(source, R.id.restaurant_logo_iv, "field 'establishmentImg'", ImageView.class);
    target.subtotalTv = Utils.findRequiredViewAsType(source, R.id.subtotal_tv, "field 'subtotalTv'", TextView.class);
    target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumberTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.paymentMethodTv = Utils.findRequiredViewAsType(source, R.id.payment_method_tv, "field 'paymentMethodTv'", TextView.class);
  }
}
