/*
 * Shows web content in a WebView under a closable toolbar. start builds the intent from an
 * optional bundle. onCreate reads URL_IDENTIFIER, HTML_EMBEDDED and, when embedded, HTML_DATA. It
 * titles the toolbar from the identifier and then starts the presenter. The presenter drives the
 * page through the view callbacks: loadUrl opens a remote address, showPageTitle renders an HTML
 * string, and getProgress and canGoBack report the two launch values back to it.
 */
package com.mivirel.android.domiciliosbogota.ui.view.external_webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.external_webview.ExternalWebViewPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.external_webview.ExternalWebViewView;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.google.firebase.perf.metrics.AppStartTrace;

public class ExternalWebViewActivity extends DeliveryActivity implements ExternalWebViewView {


  /**
   * These views are assigned by ButterKnife.bind in onCreate and are package-private so that
   * ExternalWebViewActivity_ViewBinding can set them.
   */
  @BindView(R.id.web_view)
  WebView mWebView;

  @BindView(R.id.web_view_progress)
  ProgressBar mProgress;

  @BindView(R.id.toolbar_external_web_view)
  Toolbar mToolbar;

  /**
   * Comes from the URL_IDENTIFIER extra and defaults to 0. Values 4 and 5 pick the toolbar title,
   * and getProgress reports it to the presenter.
   */
  private int urlIdentifier;

  /**
   * Both interactors are package-private so the members injector can assign them before the
   * presenter is built.
   */
  CommonSetUpInteractor commonSetUpInteractor;

  SessionInteractor sessionInteractor;

  private String screenName = "Webview";

  private String htmlData ="";

  private String contentName = "company_content";

  /**
   * Comes from HTML_EMBEDDED and defaults to false; canGoBack returns it unchanged.
   */
  private boolean htmlEmbedded = false;

  /**
   * Each call builds a new presenter through onThirdItemClick.
   */
  @Override
  public DeliveryPresenter getPresenter() {
    return onThirdItemClick();
  }

  /**
   * With null args the intent carries no extras, so onCreate falls back to identifier 0 and a
   * non-embedded page.
   */
  public static void start(Activity from, Bundle args) {
    Intent intent = new Intent(from, ExternalWebViewActivity.class);

    if (args != null) {
      intent.putExtras(args);
    }

    from.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    AppStartTrace.setLauncherActivityOnCreateTime("com.mivirel.android.domiciliosbogota.ui.view.external_webview.ExternalWebViewActivity");
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_external_web_view);
    // Binding has to come before getFragmentArguments, which uses mToolbar, and before the
    // presenter starts calling the view methods.
    ButterKnife.bind(this);
    urlIdentifier = getIntent().getIntExtra("URL_IDENTIFIER", 0);
    htmlEmbedded = getIntent().getBooleanExtra("HTML_EMBEDDED", false);
    // HTML_DATA is read only for embedded content; otherwise htmlData stays an empty string.
    if(htmlEmbedded){
      htmlData = getIntent().getStringExtra("HTML_DATA");
    }
    // The toolbar is configured before the presenter starts, so the title is in place when content
    // arrives.
    getFragmentArguments();
    ((ExternalWebViewPresenter) getCurrentPresenter()).start();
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
    return contentName;
  }

  /**
   * JavaScript is switched on before the load begins. The client swaps the progress bar for the
   * WebView once a page finishes.
   */
  @Override
  public void loadUrl(String url) {
    mWebView.getSettings().setJavaScriptEnabled(true);
    mWebView.loadUrl(url);
    mWebView.setWebViewClient(new WebViewClient() {

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView follow link navigations itself instead of handing them
        // to another app.
        return false;
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        mProgress.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
      }
    });
  }

  /**
   * Reports the embedded flag, not the WebView's own navigation history.
   */
  @Override
  public boolean canGoBack() {
    return htmlEmbedded;
  }

  /**
   * Renders the given HTML string with no base URL and no history URL. It reveals the WebView at
   * once instead of waiting for onPageFinished.
   */
  @Override
  public void showPageTitle(String html) {
    mWebView.loadDataWithBaseURL(null,html,"text/html","utf-8",null);
    mProgress.setVisibility(View.GONE);
    mWebView.setVisibility(View.VISIBLE);
  }

  /**
   * Returns the launch identifier, not a loading percentage.
   */
  @Override
  public int getProgress() {
    return urlIdentifier;
  }

  /**
   * Makes mToolbar the action bar and titles it from urlIdentifier. For example, 4 gives
   * terms_conditions_title, 5 gives terms_policy_title, and 0 or any other value keeps the default
   * title. Every case gets a close icon as the up button.
   */
  private void getFragmentArguments() {
    setSupportActionBar(mToolbar);
    switch (urlIdentifier) {
      case 4:
        getSupportActionBar().setTitle(getString(R.string.terms_conditions_title));
        break;
      case 5:
        getSupportActionBar().setTitle(getString(R.string.terms_policy_title));
        break;
    }

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The close icon finishes the activity; the item still goes to the superclass.
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Asks the presenter to load the terms and conditions.
   */
  @Override
  public void showWebLoading() {
    ((ExternalWebViewPresenter)presenter).loadTermsAndConditions();
  }

  /**
   * Passes the injected interactors and the base class's externalContentService, so injection must
   * have run before this is called.
   */
  public ExternalWebViewPresenter onThirdItemClick() {
    return new ExternalWebViewPresenter(this, commonSetUpInteractor, externalContentService, sessionInteractor);
  }

  @Override
  protected void onResume() {
    // Records the onResume time for the app start trace.
    AppStartTrace.setLauncherActivityOnResumeTime("com.mivirel.android.domiciliosbogota.ui.view.external_webview.ExternalWebViewActivity");
    super.onResume();
  }

  @Override
  protected void onStart() {
    // Records the onStart time for the app start trace.
    AppStartTrace.setLauncherActivityOnStartTime("com.mivirel.android.domiciliosbogota.ui.view.external_webview.ExternalWebViewActivity");
    super.onStart();
  }
}
