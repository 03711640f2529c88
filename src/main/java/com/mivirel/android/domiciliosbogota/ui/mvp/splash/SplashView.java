package com.mivirel.android.domiciliosbogota.ui.mvp.splash;

import com.mivirel.android.domiciliosbogota.domain.exception.ConfigException;
import com.mivirel.android.domiciliosbogota.model.common.BrandingConfig;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;

/**
 * Splash screen as SplashPresenter drives it: loading texts, branding, the first-launch and
 * new-version notices, and the route out of the splash. The two login calls come from
 * UserProviderHelper when a user of a sister app is found.
 */
public interface SplashView extends DeliveryView {

    void showLoadingMessage(String message);

    /**
     * No valid session: the user of an installed sister app may be taken over.
     */
    void showLogin();

    void showBranding(BrandingConfig config);

    void hideBranding();

    void showConfigError(ConfigException error);

    /**
     * The user has no location yet.
     */
    void showLocationRequired();

    /**
     * Onboarding is done or not needed: continue towards the main screen.
     */
    void showHome();

    void showOnBoarding();

    void hideProgressBar();

    void showFirstLaunch();

    void showNewVersion();

    /**
     * Opens the main screen once the nearest saved address was chosen (or skipped).
     */
    void proceedToMain();

    void loginWithCredentials(String email, String password);

    void loginWithFacebookToken(String token);
}
