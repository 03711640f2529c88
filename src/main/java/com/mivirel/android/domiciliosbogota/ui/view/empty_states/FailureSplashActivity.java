/*
 * Shows a failure screen whose subtitle is a message supplied by the caller, and offers a retry
 * button that goes back to the splash screen. Callers use start, which puts the message in the
 * launch intent under EXTRA_MESSAGE. onCreate inflates the layout, installs the toolbar, then
 * reads that message back into the subtitle. The presenter is built from externalContentService, a
 * base-class field that the dependency component fills through injectComponent, so injection has
 * to have run before createPresenter for the presenter to get a service.
 */
package com.mivirel.android.domiciliosbogota.ui.view.empty_states;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.mivirel.android.domiciliosbogota.ui.view.splash.SplashActivity;
import com.google.firebase.perf.metrics.AppStartTrace;

public class FailureSplashActivity extends DeliveryActivity {

  /**
   * Key shared by start and onCreate; the message travels as a string extra under it.
   */
  public static String EXTRA_MESSAGE = "MESSAGE_FAILURE_SPLASH";

  @BindView(R.id.failure_splash_toolbar) Toolbar mToolbar;
  @BindView(R.id.retry_btn) Button retryButton;
  @BindView(R.id.subtitle_fail_tv) TextView mSubtitleTv;

  private String screenName = "FailureSplash";
  private String category = "other";

  public static void start(Activity activity, String message) {
    Bundle args = new Bundle();
    args.putString(EXTRA_MESSAGE, message);
    Intent intent = new Intent(activity, FailureSplashActivity.class);
    intent.putExtras(args);
    activity.startActivity(intent);
  }

  @Override
  protected void injectComponent(DiComponent component) {
    component.inject(this);
  }

  @Override protected String getScreenName() {
    return screenName;
  }

  @Override protected String getTrackingEventName() {
    return category;
  }

  @Override
  public  FailureSplashPresenter createPresenter() {
    return new FailureSplashPresenter(externalContentService);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    // Reports when this screen's onCreate begins to Firebase Performance's app-start trace, before
    // the base class does its work; onStart and onResume do the same for their stages.
    AppStartTrace.setLauncherActivityOnCreateTime("com.mivirel.android.domiciliosbogota.ui.view.empty_states.FailureSplashActivity");
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash_failure);
    setSupportActionBar(mToolbar);
    getSupportActionBar()
        .setDisplayShowTitleEnabled(false);

    // getStringExtra returns null when the extra is absent, for example when the activity was
    // launched other than through start.
    String msj = getIntent().getStringExtra(EXTRA_MESSAGE);
    mSubtitleTv.setText(msj);
  }

  @OnClick(R.id.retry_btn)
  public void onClickRetry() {
    // Closes this screen before launching the splash screen, so going back from the splash does
    // not land here again; the transition override comes after startActivity so that it applies to
    // this launch.
    finish();
    SplashActivity.start(this);
    getHostActivity().overridePendingTransition(R.anim.slide_from_bottom_in_activity, R.anim.dummy_stay_anim);
  }

  @Override protected boolean isFabEnabled() {
    return false;
  }

  @Override protected void onResume() {
    AppStartTrace.setLauncherActivityOnResumeTime("com.mivirel.android.domiciliosbogota.ui.view.empty_states.FailureSplashActivity");
    super.onResume();
  }

  @Override protected void onStart() {
    AppStartTrace.setLauncherActivityOnStartTime("com.mivirel.android.domiciliosbogota.ui.view.empty_states.FailureSplashActivity");
    super.onStart();
  }
}
