/*
 * Connects a FailureSplashActivity to its inflated views. The base binding runs first for the
 * shared views; then the toolbar, retry button and subtitle are looked up by id and assigned to
 * the activity's fields, and the retry button's clicks are routed to onClickRetry.
 */
package com.mivirel.android.domiciliosbogota.ui.view.empty_states;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_ViewBinding;

public class FailureSplashActivity_ViewBinding extends DeliveryActivity_ViewBinding {
  private FailureSplashActivity target;

  private View retryButtonView;

  @UiThread
  public FailureSplashActivity_ViewBinding(final FailureSplashActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view has the wrong type; the quoted text
    // names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.failure_splash_toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.retry_btn, "field 'retryButton' and method 'onClickRetry'");
    target.retryButton = Utils.castView(view, R.id.retry_btn, "field 'retryButton'", Button.class);
    retryButtonView = view;
    // The debouncing listener drops clicks that arrive before the previous click has been handled,
    // so one quick double tap starts only one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickRetry();
      }
    });
    target.mSubtitleTv = Utils.findRequiredViewAsType(source, R.id.subtitle_fail_tv, "field 'mSubtitleTv'", TextView.class);
  }
}
