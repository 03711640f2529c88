/*
 * Binds the WebView and toolbar of a VoucherActivity from its layout, after the DeliveryActivity
 * binding has run. Either lookup throws if its id is absent or the view has a different class.
 */
package com.mivirel.android.domiciliosbogota.ui.view.post_checkout;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity_ViewBinding;

public class VoucherActivity_ViewBinding extends DeliveryActivity_ViewBinding {
  private VoucherActivity target;

  @UiThread
  public VoucherActivity_ViewBinding(VoucherActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_voucher, "field 'mToolbar'", Toolbar.class);
  }
}
