/*
 * Binds the single establishment-name text view of FeedbackAdapter's header row to HeaderHolder
 * and nulls it again on unbind.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class FeedbackAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private FeedbackAdapter.HeaderHolder target;

  @UiThread
  public FeedbackAdapter$HeaderHolder_ViewBinding(FeedbackAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    // The field name differs from the id; the lookup goes by R.id.establishment_to_let_feedback
    // only.
    target.mTvEstablishmentName = Utils.findRequiredViewAsType(source, R.id.establishment_to_let_feedback, "field 'mTvEstablishmentName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackAdapter.HeaderHolder target = this.target;
    // A repeated unbind throws here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvEstablishmentName = null;
  }
}
