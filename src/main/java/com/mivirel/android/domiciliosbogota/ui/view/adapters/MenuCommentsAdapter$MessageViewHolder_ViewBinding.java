/*
 * Attaches a comment row holder to the nine views of its row: the reviewer's avatar, name, rating,
 * order count, date and comment text, and the reply container with its name and text. The
 * constructor looks each one up by id in the inflated row. unbind clears target and then nulls
 * them all, so it works once per binding.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;
import com.github.siyamed.shapeimageview.CircularImageView;

public class MenuCommentsAdapter$MessageViewHolder_ViewBinding implements Unbinder {
  private MenuCommentsAdapter.MessageViewHolder target;

  @UiThread
  public MenuCommentsAdapter$MessageViewHolder_ViewBinding(MenuCommentsAdapter.MessageViewHolder target,
      View source) {
    this.target = target;

    // The reply container is kept as a plain View, so only its presence is checked, not its type;
    // the other views must match their declared class or the lookup throws with the quoted field
    // name.
    target.mResponseContainer = Utils.findRequiredView(source, R.id.menu_comment_response_container, "field 'mResponseContainer'");
    target.mUserRating = Utils.findRequiredViewAsType(source, R.id.menu_comment_user_rating, "field 'mUserRating'", RatingBar.class);
    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.menu_comment_avatar_iv, "field 'mUserImage'", CircularImageView.class);
    target.mResponseNameContent = Utils.findRequiredViewAsType(source, R.id.menu_comment_response_user_name_tv, "field 'mResponseNameContent'", TextView.class);
    target.mResponseContent = Utils.findRequiredViewAsType(source, R.id.menu_comment_response_content_tv, "field 'mResponseContent'", TextView.class);
    target.mDateSinceComment = Utils.findRequiredViewAsType(source, R.id.menu_comment_date_since, "field 'mDateSinceComment'", TextView.class);
    target.mNumberOfOrders = Utils.findRequiredViewAsType(source, R.id.menu_comment_number_of_orders_tv, "field 'mNumberOfOrders'", TextView.class);
    target.mCommentContent = Utils.findRequiredViewAsType(source, R.id.menu_comment_content_tv, "field 'mCommentContent'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.menu_comment_user_name_tv, "field 'mUserName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuCommentsAdapter.MessageViewHolder target = this.target;
    // Raised when unbind runs twice, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResponseContainer = null;
    target.mUserRating = null;
    target.mUserImage = null;
    target.mResponseNameContent = null;
    target.mResponseContent = null;
    target.mDateSinceComment = null;
    target.mNumberOfOrders = null;
    target.mCommentContent = null;
    target.mUserName = null;
  }
}
