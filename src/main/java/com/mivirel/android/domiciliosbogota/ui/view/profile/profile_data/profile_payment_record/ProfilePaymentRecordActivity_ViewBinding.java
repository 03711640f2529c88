/*
 * Binds the three view fields of ProfilePaymentRecordActivity from a source view with ButterKnife,
 * after DeliveryActivity_ViewBinding has done its own binding.
 */
package com.mivirel.android.domiciliosbogota.ui.view.profile.profile_data.profile_payment_record;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_ViewBinding;

public class ProfilePaymentRecordActivity_ViewBinding extends DeliveryActivity_ViewBinding {
  private ProfilePaymentRecordActivity target;

  @UiThread
  public ProfilePaymentRecordActivity_ViewBinding(ProfilePaymentRecordActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from source, and the quoted field name only labels
    // that error. findRequiredViewAsType also casts the view to RecyclerView.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_payment_record, "field 'mRecycler'", RecyclerView.class);
    target.mLoadingProgress = Utils.findRequiredView(source, R.id.loading_progress, "field 'mLoadingProgress'");
    target.viewEmptyList = Utils.findRequiredView(source, R.id.empty_list, "field 'viewEmptyList'");
  }
}
