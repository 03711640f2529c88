/*
 * Logs in the demo account and opens ProfileDashBoardActivity. It checks that the title is the
 * session user's name and that the fifth list row reads permission_logout. Clicking that row's
 * container brings up a confirmation AlertDialog. Its positive button must finish the screen and
 * leave the session interactor reporting no valid session.
 */
package com.mivirel.android.domiciliosbogota.ui.view.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * The profile job: the dashboard shows the logged-in user, and its last row logs out after
 * confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileDashBoardActivityTest extends BackendTestBase {

    @Test
    public void showsUserAndLogsOut() throws Exception {
        AppLauncher.logIn("ana@domicilios.test", "clave123");
        DeliveryApplication app = (DeliveryApplication) RuntimeEnvironment.getApplication();
        ProfileDashBoardActivity screen =
                Robolectric.buildActivity(ProfileDashBoardActivity.class).setup().visible().get();

        assertEquals(app.getSessionUser().getName(), ((TextView) screen.findViewById(R.id.title)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.recycler_profile);
        // The RecyclerView lays out its rows after setup, so the test idles until five children
        // exist; child index 4 is then the last row.
        AppLauncher.idleUntil(() -> list.getChildCount() == 5, 2000);
        TextView logoutRow = list.getChildAt(4).findViewById(R.id.profile_dashboard_text);
        assertEquals(screen.getString(R.string.permission_logout), logoutRow.getText().toString());

        // The row's container takes the click, and the dialog it opens is reached as the latest
        // dialog shown.
        list.getChildAt(4).findViewById(R.id.container).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        AppLauncher.idleUntil(screen::isFinishing, 2000);
        assertTrue(screen.isFinishing());
        // The session is checked through the interactor that the app's DI component exposes, right
        // after the screen finished.
        assertFalse(app.getDiComponent().getSessionInteractor().isSessionValid());
    }
}
