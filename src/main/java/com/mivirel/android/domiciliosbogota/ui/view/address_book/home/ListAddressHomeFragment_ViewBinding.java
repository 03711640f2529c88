/*
 * Finds the progress bar and RecyclerView by id and assigns them to ListAddressHomeFragment;
 * unbind clears them again.
 */
package com.mivirel.android.domiciliosbogota.ui.view.address_book.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class ListAddressHomeFragment_ViewBinding implements Unbinder {
  private ListAddressHomeFragment target;

  @UiThread
  public ListAddressHomeFragment_ViewBinding(ListAddressHomeFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from the layout, so a layout without these
    // views fails at bind time.
    target.mProgressBar = Utils.findRequiredView(source, R.id.loading_progress, "field 'mProgressBar'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.address_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ListAddressHomeFragment target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mRecyclerView = null;
  }
}
