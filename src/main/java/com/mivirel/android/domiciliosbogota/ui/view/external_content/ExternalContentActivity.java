/*
 * Routes an incoming launch to the right next screen. onCreate checks the intent first. If it
 * carries a NOTIFICATION_DATA extra, the presenter is asked to refresh its content state.
 * Otherwise, if it carries a data URI, that URI is forwarded to SplashActivity in a fresh task.
 * The presenter answers through the view callbacks, each of which opens another activity and
 * usually finishes this one. hideContent and onActivityResult are linked by request code 14: the
 * splash result decides between showContent and showError.
 */
package com.mivirel.android.domiciliosbogota.ui.view.external_content;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.domain.config.ConfigInteractor;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.external_content.ExternalContentPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.external_content.ExternalContentView;
import com.mivirel.android.domiciliosbogota.ui.mvp.post_checkout.PostCheckoutType;
import com.mivirel.android.domiciliosbogota.ui.view.chat.ChatActivity;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.mivirel.android.domiciliosbogota.ui.view.post_checkout.PostCheckoutActivity;
import com.mivirel.android.domiciliosbogota.ui.view.post_checkout.feedback.FeedBackActivity;
import com.mivirel.android.domiciliosbogota.ui.view.splash.SplashActivity;
import com.google.firebase.perf.metrics.AppStartTrace;

public class ExternalContentActivity extends DeliveryActivity implements ExternalContentView {

  private static final String TAG = ExternalContentActivity.class.getSimpleName();

  public static String messageDeeplinkLanding = "MESSAGE_DEEPLINK_LANDING";
  public static String typeLandingDeeplink = "TYPE_LANDING_DEEPLINK";

  /**
   * Each call builds a new presenter through onThirdItemClick; nothing is cached here.
   */
  @Override
  public DeliveryPresenter getPresenter() {
    return onThirdItemClick();
  }

  public enum TYPE_LANDING {
    OPEN, DEFAULT, NO_COVERAGE, CLOSED
  }

  private String screenName = "ExternalContent";
  private String landingName = "landing";

  /**
   * Package-private so that ExternalContentActivity_MembersInjector can assign it directly.
   */
  ConfigInteractor configInteractor;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Records this activity's onCreate time in Firebase Performance's app start trace before any
    // other work.
    AppStartTrace.setLauncherActivityOnCreateTime("com.mivirel.android.domiciliosbogota.ui.view.external_content.ExternalContentActivity");
    // The theme has to be applied before super.onCreate and setContentView so that the window and
    // the inflated layout use it.
    setTheme(R.style.AppTheme_FullScreen);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_external_content);

    // The notification check comes first, so an intent with both the extra and a data URI takes
    // the notification path. An intent with neither leaves only the inflated layout and starts
    // nothing.
    if (getIntent().hasExtra("NOTIFICATION_DATA")) {
      Log.d(TAG, "onCreate: notification");
      ((ExternalContentPresenter) presenter).refreshContentState();
    } else if (getIntent().getData() != null) {
      Log.d(TAG, "onCreate: data");
      // CLEAR_TASK together with NEW_TASK makes the splash the root of a new task. finish then
      // drops this screen, so Back does not return here.
      Intent intent = new Intent(this, SplashActivity.class);
      intent.setData(getIntent().getData());
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(intent);
      finish();
    }
  }

  @Override
  protected void injectComponent(DiComponent diComponent) {
    diComponent.inject(this);
  }

  @Override
  protected String getScreenName() {
    return screenName;
  }

  @Override
  protected String getTrackingEventName() {
    return landingName;
  }

  /**
   * Passes the current configInteractor value, so injection must have run before this is called;
   * the view is this activity.
   */
  public ExternalContentPresenter onThirdItemClick() {
    return new ExternalContentPresenter(configInteractor, getExternalContentService(), this);
  }

  /**
   * Expects the launching intent to carry extras that include NOTIFICATION_DATA; that string is
   * handed to the presenter as the push response.
   */
  @Override
  public void showContent() {
    ((ExternalContentPresenter)presenter).sendPushResponse(getIntent().getExtras().getString("NOTIFICATION_DATA"));
  }

  /**
   * The splash result comes back through onActivityResult, which reacts only to this same request
   * code.
   */
  @Override
  public void hideContent() {
    // 14 is the request code for the splash screen result
    SplashActivity.startForResult(this, 14);
  }

  /**
   * Opens the chat screen and removes this one from the back stack.
   */
  @Override
  public void showLoadingContent() {
    ChatActivity.start(this);
    finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 14 is handled; any other code is ignored once super has seen it.
    switch (requestCode) {
      case 14:
        handleSplashResult(resultCode);
        break;
    }
  }

  /**
   * RESULT_OK continues with showContent. Any other code, for example RESULT_CANCELED when the
   * user backs out of the splash, goes to showError.
   */
  private void handleSplashResult(int resultCode) {
    if (resultCode == RESULT_OK) {
      showContent();
    } else {
      showError();
    }
  }

  /**
   * The post-checkout type travels as its toString value under CHECKOUT_TYPE.
   */
  @Override
  public void showPostCheckout(PostCheckoutType type) {
    Bundle args = new Bundle();
    args.putString("CHECKOUT_TYPE", type.toString());
    PostCheckoutActivity.start(this, args);
    finish();
  }

  /**
   * Packs the establishment, order and user ids plus the establishment name into the bundle that
   * FeedBackActivity receives.
   */
  @Override
  public void showMessageDialog(int idRestauranId, String resturanName, int invoiceId, int userId) {
    Bundle args = new Bundle();
    args.putInt("ESTABLISHMENT_ID", idRestauranId);
    args.putString("ESTABLISHMENT_NAME", resturanName);
    args.putInt("ORDER_ID", invoiceId);
    args.putInt("USER_ID", userId);
    args.putInt("USER_ID", userId);

    FeedBackActivity.start(ExternalContentActivity.this, args);
    finish();
  }

  /**
   * Shows the general error toast, then restarts from the splash screen and closes this one.
   */
  @Override
  public void showError() {
    Toast.makeText(this, this.getString(R.string.general_error), Toast.LENGTH_SHORT).show();
    SplashActivity.start(this);
    finish();
  }

  @Override
  protected void onResume() {
    // Records the onResume time for the app start trace before the superclass runs.
    AppStartTrace.setLauncherActivityOnResumeTime("com.mivirel.android.domiciliosbogota.ui.view.external_content.ExternalContentActivity");
    super.onResume();
  }

  @Override
  protected void onStart() {
    // Records the onStart time for the app start trace before the superclass runs.
    AppStartTrace.setLauncherActivityOnStartTime("com.mivirel.android.domiciliosbogota.ui.view.external_content.ExternalContentActivity");
    super.onStart();
  }
}
