package com.mivirel.android.domiciliosbogota.external_content.push.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.MenuSteps;
import com.mivirel.android.domiciliosbogota.ui.view.post_checkout.PostCheckoutActivity;
import com.mivirel.android.domiciliosbogota.ui.view.post_checkout.feedback.FeedBackActivity;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/**
 * Job 45, open from a push: a push that reaches the app while it runs posts one notification, and
 * its tap opens the order's status, or the rating screen for a feedback push.
 */
@RunWith(RobolectricTestRunner.class)
public class FCMMessagingServiceTest {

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
