package com.mivirel.android.domiciliosbogota.external_content.push.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.BackendTestBase;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.MenuSteps;
import com.mivirel.android.domiciliosbogota.ui.view.external_content.ExternalContentActivity;
import com.mivirel.android.domiciliosbogota.ui.view.home.HomeActivity;
import com.mivirel.android.domiciliosbogota.ui.view.home.HomeActivityTest;
import com.mivirel.android.domiciliosbogota.ui.view.post_checkout.PostCheckoutActivity;
import com.mivirel.android.domiciliosbogota.ui.view.post_checkout.feedback.FeedBackActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Open from a push: a push that reaches the app while it runs posts one notification, and
 * its tap opens the order's status, or the rating screen for a feedback push. One that reaches it
 * with no screen running opens the rating screen alone, which then closes to home. A
 * Helpshift push shows the chat snackbar, whose tap asks the Helpshift SDK for its conversation.
 */
@RunWith(RobolectricTestRunner.class)
public class FCMMessagingServiceTest extends BackendTestBase {

    @Test
    public void statusPushOpensTheOrderStatusAndFeedbackPushTheRating() throws Exception {
        Activity post = MenuSteps.placeOrder();
        String orderNumber = ((TextView) post.findViewById(R.id.order_number_tv)).getText().toString();

        Notification status = push("{\"alert\":\"Tu pedido fue confirmado\",\"estado_id\":\"2\",\"numero_orden\":\""
                + orderNumber + "\"}");
        status.contentIntent.send();
        Activity opened = AppLauncher.follow(post, 20000, 1000, false);
        assertEquals(PostCheckoutActivity.class, opened.getClass());
        TextView shownNumber = opened.findViewById(R.id.order_number_tv);
        AppLauncher.idleUntil(() -> orderNumber.contentEquals(shownNumber.getText()), 20000);
        assertEquals(orderNumber, shownNumber.getText().toString());

        notifications().cancelAll();
        push("{\"alert\":\"¿Cómo estuvo tu pedido?\",\"feedback\":\"1\",\"establecimiento_id\":101,"
                + "\"establecimiento\":\"Pizzería Napoli\",\"pedido_id\":1}").contentIntent.send();
        Activity rating = AppLauncher.follow(opened, 20000, 1000, false);
        assertEquals(FeedBackActivity.class, rating.getClass());
        assertNotNull(AppLauncher.findByText(rating.getWindow().getDecorView(), "Pizzería Napoli"));

        // The earlier notification still opens its own order, not the later push's content.
        status.contentIntent.send();
        assertEquals(PostCheckoutActivity.class, AppLauncher.follow(rating, 20000, 1000, false).getClass());
    }

    @Test
    public void ratingOpenedAloneByAPushClosesToHome() throws Exception {
        AppLauncher.logIn("ana@domicilios.test", "clave123");
        AppLauncher.setDeviceLocation(4.6486, -74.0608);
        // No screen of the app runs: the push posts a notification, and its tap starts the task anew.
        Intent tap = shadowOf(push("{\"alert\":\"¿Cómo estuvo tu pedido?\",\"feedback\":\"1\",\"establecimiento_id\":101,"
                + "\"establecimiento\":\"Pizzería Napoli\",\"pedido_id\":1}").contentIntent).getSavedIntent();
        Activity rating = AppLauncher.follow(
                Robolectric.buildActivity(ExternalContentActivity.class, tap).setup().get(), 20000, 1000, false);
        assertEquals(FeedBackActivity.class, rating.getClass());

        // Alone in its task, the rating screen's close opens home first.
        shadowOf(rating).clickMenuItem(android.R.id.home);
        assertEquals(HomeActivity.class, AppLauncher.follow(rating, 20000, 1000, false).getClass());
        assertTrue(rating.isDestroyed());
    }

    @Test
    public void helpshiftPushShowsAChatSnackbarThatOpensTheConversation() throws Exception {
        Activity home = HomeActivityTest.openHome(4.685, -74.045);
        Robolectric.buildService(FCMMessagingService.class, new Intent().putExtra("origin", "helpshift")
                .putExtra("alert", "Sofía te escribió")).create().startCommand(0, 1);
        String shown = home.getString(R.string.chat_title) + "\nSofía te escribió";
        assertTrue(AppLauncher.idleUntil(() -> AppLauncher.findByText(home.getWindow().getDecorView(), shown) != null, 5000));

        View snackbar = AppLauncher.findByText(home.getWindow().getDecorView(), shown);
        while (!(snackbar instanceof Snackbar.SnackbarLayout)) {
            snackbar = (View) snackbar.getParent();
        }
        snackbar.performClick();
        assertTrue(AppLauncher.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null, 10000));
        assertEquals("com.helpshift.support.activities.ParentActivity",
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** Delivers the push to the app's messaging service; returns the one notification it posts. */
    private static Notification push(String response) throws Exception {
        Robolectric.buildService(FCMMessagingService.class, new Intent().putExtra("response", response))
                .create().startCommand(0, 1);
        AppLauncher.idleUntil(() -> false, 500);
        List<Notification> posted = shadowOf(notifications()).getAllNotifications();
        assertEquals(1, posted.size());
        return posted.get(0);
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
