/*
 * Looks up the send button, the comment text field and its input layout inside FeedbackAdapter's
 * footer row, assigns them to FooterHolder, and releases them on unbind.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;

public class FeedbackAdapter$FooterHolder_ViewBinding implements Unbinder {
  private FeedbackAdapter.FooterHolder target;

  @UiThread
  public FeedbackAdapter$FooterHolder_ViewBinding(FeedbackAdapter.FooterHolder target,
      View source) {
    this.target = target;

    target.mBtnSendFeedback = Utils.findRequiredViewAsType(source, R.id.btn_send_feedback, "field 'mBtnSendFeedback'", Button.class);
    // The layout wrapper and the EditText inside it have separate ids and are bound as two
    // separate fields.
    target.mFeedbackCommentLy = Utils.findRequiredViewAsType(source, R.id.comment_feedback_ly, "field 'mFeedbackCommentLy'", TextInputLayout.class);
    target.mFeedbackCommentEt = Utils.findRequiredViewAsType(source, R.id.comment_feedback_et, "field 'mFeedbackCommentEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackAdapter.FooterHolder target = this.target;
    // Once cleared, target stays null, so unbind can run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSendFeedback = null;
    target.mFeedbackCommentLy = null;
    target.mFeedbackCommentEt = null;
  }
}
