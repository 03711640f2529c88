/*
 * Shows the help screen: a vertical list of help entries, an optional horizontal strip of recent
 * deliveries, and an app name and version label. The HelpPresenter drives the screen by calling
 * back through HelpView: showLoading sets up the toolbar, hideLoading fills the help list,
 * onFilterChanged shows past deliveries and showMessage writes the version. HelpAdapter calls back
 * on item clicks, which open onboarding, web content or support screens. The presenter is built
 * from three interactors that are filled in by injectComponent.
 */
package com.mivirel.android.domiciliosbogota.ui.view.help;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.domain.common.CommonSetUpInteractor;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.post_checkout.PostCheckoutInteractor;
import com.mivirel.android.domiciliosbogota.model.post_delivery.LastDeliveries;
import com.mivirel.android.domiciliosbogota.ui.custom.extensions.ViewExtensionsKt;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.help.HelpPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.help.HelpView;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.DeliveryStateAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.HelpAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.mivirel.android.domiciliosbogota.ui.view.external_webview.ExternalWebViewActivity;
import com.mivirel.android.domiciliosbogota.ui.view.on_boarding.OnBoardingActivity;
import com.mivirel.android.domiciliosbogota.ui.view.support.SupportActivity;
import com.google.firebase.perf.metrics.AppStartTrace;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.List;

public class HelpActivity extends DeliveryActivity implements HelpView, HelpAdapter.OnHelpAdapterCallback {
    /**
     * Returned by getScreenName and getTrackingEventName for the base activity's tracking.
     */
    private final String screenName = "Help";
    private final String contentName = "company_content";
    @BindView(R.id.last_delivery_container)
    View mLastDeliveryContainer;
    @BindView(R.id.last_delivery_title)
    TextView mLastDeliveryTitle;
    @BindView(R.id.recycler_last_delivery)
    RecyclerView mRecyclerLastDeliveries;
    @BindView(R.id.recycler_help)
    RecyclerView mRecyclerHelp;
    @BindView(R.id.app_name_tv)
    TextView mAppNameTv;
    /**
     * Package-private so that HelpActivity_MembersInjector can assign them. They stay null until
     * injection runs.
     */
    LocationInteractor locationInteractor;
    PostCheckoutInteractor postCheckoutInteractor;
    CommonSetUpInteractor commonSetUpInteractor;

    /**
     * Builds a fresh HelpPresenter on every call through getFragmentArguments. The interactors
     * must already be injected, or the presenter receives nulls.
     */
    @Override
    public DeliveryPresenter getPresenter() {
        return getFragmentArguments();
    }

    /**
     * Launches this screen from any Context with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HelpActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.mivirel.android.domiciliosbogota.ui.view.help.HelpActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // These recycler fields are read right after setContentView, so the view binding must be
        // in place by then, or this throws.
        mRecyclerHelp.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerHelp.getLayoutManager().setAutoMeasureEnabled(true);
        // With nested scrolling off and auto-measure on, the help list sizes itself to its content
        // instead of scrolling on its own.
        mRecyclerHelp.setNestedScrollingEnabled(false);
        mRecyclerHelp.setHasFixedSize(false);
        // Recent deliveries scroll horizontally, left to right (reverseLayout false).
        mRecyclerLastDeliveries.setLayoutManager(new SmoothScrollLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ((HelpPresenter) presenter).start();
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
     * Despite its name, this only sets up the toolbar as the action bar, with a title and a close
     * icon for the home button. The toolbar must be set before getSupportActionBar() is called, or
     * that returns null.
     */
    @Override
    public void showLoading() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(getString(R.string.permission_help));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close);
    }

    /**
     * Attaches a new HelpAdapter, passing this activity as both the context and the click
     * callback.
     */
    @Override
    public void hideLoading() {
        mRecyclerHelp.setAdapter(new HelpAdapter(this, this));
    }

    @Override
    public void onFilterChanged(List<LastDeliveries> lastDelivery) {
        // An empty list changes nothing. A null list would throw here.
        if (lastDelivery.size() > 0) {
            mLastDeliveryTitle.setText(lastDelivery.size() == 1 ?
                    getResources().getString(R.string.last_delivery) : getResources().getString(R.string.last_deliveries));
            // Only a single delivery gets a horizontal-margin inset as the third margin argument.
            // For example, size 1 gives the singular title plus the margin, while size 3 gives the
            // plural title and 0.
            ViewExtensionsKt.setMargins(mRecyclerLastDeliveries, 0, 0,
                    lastDelivery.size() == 1 ? getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin) : 0, 0);
            ViewExtensionsKt.show(mLastDeliveryContainer);
            // The currency comes from the presenter, so the presenter must be a HelpPresenter by
            // this point.
            mRecyclerLastDeliveries.setAdapter(new DeliveryStateAdapter(lastDelivery, this, getResources(), ((HelpPresenter) presenter).getCurrency(), true));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (close) button finishes the screen, but the event still goes on to super, and
        // super's result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        // The exit animation is set right after super.finish() so that it applies to the
        // transition finish just started.
        super.finish();
        getHostActivity().overridePendingTransition(R.anim.dummy_stay_anim, R.anim.slide_from_bottom_out_activity);
    }

    /**
     * Creates the presenter from the injected interactors, the inherited externalContentService
     * and this view.
     */
    public HelpPresenter getFragmentArguments() {
        return new HelpPresenter(locationInteractor, postCheckoutInteractor, commonSetUpInteractor, externalContentService, this);
    }

    @Override
    public void onFirstItemClick() {
        OnBoardingActivity.start(HelpActivity.this, true);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void onSecondItemClick() {
        Bundle args = new Bundle();
        // ExternalWebViewActivity chooses its content from the URL_IDENTIFIER extra. This item
        // sends 5, and the third item sends 4.
        args.putInt("URL_IDENTIFIER", 5);
        ExternalWebViewActivity.start(HelpActivity.this, args);
        overridePendingTransition(R.anim.slide_from_bottom_in_activity, R.anim.dummy_stay_anim);
    }

    @Override
    public void onThirdItemClick() {
        Bundle  args = new Bundle();
        args.putInt("URL_IDENTIFIER", 4);
        ExternalWebViewActivity.start(HelpActivity.this, args);
        overridePendingTransition(R.anim.slide_from_bottom_in_activity, R.anim.dummy_stay_anim);
    }

    @Override
    public void showMessage(String appNameTv) {
        // If the package lookup fails, version stays empty and code stays -1, so the label still
        // renders, using those defaults.
        PackageInfo pInfo;
        String version = "";
        int code = -1;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            code = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The passed name, versionName and versionCode fill the three slots of the
        // app_brand_version format string.
        mAppNameTv.setText(getString(R.string.app_brand_version, appNameTv, version, code));
    }

    @Override
    public void showDeliveryState(LastDeliveries deliveries, int position) {
        ((HelpPresenter) presenter).repeatDelivery(deliveries);
        // After the presenter is told to repeat the chosen delivery, the support screen opens. The
        // position argument is not used.
        closeMenu();
    }

    private void closeMenu() {
        Intent i = new Intent(this, SupportActivity.class);
        startActivity(i);
        overridePendingTransition(R.anim.slide_from_bottom_in_activity, R.anim.dummy_stay_anim);
    }

    @Override
    protected void onResume() {
        // onStart and onResume both record their start-trace timestamp before calling super, so
        // the base class's work counts toward the measured time.
        AppStartTrace.setLauncherActivityOnResumeTime("com.mivirel.android.domiciliosbogota.ui.view.help.HelpActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.mivirel.android.domiciliosbogota.ui.view.help.HelpActivity");
        super.onStart();
    }
}
