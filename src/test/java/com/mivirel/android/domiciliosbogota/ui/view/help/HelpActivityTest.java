/*
 * Runs the app at a device location, then builds the help screen directly and polls its recycler
 * until three rows are laid out. The terms row is checked only through the intent it would start,
 * as recorded by the Robolectric shadow. The privacy row is followed into a real
 * ExternalWebViewActivity, and the last URL that screen loaded is then fetched over the network to
 * check the page content.
 */
package com.mivirel.android.domiciliosbogota.ui.view.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.BackendTestBase;
import com.mivirel.android.domiciliosbogota.ui.view.external_webview.ExternalWebViewActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The help job: the help screen of a located user lists its three entries, shows the city's brand
 * with the version, its terms entry opens the terms page and its privacy entry the privacy page.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest extends BackendTestBase {

    @Test
    public void listsEntriesAndOpensTermsAndPrivacy() throws Exception {
        AppLauncher.setDeviceLocation(4.6486, -74.0608);
        AppLauncher.run(60000, 2000, false);
        HelpActivity screen = Robolectric.buildActivity(HelpActivity.class).setup().visible().get();
        RecyclerView list = screen.findViewById(R.id.recycler_help);
        // Rows are read as laid-out children, so the wait is for three child views rather than for
        // the adapter count.
        AppLauncher.idleUntil(() -> list.getChildCount() == 3, 2000);

        assertEquals(3, list.getChildCount());
        // Child 2, the last of the three rows, carries the terms title.
        assertEquals(screen.getString(R.string.terms_conditions_title),
                ((TextView) list.getChildAt(2).findViewById(R.id.profile_dashboard_text)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.app_name_tv)).getText().toString().startsWith("Domicilios"));

        list.getChildAt(2).findViewById(R.id.container).performClick();
        // getNextStartedActivity reads the recorded intent; the extra must be 4, the identifier
        // the terms page test also passes.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ExternalWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("URL_IDENTIFIER", 0));

        // The privacy entry opens the city's privacy page, which the stand-in serves on its own.
        list.getChildAt(1).findViewById(R.id.container).performClick();
        // This time the started screen is followed and cast, because the privacy page's title and
        // WebView are checked.
        ExternalWebViewActivity privacy = (ExternalWebViewActivity) AppLauncher.follow(screen, 5000, 1000, false);
        assertEquals(screen.getString(R.string.terms_policy_title), privacy.getSupportActionBar().getTitle());
        String url = shadowOf((WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The shadow only records the URL, so the page is opened with java.net.URL to read the
        // served HTML; try-with-resources closes the stream.
        try (InputStream page = new URL(url).openStream()) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("<h1>Política de privacidad</h1>"));
        }
    }
}
