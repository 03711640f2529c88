/*
 * Binds PromotionsFragment's recycler and "see all" button with ButterKnife and connects the
 * button's click to onSeeAllPromosClicked. The constructor fills the fields and attaches the
 * listener. unbind clears them all, and it may run only once.
 */
package com.mivirel.android.domiciliosbogota.ui.view.promos;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class PromotionsFragment_ViewBinding implements Unbinder {
  private PromotionsFragment target;

  private View seeAllView;

  @UiThread
  public PromotionsFragment_ViewBinding(final PromotionsFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.promos_banner_rv, "field 'mRecycler'", RecyclerView.class);
    // One lookup serves both the field and the click handler, so the error text names both.
    View seeAllView = Utils.findRequiredView(source, R.id.see_all_promos_btn, "field 'mBtnSeeAll' and method 'onSeeAllPromosClicked'");
    target.mBtnSeeAll = Utils.castView(seeAllView, R.id.see_all_promos_btn, "field 'mBtnSeeAll'", Button.class);
    // Kept so unbind can detach the listener from this same view.
    this.seeAllView = seeAllView;
    // The debouncing listener drops repeat clicks that come very close together, so a double tap
    // does not open the list twice.
    seeAllView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSeeAllPromosClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PromotionsFragment target = this.target;
    // A second unbind throws, because the target reference was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mBtnSeeAll = null;

    // The listener is detached so the view no longer holds the anonymous listener, which refers to
    // the fragment.
    seeAllView.setOnClickListener(null);
    seeAllView = null;
  }
}
