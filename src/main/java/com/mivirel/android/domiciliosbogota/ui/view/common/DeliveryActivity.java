/*
 * Serves as the base screen for the app's activities. It wraps each subclass layout in a shared
 * coordinator layout with a chat button, keeps the presenter, and drives the loading, error,
 * update, permission, push and deep-link UI. The lifecycle carries the flow: onCreate injects
 * dependencies and builds the presenter, onStart counts started activities and runs app-open
 * tracking and the permission check, onResume registers the push receiver and refreshes the view,
 * and onPause and onStop undo those steps. The static start counter and wasStopped flag are shared
 * by every instance, so they describe the whole app rather than one screen. Subclasses supply
 * injection and the two tracking names, and hook in through the overridable defaults.
 */
package com.mivirel.android.domiciliosbogota.ui.view.common;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adjust.sdk.Adjust;
import com.appboy.Appboy;
import com.appsee.Appsee;
import com.appsee.AppseeListener;
import com.appsee.AppseeScreenDetectedInfo;
import com.appsee.AppseeSessionEndedInfo;
import com.appsee.AppseeSessionEndingInfo;
import com.appsee.AppseeSessionStartedInfo;
import com.appsee.AppseeSessionStartingInfo;
import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.common.utils.DeviceUtils;
import com.mivirel.android.domiciliosbogota.common.utils.Log;
import com.mivirel.android.domiciliosbogota.domain.constants.Permission;
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService;
import com.mivirel.android.domiciliosbogota.external_content.deep_link.DeepLinkService;
import com.mivirel.android.domiciliosbogota.external_content.push.fcm.PushReceiver;
import com.mivirel.android.domiciliosbogota.model.common.VERSION_RESPONSE_TYPE;
import com.mivirel.android.domiciliosbogota.model.common.VersionResponse;
import com.mivirel.android.domiciliosbogota.model.dto.push.InternalPushResponseDto;
import com.mivirel.android.domiciliosbogota.model.external_data.deeplink.DeepLinkData;
import com.mivirel.android.domiciliosbogota.tracking.TrackingValues;
import com.mivirel.android.domiciliosbogota.tracking.adjust.AdjustTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.appboy.AppboyTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.appsee.AppseeTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.gtm.GtmTrackingService;
import com.mivirel.android.domiciliosbogota.tracking.gtm.TrackingView;
import com.mivirel.android.domiciliosbogota.ui.custom.extensions.ViewExtensionsKt;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;
import com.mivirel.android.domiciliosbogota.ui.mvp.constants.AndroidPermission;
import com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils;
import com.mivirel.android.domiciliosbogota.ui.view.cart.CartActivity;
import com.mivirel.android.domiciliosbogota.ui.view.checkout.CheckoutActivity;
import com.mivirel.android.domiciliosbogota.ui.view.deeplink.LandingDeepLinkActivity;
import com.mivirel.android.domiciliosbogota.ui.view.dialogs.DeliveryInfoDialog;
import com.mivirel.android.domiciliosbogota.ui.view.dialogs.DeliveryUpdateDialog;
import com.mivirel.android.domiciliosbogota.ui.view.dialogs.ErrorDialog;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.MenuActivity;
import com.mivirel.android.domiciliosbogota.ui.view.home.HomeActivity;
import com.mivirel.android.domiciliosbogota.ui.view.promos.PromotionsActivity;
import com.mivirel.android.domiciliosbogota.ui.view.splash.SplashActivity;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.helpshift.support.ApiConfig;
import com.helpshift.support.Support;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Base Activity. Implements {@link DeliveryView}.
 */
public abstract class DeliveryActivity<P extends AbstractDeliveryPresenter> extends AppCompatActivity implements TrackingView, DeliveryView, DeliveryComponent, DeliveryInfoDialog.OnDialogInteraction {

    static {
        // Runs once when the class loads, so every subclass can use vector drawables from
        // resources through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private static final String logTag = DeliveryActivity.class.getSimpleName();
    /**
     * Counts activities of this type that are between onStart and onStop, across all instances; it
     * drops back to 0 only when none is visible.
     */
    private static int activeStartCount = 0;
    /**
     * Set when the start count reaches 0 in onStop, so the next first onStart is treated as the
     * app being reopened.
     */
    public static boolean wasStopped = false;
    public final int firstResultCode = 11;
    public final int secondResultCode = 12;
    protected DeepLinkService deepLinkService;
    protected ExternalContentService externalContentService;
    @Nullable @BindView(R.id.toolbar) protected Toolbar mToolbar;
    protected GtmTrackingService gtmTrackingService;
    protected AdjustTrackingService adjustTrackingService;
    protected AppboyTrackingService appboyTrackingService;
    protected AppseeTrackingService appseeTrackingService;
    protected AbTestProvider abTestProvider;
    protected Dialog loadingDialog;
    /**
     * Starts from shouldInitOnResume in onCreate, gates the screen tracking sent in onResume, and
     * is cleared by the app-open branch of onStart and set again when the app goes to the
     * background.
     */
    public boolean needsRefresh = true;
    /**
     * True between onSaveInstanceState and the end of onDestroy; onDestroy reads it to tell a
     * state-saving teardown from a final one.
     */
    private boolean savedState = false;
    private PushReceiver pushReceiver;
    private ErrorDialog errorDialog;
    private CoordinatorLayout coordinatorLayout;
    /**
     * Unread chat messages shown on the floating button; showChatNotification bumps it and
     * updateChatBadge overwrites it.
     */
    private int chatCount;
    private boolean sessionOpened;

    /**
     * The current presenter reference.
     */
    protected P presenter;
    private BroadcastReceiver internalReceiver;

    /**
     * Returns the application through getDeliveryApplication, which calls
     * super.getApplicationContext; routing it back here instead would recurse.
     */
    @Override public Context getApplicationContext() {
        return getDeliveryApplication();
    }


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first so the tracking, deep-link and test fields are filled before
        // onStart and onResume use them.
        injectComponent(getDiComponent());
        // By default createPresenter returns getPresenter(), so the field is whatever that method
        // gives at this point; subclasses that build their presenter override one of the two.
        presenter = (P) createPresenter();
        // Screens that override shouldInitOnResume to return false skip the first onResume screen
        // tracking.
        needsRefresh = shouldInitOnResume();
        pushReceiver = new PushReceiver(this);
        // The listener is added before Appsee.start, so it is already in place when a session
        // begins.
        registerAppseeListener();
        Appsee.start("YOUR_APPSEE_API_KEY");
        trackAppseeInit();
        fetchAdvertisingId();
    }

    private void trackAppseeInit() {
        Tracker tracker = GoogleAnalytics.getInstance(this).newTracker("YOUR_GA_TRACKING_ID");

        // The id is put into a dashboard URL and sent as a custom dimension on an "Appsee"/"Init"
        // event, linking the recording session to the analytics hit.
        String thirdPartyId = Appsee.generate3rdPartyId("GoogleAnalytics", true);
        String appseeSessionUrl = "https://dashboard.appsee.com/3rdparty/GoogleAnalytics/" + thirdPartyId;

        tracker.send(new HitBuilders.EventBuilder("Appsee", "Init")
                .setCustomDimension(135, appseeSessionUrl)
                .build());
    }

    private void registerAppseeListener() {
        Appsee.addAppseeListener(new AppseeListener() {
            @Override public void onAppseeScreenDetected(final AppseeScreenDetectedInfo appseeScreenDetectedInfo) {
            }

            @Override
            public void onAppseeSessionStarting(final AppseeSessionStartingInfo appseeSessionStartingInfo) {
            }

            @Override
            public void onAppseeSessionStarted(final AppseeSessionStartedInfo appseeSessionStartedInfo) {
                // Each started session stores its dashboard URL as a Crashlytics key, so crash
                // reports carry a link to the recording.
                final String thirdPartyId = Appsee.generate3rdPartyId("Crashlytics", false);
                final String AppseeSessionUrl = "https://dashboard.appsee.com/3rdparty/crashlytics/" + thirdPartyId;
                Crashlytics.getInstance().core.setString("AppseeSessionUrl", AppseeSessionUrl);
            }

            @Override
            public void onAppseeSessionEnding(final AppseeSessionEndingInfo appseeSessionEndingInfo) {
            }

            @Override public void onAppseeSessionEnded(final AppseeSessionEndedInfo appseeSessionEndedInfo) {
            }
        });

    }

    /**
     * Reads the list from the presenter; checkPermissions treats a null or empty result as nothing
     * to request.
     */
    public List<Permission> getPermissions() {
        return ((AbstractDeliveryPresenter) getPresenter()).getRequiredPermissions();
    }

    @Override protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        savedState = true;
    }

    public void sendGtmScreen() {
        gtmTrackingService.trackScreen(this);
    }

    @Override protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Coming back from saved state, the presenter that onDestroy registered with the
        // application is taken out of it again.
        if (savedInstanceState != null) {
            getDeliveryApplication().unregisterPresenter(this);
        }
    }

    @Override protected void onResume() {
        super.onResume();
        Appsee.resume();
        Adjust.onResume();

        // needsRefresh is cleared on the first start after a background stop, so that resume does
        // not send the screen event a second time.
        if (needsRefresh) {
            sendGtmScreen();
        }

        // Paired with the unregister in onPause, so the push receiver listens only while the
        // screen is in the foreground.
        registerReceiver(pushReceiver, new IntentFilter("INTERNAL_SERVICE"));
        // Tells the application whether the visible screen counts as active.
        updateActiveState();
        // Runs on every resume, so the presenter redraws its view each time the screen comes back.
        presenter.refreshView();
    }

    private void updateActiveState() {
        // The splash screen leaves the flag unchanged; cart and checkout set it false and every
        // other screen sets it true.
        if (!(this instanceof SplashActivity)) {
            if (this instanceof CheckoutActivity || this instanceof CartActivity) {
                getDeliveryApplication().setActive(false);
            } else {
                getDeliveryApplication().setActive(true);
            }
        }
    }

    @Override protected void onPause() {
        super.onPause();
        Adjust.onPause();
        hideLoading();
        // unregisterReceiver throws if the receiver is not registered, for example when onResume
        // did not complete; the error is logged and ignored.
        try {
            unregisterReceiver(pushReceiver);
        } catch (Exception e) {
            Log.error(logTag, "Problem at unregisterReceiver (messageReceiver)");
        }
    }

    /**
     * Passes the advertising id to Appsee on a background thread.
     */
    private void fetchAdvertisingId() {
        new Thread(new Runnable() {
            @Override public void run() {
                try {
                    // The advertising-id lookup must not run on the main thread, which is why it
                    // sits in this worker thread; any failure only prints a stack trace.
                    final AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getDeliveryApplication());
                    if (adInfo != null) {
                        Appsee.set3rdPartyId("Adjust", adInfo.getId(), true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Tears down in order: the internal receiver first, then the framework, then the presenter's
     * view link, then the presenter hand-off to the application.
     */
    @Override protected void onDestroy() {
        if (internalReceiver != null) {
            unregisterReceiver(internalReceiver);
            internalReceiver = null;
        }
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        // A destroy without a prior onSaveInstanceState registers the presenter with the
        // application; onRestoreInstanceState unregisters it when state comes back.
        if (!savedState) {
            getDeliveryApplication().registerPresenter(this);
        }
        // Reset so the next save-and-destroy cycle starts clean.
        savedState = false;
    }

    public void showNoGpsDialog() {
        DeliveryInfoDialog.newInstance("No hay Gps", "Intenta otro modo de ubicaci\u00f3n").show(getSupportFragmentManager(), "nogps");
    }

    /**
     * Asks with prompt true and shouldShow false, so a permission that is still missing opens the
     * settings dialog instead of the system prompt.
     */
    public void requestPermission(Permission permission) {
        final List<Permission> permissions = new ArrayList<>();
        permissions.add(permission);
        requestAndroidPermissions(true, permissions, false);
    }

    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // With no focused view a fresh View is used, so there is still something to take a window
        // token from.
        View v = this.getCurrentFocus();
        if (v == null)
            v = new View(this);

        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public void showLoading() {
        showLoadingScreen();
    }

    /**
     * The dialog of {@link #showLoading()}, for screens that override showLoading with their own.
     */
    public void showLoadingScreen() {
        // Any dialog already showing is dismissed first, since the field is overwritten and the
        // old dialog could not be closed later.
        hideLoading();
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.alert_loading);
        final ProgressBar progress = (ProgressBar) loadingDialog.findViewById(R.id.progress);
        final Drawable drawable = progress.getIndeterminateDrawable();
        drawable.setColorFilter(getResources().getColor(R.color.blue_primary), PorterDuff.Mode.MULTIPLY);
        loadingDialog.setCancelable(false);
        final Window window = loadingDialog.getWindow();
        if (window != null) {
            // A color value of 0 gives a transparent window behind the dialog content.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        loadingDialog.show();
    }

    public void showErrorDialog() {
        // The field is never cleared, so each activity instance shows the dialog at most once; its
        // action recreates the activity, and the new instance starts with no dialog.
        if (errorDialog == null) {
            errorDialog = ErrorDialog.newInstance(getResources().getString(R.string.oops), getResources().getString(R.string.problem_with_domicilios),
                    R.drawable.ic_service_error, () -> recreate());
            errorDialog.show(getSupportFragmentManager(), "error_dialog");
            errorDialog.setCancelable(false);
        }

    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showCriticalUpdate(VersionResponse data) {
        // Non-cancelable and of type CRITIC, so the user cannot dismiss it and keep using the
        // screen.
        DeliveryUpdateDialog criticalDialog = DeliveryUpdateDialog.newInstance(getString(R.string.update_alert), getString(R.string.update_now_to_continue),
                R.drawable.celular_copy_3, data.getData().getUrlStatic(), VERSION_RESPONSE_TYPE.CRITIC);
        criticalDialog.show(getSupportFragmentManager(), "update_dialog");
        criticalDialog.setCancelable(false);
    }

    public void showOptionalUpdate(VersionResponse data) {
        String msg;
        // More than one day left shows the day count, for example 3 gives the days message with
        // "3"; 1 or fewer uses the response's own message resource.
        if (data.getDaysLeft() > 1) {
            msg = getString(R.string.update_days_left, "" + data.getDaysLeft());
        } else {
            msg = getString(data.getCustomMessageId());
        }
        DeliveryUpdateDialog.newInstance(getString(R.string.update_alert), msg, R.drawable.celular, data.getData().getUrlStatic(),
                VERSION_RESPONSE_TYPE.NORMAL).show(getSupportFragmentManager(), "update_dialog");
    }

    public void showTrivialUpdate(VersionResponse data) {
        DeliveryUpdateDialog.newInstance(getString(R.string.update_update), getString(R.string.update_avaliable), R.drawable.celular_copy_2, data.getData().getUrlStatic(),
                VERSION_RESPONSE_TYPE.TRIVIAL).show(getSupportFragmentManager(), "update_dialog");
    }

    protected boolean shouldInitOnResume() {
        return true;
    }

    /**
     * onStart calls this with prompt and shouldShow both true; the permission result callback
     * calls it again with prompt false.
     */
    protected void checkPermissions(boolean prompt, boolean shouldShow) {
        final List<Permission> permissions = getPermissions();
        final boolean needsPermission = DeviceUtils.hasRuntimePermissions();

        // Devices without runtime permissions, or screens with no required permissions, go
        // straight to onPermissionsGranted.
        if (!needsPermission || permissions == null || permissions.isEmpty()) {
            onPermissionsGranted();
        } else {
            requestAndroidPermissions(prompt, permissions, shouldShow);
        }
    }

    @TargetApi(23) private void requestAndroidPermissions(final boolean prompt, final List<Permission> permissions, final boolean shouldShow) {
        final Set<String> androidPermissions = toAndroidPermissions(permissions);

        // Only permissions not yet granted remain in the set, so an empty set means everything is
        // already granted.
        if (androidPermissions.isEmpty()) {
            onPermissionsGranted();
        } else if (!prompt) {
            // Without prompting, any missing permission is reported as denied; this branch is
            // reached before shouldShow is looked at.
            onPermissionsDenied(androidPermissions);
        } else if (!shouldShow) {
            // When the system would not show a rationale, the user is sent to the settings dialog
            // instead of the runtime prompt.
            showSettingsDialog();
        } else {
            // Request code 1 is the only code onRequestPermissionsResult acts on.
            requestPermissions(androidPermissions.toArray(new String[androidPermissions.size()]), 1);
        }
    }

    private void showSettingsDialog() {
        DeliveryInfoDialog.newInstanceWithPositive(getString(R.string.need_android_permission_title), getString(R.string.need_android_permission_message),
                        getString(R.string.go_to_settings))
                .show(getSupportFragmentManager(), "permissions");
    }

    public void onPermissionsGranted() {

    }

    @Override public void onDialogClosed() {

    }

    @Override public void onEstablishmentListRequested() {

    }

    /**
     * Opens this app's details page in system settings, where permissions can be granted by hand.
     */
    @Override public void onSettingsRequested() {
        final Intent snoozeIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:com.mivirel.android.adomicilioya"));
        startActivity(snoozeIntent);
    }

    /**
     * Default handling only logs; screens that need to react override it.
     */
    public void onPermissionsDenied(Set<String> deniedPermissions) {
        Log.info(logTag, "Android permissions were not granted");
        Log.debug(logTag, "Denied permissions: " + deniedPermissions);
    }

    @Override public void onRequestPermissionsResult(final int requestCode, @NonNull final String permissions[], @NonNull final int[] grantResults) {
        if (requestCode == 1) {
            // Starts true, and each denied permission overwrites it with its rationale flag, so
            // the last denied one decides; with none denied it stays true.
            boolean shouldShow = true;
            for (int i = 0, length = permissions.length; i < length; i++) {
                final String permission = permissions[i];
                if (grantResults[i] == PackageManager.PERMISSION_DENIED && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
                    shouldShow = shouldShowRequestPermissionRationale(permission);
                }
            }
            // Rechecks with prompt false, so no new prompt is shown: all granted leads to
            // onPermissionsGranted, anything missing to onPermissionsDenied.
            checkPermissions(false, shouldShow);
        }
    }

    @TargetApi(23) @NonNull
    private Set<String> toAndroidPermissions(List<Permission> permissions) {
        // A null list is treated as empty, giving an empty set, which callers read as all granted.
        if (permissions == null) {
            permissions = new ArrayList<>(0);
        }
        final Set<String> androidPermissions = new HashSet<>();
        for (Permission permission : permissions) {
            // Each permission is mapped to its Android name and kept only if checkSelfPermission
            // does not report it granted; the set drops duplicates.
            if (checkPermissionGranted(permission) != PackageManager.PERMISSION_GRANTED) {
                androidPermissions.add(AndroidPermission.findAndroidPermission(permission));
            }
        }
        return androidPermissions;
    }

    @TargetApi(23) private int checkPermissionGranted(final Permission permission) {
        final String androidPermission = AndroidPermission.findAndroidPermission(permission);
        return checkSelfPermission(androidPermission);
    }

    /**
     * Every screen layout is inflated into the activity_content frame of the shared
     * activity_delivery coordinator layout, which also holds the chat button and its badge.
     */
    @Override public void setContentView(@LayoutRes final int layoutResID) {
        coordinatorLayout = (CoordinatorLayout) getLayoutInflater().inflate(R.layout.activity_delivery, null);
        FrameLayout activityContainer = (FrameLayout) coordinatorLayout.findViewById(R.id.activity_content);

        // The chat button is wired before the screen layout is added, so it works on every screen
        // that uses this method.
        coordinatorLayout.findViewById(R.id.fab_conversation).setOnClickListener(view -> openHelpshift());

        getLayoutInflater().inflate(layoutResID, activityContainer, true);

        super.setContentView(coordinatorLayout);
        // Binding runs after the full hierarchy is set, so the optional toolbar is found when the
        // layout has one and stays null otherwise.
        ButterKnife.bind(this);

        setupToolbar();
    }

    private void setupToolbar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
    }

    public DeliveryApplication getDeliveryApplication() {
        // Must call super; calling the overridden getApplicationContext here would loop back into
        // this method.
        return (DeliveryApplication) super.getApplicationContext();
    }

    public GtmTrackingService getGtmTrackingService() {
        return gtmTrackingService;
    }

    public AdjustTrackingService getAdjustTrackingService() {
        return adjustTrackingService;
    }

    public AppboyTrackingService getAppboyTrackingService() {
        return appboyTrackingService;
    }

    public AppseeTrackingService getAppseeTrackingService() {
        return appseeTrackingService;
    }

    /**
     * @return The instance of the current injected presenter. Screens that build their presenter
     * here override it; onCreate then keeps what {@link #createPresenter()} returns.
     */
    public DeliveryPresenter getPresenter() {
        return presenter;
    }

    /**
     * Builds the presenter that onCreate keeps. By default it is the one getPresenter gives.
     */
    protected DeliveryPresenter createPresenter() {
        // Returns the presenter field, which is still unset when onCreate calls this unless a
        // subclass overrides getPresenter.
        return getPresenter();
    }

    /**
     * The presenter kept by onCreate.
     */
    public P getCurrentPresenter() {
        return presenter;
    }

    //region Loading, under the names the screens use
    public void hideProgress() {
        hideLoading();
    }

    public void showLoadingView() {
        showLoading();
    }

    public void hideLoadingView() {
        hideLoading();
    }
    //endregion

    //****************************  TRACKING   **********************************//

    @Override public String getClassName() {
        return getClass().getName();
    }

    protected Activity getHostActivity() {
        return this;
    }

    public DiComponent getDiComponent() {
        return getDeliveryApplication().getDiComponent();
    }

    @Override protected void onStart() {
        super.onStart();
        // The counter goes up before it is tested, so only the first visible activity (count 1)
        // runs the app-open branch; moving between screens keeps the count above 0 because the new
        // screen starts before the old one stops.
        activeStartCount++;
        if (activeStartCount == 1) {
            // Runs after a full background stop, or on a first start when the screen opts in
            // through shouldReloadOnStart.
            if (wasStopped || shouldReloadOnStart()) {
                appseeTrackingService.trackGpsStatus();
                gtmTrackingService.trackAppOpened(wasStopped, getShortcutId(), this);
                registerAbTestCallbacks();
                // Cleared so the following onResume does not send a second screen event after the
                // app-open tracking.
                needsRefresh = false;
                adjustTrackingService.trackAppOpened();
                wasStopped = false;
            }
        }
        // sessionOpened is set only when openSession reports that a new session was opened.
        if (Appboy.getInstance(this).openSession(this)) {
            sessionOpened = true;
        }
        // Every start rechecks permissions and may prompt the user.
        checkPermissions(true, true);
    }

    @Override protected void onStop() {
        super.onStop();
        if (activeStartCount > 0) {
            activeStartCount--;
        }
        // When the last started activity stops, the app is taken as backgrounded: the next start
        // counts as reopening and screens refresh on resume.
        if (activeStartCount == 0) {
            needsRefresh = true;
            wasStopped = true;
        }
        // Closes the session on each stop, matching the openSession in onStart.
        Appboy.getInstance(this).closeSession(this);
    }

    private void registerAbTestCallbacks() {
        this.gtmTrackingService.resetAbTests();
        // The last results are cleared, then after 500 ms on the thread's handler each of the
        // eight tests is run and its result tracked through the same callback.
        new Handler().postDelayed(() -> {
            this.abTestProvider.runFreeTagTest((callback) -> {
                this.gtmTrackingService.trackAbTestResult(callback, this);
                return null;
            });
            this.abTestProvider.runMenuSearchTest((callback) -> {
                this.gtmTrackingService.trackAbTestResult(callback, this);
                return null;
            });
            this.abTestProvider.runPremiumBannerTest((callback) -> {
                this.gtmTrackingService.trackAbTestResult(callback, this);
                return null;
            });
            this.abTestProvider.runDeletePromotionTest((callback) -> {
                this.gtmTrackingService.trackAbTestResult(callback, this);
                return null;
            });
            this.abTestProvider.runFloatingButtonTest((callback) -> {
                this.gtmTrackingService.trackAbTestResult(callback, this);
                return null;
            });
            this.abTestProvider.runQaTest((callback) -> {
                this.gtmTrackingService.trackAbTestResult(callback, this);
                return null;
            });
            this.abTestProvider.runProductGrayTest((callback) -> {
                this.gtmTrackingService.trackAbTestResult(callback, this);
                return null;
            });
            this.abTestProvider.runSearchAcdTest((callback) -> {
                this.gtmTrackingService.trackAbTestResult(callback, this);
                return null;
            });
        }, 500);
    }

    protected boolean shouldReloadOnStart() {
        return false;
    }

    @Override public String getTrackingScreenName() {
        return getScreenName();
    }

    @Override public String getTrackingEventLabel() {
        return getTrackingEventName();
    }

    public void requestPermissionFromDialog() {
    }

    ////////////////////////////////////Deeplinking//////////////////////////////////

    public DeepLinkService getDeepLinkService() {
        return deepLinkService;
    }

    public ExternalContentService getExternalContentService() {
        return externalContentService;
    }

    public void openHome(DeepLinkData data) {
        // The link data is not used; every home opening uses request code 15, as do promotions and
        // menu.
        HomeActivity.startForResult(this, 15);
    }

    public void openHomeFromLink(final DeepLinkData data) {
        HomeActivity.startForResult(this, 15);
    }

    public void openPromotions(DeepLinkData data) {
        PromotionsActivity.startForResult(getHostActivity(), 15);
    }

    public void openMenu(DeepLinkData data, Bundle args) {
        // The caller's Bundle is filled with the restaurant id and a deep-link origin before being
        // handed to the menu screen.
        args.putInt("establishmentId", data.getRestaurantId());
        args.putString("openFrom", TrackingValues.ShopMenuOrigin.DEEP_LINK.getValueString());
        MenuActivity.startForResult(getHostActivity(), args, 15);
    }

    public void openLanding(DeepLinkData data, Bundle args) {
        // The landing screen uses request code 16, unlike the others.
        LandingDeepLinkActivity.startForResult(this, args, 16);
    }

    public boolean canHandleDeepLink() {
        return true;
    }

//////////////////////////////////////Push/////////////////////////

    public void showPushSnackBar(InternalPushResponseDto pushDto) {
        int color = R.color.green_primary;
        String title = getString(R.string.app_name);
        // With no status nothing is shown; REJECTED uses red, CHAT uses the chat title and blue,
        // and any other status keeps the app name and green.
        if (pushDto.getStatus() != null) {
            switch (pushDto.getStatus()) {
                case REJECTED:
                    color = R.color.red_checkout;
                    break;
                case CHAT:
                    title = getString(R.string.chat_title);
                    color = R.color.blue_checkout;
                    break;
                default:
                    break;
            }
            DeliverySnackBar.show(title, pushDto.getAlert(), color, getWindow().getDecorView().getRootView(), this);
        }
    }

    public void showChatNotification(final String message) {
        // The counter is raised before the badge update, for example from 2 to 3, and
        // updateChatBadge stores that value back.
        updateChatBadge(true, ++chatCount);
        DeliverySnackBar.showWithClickListener(getString(R.string.chat_title), message, R.color.blue_checkout, getWindow().getDecorView().getRootView(), this, new View.OnClickListener() {
            @Override public void onClick(final View view) {
                openHelpshift();
            }
        });
    }

    /**
     * Opens the support conversation with fixed settings and tracks the chat opening; used by both
     * the chat button and the chat snackbar.
     */
    private void openHelpshift() {
        Support.showConversation(this, new ApiConfig.Builder().setShowSearchOnNewConversation(true).setGotoConversationAfterContactUs(true)
                .setEnableFullPrivacy(false).setRequireEmail(true).setHideNameAndEmail(true).build());
        gtmTrackingService.trackChatOpened(this);
    }

    protected void showGpsError() {
        final DeliveryInfoDialog dialog = DeliveryInfoDialog.newInstance(getString(R.string.error_oops), getString(R.string.unable_to_locate));
        // The state-loss commit lets the dialog be added even after the activity state has been
        // saved.
        getSupportFragmentManager().beginTransaction().add(dialog, "no_gps").commitNowAllowingStateLoss();
    }

    protected void updateChatBadge(final boolean hasNewMessage, final int messageCount) {
        this.chatCount = messageCount;
        // The floating-button test result is tracked on every call, including when the button ends
        // up hidden.
        this.gtmTrackingService.trackAbTestResult(abTestProvider.getFloatingButtonTest(), this);
        // The button shows only when the screen allows it, there is a new message and the A/B test
        // is running; otherwise the container is hidden.
        if (isFabEnabled() && hasNewMessage && abTestProvider.getFloatingButtonTest().isRunning()) { //verifies if the A/B is enabled
            // The fade-in runs only when the container is GONE, so repeated messages do not replay
            // it.
            if (coordinatorLayout.findViewById(R.id.container_fab).getVisibility() == View.GONE) {
                ViewExtensionsKt.show(coordinatorLayout.findViewById(R.id.container_fab));
                AnimationUtils.fadeInSet(coordinatorLayout.findViewById(R.id.container_fab), 100).start();
            }
            // A count of 0 hides the badge text; any other count shows it with a shake and the
            // number, capped at one digit.
            if (chatCount == 0) {
                coordinatorLayout.findViewById(R.id.fab_text).setVisibility(View.GONE);
                ViewExtensionsKt.setInvisibleOrGone(coordinatorLayout.findViewById(R.id.fab_text), false);
            } else {
                ViewExtensionsKt.show(coordinatorLayout.findViewById(R.id.fab_text));
                AnimationUtils.shakeSmall(coordinatorLayout.findViewById(R.id.fab_text), 300);
                ((TextView) coordinatorLayout.findViewById(R.id.fab_text)).setText(chatCount > 9 ? "9" : String.valueOf(chatCount));
            }
        } else {
            ViewExtensionsKt.setInvisibleOrGone(coordinatorLayout.findViewById(R.id.container_fab), false);
        }
    }

    @Override public void showContentState(boolean hasNewMessages, int messageCount) {
        updateChatBadge(hasNewMessages, messageCount);
    }

    protected boolean isFabEnabled() {
        return true;
    }

    /**
     * Whether the screen is drawn over the whole window (its theme hides the status bar).
     */
    protected boolean isFullscreen() {
        return false;
    }

    /**
     * Returns an empty string when the launching intent has no shortcut extra, so tracking always
     * gets a non-null id.
     */
    private String getShortcutId() {
        return (getIntent().hasExtra("shortcut_id")) ? getIntent().getStringExtra("shortcut_id") : "";
    }

    /**
     * Implementation should retrieve the injectComponent
     * and provide it so the activity can do field injections.
     *
     * @param dicomponent The dependency injection component.
     */
    protected abstract void injectComponent(DiComponent dicomponent);

    /**
     * Defines the tracking screen name for this view.
     */
    protected abstract String getScreenName();

    /**
     * Defines the tracking event label for this view.
     */
    protected abstract String getTrackingEventName();
}
