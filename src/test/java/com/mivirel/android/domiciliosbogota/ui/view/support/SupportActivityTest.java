/*
 * Checks the support centre. SupportSteps places an order and opens support on it. The test then
 * taps two levels of the option tree and presses the option's action. The action must start a
 * chooser that wraps an e-mail send intent with a recipient.
 */
package com.mivirel.android.domiciliosbogota.ui.view.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.BackendTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The support-centre job: the support screen names the order asked about, walks the stand-in's
 * option tree, and its e-mail action writes to the address the option gives.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportActivityTest extends BackendTestBase {

    @Test
    public void optionTreeLeadsToEmailAction() throws Exception {
        Activity support = SupportSteps.openSupport();
        assertEquals("Pizzería Napoli", ((TextView) support.findViewById(R.id.establishment_name_tv)).getText().toString());

        // Each choice waits until its own title disappears, so the second tap finds the next
        // level's row.
        SupportSteps.chooseOption(support, "Tengo un problema con mi pedido");
        SupportSteps.chooseOption(support, "Llegó incompleto");
        AppLauncher.printScreen(support);
        support.findViewById(R.id.support_action_btn).performClick();

        // The action is not launched; the shadow only returns the recorded intent, here the
        // chooser.
        Intent chooser = shadowOf(support).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT, which is unwrapped to check
        // its action and recipients.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        String[] to = email.getStringArrayExtra(Intent.EXTRA_EMAIL);
        assertNotNull(to);
        // Only the first recipient is checked, and it must hold an '@'; it is also the failure
        // message, so a wrong value is printed.
        assertTrue(to[0], to[0].contains("@"));
    }
}
