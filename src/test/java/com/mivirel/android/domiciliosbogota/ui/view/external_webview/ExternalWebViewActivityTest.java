/*
 * Builds ExternalWebViewActivity straight from an intent after first putting the app into the
 * state the page reads. The URL mode needs a full app run at a device location, and the embedded
 * mode needs a login. The Robolectric WebView shadow then reports what the page loaded: either the
 * last URL or the last data passed to loadDataWithBaseURL.
 */
package com.mivirel.android.domiciliosbogota.ui.view.external_webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.BackendTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The terms page job: by identifier the page loads the city's terms URL from the set-up the
 * stand-in sent; embedded, it shows the terms text the login brought.
 */
@RunWith(RobolectricTestRunner.class)
public class ExternalWebViewActivityTest extends BackendTestBase {

    /**
     * setup() runs the create, start and resume steps, and visible() attaches the window so the
     * views are laid out before they are read.
     */
    private static ExternalWebViewActivity open(Intent intent) {
        return Robolectric.buildActivity(ExternalWebViewActivity.class, intent).setup().visible().get();
    }

    @Test
    public void termsIdentifierLoadsCityTermsUrl() throws Exception {
        AppLauncher.setDeviceLocation(4.6486, -74.0608);
        // Runs the app first so the set-up from the backend is in place before the page looks up
        // its terms URL.
        AppLauncher.run(60000, 2000, false);

        ExternalWebViewActivity screen = open(new Intent(RuntimeEnvironment.getApplication(),
                ExternalWebViewActivity.class).putExtra("URL_IDENTIFIER", 4));

        assertEquals(screen.getString(R.string.terms_conditions_title), screen.getSupportActionBar().getTitle());
        String url = shadowOf((WebView) screen.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The expected URL is built from the app.backend.url system property, so the check follows
        // whichever server the run points at.
        assertEquals(System.getProperty("app.backend.url") + "/terminos", url);
    }

    @Test
    public void embeddedShowsTermsFromLogin() throws Exception {
        AppLauncher.logIn("ana@domicilios.test", "clave123");

        ExternalWebViewActivity screen = open(new Intent(RuntimeEnvironment.getApplication(),
                ExternalWebViewActivity.class).putExtra("URL_IDENTIFIER", 4).putExtra("HTML_EMBEDDED", true));

        // Embedded mode is checked through the last loadDataWithBaseURL call rather than the last
        // loaded URL.
        String html = shadowOf((WebView) screen.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        // The html is passed as the assert message, so a failure prints what was loaded.
        assertTrue(html, html.contains("Términos y condiciones"));
    }
}
