/*
 * Binds ExternalWebViewActivity's views for ButterKnife. The superclass binds its own views first.
 * Then the web view, progress bar and toolbar are looked up in source by id and cast. A missing
 * view or a view of the wrong type throws at this point, not later.
 */
package com.mivirel.android.domiciliosbogota.ui.view.external_webview;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_ViewBinding;

public class ExternalWebViewActivity_ViewBinding extends DeliveryActivity_ViewBinding {
  private ExternalWebViewActivity target;

  @UiThread
  public ExternalWebViewActivity_ViewBinding(ExternalWebViewActivity target, View source) {
    // The superclass must run first so that the base class views are bound before these.
    super(target, source);

    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.web_view_progress, "field 'mProgress'", ProgressBar.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_external_web_view, "field 'mToolbar'", Toolbar.class);
  }
}
