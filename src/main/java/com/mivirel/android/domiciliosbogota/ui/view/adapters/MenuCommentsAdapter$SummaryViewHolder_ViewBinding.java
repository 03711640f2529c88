/*
 * Attaches the header holder of the comments list to the overall rating bar, the rating text and
 * its description, and the container that receives one row per rating category. The constructor
 * resolves each view by id from the inflated header, failing when one is missing or of another
 * type, and unbind nulls them.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class MenuCommentsAdapter$SummaryViewHolder_ViewBinding implements Unbinder {
  private MenuCommentsAdapter.SummaryViewHolder target;

  @UiThread
  public MenuCommentsAdapter$SummaryViewHolder_ViewBinding(MenuCommentsAdapter.SummaryViewHolder target,
      View source) {
    this.target = target;

    target.mGeneralRatingBar = Utils.findRequiredViewAsType(source, R.id.menu_general_rating_bar, "field 'mGeneralRatingBar'", RatingBar.class);
    target.mGeneralRatingDescription = Utils.findRequiredViewAsType(source, R.id.menu_general_rating_description_tv, "field 'mGeneralRatingDescription'", TextView.class);
    // Any ViewGroup is accepted here; the holder only removes and adds child rows in it.
    target.mRatingCategoriesContainer = Utils.findRequiredViewAsType(source, R.id.menu_rating_categories_container, "field 'mRatingCategoriesContainer'", ViewGroup.class);
    target.mGeneralRatingText = Utils.findRequiredViewAsType(source, R.id.menu_general_rating_tv, "field 'mGeneralRatingText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuCommentsAdapter.SummaryViewHolder target = this.target;
    // Throws on a second unbind, since target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGeneralRatingBar = null;
    target.mGeneralRatingDescription = null;
    target.mRatingCategoriesContainer = null;
    target.mGeneralRatingText = null;
  }
}
