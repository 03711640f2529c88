/*
 * Checks that the personal-data screen, after its edit menu action, saves a changed name and
 * mobile number and that the application's session user then holds both values. Logging in first
 * gives the screen a user whose e-mail fills the form; the test then types into the real views and
 * waits for the screen to finish before it reads the session.
 */
package com.mivirel.android.domiciliosbogota.ui.view.profile.profile_data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
 * The edit-personal-data job: after "edit", a new name and phone are saved through the stand-in
 * and the session user carries them.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileDataActivityTest extends BackendTestBase {

    @Test
    public void editedNameAndPhoneAreSaved() throws Exception {
        AppLauncher.logIn("ana@domicilios.test", "clave123");
        // setup() runs create, start and resume, and visible() attaches the window, so lookups and
        // clicks act on laid-out views.
        ProfileDataActivity screen = Robolectric.buildActivity(ProfileDataActivity.class).setup().visible().get();
        assertEquals("ana@domicilios.test", ((EditText) screen.findViewById(R.id.user_email_et)).getText().toString());

        // The shadow dispatches the menu item as if it were tapped in the toolbar, before any
        // field is changed.
        shadowOf(screen).clickMenuItem(R.id.action_edit);
        ((EditText) screen.findViewById(R.id.user_name_et)).setText("Ana María Rojas");
        ((EditText) screen.findViewById(R.id.user_cellphone_et)).setText("3109998877");
        screen.findViewById(R.id.save_changes_btn).performClick();

        // Saving does not finish at once, so the test polls for up to 20000 ms; the screen closing
        // is the sign that the save came back.
        assertTrue(AppLauncher.idleUntil(screen::isFinishing, 20000));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Reading the user from the application checks the shared session, not just what the
        // screen's fields show.
        User user = ((DeliveryApplication) RuntimeEnvironment.getApplication()).getSessionUser();
        assertEquals("Ana María Rojas", user.getName());
        assertEquals("3109998877", user.getMobileNumber());
    }
}
