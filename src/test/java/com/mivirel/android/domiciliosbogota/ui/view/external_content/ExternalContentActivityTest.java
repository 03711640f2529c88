package com.mivirel.android.domiciliosbogota.ui.view.external_content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.BackendTestBase;
import com.mivirel.android.domiciliosbogota.ui.view.deeplink.LandingDeepLinkActivity;
import com.mivirel.android.domiciliosbogota.ui.view.establishments.menu.MenuActivity;
import com.mivirel.android.domiciliosbogota.ui.view.home.HomeActivityTest;
import com.mivirel.android.domiciliosbogota.ui.view.promos.PromotionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Open from a deep link: a link delivered to the app opens the promotions, an
 * establishment's menu, or, for an establishment that does not reach the user's address, the
 * landing with its no-coverage text and the stand-in's message.
 */
@RunWith(RobolectricTestRunner.class)
public class ExternalContentActivityTest extends BackendTestBase {

    @Test
    public void linksOpenPromotionsMenuOrTheLandingWithItsMessage() throws Exception {
        HomeActivityTest.openHome(4.6486, -74.0608);

        assertEquals(PromotionsActivity.class, open("https://delivery.example/promociones?d=true", PromotionsActivity.class).getClass());
        Activity menu = open("https://delivery.example/pizzeria-napoli?d=true", MenuActivity.class);
        assertEquals(MenuActivity.class, menu.getClass());
        AppLauncher.idleUntil(() -> ((TextView) menu.findViewById(R.id.restaurant_name_tv)).length() > 0, 20000);
        assertEquals("Pizzería Napoli", ((TextView) menu.findViewById(R.id.restaurant_name_tv)).getText().toString());

        Activity landing = open("https://delivery.example/sushi-zen?d=true", LandingDeepLinkActivity.class);
        assertEquals(LandingDeepLinkActivity.class, landing.getClass());
        TextView header = landing.findViewById(R.id.text_restaurant);
        assertTrue(header.isShown() && header.getText().toString().startsWith("El restaurante no llega a Calle 93"));
        assertNotNull(AppLauncher.findByText(landing.getWindow().getDecorView(), "Sushi Zen no llega a tu dirección"));
    }

    /**
     * Delivers the link as Android does (a VIEW intent to this screen) and follows the app until
     * it shows the expected screen (or 30 s pass); returns the last screen.
     */
    private static Activity open(String link, Class<?> expected) throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        Activity current = Robolectric.buildActivity(ExternalContentActivity.class, view).setup().get();
        long until = System.currentTimeMillis() + 30000;
        while (!expected.isInstance(current) && System.currentTimeMillis() < until) {
            current = AppLauncher.follow(current, 30000, 300, false);
        }
        return current;
    }
}
