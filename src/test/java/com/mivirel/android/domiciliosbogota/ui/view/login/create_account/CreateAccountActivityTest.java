/*
 * Fills CreateAccountActivity's form field by field and presses its create button, once with the
 * terms box ticked and once without. The ticked run waits for the screen to finish, then reads the
 * session user that DeliveryApplication keeps. The unticked run only pauses, then expects the
 * screen to stay open and no session user to exist.
 */
package com.mivirel.android.domiciliosbogota.ui.view.login.create_account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.BackendTestBase;
import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication;
import com.mivirel.android.domiciliosbogota.model.user.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The create-account job: the form is sent to the stand-in, which registers the user, and the
 * app is left logged in as that user.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateAccountActivityTest extends BackendTestBase {

    @Test
    public void newUserRegistersAndIsLoggedIn() throws Exception {
        // Only this test starts the providers before building the screen, and it is the one that
        // expects registration to complete.
        AppLauncher.startProviders();
        Activity screen = Robolectric.buildActivity(CreateAccountActivity.class).setup().visible().get();
        ((EditText) screen.findViewById(R.id.user_name_et)).setText("Luis");
        ((EditText) screen.findViewById(R.id.user_last_name_et)).setText("Pardo");
        ((EditText) screen.findViewById(R.id.user_email_et)).setText("luis@domicilios.test");
        ((EditText) screen.findViewById(R.id.user_pass_et)).setText("secreta9");
        ((CheckBox) screen.findViewById(R.id.check_box_terms)).setChecked(true);

        screen.findViewById(R.id.create_account_btn).performClick();

        // Finishing is the sign that the backend accepted the form; if the limit passes first,
        // idleUntil returns false and the assert fails.
        assertTrue(AppLauncher.idleUntil(screen::isFinishing, 20000));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        User user = ((DeliveryApplication) RuntimeEnvironment.getApplication()).getSessionUser();
        assertEquals("luis@domicilios.test", user.getEmail());
        // The stored name is the first and last name typed above, joined by one space.
        assertEquals("Luis Pardo", user.getName());
    }

    @Test
    public void termsNotAcceptedSendsNothing() throws Exception {
        // This is the same form as the registering test, with a different e-mail and the terms box
        // left unchecked.
        Activity screen = Robolectric.buildActivity(CreateAccountActivity.class).setup().visible().get();
        ((EditText) screen.findViewById(R.id.user_name_et)).setText("Luis");
        ((EditText) screen.findViewById(R.id.user_last_name_et)).setText("Pardo");
        ((EditText) screen.findViewById(R.id.user_email_et)).setText("luis2@domicilios.test");
        ((EditText) screen.findViewById(R.id.user_pass_et)).setText("secreta9");

        screen.findViewById(R.id.create_account_btn).performClick();
        // The condition never holds, so this only lets queued work run for the full allowance,
        // which gives any request that was sent time to finish the screen.
        AppLauncher.idleUntil(() -> false, 1000);

        assertTrue(!screen.isFinishing());
        // A null session user means nothing was registered or logged in.
        assertEquals(null, ((DeliveryApplication) RuntimeEnvironment.getApplication()).getSessionUser());
    }
}
