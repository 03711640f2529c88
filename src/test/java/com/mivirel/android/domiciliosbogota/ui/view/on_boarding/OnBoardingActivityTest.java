/*
 * Launches the app for a first-time user with a device location set and expects OnBoardingActivity
 * as the first screen. Pressing its start button must finish that screen and open HomeActivity. It
 * must also leave VIEWED_FIRST_PAGE as the onboarding step, read back through
 * SharedPrefsStorageService.
 */
package com.mivirel.android.domiciliosbogota.ui.view.on_boarding;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.BackendTestBase;
import com.mivirel.android.domiciliosbogota.clients.storage.shared_preferences.SharedPrefsStorageService;
import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication;
import com.mivirel.android.domiciliosbogota.domain.config.ConfigInteractor;
import com.mivirel.android.domiciliosbogota.ui.view.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The onboarding job: a first-time user reaches the onboarding from the start, and its start
 * button records the step and opens the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest extends BackendTestBase {

    @Test
    public void startButtonSavesTheStepAndOpensHome() throws Exception {
        // Setting a device location keeps the launch from stopping at the location request screen,
        // which is where a launch without location stops.
        AppLauncher.setDeviceLocation(4.6486, -74.0608);
        Activity onBoarding = AppLauncher.run(60000, 3000, false);
        assertEquals(OnBoardingActivity.class, onBoarding.getClass());

        onBoarding.findViewById(R.id.btn_start).performClick();
        Activity next = AppLauncher.follow(onBoarding, 30000, 2000, false);

        assertEquals(HomeActivity.class, next.getClass());
        assertEquals(true, onBoarding.isFinishing());
        // A new SharedPrefsStorageService instance reads the step back, so the check sees what was
        // written rather than state held by the finished screen.
        assertEquals(ConfigInteractor.StepOnBoard.VIEWED_FIRST_PAGE, new SharedPrefsStorageService(
                (DeliveryApplication) RuntimeEnvironment.getApplication()).getOnBoardingStep());
    }
}
