/*
 * Attaches the loading row holder of the comments list to its progress bar and detaches it again.
 * The constructor fetches the bar by id, throwing when it is missing or of another type, and
 * unbind nulls it; a second unbind throws because target is already cleared.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class MenuCommentsAdapter$LoadingViewHolder_ViewBinding implements Unbinder {
  private MenuCommentsAdapter.LoadingViewHolder target;

  @UiThread
  public MenuCommentsAdapter$LoadingViewHolder_ViewBinding(MenuCommentsAdapter.LoadingViewHolder target,
      View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuCommentsAdapter.LoadingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
  }
}
