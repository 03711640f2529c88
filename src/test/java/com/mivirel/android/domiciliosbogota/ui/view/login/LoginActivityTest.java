package com.mivirel.android.domiciliosbogota.ui.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.BackendTestBase;
import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The login job: e-mail and password (the password RSA-encrypted with the app's key) go to the
 * stand-in, the session is stored and the screen closes with RESULT_OK; the user is then shared
 * with the sister apps (for their migration) through this app's UserProvider.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends BackendTestBase {

    @Test
    public void demoUserLogsInAndScreenClosesWithOk() throws Exception {
        // A mistyped password first: the stand-in refuses it and the screen says so.
        AppLauncher.startProviders();
        Activity wrong = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        ((TextView) wrong.findViewById(R.id.user_login_et)).setText("ana@domicilios.test");
        ((TextView) wrong.findViewById(R.id.user_pass_et)).setText("clave321");
        wrong.findViewById(R.id.login_btn).performClick();
        assertTrue(AppLauncher.idleUntil(() -> AppLauncher.findByText(wrong.getWindow().getDecorView(),
                wrong.getString(R.string.login_user_pass_fail)) != null, 20000));
        assertFalse(wrong.isFinishing());

        Activity login = AppLauncher.logIn("ana@domicilios.test", "clave123");

        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        DeliveryApplication app = (DeliveryApplication) RuntimeEnvironment.getApplication();
        assertTrue(app.getDiComponent().getSessionInteractor().isSessionValid());
        assertEquals("ana@domicilios.test", app.getSessionUser().getEmail());
    }

    @Test
    public void loggedUserIsSharedWithTheSisterAppsThroughTheUserProvider() throws Exception {
        AppLauncher.logIn("ana@domicilios.test", "clave123");

        // What a sister app's migration reads: this app's provider, at the authority it declares.
        Uri shared = Uri.parse("content://" + RuntimeEnvironment.getApplication().getString(R.string.content_provider_authority));
        try (Cursor user = RuntimeEnvironment.getApplication().getContentResolver().query(shared, null, null, null, null)) {
            assertEquals(1, user.getCount());
            user.moveToFirst();
            assertEquals("ana@domicilios.test", user.getString(user.getColumnIndex("email")));
            assertFalse(user.getString(user.getColumnIndex("pass_encrypt")).isEmpty());
        }
    }
}
