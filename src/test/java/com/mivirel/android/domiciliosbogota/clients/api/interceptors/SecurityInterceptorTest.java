package com.mivirel.android.domiciliosbogota.clients.api.interceptors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mivirel.android.domiciliosbogota.BackendTestBase;
import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication;
import com.mivirel.android.domiciliosbogota.common.utils.BackendUrl;
import com.mivirel.android.domiciliosbogota.domain.exception.SecurityException;
import com.mivirel.android.domiciliosbogota.domain.security.SecurityInteractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Calls to the API carry an OAuth signature once the app's own OAuth flow has given it an access
 * token; before that they go out unsigned, and the server refuses them.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityInterceptorTest extends BackendTestBase {

    @Test
    public void callsAreSignedWithTheAccessTokenOnceOauthHasRun() throws Exception {
        SecurityInterceptor interceptor = new SecurityInterceptor((DeliveryApplication) RuntimeEnvironment.getApplication());
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        Request call = new Request.Builder()
                .url(BackendUrl.of("https://delivery.example/api/4.0/") + "get_funcionalidades").build();

        try (Response unsigned = client.newCall(call).execute()) {
            assertNull(unsigned.request().header("Authorization"));
            assertEquals(401, unsigned.code());
        }

        // One-element arrays, because the anonymous callback may only capture effectively final
        // locals; it writes its outcome into them.
        final SecurityException[] failure = new SecurityException[1];
        final boolean[] done = new boolean[1];
        interceptor.securityInteractor.startOauth(new SecurityInteractor.Callback() {
            @Override public void onSuccess() {
                done[0] = true;
            }

            @Override public void onFailure(SecurityException exception) {
                failure[0] = exception;
                done[0] = true;
            }
        });
        // Idles the main looper 50 ms at a time with a real sleep between, for at most 300 rounds
        // (about 15 s of sleep), so that work posted to the looper and work on other threads can
        // move the flow on.
        for (int i = 0; i < 300 && !done[0]; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // The failure is checked before done, so a failed flow reports its exception, while a
        // timeout shows up as done still being false.
        assertNull(failure[0]);
        assertTrue(done[0]);

        // The same Request object is sent again; only the interceptor's state has changed since
        // the first call.
        try (Response signed = client.newCall(call).execute()) {
            assertTrue(signed.request().header("Authorization").startsWith("OAuth "));
            assertEquals(200, signed.code());
        }
    }
}
