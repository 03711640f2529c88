package com.mivirel.android.domiciliosbogota.ui.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/**
 * The login job: e-mail and password (the password RSA-encrypted with the app's key) go to the
 * stand-in, the session is stored and the screen closes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = BackendServer.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void demoUserLogsInAndScreenClosesWithOk() throws Exception {
        Activity login = AppLauncher.logIn("ana@domicilios.test", "clave123");

        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        DeliveryApplication app = (DeliveryApplication) RuntimeEnvironment.getApplication();
        assertTrue(app.getDiComponent().getSessionInteractor().isSessionValid());
        assertEquals("ana@domicilios.test", app.getSessionUser().getEmail());
    }
}
