/*
 * Checks the launcher's start-up routing. Each test sets the device location, runs the app from
 * launch through its screens, and asserts which screen is left in front. A location in a seeded
 * city reaches onboarding and saves that city. No location leads to the location request. With the
 * backend down, the failure screen appears, and its retry succeeds once a server listens again on
 * the same port.
 */
package com.mivirel.android.domiciliosbogota.ui.view.splash;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.BackendTestBase;
import com.mivirel.android.domiciliosbogota.clients.storage.database.location.LocationManager;
import com.mivirel.android.domiciliosbogota.clients.storage.database.location.SpLocationManager;
import com.mivirel.android.domiciliosbogota.ui.view.empty_states.FailureSplashActivity;
import com.mivirel.android.domiciliosbogota.ui.view.location.RequestLocationActivity;
import com.mivirel.android.domiciliosbogota.ui.view.on_boarding.OnBoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/**
 * The start job: the launcher screen runs the start-up calls against the backend stand-in and
 * routes a first-time user by the device's location.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends BackendTestBase {

    @Test
    public void deviceInSeededCityLoadsThatCityAndReachesOnboarding() throws Exception {
        // The location must be set before the run, because the start-up calls read it as the app
        // launches.
        AppLauncher.setDeviceLocation(4.6486, -74.0608);

        Activity last = AppLauncher.run(60000, 3000, false);

        assertEquals(OnBoardingActivity.class, last.getClass());
        // Reading the "location" preferences through SpLocationManager checks the city the app
        // saved, not only the screen it reached.
        LocationManager.LocationState state = new SpLocationManager(RuntimeEnvironment.getApplication()
                .getSharedPreferences("location", Context.MODE_PRIVATE), new Gson()).getState();
        assertEquals("Bogotá", state.getCurrentCity().getName());
    }

    @Test
    public void deviceWithoutLocationIsSentToTheLocationRequest() throws Exception {
        AppLauncher.setNoDeviceLocation();

        assertEquals(RequestLocationActivity.class, AppLauncher.run(60000, 3000, false).getClass());
    }

    @Test
    public void unreachableBackendShowsTheFailureScreenWhoseRetryReachesOnboarding() throws Exception {
        AppLauncher.setDeviceLocation(4.6486, -74.0608);
        // The port is kept so that the restarted server answers at the URL the app is already
        // pointed at.
        int port = server.getPort();
        // Stopping clears URL_PROPERTY while it still points here.
        server.stop();
        // The property is set again to the same URL, so the app keeps calling a port with nothing
        // listening, and its start-up calls fail.
        System.setProperty(BackendServer.URL_PROPERTY, server.getUrl());

        Activity failure = AppLauncher.run(60000, 3000, false);
        assertEquals(FailureSplashActivity.class, failure.getClass());

        // The field is replaced with the new server so later uses of server refer to the live one.
        server = BackendServer.start(port);
        failure.findViewById(R.id.retry_btn).performClick();
        // Retry runs the start-up again against the restarted server and is followed until
        // onboarding shows.
        assertEquals(OnBoardingActivity.class, AppLauncher.follow(failure, 60000, 3000, false).getClass());
    }
}
