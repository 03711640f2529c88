package com.mivirel.android.domiciliosbogota.clients.api.interceptors;

import android.provider.Settings;
import android.util.Base64;

import com.mivirel.android.domiciliosbogota.common.app.DeliveryApplication;
import com.mivirel.android.domiciliosbogota.common.utils.Log;
import com.mivirel.android.domiciliosbogota.domain.location.LocationInteractor;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import dagger.Lazy;

import java.io.IOException;
import java.util.Iterator;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Clas que intercepta el request para agregar los parametros:
 * GET : ciudad_id y city_id
 * POST: ciudad_id, city_id, unique_id, advertising_id
 */
public class QueryParamsInterceptor implements Interceptor {

    //Custom MediaType
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    private static final String TAG = QueryParamsInterceptor.class.getSimpleName();

    // Constants
    private static final String ADVERTISING_ID = "advertising_id";
    private static final String UNIQUE_ID = "unique_id";
    private static final String CONTENT_TYPE_ENCODED = "x-www-form-urlencoded";
    private static final String CIUDAD_ID = "ciudad_id";
    private static final String CITY_ID = "city_id";
    /**
     * Matched as substrings anywhere in the text checked by isExcluded, so a URL containing one of
     * these, even in a query value, gets no parameters added.
     */
    private static final String[] WEBSERVICES_TO_EXCLUDE = new String[]{
            "/cargar_app",
            "/geocode"
    };

    // Injects
    Lazy<LocationInteractor> locationInteractor;

    // Fields
    private final DeliveryApplication application;

    /**
     * Constructor
     *
     * @param application - the application object
     */
    public QueryParamsInterceptor(DeliveryApplication application) {
        this.application = application;
        // Must run before any intercept call, since getCityId reads locationInteractor; being a
        // Lazy, the LocationInteractor is created only on its first get().
        this.application.getDiComponent().inject(this);
    }

    /**
     * Metodo que intercepta los request de tipo POST o GET se le inyectan parametros que seran usados en algunas request
     *
     * @param interceptorRequest - siempre sera un request
     * @return - el response del request
     * @throws IOException cuando ocurre algun error de entrada y salida al momento de construir la respuesta
     */
    @Override
    public Response intercept(Chain interceptorRequest) throws IOException {
        Request request = interceptorRequest.request();
        // Only GET and POST are changed, with the method matched ignoring case; every other method
        // passes through untouched.
        if (request.method().equalsIgnoreCase("GET")) {
            if (!isExcluded(request, WEBSERVICES_TO_EXCLUDE)) {
                request = addCityIdParams(request);
            }
        } else if (request.method().equalsIgnoreCase("POST")) {
            if (!isExcluded(request, WEBSERVICES_TO_EXCLUDE)) {
                request = addPostParams(request);
            }
        }
        return interceptorRequest.proceed(request);
    }

    /**
     * Метод добавления параметров city_id и cuidad_id в данные для запроса.
     *
     * @param request текущий запрос.
     * @return новый запрос с установленными параметрами.
     */
    private Request addCityIdParams(Request request) {
        HttpUrl httpUrl = request.url();

        String cityId = getCityId();

        // GET parameters are added only when absent, so a value already in the query wins. Both
        // names carry the same id, e.g. city 7 gives ciudad_id=7 and city_id=7.
        if (httpUrl.queryParameter(CIUDAD_ID) == null) {
            httpUrl = httpUrl.newBuilder().addQueryParameter(CIUDAD_ID, cityId).build();
        }
        if (httpUrl.queryParameter(CITY_ID) == null) {
            httpUrl = httpUrl.newBuilder().addQueryParameter(CITY_ID, cityId).build();
        }

        return request.newBuilder()
                .url(httpUrl)
                .build();
    }

    /**
     * A method for add parameters to the post request
     *
     * @param request - the immediate interceptor request
     * @return - an interceptor request with new params to send
     */
    private Request addPostParams(Request request) {

        try {
            RequestBody requestBody = request.body();
            final Buffer buffer = new Buffer();

            if (requestBody != null) {
                requestBody.writeTo(buffer);
                // The body must be a JSON object; any other body throws JSONException and the
                // original request is sent unchanged.
                JSONObject jsonObject = new JSONObject(buffer.readUtf8());

                // insert ciudad_id and city_id
                final String cityId = getCityId();

                // Unlike GET, put replaces any ciudad_id or city_id already in the body.
                jsonObject.put(CIUDAD_ID, cityId);
                jsonObject.put(CITY_ID, cityId);

                String unique_id = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
                if (unique_id != null) {
                    // Base64.DEFAULT wraps lines and ends its output with a newline, so the sent
                    // unique_id always carries a trailing newline.
                    jsonObject.put(UNIQUE_ID, Base64.encodeToString(unique_id.getBytes("UTF-8"), Base64.DEFAULT));
                }

                // Looked up again on every POST that is not excluded; the key is left out when no
                // id comes back.
                String adId = getAdvertisingId();
                if (adId != null) {
                    jsonObject.put(ADVERTISING_ID, adId);
                }

                Log.d(TAG, "contentType: " + request.body().contentType().subtype());
                RequestBody newRequest;
                // Only a value equal to x-www-form-urlencoded, ignoring case, is rebuilt as a
                // form; any other type is resent as JSON text under the original media type.
                if (request.body().contentType().subtype().equalsIgnoreCase(CONTENT_TYPE_ENCODED)) {
                    newRequest = buildFormBody(jsonObject);

                } else {
                    // Normal Data
                    newRequest = RequestBody.create(request.body().contentType(),
                            jsonObject.toString());
                }
                // The rebuilt request keeps the original URL and goes out as POST with the new
                // body.
                request = request.newBuilder().url(request.url()).method("POST", newRequest).build();
            } else {
                Log.e(TAG, "Cant intercept because of empty requestBody.");
            }
        } catch (IOException e) {
            // On IOException the original request is returned, so a failure here never stops the
            // call.
            Log.e(TAG, "Cant intercept because of IOException " + e.getMessage());
        } catch (JSONException e) {
            Log.e(TAG, "Cant intercept because of JSONException " + e.getMessage());
            e.printStackTrace();
        }
        return request;
    }

    /**
     * A method that returns the formBody for post request
     *
     * @param jsonObject - the data to add
     * @return a formBuilder object
     * @throws JSONException - if the data fails
     */
    private RequestBody buildFormBody(final JSONObject jsonObject) throws JSONException {
        FormBody.Builder formBody = new FormBody.Builder()
                .addEncoded("Content-Type", "application/x-www-form-urlencoded");

        // Each value is sent through toString, so a nested object or array becomes its JSON text
        // inside a single form field.
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = jsonObject.get(key);

            formBody.add(key, value.toString());
        }

        return formBody.build();
    }

    /**
     * Гет айди сейчас активного города.
     * Если его нет, то берем ID по умолчанию.
     *
     * @return id активного города.
     */
    private String getCityId() {
        String cityId;

        if (locationInteractor.get().getCurrentCity() != null) {
            cityId = locationInteractor.get().getCurrentCity().getId().toString();
            Log.d(TAG, "ciudad_id found (" + cityId + ") proceed to add it to request");

        } else {
            // With no current city the id falls back to "1" for both parameters.
            cityId = "1";
            Log.d(TAG, "ciudad_id not found, send default id. (" + cityId + ")");
        }

        return cityId;
    }

    /**
     * A method to know if some webservice must be excluded for get or post request
     *
     * @param request      - the immediate request
     * @param excludedWebservice - the array of webservice
     * @return true if the webservice must be excluded or false
     */
    private boolean isExcluded(final Request request, final String[] excludedWebservice) {
        boolean isExcluded = false;
        for (String excludeWebService : excludedWebservice) {
            // After the first match the remaining entries are skipped; an empty array excludes
            // nothing.
            if (!isExcluded) {
                if (request.url().url().toString().contains(excludeWebService)) {
                    Log.d(TAG, "Webservice " + excludeWebService + " found, exclude intercept.");
                    isExcluded = true;
                }
            }
        }
        return isExcluded;
    }

    /**
     * A method that returns the advertising_id from google
     *
     * @return advertising Id or null
     */
    private String getAdvertisingId() {
        String advertisingId = null;
        try {
            // getAdvertisingIdInfo blocks and throws IllegalStateException on the main thread;
            // this method is only reached from intercept, on the thread executing the call.
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(application);
            if (adInfo != null) {
                advertisingId = adInfo.getId();
            }
        } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
            // Missing or failing Play services leave the id null rather than failing the request.
            e.printStackTrace();
        }
        return advertisingId;
    }

}
