/*
 * Fills FeedbackAdapter.BodyHolder's fields from one feedback row: the category name, rating bar,
 * option spinner, reason input with its layout, and the container around the options. The
 * constructor assigns all six from the item view, and unbind nulls all six so the holder no longer
 * refers to the views.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class FeedbackAdapter$BodyHolder_ViewBinding implements Unbinder {
  private FeedbackAdapter.BodyHolder target;

  @UiThread
  public FeedbackAdapter$BodyHolder_ViewBinding(FeedbackAdapter.BodyHolder target,
      View source) {
    this.target = target;

    target.mCategoryNameTv = Utils.findRequiredViewAsType(source, R.id.category_name_tv, "field 'mCategoryNameTv'", TextView.class);
    target.mCategoryReasonLy = Utils.findRequiredViewAsType(source, R.id.category_reason_ly, "field 'mCategoryReasonLy'", TextInputLayout.class);
    target.mCategoryReasonEt = Utils.findRequiredViewAsType(source, R.id.category_reason_et, "field 'mCategoryReasonEt'", TextInputEditText.class);
    target.mCategoryRatingBar = Utils.findRequiredViewAsType(source, R.id.category_rating_bar, "field 'mCategoryRatingBar'", RatingBar.class);
    // The container is needed only as a plain View, so the untyped lookup is used; it still throws
    // when the id is missing.
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mCategoryOptionsSp = Utils.findRequiredViewAsType(source, R.id.category_options_sp, "field 'mCategoryOptionsSp'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackAdapter.BodyHolder target = this.target;
    // A null target means unbind already ran, so a second call throws rather than touching the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCategoryNameTv = null;
    target.mCategoryReasonLy = null;
    target.mCategoryReasonEt = null;
    target.mCategoryRatingBar = null;
    target.mContainer = null;
    target.mCategoryOptionsSp = null;
  }
}
