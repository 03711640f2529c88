/*
 * Binds the three views ProfileCreditCardsActivity needs by looking up their ids in the given
 * source view, after the base binding for DeliveryActivity has run. Each lookup is required and
 * throws, naming the field, if the id is absent from source.
 */
package com.mivirel.android.domiciliosbogota.ui.view.profile.profile_data.profile_credit_cards;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_ViewBinding;

public class ProfileCreditCardsActivity_ViewBinding extends DeliveryActivity_ViewBinding {
  private ProfileCreditCardsActivity target;

  @UiThread
  public ProfileCreditCardsActivity_ViewBinding(ProfileCreditCardsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mLoadingProgress = Utils.findRequiredView(source, R.id.loading_progress, "field 'mLoadingProgress'");
    target.viewEmptyList = Utils.findRequiredView(source, R.id.empty_list, "field 'viewEmptyList'");
    // Also checks that the view found is a RecyclerView, because mRecycler is declared with that
    // type.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_credit_cards, "field 'mRecycler'", RecyclerView.class);
  }
}
