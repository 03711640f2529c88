package com.mivirel.android.domiciliosbogota.ui.view.post_checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.BackendTestBase;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.MenuActivity;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.MenuSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Follow the order after checkout: the post-checkout screen the checkout opens shows the
 * received state with the order's establishment, address, number and payment, and the first
 * order's poll; its up arrow goes back to the screen below.
 */
@RunWith(RobolectricTestRunner.class)
public class PostCheckoutActivityTest extends BackendTestBase {

    @Test
    public void receivedOrderShowsItsStatusAndDetails() throws Exception {
        Activity post = MenuSteps.placeOrder();

        assertEquals(PostCheckoutActivity.class, post.getClass());
        assertEquals("Pedido recibido", text(post, R.id.title_tv));
        assertEquals("Pizzería Napoli", text(post, R.id.establishment_tv));
        assertEquals("Calle 93 # 13-45, Chicó", text(post, R.id.location_tv));
        // The stand-in numbers its first order 9001.
        assertEquals("D9001", text(post, R.id.order_number_tv));
        assertEquals("Pago en casa", text(post, R.id.payment_method_tv));

        // A first order brings the poll; when the system restores the screen, it shows the poll
        // again with its choices.
        assertTrue(AppLauncher.idleUntil(() -> pollChoices(post) > 0, 10000));
        Activity restored = AppLauncher.recreate();
        assertTrue(AppLauncher.idleUntil(() -> pollChoices(restored) > 0, 10000));

        // The toolbar's up arrow closes the status screen to the one below it.
        shadowOf(restored).clickMenuItem(android.R.id.home);
        Activity below = AppLauncher.follow(restored, 5000, 1000, false);
        assertTrue(restored.isDestroyed());
        assertEquals(MenuActivity.class, below.getClass());
    }

    /** The choices in the first column of the poll the screen shows; 0 without a poll. */
    private static int pollChoices(Activity activity) {
        Fragment poll = ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag("poll_dialog");
        return poll == null || poll.getView() == null ? 0
                : ((ViewGroup) poll.getView().findViewById(R.id.radio_group_first_column)).getChildCount();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
