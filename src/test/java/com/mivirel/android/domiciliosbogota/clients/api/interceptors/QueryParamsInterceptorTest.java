package com.mivirel.android.domiciliosbogota.clients.api.interceptors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication;
import com.mivirel.android.domiciliosbogota.model.location.City;
import com.mivirel.android.domiciliosbogota.model.location.address.AddressStructure;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * The city id the interceptor, built through the app's component, adds to each call: from the
 * app's current city, in the query of a GET and in the body of a POST.
 */
@RunWith(RobolectricTestRunner.class)
public class QueryParamsInterceptorTest {

    private static final String BASE = "https://delivery.example/api/4.0/";

    private QueryParamsInterceptor interceptor;
    private OkHttpClient client;
    private final List<Request> sent = new ArrayList<>();

    @Before
    public void setUp() {
        interceptor = new QueryParamsInterceptor((DeliveryApplication) RuntimeEnvironment.getApplication());
        // The last interceptor stands where the network would be and keeps what reaches it.
        client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(chain -> {
                    sent.add(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create(null, "{}")).build();
                })
                .build();
    }

    @Test
    public void getCarriesTheCurrentCityUnlessTheQueryNamesOne() throws Exception {
        send(new Request.Builder().url(BASE + "buscar?gps=4.6486,-74.0608").build());
        // No current city yet: the default city 1.
        assertEquals("1", sent.get(0).url().queryParameter("ciudad_id"));
        assertEquals("1", sent.get(0).url().queryParameter("city_id"));

        setCurrentCity(7);
        send(new Request.Builder().url(BASE + "get_ciudad?ciudad_id=9").build());
        assertEquals("9", sent.get(1).url().queryParameter("ciudad_id"));
        assertEquals("7", sent.get(1).url().queryParameter("city_id"));

        send(new Request.Builder().url(BASE + "cargar_app?gps=4.6486,-74.0608").build());
        assertNull(sent.get(2).url().queryParameter("ciudad_id"));
    }

    @Test
    public void postBodyGetsTheCityAndAFormStaysAForm() throws Exception {
        setCurrentCity(7);
        // Retrofit writes a @Body as JSON even under a form Content-Type header.
        send(new Request.Builder().url(BASE + "actualizar_usuario").post(RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded"), "{\"nombre\":\"Ana\"}")).build());
        FormBody form = (FormBody) sent.get(0).body();
        Map<String, String> fields = new HashMap<>();
        for (int i = 0; i < form.size(); i++) {
            fields.put(form.name(i), form.value(i));
        }
        assertEquals("Ana", fields.get("nombre"));
        assertEquals("7", fields.get("ciudad_id"));
        assertEquals("7", fields.get("city_id"));

        send(new Request.Builder().url(BASE + "hacer_pedido").post(RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), "{\"ciudad_id\":\"9\"}")).build());
        Buffer body = new Buffer();
        sent.get(1).body().writeTo(body);
        // Unlike a GET, a POST's own city id is replaced.
        assertEquals("7", new JSONObject(body.readUtf8()).getString("ciudad_id"));
        assertEquals("json", sent.get(1).body().contentType().subtype());
    }

    private void setCurrentCity(int id) {
        City city = new City();
        city.setId(id);
        AddressStructure structure = new AddressStructure();
        structure.setUiComponents(new ArrayList<>());
        city.setAddressStructure(structure);
        interceptor.locationInteractor.get().setCity(city);
    }

    /**
     * Off the main thread, as OkHttp runs the app's calls: a POST looks up the advertising id,
     * which may not be asked for on the main thread.
     */
    private void send(Request request) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            executor.submit(() -> {
                client.newCall(request).execute().close();
                return null;
            }).get(20, TimeUnit.SECONDS);
        } finally {
            executor.shutdown();
        }
    }
}
