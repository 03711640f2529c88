/*
 * Shows a voucher, passed in as HTML, inside a WebView. Callers launch the activity through start,
 * whose bundle must carry the markup under the "VOUCHER" extra. onCreate inflates and binds the
 * layout, sets up the toolbar with a close icon and starts the presenter. Closing always plays a
 * custom exit animation, and both tracking names come from two fixed strings.
 */
package com.mivirel.android.domiciliosbogota.ui.view.post_checkout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsee.Appsee;
import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.domain.post_checkout.PostCheckoutInteractor;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.post_checkout.VoucherPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.post_checkout.VoucherView;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.google.firebase.perf.metrics.AppStartTrace;

public class VoucherActivity extends DeliveryActivity implements VoucherView {

  PostCheckoutInteractor postCheckoutInteractor;

  @BindView(R.id.web_view)
  WebView mWebView;

  @BindView(R.id.toolbar_voucher)
  Toolbar mToolbar;

  private String voucherTitle = "Voucher";
  private String voucherCategory = "other";

  @Override
  public DeliveryPresenter getPresenter() {
    // Delegates to onThirdItemClick, which builds a new VoucherPresenter on every call, so two
    // calls yield two separate presenters.
    return onThirdItemClick();
  }

  /**
   * Copies every bundle entry into the intent's extras; the bundle must include "VOUCHER" for
   * showVoucher to have content.
   */
  public static void start(Activity source, Bundle bundle) {
    Intent intent = new Intent(source, VoucherActivity.class);
    intent.putExtras(bundle);
    source.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Stamps the start-trace time before super.onCreate, so the base activity's setup falls inside
    // the measured phase. onStart and onResume do the same for their phases.
    AppStartTrace.setLauncherActivityOnCreateTime(VoucherActivity.class.getName());
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_voucher);
    // Binding must follow setContentView, or the WebView and toolbar lookups find no views.
    ButterKnife.bind(this);
    Appsee.markViewAsSensitive(mWebView);
    // This only configures the toolbar as the action bar with a close icon as up indicator; it
    // reads no arguments.
    getFragmentArguments();
    ((VoucherPresenter) getCurrentPresenter()).start();
  }

  private void getFragmentArguments() {
    setSupportActionBar(mToolbar);
    getSupportActionBar().setTitle(getString(R.string.voucher_toolbar_title));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close);
  }

  @Override
  protected void injectComponent(DiComponent diComponent) {
    diComponent.inject(this);
  }

  @Override
  protected String getScreenName() {
    return voucherTitle;
  }

  @Override
  protected String getTrackingEventName() {
    return voucherCategory;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The home button finishes the activity but still falls through to super, whose result is
    // returned for every item.
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void finish() {
    super.finish();
    // Runs on every finish, including back presses and the home button, and replaces the default
    // exit transition.
    overridePendingTransition(R.anim.dummy_stay_anim, R.anim.slide_from_bottom_out_activity);
  }

  public VoucherPresenter onThirdItemClick() {
    return new VoucherPresenter(postCheckoutInteractor, externalContentService, this);
  }

  @Override
  public void showVoucher() {
    String voucher = getIntent().getStringExtra("VOUCHER");
    // Loads the extra as UTF-8 HTML with a null base URL, so relative references inside the markup
    // have no origin to resolve against.
    mWebView.loadDataWithBaseURL(null, voucher, "text/html", "utf-8", null);
  }

  @Override
  public String getTrackingScreenName() {
    return voucherTitle;
  }

  @Override
  public String getTrackingEventLabel() {
    return voucherCategory;
  }

  @Override
  protected void onResume() {
    AppStartTrace.setLauncherActivityOnResumeTime(VoucherActivity.class.getName());
    super.onResume();
  }

  @Override
  protected void onStart() {
    AppStartTrace.setLauncherActivityOnStartTime(VoucherActivity.class.getName());
    super.onStart();
  }
}
