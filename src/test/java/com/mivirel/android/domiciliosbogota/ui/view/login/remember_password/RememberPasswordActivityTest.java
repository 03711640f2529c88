/*
 * Sends an e-mail through RememberPasswordActivity's form and checks its two outcomes. A known
 * address must show a dialog whose message is password_sent_to_email. An unknown one must fill a
 * snackbar with email_not_located formatted with that address, and show no dialog. send builds a
 * fresh visible screen for each test, so both cases start from an empty form.
 */
package com.mivirel.android.domiciliosbogota.ui.view.login.remember_password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.BackendTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The recover-password job: a known e-mail gets the "mail sent" dialog; an unknown one is
 * named in a message instead.
 */
@RunWith(RobolectricTestRunner.class)
public class RememberPasswordActivityTest extends BackendTestBase {

    /**
     * Returns right after the click; the backend's reply arrives later, so callers must idle for
     * its effect.
     */
    private static RememberPasswordActivity send(String email) {
        RememberPasswordActivity screen =
                Robolectric.buildActivity(RememberPasswordActivity.class).setup().visible().get();
        ((EditText) screen.findViewById(R.id.user_email_et)).setText(email);
        screen.findViewById(R.id.send_btn).performClick();
        return screen;
    }

    @Test
    public void knownEmailShowsMailSentDialog() throws Exception {
        RememberPasswordActivity screen = send("ana@domicilios.test");

        assertTrue(AppLauncher.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 20000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(screen.getString(R.string.password_sent_to_email), message.getText().toString());
    }

    @Test
    public void unknownEmailIsReportedWithoutDialog() throws Exception {
        RememberPasswordActivity screen = send("nadie@domicilios.test");

        // The snackbar's text view only exists once the snackbar is shown, so its presence marks
        // that the reply arrived.
        assertTrue(AppLauncher.idleUntil(() -> screen.findViewById(R.id.snackbar_text) != null, 20000));
        assertEquals(screen.getString(R.string.email_not_located, "nadie@domicilios.test"),
                ((TextView) screen.findViewById(R.id.snackbar_text)).getText().toString());
        // getLatestDialog stays null here because no dialog was shown during this test.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
