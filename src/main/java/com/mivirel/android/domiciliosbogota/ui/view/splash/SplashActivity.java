/*
 * Runs the app's startup screen. onCreate shows the version, starts the logo and fade-in
 * animations, records any deep link from the launch intent and sends the screen event. Once
 * permissions are answered either way, SplashPresenter.start runs, and the presenter calls back
 * through the SplashView methods. Those methods either show progress text and branding, or end the
 * screen by finishing and opening location request, onboarding, home, a deep link target or the
 * failure screen. In a for-result launch, showHome instead plays an exit animation and returns
 * RESULT_OK. Tracking services are called along each exit path, and finish shares a logged-in
 * user's data before closing.
 */
package com.mivirel.android.domiciliosbogota.ui.view.splash;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adjust.sdk.Adjust;
import com.airbnb.lottie.LottieAnimationView;
import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.clients.abtest.AbTestProvider;
import com.mivirel.android.domiciliosbogota.clients.content_provider.UserProviderHelper;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.common.utils.Log;
import com.mivirel.android.domiciliosbogota.domain.address.AddressInteractor;
import com.mivirel.android.domiciliosbogota.domain.cart.CartInteractor;
import com.mivirel.android.domiciliosbogota.domain.checker.CheckerInteractor;
import com.mivirel.android.domiciliosbogota.domain.checkout.coupon.CampaignInteractor;
import com.mivirel.android.domiciliosbogota.domain.config.ConfigInteractor;
import com.mivirel.android.domiciliosbogota.domain.exception.ConfigException;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.model.common.BrandingConfig;
import com.mivirel.android.domiciliosbogota.tracking.TrackingValues;
import com.mivirel.android.domiciliosbogota.tracking.gtm.GtmTrackingService;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.splash.SplashPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.splash.SplashView;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryAnimationListener;
import com.mivirel.android.domiciliosbogota.ui.view.empty_states.FailureSplashActivity;
import com.mivirel.android.domiciliosbogota.ui.view.home.HomeActivity;
import com.mivirel.android.domiciliosbogota.ui.view.location.RequestLocationActivity;
import com.mivirel.android.domiciliosbogota.ui.view.on_boarding.OnBoardingActivity;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.io.File;
import java.util.Set;

import javax.inject.Inject;

public class SplashActivity extends DeliveryActivity<SplashPresenter> implements SplashView {

    private static final String TAG = SplashActivity.class.getSimpleName();
    /**
     * Faded in by fade_in during onCreate, then cancelled and hidden by enableInput on the
     * for-result exit.
     */
    @BindView(R.id.splash_animation_view)
    protected LottieAnimationView mAnimationView;

    @BindView(R.id.splash_img_logo)
    protected ImageView mLogoView;

    @BindView(R.id.splash_background)
    ImageView mBackground;

    /**
     * Slides in with splash_logo_top on create and out with splash_logo_bottom on the for-result
     * exit, whose end is what finishes that kind of launch.
     */
    @BindView(R.id.container_new_brand)
    View containerNewBrand;

    @BindView(R.id.text_splash_version)
    protected TextView mVersionText;

    /**
     * Holds the deep-link loading text and every loading message, and is hidden on the for-result
     * exit.
     */
    @BindView(R.id.splash_logging_in)
    protected TextView mTextView;

    /**
     * Receives the stored splash.png in showBranding and is cross-faded against mBackground.
     */
    @BindView(R.id.splash_branding_background)
    ImageView mBrandingBackground;

    @Inject
    protected ConfigInteractor configInteractor;

    @Inject
    protected LocationInteractor locationInteractor;

    @Inject
    protected SessionInteractor sessionInteractor;

    /**
     * Filled from the same Provider as the inherited gtmTrackingService, and used for the
     * location, skip and next-screen events of this screen.
     */
    @Inject
    protected GtmTrackingService splashGtmTrackingService;

    @Inject
    protected CampaignInteractor campaignInteractor;

    @Inject
    protected CartInteractor cartInteractor;

    @Inject
    protected AddressInteractor addressInteractor;

    /**
     * Filled from the same Provider as the inherited A/B test field, and passed on to the
     * presenter.
     */
    @Inject
    protected AbTestProvider splashAbTestProvider;

    @Inject
    protected CheckerInteractor checkerInteractor;
    @Inject
    protected Resources resources;



    /**
     * A single fade_in instance, started on mAnimationView in onCreate and started again on
     * mTextView for each loading message.
     */
    private Animation fadeInAnimation;


    /**
     * Builds a new SplashPresenter on every call from the injected fields, so it only gets real
     * dependencies after injectComponent has run.
     */
    @Override
    public DeliveryPresenter getPresenter() {
        return createPresenter();
    }

    /**
     * Plain launch with no flags, so the calling activity stays beneath the splash screen unless
     * it finishes itself.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SplashActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Restarts the app from the splash screen in a fresh task.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * The SHOULD_RESPONSE extra makes showHome play the exit animation and return RESULT_OK
     * instead of navigating onward. Only the extra's presence is checked, not its value.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.putExtra("SHOULD_RESPONSE", true);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Reports this activity's create time to Firebase start-up tracing before any other work,
        // so the measurement covers the whole create.
        AppStartTrace.setLauncherActivityOnCreateTime("com.mivirel.android.domiciliosbogota.ui.view.splash.SplashActivity");
        // The full-screen theme has to be set before super.onCreate and setContentView inflate any
        // views.
        setTheme(R.style.AppTheme_FullScreen);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Fields marked @BindView are null until this call, so every helper below has to run after
        // it.
        ButterKnife.bind(this);

        showListView();
        // This also stores fadeInAnimation, which showLoadingMessage reuses, so it has to run before
        // any loading text can be shown.
        smoothScrollToBottom();
        // Runs after the animations start, and may finish the activity at once when a deep link
        // arrives before the application is ready for it.
        closeDrawer();
        sendGtmScreen();
    }

    /**
     * Fills the version label from the application's version name; any exception while reading or
     * formatting it hides the label instead of crashing the screen.
     */
    private void showListView() {
        try {
            String version = getDeliveryApplication().getVersionName();
            mVersionText.setText(getString(R.string.version_splash, version));
        } catch (Exception e) {
            mVersionText.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the launch intent's deep link. The stored link is cleared first so that one left
     * from an earlier launch is not handled again; a URI in the intent is then reported to Adjust
     * and parsed into the deep link service.
     */
    private void closeDrawer() {
        getDeepLinkService().clearDeepLink();

        Uri data = getIntent().getData();
        if (data != null) {
            Adjust.appWillOpenUrl(getIntent().getData());
            getDeepLinkService().parseDeepLink(getIntent().getData());
        }

        // With a link pending, a ready application shows the deep-link loading text; otherwise the
        // link is dropped and the splash closes before startup runs.
        if (getDeepLinkService().hasDeepLink()) {
            if (getDeliveryApplication().isDeepLinkReady()) {
                mTextView.setText(getResources().getText(R.string.loading_deep_link));
            } else {
                getDeepLinkService().clearDeepLink();
                finish();
            }
        }
    }

    /**
     * Starts the two entry animations and stores the fade-in that the loading messages reuse.
     */
    private void smoothScrollToBottom() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.splash_logo_top);
        containerNewBrand.startAnimation(animation);
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        mAnimationView.startAnimation(fadeInAnimation);
    }

    @Override protected boolean isFullscreen() {
        return true;
    }

    /**
     * Both permission outcomes lead to the same presenter start, so startup goes on whether or not
     * permissions were granted; the denied path first lets the base class handle the denied set.
     */
    @Override public void onPermissionsGranted() {
        ((SplashPresenter) getCurrentPresenter()).start();
    }

    @Override public void onPermissionsDenied(Set<String> deniedPermissions) {
        super.onPermissionsDenied(deniedPermissions);
        ((SplashPresenter) getCurrentPresenter()).start();
    }

    /**
     * Records that automatic location was not enabled, then moves to the location request screen.
     * finish only schedules the close, so starting the next activity from this one still works.
     */
    @Override public void showLocationRequired() {
        trackLocationChoice(false);
        finish();
        RequestLocationActivity.start(this);
    }

    /**
     * Every call reports the AUTOMATIC method; isEnabled is false only from showLocationRequired
     * and true from showHome and showOnBoarding.
     */
    private void trackLocationChoice(boolean isEnabled) {
        final TrackingValues.LocationMethod method = TrackingValues.LocationMethod.AUTOMATIC;
        final Context context = this;

        splashGtmTrackingService.trackLocation(context, method, isEnabled);
        appseeTrackingService.updateLocation();
    }

    /**
     * Picks the exit after startup succeeds, in order: a startForResult launch plays the exit
     * animation and returns RESULT_OK, a pending deep link goes to the deep link service, and
     * otherwise the presenter looks for the nearest address. Location is tracked as enabled in all
     * three cases.
     */
    @Override public void showHome() {
        trackLocationChoice(true);
        if (getIntent().hasExtra("SHOULD_RESPONSE")) {
            enableInput();
        } else if (getDeepLinkService().hasDeepLink()) {
            getDeepLinkService().handleDeepLink(this);
        } else {
            ((SplashPresenter) presenter).checkNearestAddress();
        }
    }

    @Override public void proceedToMain() {
        finish();
        HomeActivity.startForResult(this, 0);
    }

    @Override protected String getScreenName() {
        return "Splash";
    }

    @Override protected String getTrackingEventName() {
        return "splash";
    }

    @Override protected boolean shouldInitOnResume() {
        return false;
    }

    @Override protected boolean isFabEnabled() {
        return false;
    }

    /**
     * Like onCreate and onStart, records the lifecycle time for start-up tracing before calling
     * super.
     */
    @Override protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.mivirel.android.domiciliosbogota.ui.view.splash.SplashActivity");
        super.onResume();
    }

    @Override protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.mivirel.android.domiciliosbogota.ui.view.splash.SplashActivity");
        super.onStart();
    }

    /**
     * Exit path for a startForResult launch: stops and hides the Lottie view, hides the text and
     * slides the brand container out with splash_logo_bottom.
     */
    private void enableInput() {
        mAnimationView.cancelAnimation();
        mAnimationView.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.splash_logo_bottom);
        containerNewBrand.startAnimation(animation);
        mTextView.setVisibility(View.GONE);

        // The listener is attached after startAnimation but still receives onAnimationEnd, because
        // the animation runs on later frames; only then is RESULT_OK set and the activity
        // finished.
        animation.setAnimationListener(new DeliveryAnimationListener() {
            @Override public void onAnimationEnd(Animation animation) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Like the other exits, finish runs before the next screen starts, which also shares user data
     * when a user is logged in.
     */
    @Override public void showOnBoarding() {
        trackLocationChoice(true);
        finish();
        OnBoardingActivity.start(this, false);
    }

    /**
     * Shows the text with the shared fade-in. The login methods call this before handing off to
     * the presenter, so the isLoggedIn check sees the login state from before that request, and
     * only then sends the login events of finishView.
     */
    @Override public void showLoadingMessage(String message) {
        mTextView.setText(message);
        mTextView.startAnimation(fadeInAnimation);
        if (((SplashPresenter) presenter).isLoggedIn()) {
            finishView();
        }
    }

    @Override public void showFirstLaunch() {
        appseeTrackingService.trackSplashOpened();
        splashGtmTrackingService.openNextScreen(this);
    }

    /**
     * Only records a skip event; no view is hidden.
     */
    @Override public void hideProgressBar() {
        splashGtmTrackingService.trackSkip(this);
    }

    /**
     * Loads splash.png from the app-private profile directory into the branding view, then
     * cross-fades it with the plain background. If the file is absent or cannot be decoded,
     * decodeFile returns null and the branding view is left without an image.
     */
    @Override public void showBranding(BrandingConfig config) {
        ContextWrapper cw = new ContextWrapper(getDeliveryApplication());
        File directory = cw.getDir("profile", Context.MODE_PRIVATE);

        if (directory.exists()) {
            File file = new File(directory, "splash.png");
            mBrandingBackground.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        }

        com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils.crossFadeWithListener(mBrandingBackground, mBackground, 700);
    }

    /**
     * Makes the same cross-fade call as showBranding, with the same view order, but loads no
     * image.
     */
    @Override public void hideBranding() {

        com.mivirel.android.domiciliosbogota.ui.utils.AnimationUtils.crossFadeWithListener(mBrandingBackground, mBackground, 700);
    }

    /**
     * Reads shared user data through UserProviderHelper, passing this activity along; finish
     * writes the same kind of data back with shareUserData when a user is logged in.
     */
    @Override public void showLogin() {
        Log.debug(TAG, "try to add user from unification...");
        UserProviderHelper.readSharedUserData(getApplication(), this);
    }

    @Override public void loginWithCredentials(String email, String password) {
        showLoadingMessage(getString(R.string.loading_new_login));
        ((SplashPresenter) presenter).login(email, password);
    }

    /**
     * The code goes to the presenter's saveSessionToken, not to login.
     */
    @Override public void loginWithFacebookToken(String code) {
        showLoadingMessage(getString(R.string.loading_new_login));
        ((SplashPresenter) presenter).saveSessionToken(code);
    }

    @Override protected void injectComponent(DiComponent diComponent) {
        diComponent.inject(this);
    }

    /**
     * Sends login events to three tracking services and always tags the source as EMAIL, whichever
     * login method led here.
     */
    public void finishView() {
        appboyTrackingService.trackLogin();
        gtmTrackingService.trackLogin(TrackingValues.LoginFrom.EMAIL, this);
        appseeTrackingService.identifyUser();
    }

    @Override public void showNewVersion() {
        appboyTrackingService.endSession();
    }

    /**
     * Prefers the exception's string resource; when that id is null, the raw exception message is
     * passed to the failure screen instead.
     */
    @Override public void showConfigError(ConfigException error) {
        finish();
        FailureSplashActivity.start(this, error.getMessageResId() != null ? getString(error.getMessageResId()) : error.getMessage());
    }

    /**
     * Every close path goes through here, so a logged-in user's data is shared before the activity
     * ends, even when closeDrawer drops a deep link. overridePendingTransition has to follow
     * super.finish to affect this close.
     */
    @Override
    public void finish() {
        if (((SplashPresenter) presenter).isLoggedIn()) {
            UserProviderHelper.shareUserData(getApplication(), ((SplashPresenter) presenter).getUser());
        }

        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.dummy_stay_anim);
    }


    /**
     * Arguments are positional and must match the order of SplashPresenter's constructor;
     * addressInteractor fills both the eighth and the last parameter.
     */
    public SplashPresenter createPresenter() {
        return new SplashPresenter(
                this,
                configInteractor,
                locationInteractor,
                sessionInteractor,
                getDeepLinkService(),
                campaignInteractor,
                cartInteractor,
                addressInteractor,
                resources,
                checkerInteractor,
                externalContentService,
                splashAbTestProvider,
                addressInteractor);
    }
}
