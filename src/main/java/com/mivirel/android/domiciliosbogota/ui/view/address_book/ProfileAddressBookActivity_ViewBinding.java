/*
 * Binds five views of the inflated layout to the activity's fields by ID, after the superclass has
 * bound the inherited ones. Every lookup is required, so a layout that lacks any of these IDs
 * fails at bind time with a message naming the field. The Toolbar, RecyclerView and RelativeLayout
 * fields are also checked against their types.
 */
package com.mivirel.android.domiciliosbogota.ui.view.address_book;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_ViewBinding;

public class ProfileAddressBookActivity_ViewBinding extends DeliveryActivity_ViewBinding {
  private ProfileAddressBookActivity target;

  @UiThread
  public ProfileAddressBookActivity_ViewBinding(ProfileAddressBookActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEmptyList = Utils.findRequiredView(source, R.id.empty_list, "field 'mEmptyList'");
    target.mToolbarAddress = Utils.findRequiredViewAsType(source, R.id.toolbar_address_book, "field 'mToolbarAddress'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.address_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.containerList = Utils.findRequiredViewAsType(source, R.id.container_list, "field 'containerList'", RelativeLayout.class);
    target.mLoadingViewListAddress = Utils.findRequiredView(source, R.id.address_book_prg, "field 'mLoadingViewListAddress'");
  }
}
