/*
 * ButterKnife binding that finds the three views ChangeAddressBookActivity uses and writes them
 * into its fields, after the base constructor has bound DeliveryActivity's own views.
 */
package com.mivirel.android.domiciliosbogota.ui.view.address_book;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_ViewBinding;

/**
 * Binds ChangeAddressBookActivity's toolbar, list and progress on top of the base-class bindings.
 */
public class ChangeAddressBookActivity_ViewBinding extends DeliveryActivity_ViewBinding {
  private ChangeAddressBookActivity target;

  @UiThread
  public ChangeAddressBookActivity_ViewBinding(ChangeAddressBookActivity target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name goes into that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.change_address_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.address_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressView = Utils.findRequiredView(source, R.id.loading_progress, "field 'mProgressView'");
  }
}
