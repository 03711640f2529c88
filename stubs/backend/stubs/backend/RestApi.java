// Backend stand-in (stubs/backend): part of the small local replacement for the app's servers.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The REST API under {@code /api/4.0/}: every call of the app's Retrofit services, answered from
 * the seed and the {@link Store}. Every answer is a JSON object; business failures are body
 * flags ({@code response:false} with {@code msg}, or {@code error:true}), which the unsigned calls
 * also send with an error status.
 */
final class RestApi {

    //region VARIABLES

    private static final Set<String> UNSIGNED = new HashSet<>(Arrays.asList(
            "check_status", "login", "login_facebook"));
    private static final int COMMENTS_PAGE = 10;

    private final Store store;
    /** Where this server answers, e.g. http://127.0.0.1:8765 (for the terms page URL). */
    volatile String baseUrl = "";
    /** Last location each access token sent (validar_cobertura carries none of its own). */
    private final Map<OAuthService.Token, double[]> lastLocation =
            Collections.synchronizedMap(new java.util.WeakHashMap<>());

    //endregion

    RestApi(Store store) {
        this.store = store;
    }

    /** Calls the app makes before OAuth: answered without a signature. */
    static boolean isUnsigned(String name) {
        return UNSIGNED.contains(name);
    }

    /**
     * A refusal of an unsigned call: their client reads failure from the HTTP status, so these
     * go out with an error status instead of 200.
     */
    static boolean isRefusedUnsigned(String name, JsonElement body) {
        return isUnsigned(name) && !Json.bool(body.getAsJsonObject(), "response", true);
    }

    //region DISPATCH

    /** The answer of one endpoint, or null when the path is unknown. */
    JsonElement handle(String name, BackendServer.Request request, OAuthService.Token token) {
        double[] gps = Geo.parse(request.param("gps"));
        if (gps != null && token != null) {
            lastLocation.put(token, gps);
        }
        synchronized (store.lock) {
            switch (name) {
                // config
                case "cargar_app": return initData(gps);
                case "get_brandings": return brandings(request);
                case "terminos_y_condiciones": return terms(request);
                case "get_version": return version(request);
                case "get_funcionalidades": return ok("data", store.seed.get("features"));
                // no signature
                case "check_status": return clock(request);
                case "login": return login(request);
                case "login_facebook": return loginFacebook(request);
                // location
                case "get_ciudad": return city(request);
                case "location": return location(request);
                // establishments
                case "get_establecimiento_info": return establishmentInfo(request, gps);
                case "get_productos": return products(request);
                case "buscar": return search(request, gps);
                case "get_categorias_app": return appCategories(request, gps);
                case "get_comentarios": return comments(request);
                case "get_extras": return extras(request);
                case "get_promociones": return promotions(request, gps, token);
                // favourites
                case "get_franquicias_favoritas": return favoriteFranchises(request);
                case "detalle_franquicias_favoritas": return favoriteEstablishments(request, gps);
                case "agregar_franquicia_favorita": return changeFavorite(request, true);
                case "eliminar_franquicia_favorita": return changeFavorite(request, false);
                // bank campaigns, poll
                case "validar_campania_banco": return bankCampaigns(request);
                case "get_encuesta": return Json.obj("result", true, "data", store.seed.get("poll"));
                case "guardar_encuesta": return savePoll(request);
                // profile and credits
                case "actualizar_usuario": return updateUser(request);
                case "recordar_password": return recoverPassword(request);
                case "registrar_usuario": return register(request);
                case "get_historial_credito": return creditHistory(request);
                case "get_info_credito": return creditInfo(request);
                // re-order, support
                case "get_historial_pedidos": return orderHistory(request, gps);
                case "get_support": return support(request);
                // checkout
                case "get_tarjetas": return cards(request);
                case "eliminar_tarjeta": return deleteCard(request);
                case "hacer_pedido": return placeOrder(request, token);
                case "hacer_pedido_atomico": return placeAtomicOrder(request, token);
                case "get_ultimos_pedidos": return lastDeliveries(request);
                case "get_historial_pagos": return paymentRecords(request);
                case "aplicar_cupon": return applyCoupon(request);
                case "guardar_calificacion": return saveFeedback(request);
                case "guardar_upselling": return ok("msg", "Upselling guardado");
                case "validar_cobertura": return coverage(request, token);
                // addresses
                case "get_direcciones": return addresses(request);
                case "eliminar_direccion": return deleteAddress(request);
                default: return null;
            }
        }
    }

    private static JsonObject ok(Object... pairs) {
        JsonObject result = Json.obj(pairs);
        result.addProperty("response", true);
        if (!result.has("msg")) {
            result.addProperty("msg", "");
        }
        return result;
    }

    private static JsonObject fail(String message, Object... pairs) {
        JsonObject result = Json.obj(pairs);
        result.addProperty("response", false);
        result.addProperty("msg", message);
        return result;
    }

    private Store.User user(BackendServer.Request request) {
        return store.userById(request.param("usuario_id"));
    }

    //endregion

    //region CONFIG

    private JsonObject initData(double[] gps) {
        JsonObject cities = new JsonObject();
        JsonObject countries = new JsonObject();
        for (JsonElement element : Json.array(store.seed, "countries")) {
            JsonObject country = element.getAsJsonObject();
            countries.addProperty(Json.str(country, "id"), Json.str(country, "nombre"));
            cities.add(Json.str(country, "id"), new JsonObject());
        }
        for (JsonElement element : Json.array(store.seed, "cities")) {
            JsonObject city = element.getAsJsonObject();
            JsonObject ofCountry = cities.getAsJsonObject(Json.str(city, "pais_id"));
            if (ofCountry != null) {
                ofCountry.addProperty(Json.str(city, "id"), Json.str(city, "nombre"));
            }
        }
        JsonObject city = store.cityAt(gps);
        // No city covers the location (or none was sent): "default" is false, which the app
        // reads as no city.
        return ok("data", Json.obj("ciudades", cities, "paises", countries,
                "default", city == null ? false : cityDto(city)));
    }

    JsonObject cityDto(JsonObject city) {
        JsonObject country = store.country(Json.integer(city, "pais_id", 0));
        JsonObject app = Json.object(store.seed, "app");
        String name = Json.str(city, "nombre");
        String countryName = Json.str(country, "nombre");
        JsonObject geolocation = Json.object(store.seed, "geolocation_structure").deepCopy();
        for (Map.Entry<String, JsonElement> entry : geolocation.entrySet()) {
            entry.setValue(Json.of(entry.getValue().getAsString().replace("{{ciudad}}", name)
                    .replace("{{pais}}", countryName)));
        }
        return Json.obj(
                "id", Json.str(city, "id"),
                "pais_id", Json.str(city, "pais_id"),
                "country_code", Json.str(country, "code"),
                "callcenter", Json.str(city, "callcenter"),
                "facebook_conversion_id", "",
                "google_remarketing", null,
                "gosquared", "",
                "i18n", "es_" + Json.str(country, "code"),
                "playstore", Json.obj("version", Json.str(app, "version"), "level", Json.str(app, "level"),
                        "url", Json.str(app, "url_estatica")),
                "location", name + ", " + countryName,
                "moneda", Json.str(country, "moneda"),
                "Currency", country.get("currency"),
                "estructura_direccion", addressStructure(Json.integer(city, "id", 0)),
                "nombre", name,
                "indicativo", Json.str(country, "indicativo"),
                "telefono", Json.str(city, "telefono"),
                "inactivo", false,
                "domain", Json.str(city, "domain"),
                "ubicacion_default_txt", Json.str(city, "centro"),
                "timezone", Json.str(city, "timezone"),
                "estructura_geolocalizacion", geolocation,
                "terminos_condiciones", baseUrl + "/terminos",
                "politica_privacidad", baseUrl + "/privacidad",
                "oficina_id", Json.str(city, "id"),
                "marca", Json.str(city, "marca"),
                "categorias_calificaciones", store.seed.get("qualification_categories"));
    }

    /** The address form; a component of order "gps" lists the city's known places (key "lat,lng"). */
    private JsonArray addressStructure(int cityId) {
        JsonArray structure = Json.array(store.seed, "address_structure").deepCopy();
        for (JsonElement element : structure) {
            JsonObject component = element.getAsJsonObject();
            if ("gps".equals(Json.str(component, "order")) && !component.has("options")) {
                JsonObject options = new JsonObject();
                for (JsonElement place : Json.array(store.seed, "places")) {
                    if (Json.integer(place.getAsJsonObject(), "ciudad_id", -1) == cityId) {
                        options.addProperty(Json.str(place.getAsJsonObject(), "gps"), Json.str(place.getAsJsonObject(), "barrio"));
                    }
                }
                component.add("options", options);
            }
        }
        return structure;
    }

    /** The neighbourhood of a seed place given by its "lat,lng" key, else the key itself. */
    private String placeName(String gps) {
        for (JsonElement place : Json.array(store.seed, "places")) {
            if (gps.equals(Json.str(place.getAsJsonObject(), "gps"))) {
                return Json.str(place.getAsJsonObject(), "barrio");
            }
        }
        return gps;
    }

    private JsonObject brandings(BackendServer.Request request) {
        int cityId = Json.toInt(request.param("ciudad_id"), 0);
        JsonArray result = new JsonArray();
        for (JsonElement element : Json.array(store.seed, "brandings")) {
            JsonObject branding = element.getAsJsonObject();
            if (!contains(Json.array(branding, "ciudades"), cityId)) {
                continue;
            }
            JsonArray banners = new JsonArray();
            for (JsonElement banner : Json.array(branding, "banners")) {
                JsonObject b = banner.getAsJsonObject();
                long expires = System.currentTimeMillis() + Json.integer(b, "expires_days", 1) * 86_400_000L;
                banners.add(Json.obj("position", Json.str(b, "position"), "campaign", Json.str(b, "campaign"),
                        "priority", Json.str(b, "priority"), "expires", String.valueOf(expires),
                        "image", Json.str(b, "image")));
            }
            result.add(Json.obj("section", Json.str(branding, "section"), "banners", banners));
        }
        return ok("result", result);
    }

    private JsonObject terms(BackendServer.Request request) {
        JsonObject terms = Json.object(store.seed, "terms");
        String userId = request.param("usuario_id");
        String version = Json.str(terms, "version");
        if ("POST".equals(request.method)) {
            if (userId != null && store.userById(userId) != null) {
                store.acceptedTerms.put(userId, version);
            }
            return termsDto(userId);
        }
        return ok("data", termsDto(userId));
    }

    /** The HTML of a legal page of the seed: "terms" or "privacy". */
    String pageHtml(String page) {
        return Json.str(Json.object(store.seed, page), "html", "");
    }

    /** Terms with optin true when the user has accepted the current version. */
    private JsonObject termsDto(String userId) {
        JsonObject terms = Json.object(store.seed, "terms");
        String version = Json.str(terms, "version");
        return Json.obj("html", Json.str(terms, "html"), "version", version,
                "optin", userId != null && version.equals(store.acceptedTerms.get(userId)));
    }

    private JsonObject version(BackendServer.Request request) {
        JsonObject app = Json.object(store.seed, "app");
        if (!"android_ecuador_api4".equals(request.param("app"))) {
            return Json.obj("id", 0, "response", false, "msg", "Aplicación desconocida");
        }
        return Json.obj("id", 1, "response", true,
                "data", Json.obj("version", Json.str(app, "version"), "level", Json.str(app, "level"),
                        "date", Json.str(app, "date"), "name", Json.str(app, "name"),
                        "url_estatica", Json.str(app, "url_estatica"), "url_img", Json.str(app, "url_img")),
                "showPopup", false, "customMessageId", 0, "daysLeft", 0);
    }

    //endregion

    //region CLOCK AND LOGIN

    private JsonObject clock(BackendServer.Request request) {
        long sent;
        try {
            sent = Long.parseLong(String.valueOf(request.param("timestamp")).trim());
        } catch (NumberFormatException e) {
            return fail("timestamp inválido");
        }
        long difference = System.currentTimeMillis() / 1000 - sent;
        return ok("time_difference", difference, "timeDifference", difference,
                "server_time", System.currentTimeMillis() / 1000);
    }

    private JsonObject login(BackendServer.Request request) {
        String email = request.param("email");
        String password = store.decrypt(first(request, "password", "clave", "contrasena"));
        Store.User user = store.userByEmail(email);
        if (password == null) {
            return fail("No pudimos leer la contraseña", "data", fail("No pudimos leer la contraseña"));
        }
        if (user == null || user.password == null || !user.password.equals(password)) {
            return fail("Correo o contraseña incorrectos", "data", fail("Correo o contraseña incorrectos"));
        }
        return ok("data", loginData(user));
    }

    private JsonObject loginFacebook(BackendServer.Request request) {
        String token = store.decrypt(first(request, "token", "access_token", "fb_token", "facebook_token"));
        if (token == null || token.trim().isEmpty()) {
            return fail("Token de Facebook inválido", "data", fail("Token de Facebook inválido"));
        }
        // Facebook cannot be reached here: the token itself stands for the Facebook account.
        String facebookId = Integer.toUnsignedString(token.trim().hashCode());
        Store.User user = null;
        for (Store.User candidate : store.users.values()) {
            if (facebookId.equals(candidate.facebookUserId)) {
                user = candidate;
            }
        }
        if (user == null) {
            String email = "fb" + facebookId + "@facebook.local";
            user = store.createUser("Usuario Facebook", email, null,
                    Json.toInt(request.param("ciudad_id"), 1));
            user.facebookUserId = facebookId;
            user.facebookEmail = email;
        }
        return ok("data", loginData(user));
    }

    /** LoginDataDto: response, msg, the user and the terms state. */
    private JsonObject loginData(Store.User user) {
        return ok("User", userDto(user), "terminos_condiciones", termsDto(user.id));
    }

    private JsonObject userDto(Store.User user) {
        return Json.obj("id", user.id, "nombre", user.name, "email", user.email,
                "documento", user.document, "facebook_userid", user.facebookUserId,
                "facebook_email", user.facebookEmail, "authorization_token", user.authorizationToken,
                "celular", user.mobile, "telefono_fijo", user.landLine, "imagen", "",
                "idioma", "es", "ciudad_actual_id", user.cityId, "pedidos", user.orders);
    }

    private static String first(BackendServer.Request request, String... names) {
        for (String name : names) {
            String value = request.param(name);
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    //endregion

    //region LOCATION

    private JsonObject city(BackendServer.Request request) {
        JsonObject city = store.city(Json.toInt(request.param("ciudad_id"), -1));
        if (city == null) {
            return fail("Ciudad no encontrada", "data", Json.obj("default", false));
        }
        return ok("data", Json.obj("default", cityDto(city)));
    }

    /** Forward geocoding: the best known address (seed places, saved addresses) for the text. */
    private JsonObject location(BackendServer.Request request) {
        String address = Store.fold(BackendServer.Request.decode(String.valueOf(request.param("address"))));
        String cityName = Store.fold(BackendServer.Request.decode(String.valueOf(request.param("city"))));
        List<String> words = new ArrayList<>();
        for (String word : address.split("[^a-z0-9]+")) {
            if (!word.isEmpty() && !Arrays.asList("calle", "carrera", "avenida", "no", "n").contains(word)) {
                words.add(word);
            }
        }
        String bestGps = null;
        int bestScore = 0;
        for (String[] place : knownPlaces()) {
            String text = Store.fold(place[0]);
            int score = 0;
            for (String word : words) {
                if (Arrays.asList(text.split("[^a-z0-9]+")).contains(word)) {
                    score++;
                }
            }
            if (!cityName.isEmpty() && !"null".equals(cityName) && text.contains(cityName)) {
                score++;
            }
            if (score > bestScore && score >= Math.min(2, words.size())) {
                bestScore = score;
                bestGps = place[1];
            }
        }
        double[] point = Geo.parse(bestGps);
        if (point == null) {
            return fail("No encontramos la dirección");
        }
        return ok("data", Json.obj("lat", point[0], "lng", point[1]));
    }

    /** Seed places and every saved address: {text, "lat,lng"}. */
    private List<String[]> knownPlaces() {
        List<String[]> places = new ArrayList<>();
        for (JsonElement element : Json.array(store.seed, "places")) {
            places.add(new String[] {Json.str(element.getAsJsonObject(), "direccion"),
                    Json.str(element.getAsJsonObject(), "gps")});
        }
        for (Store.User user : store.users.values()) {
            for (Store.Address address : user.addresses) {
                if (Geo.parse(address.gps) != null) {
                    places.add(new String[] {address.address, address.gps});
                }
            }
        }
        return places;
    }

    /** The maps reverse geocode: the nearest known address, for a point inside a seeded city. */
    JsonObject geocode(BackendServer.Request request) {
        double[] point = Geo.parse(request.param("latlng"));
        synchronized (store.lock) {
            String[] best = null;
            double bestKm = store.cityAt(point) == null ? 0 : Double.MAX_VALUE;
            for (String[] place : knownPlaces()) {
                double km = Geo.km(point, Geo.parse(place[1]));
                if (km <= bestKm) {
                    best = place;
                    bestKm = km;
                }
            }
            if (best == null) {
                return Json.obj("status", "ZERO_RESULTS", "results", new JsonArray());
            }
            double[] at = Geo.parse(best[1]);
            return Json.obj("status", "OK", "results", Json.arr(Json.obj("formatted_address", best[0],
                    "geometry", Json.obj("location", Json.obj("lat", at[0], "lng", at[1])))));
        }
    }

    //endregion

    //region ESTABLISHMENTS

    private boolean isOpen(JsonObject establishment) {
        JsonObject city = store.city(Json.integer(establishment, "ciudad_id", 0));
        return Clock.isOpen(Json.str(establishment, "horario"), Json.str(city, "timezone"));
    }

    private static boolean covers(JsonObject establishment, double[] point) {
        return Geo.km(point, Geo.parse(Json.str(establishment, "ubicacion"))) <= Json.num(establishment, "radio_km", 0);
    }

    private JsonArray categories(JsonObject establishment) {
        JsonArray result = new JsonArray();
        for (JsonElement id : Json.array(establishment, "categorias")) {
            result.add(Json.obj("id", id.getAsInt(), "nombre", store.categoryName(id.getAsInt()),
                    "categoria_id", id.getAsString(), "establecimiento_id", Json.str(establishment, "id"),
                    "especialidad", false));
        }
        return result;
    }

    private List<String> categoryNames(JsonObject establishment) {
        List<String> names = new ArrayList<>();
        for (JsonElement id : Json.array(establishment, "categorias")) {
            names.add(store.categoryName(id.getAsInt()));
        }
        return names;
    }

    private String paymentNames(JsonObject establishment) {
        List<String> names = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : Json.object(establishment, "metodos_de_pago").entrySet()) {
            names.add(entry.getValue().getAsString());
        }
        return String.join(",", names);
    }

    private int commentCount(JsonObject establishment) {
        return Json.array(establishment, "comentarios").size();
    }

    private boolean hasPromotions(JsonObject establishment) {
        for (JsonElement promo : Json.array(store.seed, "promotions")) {
            if (Json.str(promo.getAsJsonObject(), "establecimiento_id", "").equals(Json.str(establishment, "id"))) {
                return true;
            }
        }
        return !bankCampaignsOf(establishment).isEmpty();
    }

    private static JsonObject images() {
        return Json.obj("thumbnail", Json.obj("url", ""), "full", Json.obj("url", ""), "small", Json.obj("url", ""));
    }

    /**
     * base_funcion_domicilio: the fee of an empty order as the lists show it, in the city's
     * currency ("$3.500"; "$0" reads as free).
     */
    private String baseFeeText(JsonObject e) {
        JsonObject city = store.city(Json.integer(e, "ciudad_id", 0));
        JsonObject currency = Json.object(store.country(Json.integer(city, "pais_id", 0)), "currency");
        int places = Json.integer(currency, "places", 0);
        String number = String.format(java.util.Locale.ROOT, "%,." + places + "f",
                Pricing.deliveryFee(Json.str(e, "funcion_domicilio"), 0));
        number = number.replace(",", "\u0001").replace(".", Json.str(currency, "decimals", "."))
                .replace("\u0001", Json.str(currency, "thousands", ","));
        return Json.str(currency, "before", "") + number + Json.str(currency, "after", "");
    }

    /** Search list entry (EstablishmentDto). */
    private JsonObject establishmentDto(JsonObject e) {
        List<String> names = categoryNames(e);
        return Json.obj("id", Json.integer(e, "id", 0), "nombre", Json.str(e, "nombre"),
                "pedido_minimo", Json.num(e, "pedido_minimo", 0),
                "abre_en", isOpen(e) ? "" : Clock.opensAt(Json.str(e, "horario")),
                "logo_path", "", "categorias", String.join(", ", names), "categorias_list", names,
                "rating", Json.num(e, "rating", 5), "tiempo_domicilio", Json.integer(e, "tiempo_domicilio", 45),
                "domicilio", Json.money(Pricing.deliveryFee(Json.str(e, "funcion_domicilio"), 0)),
                "estado", isOpen(e), "habilita_comentarios", true, "destacado", Json.integer(e, "destacado", 0),
                "habilita_rating", true, "comentarios", commentCount(e), "banner_path", "",
                "base_funcion_domicilio", baseFeeText(e), "ubicacion_txt", Json.str(e, "ubicacion"),
                "descuento", hasPromotions(e), "pago_online", Json.bool(e, "pago_online", false),
                "mensaje_usuario", Json.str(e, "mensaje_usuario", ""), "aviso_legal", Json.str(e, "aviso_legal", ""),
                "metodos_de_pago", Json.object(e, "metodos_de_pago"), "takeout", false,
                "franquicia_id", Json.str(e, "franquicia_id"), "domi_express", Json.bool(e, "domi_express", false));
    }

    /** Establecimiento of the establishment info (EstablishmentSummaryDto). */
    JsonObject summaryDto(JsonObject e) {
        JsonObject city = store.city(Json.integer(e, "ciudad_id", 0));
        String schedule = Json.str(e, "horario");
        return Json.obj("nombre", Json.str(e, "nombre"), "mensaje_usuario", Json.str(e, "mensaje_usuario", ""),
                "aviso_legal", Json.str(e, "aviso_legal", ""), "id", Json.str(e, "id"),
                "rating", Json.integer(e, "rating", 5), "display_productos", "lista",
                "metodos_de_pago", paymentNames(e), "pedido_minimo", Json.str(e, "pedido_minimo", ""),
                "funcion_domicilio", Json.str(e, "funcion_domicilio"),
                "couponOnlinePayment", true, "couponInHousePayment", true, "tiene_promociones", hasPromotions(e),
                "estructura_pedido", store.seed.get("order_structure"),
                "estructura_pago", store.seed.get("payment_structure"),
                "pago_casa", Json.bool(e, "pago_casa", true), "pago_online", Json.bool(e, "pago_online", false),
                "tiempo_domicilio", Json.str(e, "tiempo_domicilio"), "categorias", categories(e),
                "habilita_comentarios", true, "habilita_rating", true, "logo_path", "", "banner_path", "",
                "header_path", images(), "abierto", isOpen(e),
                "cierra_en", Json.obj("fecha", Clock.date(System.currentTimeMillis()),
                        "minutos", Clock.minutesToClose(schedule, Json.str(city, "timezone"))),
                "base_funcion_domicilio", baseFeeText(e), "comentarios", commentCount(e),
                "franquicia_id", Json.str(e, "franquicia_id"), "domi_express", Json.bool(e, "domi_express", false));
    }

    private JsonObject productDto(JsonObject product) {
        String price = String.valueOf(Json.money(Json.num(product, "precio", 0)));
        return Json.obj("id", Json.str(product, "id"), "nombre", Json.str(product, "nombre"),
                "descripcion", Json.str(product, "descripcion", ""), "precio", price,
                "desactivado", String.valueOf(Json.bool(product, "desactivado", false)),
                "precio_original", price, "img_url", "", "img_url_detalle", "", "es_2x1", "0",
                "pedidos_semana", weeklyOrders(Json.str(product, "id")),
                "opciones", Json.array(product, "extras").size(), "restringir", "0");
    }

    private int weeklyOrders(String productId) {
        long since = System.currentTimeMillis() - 7 * 86_400_000L;
        int count = 0;
        for (Store.Order order : store.orders.values()) {
            if (order.createdMillis >= since) {
                for (Store.OrderItem item : order.items) {
                    count += item.productId.equals(productId) ? 1 : 0;
                }
            }
        }
        return count;
    }

    private JsonObject menuDto(JsonObject e) {
        JsonArray categories = new JsonArray();
        for (JsonElement element : Json.array(e, "menu")) {
            JsonObject category = element.getAsJsonObject();
            JsonArray products = new JsonArray();
            for (JsonElement product : Json.array(category, "productos")) {
                products.add(productDto(product.getAsJsonObject()));
            }
            categories.add(Json.obj("id", Json.integer(category, "id", 0), "nombre", Json.str(category, "nombre"),
                    "imagen", "", "supercategoria", 0, "orden", Json.str(category, "orden", "0"),
                    "aplica_descuento", "0", "Productos", products, "subcategorias", new JsonArray(),
                    "ProductosCustom", new JsonArray(), "Productos2x1", new JsonArray()));
        }
        return Json.obj("categorias", categories);
    }

    private List<JsonObject> bankCampaignsOf(JsonObject establishment) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : Json.array(store.seed, "bank_campaigns")) {
            if (contains(Json.array(element.getAsJsonObject(), "establecimientos"), Json.integer(establishment, "id", 0))) {
                result.add(element.getAsJsonObject());
            }
        }
        return result;
    }

    private static JsonObject bankCampaignDto(JsonObject campaign) {
        return Json.obj("id", Json.str(campaign, "id"), "nombre", Json.str(campaign, "nombre"),
                "valor_descuento", Json.num(campaign, "valor_descuento", 0),
                "tipo_descuento", Json.str(campaign, "tipo_descuento"),
                "tipo_aplicacion", Json.str(campaign, "tipo_aplicacion"),
                "parametros_aplicacion", Json.obj("productos", Json.array(campaign, "productos")));
    }

    private JsonObject establishmentInfo(BackendServer.Request request, double[] gps) {
        JsonObject found = null;
        String id = request.param("establecimiento_id");
        String franchise = request.param("franquicia_id");
        String url = request.param("establecimiento_url");
        double bestKm = Double.MAX_VALUE;
        for (JsonObject e : store.establishments()) {
            if (id != null && id.equals(Json.str(e, "id"))
                    || url != null && url.equals(Json.str(e, "url"))) {
                found = e;
            } else if (franchise != null && franchise.equals(Json.str(e, "franquicia_id"))) {
                double km = Geo.km(gps, Geo.parse(Json.str(e, "ubicacion")));
                if (found == null || km < bestKm) {
                    found = e;
                    bestKm = km;
                }
            }
        }
        if (found == null) {
            return fail("Establecimiento no encontrado", "Establecimiento", null, "Menu", new JsonArray(),
                    "AllCampaigns", Json.obj("brandings", new JsonArray(), "upsellings", new JsonArray()),
                    "CampaniaBanco", new JsonArray());
        }
        JsonArray upsellings = new JsonArray();
        int consecutive = 1;
        for (JsonElement element : Json.array(found, "upsellings")) {
            JsonObject upselling = element.getAsJsonObject();
            JsonArray products = new JsonArray();
            for (JsonElement productId : Json.array(upselling, "productos")) {
                JsonObject[] product = store.product(productId.getAsString());
                if (product != null) {
                    products.add(productDto(product[0]));
                }
            }
            upsellings.add(Json.obj("id", Json.str(upselling, "id"), "horario", Json.str(found, "horario"),
                    "prioridad", "1", "consecutive", consecutive++, "message", Json.str(upselling, "mensaje"),
                    "Products", products));
        }
        JsonArray bank = new JsonArray();
        for (JsonObject campaign : bankCampaignsOf(found)) {
            bank.add(bankCampaignDto(campaign));
        }
        return ok("Establecimiento", summaryDto(found), "Menu", menuDto(found),
                "AllCampaigns", Json.obj("brandings", new JsonArray(), "upsellings", upsellings),
                "CampaniaBanco", bank);
    }

    private JsonObject products(BackendServer.Request request) {
        String categoryId = String.valueOf(request.param("categoria_id"));
        for (JsonObject e : store.establishments()) {
            for (JsonElement element : Json.array(e, "menu")) {
                if (categoryId.equals(Json.str(element.getAsJsonObject(), "id"))) {
                    JsonArray products = new JsonArray();
                    for (JsonElement product : Json.array(element.getAsJsonObject(), "productos")) {
                        products.add(productDto(product.getAsJsonObject()));
                    }
                    return ok("productos", products);
                }
            }
        }
        return fail("Categoría no encontrada", "productos", new JsonArray());
    }

    /** Establishments covering the location, by featured / open / closed; optional category and text. */
    private JsonObject search(BackendServer.Request request, double[] gps) {
        if (gps == null) {
            return fail("Ubicación requerida", "destacados", new JsonArray(), "abiertos", new JsonArray(),
                    "cerrados", new JsonArray(), "express", new JsonArray(), "categorias_apps", new JsonArray());
        }
        String category = request.param("categoria_id");
        String text = Store.fold(first(request, "texto", "q", "buscar"));
        JsonArray featured = new JsonArray();
        JsonArray open = new JsonArray();
        JsonArray closed = new JsonArray();
        for (JsonObject e : store.establishments()) {
            if (!covers(e, gps)
                    || category != null && !category.isEmpty() && !contains(Json.array(e, "categorias"), Json.toInt(category, -1))
                    || !text.isEmpty() && !matchesText(e, text)) {
                continue;
            }
            JsonObject dto = establishmentDto(e);
            if (!isOpen(e)) {
                closed.add(dto);
            } else if (Json.integer(e, "destacado", 0) == 1) {
                featured.add(dto);
            } else {
                open.add(dto);
            }
        }
        return ok("destacados", featured, "abiertos", open, "cerrados", closed,
                "express", new JsonArray(), "categorias_apps", new JsonArray());
    }

    private boolean matchesText(JsonObject e, String text) {
        StringBuilder all = new StringBuilder(Json.str(e, "nombre")).append(' ').append(String.join(" ", categoryNames(e)));
        for (JsonElement category : Json.array(e, "menu")) {
            for (JsonElement product : Json.array(category.getAsJsonObject(), "productos")) {
                all.append(' ').append(Json.str(product.getAsJsonObject(), "nombre"));
            }
        }
        return Store.fold(all.toString()).contains(text);
    }

    private JsonObject appCategories(BackendServer.Request request, double[] gps) {
        JsonObject city = store.cityAt(gps);
        int cityId = city != null ? Json.integer(city, "id", 0)
                : Json.toInt(request.param("ciudad_id"), 0);
        JsonArray result = new JsonArray();
        for (JsonElement element : Json.array(store.seed, "app_categories")) {
            JsonObject category = element.getAsJsonObject();
            if (contains(Json.array(category, "ciudades"), cityId)) {
                JsonObject copy = category.deepCopy();
                copy.remove("ciudades");
                result.add(copy);
            }
        }
        if (result.size() == 0) {
            return fail("Sin categorías para esta ubicación", "data", result);
        }
        return ok("data", result);
    }

    private JsonObject comments(BackendServer.Request request) {
        JsonObject e = store.establishment(Json.toInt(request.param("establecimiento_id"), -1));
        if (e == null) {
            return fail("Establecimiento no encontrado", "total", 0, "comentarios", new JsonArray(),
                    "categorias", new JsonArray());
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement element : Json.array(e, "comentarios")) {
            all.add(element.getAsJsonObject());
        }
        all.sort((a, b) -> Json.str(a, "fecha", "").compareTo(Json.str(b, "fecha", "")));
        if (!"ASC".equalsIgnoreCase(request.param("orden_desc"))) {
            Collections.reverse(all);
        }
        int page = Math.max(1, Json.toInt(request.param("pagina"), 1));
        JsonArray messages = new JsonArray();
        double sum = 0;
        for (int i = 0; i < all.size(); i++) {
            sum += Json.num(all.get(i), "calificacion", 0);
            if (i >= (page - 1) * COMMENTS_PAGE && i < page * COMMENTS_PAGE) {
                JsonObject c = all.get(i);
                messages.add(Json.obj("id", i + 1, "usuario", Json.str(c, "usuario"), "imagen", "",
                        "calificacion", Json.num(c, "calificacion", 0), "comentario", Json.str(c, "comentario", ""),
                        "fecha", Json.str(c, "fecha"), "pedidos", Json.integer(c, "pedidos", 1),
                        "respuesta", c.get("respuesta")));
            }
        }
        double average = all.isEmpty() ? 0 : Math.round(sum / all.size() * 10) / 10.0;
        return ok("total", all.size(), "pagina", page, "comentarios", messages,
                "categorias", Json.arr(Json.obj("titulo", "General", "calificacion", average)));
    }

    private JsonObject extras(BackendServer.Request request) {
        JsonObject[] product = store.product(request.param("producto_id"));
        JsonArray groups = new JsonArray();
        if (product != null) {
            for (JsonElement groupId : Json.array(product[0], "extras")) {
                JsonObject group = store.extrasGroup(groupId.getAsInt());
                JsonArray extras = new JsonArray();
                for (JsonElement extra : Json.array(group, "extras")) {
                    JsonObject x = extra.getAsJsonObject();
                    extras.add(Json.obj("id", Json.integer(x, "id", 0), "nombre", Json.str(x, "nombre"),
                            "precio", Json.num(x, "precio", 0), "desactivado", Json.bool(x, "desactivado", false)));
                }
                groups.add(Json.obj("id", Json.integer(group, "id", 0), "nombre", Json.str(group, "nombre"),
                        "cantidad_minima", Json.integer(group, "minimo", 0), "cantidad_maxima", Json.integer(group, "maximo", 1),
                        "multiple", Json.bool(group, "multiple", false), "dos_por_uno", Json.integer(group, "dos_x_uno", 0),
                        "aplica_dos_por_uno", Json.bool(group, "aplica_2x1", false), "extras", extras));
            }
        }
        return product == null ? fail("Producto no encontrado", "GruposExtras", groups) : ok("GruposExtras", groups);
    }

    private JsonObject promotions(BackendServer.Request request, double[] gps, OAuthService.Token token) {
        String id = request.param("id");
        Store.User user = token == null ? null : store.userById(token.userId);
        boolean newUser = user == null || user.orders == 0;
        JsonArray regular = new JsonArray();
        JsonArray custom = new JsonArray();
        for (JsonElement element : Json.array(store.seed, "promotions")) {
            JsonObject promo = element.getAsJsonObject();
            JsonObject e = store.establishment(Json.integer(promo, "establecimiento_id", 0));
            if (e == null || id != null && !id.equals(Json.str(promo, "id"))
                    || id == null && !covers(e, gps)) {
                continue;
            }
            JsonObject dto = promo.deepCopy();
            dto.addProperty("rating", Json.str(e, "rating"));
            if (Json.bool(promo, "exclusiva", false)) {
                if (newUser || id != null) {
                    custom.add(dto);
                }
            } else {
                regular.add(dto);
            }
        }
        if (id != null && regular.size() + custom.size() == 0) {
            return fail("Promoción no encontrada", "data", regular, "custom", custom, "filters", new JsonArray());
        }
        return ok("data", regular, "custom", custom, "filters", new JsonArray());
    }

    //endregion

    //region FAVOURITES

    private JsonObject favoriteFranchises(BackendServer.Request request) {
        Store.User user = user(request);
        if (user == null) {
            return fail("Usuario no encontrado", "data", new JsonArray());
        }
        JsonArray data = new JsonArray();
        for (String franchise : user.favoriteFranchises) {
            data.add(Json.obj("franchise_id", franchise, "user_id", user.id));
        }
        return ok("data", data);
    }

    private JsonObject favoriteEstablishments(BackendServer.Request request, double[] gps) {
        Store.User user = user(request);
        if (user == null) {
            return fail("Usuario no encontrado", "data", new JsonArray());
        }
        JsonArray data = new JsonArray();
        for (String franchise : user.favoriteFranchises) {
            JsonObject best = null;
            for (JsonObject e : store.establishments()) {
                if (franchise.equals(Json.str(e, "franquicia_id"))
                        && (best == null || Geo.km(gps, Geo.parse(Json.str(e, "ubicacion")))
                        < Geo.km(gps, Geo.parse(Json.str(best, "ubicacion"))))) {
                    best = e;
                }
            }
            if (best != null) {
                data.add(Json.obj("id", Json.str(best, "id"), "nombre", Json.str(best, "nombre"),
                        "franquicia_id", franchise, "nombre_franquicia", Json.str(best, "nombre"),
                        "rating", Json.num(best, "rating", 5), "comentarios", commentCount(best),
                        "tiempo_domicilio", Json.str(best, "tiempo_domicilio"), "abierto", isOpen(best),
                        "banner_path", "", "logo_path", "", "cubierto", covers(best, gps),
                        "pedido_minimo", Json.num(best, "pedido_minimo", 0),
                        "base_funcion_domicilio", baseFeeText(best),
                        "categorias", categories(best)));
            }
        }
        return ok("data", data);
    }

    private JsonObject changeFavorite(BackendServer.Request request, boolean add) {
        Store.User user = user(request);
        String franchise = request.param("franquicia_id");
        boolean known = false;
        for (JsonObject e : store.establishments()) {
            known |= Json.str(e, "franquicia_id", "").equals(franchise);
        }
        if (user == null || !known) {
            return fail(user == null ? "Usuario no encontrado" : "Franquicia no encontrada");
        }
        if (add) {
            user.favoriteFranchises.add(franchise);
        } else {
            user.favoriteFranchises.remove(franchise);
        }
        return ok("msg", add ? "Agregada a favoritos" : "Eliminada de favoritos");
    }

    //endregion

    //region BANK CAMPAIGNS, POLL

    /** The card number in clear: decrypted, or from the saved card holding that cipher text. */
    private String cardNumber(String encrypted) {
        String number = store.decrypt(encrypted);
        if (number == null && encrypted != null) {
            for (Store.User user : store.users.values()) {
                for (Store.Card card : user.cards) {
                    if (encrypted.trim().equals(card.encryptedNumber == null ? null : card.encryptedNumber.trim())) {
                        number = store.decrypt(card.encryptedNumber);
                    }
                }
            }
        }
        return number == null ? null : number.replaceAll("[^0-9]", "");
    }

    private List<JsonObject> campaignsForCard(String number, String establishmentId) {
        List<JsonObject> result = new ArrayList<>();
        if (number == null) {
            return result;
        }
        for (JsonElement element : Json.array(store.seed, "bank_campaigns")) {
            JsonObject campaign = element.getAsJsonObject();
            boolean binMatches = false;
            for (JsonElement bin : Json.array(campaign, "bins")) {
                binMatches |= number.startsWith(bin.getAsString());
            }
            if (binMatches && (establishmentId == null
                    || contains(Json.array(campaign, "establecimientos"), Integer.parseInt(establishmentId)))) {
                result.add(campaign);
            }
        }
        return result;
    }

    private JsonObject bankCampaigns(BackendServer.Request request) {
        String number = cardNumber(request.param("card_number"));
        if (number == null) {
            return fail("No pudimos leer la tarjeta", "data", new JsonArray());
        }
        String campaignId = request.param("campaign_id");
        JsonArray data = new JsonArray();
        for (JsonObject campaign : campaignsForCard(number, null)) {
            if (campaignId == null || campaignId.equals(Json.str(campaign, "id"))) {
                data.add(bankCampaignDto(campaign));
            }
        }
        return data.size() == 0 ? fail("La tarjeta no tiene campañas", "data", data) : ok("data", data);
    }

    private JsonObject savePoll(BackendServer.Request request) {
        Store.User user = user(request);
        String answer = request.param("respuesta");
        boolean known = false;
        for (JsonElement option : Json.array(store.seed, "poll")) {
            known |= Json.str(option.getAsJsonObject(), "id", "").equals(answer);
        }
        if (user == null || !known) {
            return fail("Respuesta no válida");
        }
        store.pollAnswers.add(Json.obj("usuario_id", user.id, "respuesta", answer, "pedido", request.param("pedido")));
        return ok("msg", "Gracias por responder");
    }

    //endregion

    //region PROFILE AND CREDITS

    private JsonObject updateUser(BackendServer.Request request) {
        Store.User user = user(request);
        if (user == null) {
            return fail("Usuario no encontrado", "data", new JsonObject());
        }
        String name = request.param("nombre");
        String mobile = request.param("celular");
        if (name == null || name.trim().isEmpty()) {
            return fail("El nombre es obligatorio", "data", new JsonObject());
        }
        if (mobile != null && !mobile.isEmpty() && !mobile.matches("[0-9]{7,12}")) {
            return fail("El celular no es válido", "data", new JsonObject());
        }
        user.name = name.trim();
        if (mobile != null) {
            user.mobile = mobile;
        }
        return ok("msg", "Datos actualizados", "data", Json.obj("User", Json.obj("nombre", user.name, "celular", user.mobile)));
    }

    private JsonObject recoverPassword(BackendServer.Request request) {
        Store.User user = store.userByEmail(request.param("email"));
        if (user == null) {
            return fail("No hay una cuenta con ese correo");
        }
        user.passwordResets++;
        return ok("msg", "Te enviamos un correo a " + user.email + " para recuperar tu contraseña");
    }

    private JsonObject register(BackendServer.Request request) {
        String name = request.param("nombre");
        String email = request.param("email");
        String password = store.decrypt(first(request, "password", "clave", "contrasena"));
        String error = accountError(name, email, password);
        if (error != null) {
            return fail(error);
        }
        Store.User user = store.createUser(name.trim(), email.trim(), password,
                Json.toInt(request.param("ciudad_id"), 1));
        return loginData(user);
    }

    private String accountError(String name, String email, String password) {
        if (name == null || name.trim().isEmpty()) {
            return "El nombre es obligatorio";
        } else if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return "El correo no es válido";
        } else if (store.userByEmail(email) != null) {
            return "Ya existe una cuenta con ese correo";
        } else if (password == null || password.length() < 4) {
            return "La contraseña debe tener al menos 4 caracteres";
        }
        return null;
    }

    private JsonObject creditHistory(BackendServer.Request request) {
        Store.User user = user(request);
        if (user == null) {
            return fail("Usuario no encontrado", "data", Json.obj("historico_movimientos", new JsonArray()));
        }
        JsonArray movements = new JsonArray();
        for (Store.Credit credit : user.credits) {
            // The app lists these as spent: uses, and grants that expired unused.
            if (credit.value > 0 && credit.expiryMillis > System.currentTimeMillis()) {
                continue;
            }
            movements.add(Json.obj("concepto", credit.concept, "valor", Math.abs(credit.value), "descripcion", credit.description,
                    "fecha_vence", credit.expiryDate, "fecha_movimiento", credit.movementDate,
                    "vencido", credit.value > 0 && credit.expiryMillis <= System.currentTimeMillis()));
        }
        return ok("data", Json.obj("historico_movimientos", movements));
    }

    private JsonObject creditInfo(BackendServer.Request request) {
        Store.User user = user(request);
        if (user == null) {
            return fail("Usuario no encontrado", "data", Json.obj("saldo_total", 0, "detalle_saldo", new JsonArray()));
        }
        JsonArray detail = new JsonArray();
        double used = 0;
        for (Store.Credit credit : user.credits) {
            used += credit.value < 0 ? -credit.value : 0;
        }
        for (Store.Credit credit : user.credits) {
            if (credit.value > 0 && credit.expiryMillis > System.currentTimeMillis()) {
                double left = Math.max(0, credit.value - used);
                used = Math.max(0, used - credit.value);
                if (left > 0) {
                    detail.add(Json.obj("concepto", credit.concept, "saldo", left, "descripcion", credit.description,
                            "fecha_vence", credit.expiryDate, "fecha_asignacion", credit.movementDate));
                }
            }
        }
        return ok("data", Json.obj("saldo_total", store.creditBalance(user), "detalle_saldo", detail));
    }

    //endregion

    //region RE-ORDER AND SUPPORT

    private JsonObject orderHistory(BackendServer.Request request, double[] gps) {
        Store.User user = user(request);
        if (user == null) {
            return fail("Usuario no encontrado", "data", new JsonArray());
        }
        List<Store.Order> mine = new ArrayList<>();
        for (Store.Order order : store.orders.values()) {
            if (user.id.equals(order.userId)) {
                mine.add(0, order);
            }
        }
        JsonArray data = new JsonArray();
        for (Store.Order order : mine) {
            JsonObject e = store.establishment(Json.integer(order.establishment, "id", 0));
            data.add(Json.obj("info_pago", order.card == null ? new JsonArray() : paymentInfo(order),
                    "status", e != null && (gps == null || covers(e, gps)), "gps", order.address == null ? "" : order.address.gps,
                    "msg", statusStep(order).get("estado").getAsString(), "feedback", order.feedback,
                    "total", String.valueOf(Json.money(order.total)), "comentarios", order.comments,
                    "items_total", String.valueOf(order.items.size()), "numero_orden", order.number,
                    "domicilio", String.valueOf(Json.money(order.delivery)),
                    "direccion_id", order.address == null ? "" : String.valueOf(order.address.id),
                    "establecimiento_id", Json.str(order.establishment, "id"),
                    "fn_domicilio", Json.str(order.establishment, "funcion_domicilio"),
                    "forma_pago", order.paymentMethod, "fecha", Clock.dateTime(order.createdMillis),
                    "ciudad_id", String.valueOf(order.cityId), "pedido_online_id", String.valueOf(order.id),
                    "establecimiento", Json.obj("id", Json.str(order.establishment, "id"),
                            "nombre", Json.str(order.establishment, "nombre"),
                            "nombre_franquicia", Json.str(order.establishment, "nombre"),
                            "header_path", images(), "categorias", categories(order.establishment), "logo_path", ""),
                    "direccion_txt", order.address == null ? "" : order.address.address,
                    "items", reOrderItems(order)));
        }
        return ok("data", data);
    }

    /** Units grouped back into lines, each compared with today's menu to set its flag. */
    private JsonArray reOrderItems(Store.Order order) {
        Map<String, List<Store.OrderItem>> lines = new LinkedHashMap<>();
        for (Store.OrderItem item : order.items) {
            StringBuilder key = new StringBuilder(item.productId);
            for (JsonObject extra : item.extras) {
                key.append('|').append(Json.str(extra, "id"));
            }
            lines.computeIfAbsent(key.toString(), k -> new ArrayList<>()).add(item);
        }
        JsonArray result = new JsonArray();
        for (List<Store.OrderItem> units : lines.values()) {
            Store.OrderItem item = units.get(0);
            JsonObject[] now = store.product(item.productId);
            String flag = "";
            double price = item.price;
            if (now == null || !Json.str(now[2], "id").equals(Json.str(order.establishment, "id"))) {
                flag = "PRODUCTO_NO_ENCONTRADO";
            } else if (Json.bool(now[0], "desactivado", false)) {
                flag = "PRODUCTO_INACTIVO";
            } else {
                price = Json.num(now[0], "precio", item.price);
                flag = price < item.price ? "PRECIO_ACTUAL_BAJO" : price > item.price ? "PRECIO_ACTUAL_SUBIO" : "";
            }
            JsonArray details = new JsonArray();
            for (JsonObject extra : item.extras) {
                String extraFlag = "";
                double extraPrice = Json.num(extra, "precio", 0);
                if (now != null) {
                    JsonObject group = store.extrasGroup(Json.integer(extra, "group_id", -1));
                    JsonObject[] current = store.extra(now[0], Json.str(extra, "id"));
                    if (group == null || !contains(Json.array(now[0], "extras"), Json.integer(group, "id", -1))) {
                        extraFlag = "GRUPO_EXTRA_NO_ENCONTRADO";
                    } else if (current == null) {
                        extraFlag = "EXTRA_NO_ENCONTRADO";
                    } else if (Json.bool(current[0], "desactivado", false)) {
                        extraFlag = "EXTRA_INACTIVO";
                    } else {
                        extraPrice = Json.num(current[0], "precio", extraPrice);
                    }
                }
                if (!extraFlag.isEmpty() && flag.isEmpty()) {
                    flag = "EXTRA_FLAGUEADO";
                }
                details.add(Json.obj("id", Json.str(extra, "id"), "nombre", Json.str(extra, "nombre"),
                        "precio", String.valueOf(Json.money(extraPrice)), "group_id", Json.str(extra, "group_id"),
                        "status", extraFlag.isEmpty(), "flag", extraFlag));
            }
            result.add(Json.obj("producto_id", item.productId, "nombre", item.name,
                    "precio", String.valueOf(Json.money(price)), "cantidad", String.valueOf(units.size()),
                    "details", details, "status", flag.isEmpty(), "flag", flag));
        }
        return result;
    }

    private JsonObject support(BackendServer.Request request) {
        JsonObject e = store.establishment(Json.toInt(request.param("establecimiento_id"), -1));
        JsonObject city = store.city(e != null ? Json.integer(e, "ciudad_id", 1)
                : Json.toInt(request.param("ciudad_id"), 1));
        String options = BackendServer.GSON.toJson(store.seed.get("support"))
                .replace("{{callcenter}}", Json.str(city, "callcenter", ""));
        return ok("data", new com.google.gson.JsonParser().parse(options));
    }

    //endregion

    //region CHECKOUT

    private JsonObject cards(BackendServer.Request request) {
        Store.User user = user(request);
        if (user == null) {
            return fail("Usuario no encontrado", "tarjetas", new JsonArray());
        }
        JsonArray cards = new JsonArray();
        for (Store.Card card : user.cards) {
            cards.add(cardDto(card));
        }
        return ok("tarjetas", cards);
    }

    private JsonObject cardDto(Store.Card card) {
        JsonArray campaigns = new JsonArray();
        for (JsonObject campaign : campaignsForCard(store.decrypt(card.encryptedNumber), null)) {
            campaigns.add(bankCampaignDto(campaign));
        }
        return Json.obj("id", card.id, "alias", card.alias, "marca", card.brand, "CampaniaBanco", campaigns);
    }

    private JsonObject deleteCard(BackendServer.Request request) {
        Store.User user = user(request);
        String id = request.param("id");
        if (user != null) {
            for (Store.Card card : new ArrayList<>(user.cards)) {
                if (String.valueOf(card.id).equals(id) || id == null && card.alias.equals(request.param("alias"))) {
                    user.cards.remove(card);
                    return ok("msg", "Tarjeta eliminada");
                }
            }
        }
        return fail("Tarjeta no encontrada");
    }

    private JsonObject placeOrder(BackendServer.Request request, OAuthService.Token token) {
        Store.User user = user(request);
        if (user == null) {
            return orderFailure("Usuario no encontrado");
        }
        return order(user, request.fields, token, null);
    }

    private JsonObject placeAtomicOrder(BackendServer.Request request, OAuthService.Token token) {
        JsonObject create = Json.object(request.fields, "crear_usuario");
        JsonObject addressData = Json.object(request.fields, "crear_direccion");
        JsonObject doOrder = Json.object(request.fields, "hacer_pedido");
        if (create == null || doOrder == null) {
            return fail("Datos incompletos", "hacer_pedido", null, "crear_usuario", null, "crear_direccion", null,
                    "error_description", "missing crear_usuario or hacer_pedido");
        }
        String name = firstOf(create, "nombre", "name", "nombre_completo", "fullName");
        String email = firstOf(create, "email", "correo");
        String password = store.decrypt(firstOf(create, "password", "clave", "contrasena", "encryptedPassword"));
        String error = accountError(name, email, password);
        if (error != null) {
            return fail(error, "hacer_pedido", null, "crear_usuario", null, "crear_direccion", null,
                    "error_description", error);
        }
        // Checked before anything is kept, so a refused order leaves no account behind.
        JsonObject check = price(doOrder, Json.integer(request.fields, "ciudad_id", 1));
        if (check.has("error")) {
            return fail(Json.str(check, "error"), "hacer_pedido", orderFailure(Json.str(check, "error")),
                    "crear_usuario", null, "crear_direccion", null, "error_description", Json.str(check, "error"));
        }
        int cityId = Json.toInt(firstOf(create, "ciudad_id", "cityId", "city_id"),
                Json.integer(request.fields, "ciudad_id", 1));
        Store.User user = store.createUser(name.trim(), email.trim(), password, cityId);
        Store.Address address = null;
        if (addressData != null) {
            address = newAddress(user, addressData, token);
        }
        JsonObject orderReply = order(user, doOrder, token, address);
        JsonObject newAddress = address == null ? null : Json.obj("id", address.id, "nombre", address.name,
                "direccion", address.address, "gps", address.gps);
        if (!Json.bool(orderReply, "response", false)) {
            return fail(Json.str(orderReply, "msg"), "hacer_pedido", orderReply, "crear_usuario", loginData(user),
                    "crear_direccion", newAddress, "error_description", Json.str(orderReply, "msg"));
        }
        return ok("hacer_pedido", orderReply, "crear_usuario", loginData(user), "crear_direccion", newAddress,
                "error_description", "");
    }

    private static String firstOf(JsonObject object, String... names) {
        for (String name : names) {
            String value = Json.str(object, name);
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    private Store.Address newAddress(Store.User user, JsonObject data, OAuthService.Token token) {
        String text = firstOf(data, "direccion", "address");
        String extra = firstOf(data, "barrio");
        if (Geo.parse(extra) != null) {
            extra = placeName(extra);
        }
        String gps = firstOf(data, "gps", "ubicacion", "latlng");
        for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
            // A component of order "gps" (the neighbourhood list) answers with its option key.
            if (Geo.parse(gps) == null && Geo.parse(Json.str(data, entry.getKey())) != null) {
                gps = Json.str(data, entry.getKey());
            }
        }
        if (Geo.parse(gps) == null && token != null && lastLocation.get(token) != null) {
            double[] last = lastLocation.get(token);
            gps = last[0] + "," + last[1];
        }
        return store.addAddress(user, firstOf(data, "nombre", "name"),
                text == null ? "" : extra == null || extra.isEmpty() ? text : text + ", " + extra,
                firstOf(data, "telefono", "telephone"), gps);
    }

    private JsonObject orderFailure(String message) {
        return fail(message, "error_description", message, "soporte", support(), "info_logistica",
                Json.obj("rastreo_id", "5"), "info_pago_online", new JsonArray());
    }

    private JsonObject support() {
        return Json.obj("nombre", Json.str(store.seed, "support_agent", "Soporte"), "imagen", "");
    }

    /** Prices info_pedido from the seed menu: {establishment, items, subtotal} or {error}. */
    private JsonObject price(JsonObject order, int cityId) {
        JsonObject delivery = findWithItems(Json.object(order, "info_pedido"));
        if (delivery == null) {
            return Json.obj("error", "El pedido no tiene productos");
        }
        JsonObject e = store.establishment(Json.integer(delivery, "id", -1));
        if (e == null) {
            return Json.obj("error", "Establecimiento no encontrado");
        }
        double subtotal = 0;
        JsonArray units = new JsonArray();
        for (JsonElement element : Json.array(delivery, "items")) {
            JsonObject item = element.getAsJsonObject();
            String productId = firstOf(item, "id", "producto_id", "product_id");
            JsonObject[] product = store.product(productId);
            if (product == null || !Json.str(product[2], "id").equals(Json.str(e, "id"))) {
                return Json.obj("error", "El producto " + Json.str(item, "nombre", productId) + " no está en el menú");
            }
            if (Json.bool(product[0], "desactivado", false)) {
                return Json.obj("error", Json.str(product[0], "nombre") + " no está disponible");
            }
            double unit = Json.num(product[0], "precio", 0);
            JsonArray extras = new JsonArray();
            for (JsonElement extraId : extraIds(item)) {
                JsonObject[] extra = store.extra(product[0], extraId.getAsString());
                if (extra == null || Json.bool(extra[0], "desactivado", false)) {
                    return Json.obj("error", "Una adición de " + Json.str(product[0], "nombre") + " no está disponible");
                }
                unit += Json.num(extra[0], "precio", 0);
                extras.add(Json.obj("id", Json.str(extra[0], "id"), "nombre", Json.str(extra[0], "nombre"),
                        "precio", Json.num(extra[0], "precio", 0), "group_id", Json.str(extra[1], "id")));
            }
            subtotal += unit;
            units.add(Json.obj("product", product[0], "category", Json.str(product[1], "nombre"),
                    "unit", unit, "extras", extras));
        }
        if (units.size() == 0) {
            return Json.obj("error", "El pedido no tiene productos");
        }
        if (!isOpen(e)) {
            return Json.obj("error", Json.str(e, "nombre") + " está cerrado, abre a las " + Clock.opensAt(Json.str(e, "horario")));
        }
        if (subtotal < Json.num(e, "pedido_minimo", 0)) {
            return Json.obj("error", "El pedido mínimo es " + Json.money(Json.num(e, "pedido_minimo", 0)));
        }
        return Json.obj("establishment", e, "units", units, "subtotal", subtotal,
                "delivery", Pricing.deliveryFee(Json.str(e, "funcion_domicilio"), subtotal),
                "comments", Json.str(delivery, "comentarios", ""), "city", cityId);
    }

    /** The object of info_pedido that holds the "items" array (searched at any depth). */
    private static JsonObject findWithItems(JsonElement element) {
        if (element == null || !element.isJsonObject()) {
            return null;
        }
        JsonObject object = element.getAsJsonObject();
        if (object.has("items") && Json.parseText(object.get("items")).isJsonArray()) {
            return object;
        }
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            JsonObject found = findWithItems(Json.parseText(entry.getValue()));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Ids of the extras of one item: every "extras" array inside its detail groups. */
    private static JsonArray extraIds(JsonObject item) {
        JsonArray ids = new JsonArray();
        for (Map.Entry<String, JsonElement> entry : item.entrySet()) {
            JsonElement value = Json.parseText(entry.getValue());
            if (value != null && value.isJsonArray()) {
                for (JsonElement group : value.getAsJsonArray()) {
                    if (group.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> inner : group.getAsJsonObject().entrySet()) {
                            if (inner.getKey().toLowerCase().contains("extra") && inner.getValue().isJsonArray()) {
                                for (JsonElement extra : inner.getValue().getAsJsonArray()) {
                                    if (extra.isJsonObject() && extra.getAsJsonObject().has("id")) {
                                        ids.add(extra.getAsJsonObject().get("id"));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return ids;
    }

    /** Places an order for the user: pricing, address, payment, coupon, bank campaign. */
    private JsonObject order(Store.User user, JsonObject body, OAuthService.Token token, Store.Address given) {
        int cityId = Json.integer(body, "ciudad_id", user.cityId);
        JsonObject priced = price(body, cityId);
        if (priced.has("error")) {
            return orderFailure(Json.str(priced, "error"));
        }
        JsonObject e = priced.getAsJsonObject("establishment");
        JsonObject infoUser = Json.object(body, "info_usuario");
        Store.Address address = given;
        if (address == null) {
            String addressId = firstOf(infoUser == null ? new JsonObject() : infoUser, "direccion_id");
            JsonObject infoAddress = Json.object(infoUser, "info_direccion");
            if (addressId == null && infoAddress != null) {
                addressId = firstOf(infoAddress, "direccion_id", "id");
            }
            for (Store.Address saved : user.addresses) {
                if (String.valueOf(saved.id).equals(addressId)) {
                    address = saved;
                }
            }
            JsonObject newData = infoAddress != null && firstOf(infoAddress, "direccion") != null ? infoAddress
                    : Json.object(infoUser, "Direccione");
            if (address == null && newData != null && firstOf(newData, "direccion") != null) {
                address = newAddress(user, newData, token);
            }
        }
        if (address == null) {
            return orderFailure("Selecciona una dirección de entrega");
        }
        if (Geo.parse(address.gps) != null && !covers(e, Geo.parse(address.gps))) {
            return orderFailure(Json.str(e, "nombre") + " no llega a " + address.address);
        }
        // Payment
        JsonObject payment = Json.object(body, "info_pago");
        JsonObject online = Json.object(payment, "pago_online");
        JsonObject home = Json.object(payment, "pago_casa");
        Store.Card card = null;
        String method = "Efectivo";
        if (online != null && !online.entrySet().isEmpty()) {
            if (!Json.bool(e, "pago_online", false)) {
                return orderFailure(Json.str(e, "nombre") + " no recibe pagos en línea");
            }
            String cardId = Json.str(online, "id");
            for (Store.Card saved : user.cards) {
                if (String.valueOf(saved.id).equals(cardId)) {
                    card = saved;
                }
            }
            if (card == null) {
                String encrypted = Json.str(online, "numero_tarjeta");
                String number = cardNumber(encrypted);
                if (number == null || !Pricing.luhn(number)) {
                    return orderFailure("El número de tarjeta no es válido");
                }
                card = store.addCard(user, number, encrypted);
            }
            method = "Pago en línea";
        } else if (home != null) {
            method = firstOf(home, "forma_pago", "metodo") != null ? firstOf(home, "forma_pago", "metodo") : "Efectivo";
        }
        double subtotal = Json.num(priced, "subtotal", 0);
        double discount = 0;
        // Bank campaign: only with a card of the campaign's banks, on the campaign's products.
        String campaignId = Json.str(payment, "campania_id");
        if (card != null && campaignId != null) {
            for (JsonObject campaign : campaignsForCard(store.decrypt(card.encryptedNumber), Json.str(e, "id"))) {
                if (campaignId.equals(Json.str(campaign, "id"))) {
                    discount += Pricing.bankDiscount(campaign, priced.getAsJsonArray("units"));
                }
            }
        }
        // Coupon
        JsonObject coupon = Json.object(body, "cupon");
        String code = coupon == null ? null : Json.str(coupon, "codigo");
        if (code != null && !code.trim().isEmpty()) {
            JsonObject result = Pricing.coupon(store, code, user, Json.integer(e, "id", 0), cityId, subtotal);
            if (result.has("error")) {
                return orderFailure(Json.str(result, "error"));
            }
            discount += Json.num(result, "discount", 0);
        }
        discount = Math.min(discount, subtotal);
        Store.Order order = new Store.Order();
        order.id = store.newOrderId();
        order.number = "D" + order.id;
        order.userId = user.id;
        order.establishment = e;
        order.cityId = cityId;
        order.createdMillis = System.currentTimeMillis();
        for (JsonElement element : priced.getAsJsonArray("units")) {
            JsonObject unit = element.getAsJsonObject();
            Store.OrderItem item = new Store.OrderItem();
            item.productId = Json.str(unit.getAsJsonObject("product"), "id");
            item.name = Json.str(unit.getAsJsonObject("product"), "nombre");
            item.category = Json.str(unit, "category");
            item.price = Json.num(unit.getAsJsonObject("product"), "precio", 0);
            item.extrasPrice = Json.num(unit, "unit", 0) - item.price;
            for (JsonElement extra : unit.getAsJsonArray("extras")) {
                item.extras.add(extra.getAsJsonObject());
            }
            order.items.add(item);
        }
        order.subtotal = subtotal;
        order.delivery = Json.num(priced, "delivery", 0);
        order.discount = discount;
        order.total = subtotal - discount + order.delivery;
        order.paymentType = card != null ? "pago_online" : "pago_casa";
        order.paymentMethod = method;
        order.card = card;
        JsonObject rules = Json.object(store.seed, "payment_rules");
        if (card != null) {
            order.paymentStatus = "pendiente";
            for (JsonElement bin : Json.array(rules, "rechazar_bins")) {
                if (card.bin.startsWith(bin.getAsString())) {
                    order.paymentStatus = "rechazada";
                }
            }
        }
        order.address = address;
        order.comments = Json.str(priced, "comments", "");
        order.couponCode = code == null || code.trim().isEmpty() ? null : code.trim().toUpperCase();
        store.orders.put(order.id, order);
        user.orders++;
        JsonObject step = statusStep(order);
        return ok("msg", Json.str(step, "estado"), "numero_orden", order.number, "pedido_id", order.id,
                "info_logistica", Json.obj("rastreo_id", Json.str(step, "logistica")), "error_description", "",
                "info_pago_online", card == null ? new JsonArray() : paymentInfo(order), "soporte", support(),
                "establecimiento", Json.str(e, "nombre"),
                "info_usuario", Json.obj("Direccione", Json.obj("id", String.valueOf(address.id), "direccion", address.address)),
                "subtotal", Json.money(subtotal), "domicilio", Json.money(order.delivery),
                "descuento", Json.money(discount), "total", Json.money(order.total));
    }

    private JsonObject paymentInfo(Store.Order order) {
        return Json.obj("alias", order.card.alias, "marca", order.card.brand,
                "comprobante_pago", "pagada".equals(paymentStatus(order)) ? "CMP-" + order.number : "");
    }

    /** Payment state now: pending until the seed delay passes, then paid (or rejected by rule). */
    private String paymentStatus(Store.Order order) {
        if (order.card == null) {
            return "";
        }
        if ("rechazada".equals(order.paymentStatus)) {
            return order.paymentStatus;
        }
        long delay = Json.integer(Json.object(store.seed, "payment_rules"), "segundos_para_pagar", 20) * 1000L;
        return System.currentTimeMillis() - order.createdMillis >= delay ? "pagada" : "pendiente";
    }

    /** The order's step now, from the seed's timed steps; a rejected payment rejects the order. */
    JsonObject statusStep(Store.Order order) {
        if ("rechazada".equals(paymentStatus(order))) {
            return Json.obj("estado_id", "4", "estado", "Rechazado: el pago no fue aprobado", "logistica", "5");
        }
        long elapsed = (System.currentTimeMillis() - order.createdMillis) / 1000;
        JsonObject current = null;
        for (JsonElement element : Json.array(store.seed, "order_status_steps")) {
            if (Json.integer(element.getAsJsonObject(), "segundos", 0) <= elapsed) {
                current = element.getAsJsonObject();
            }
        }
        return current;
    }

    private JsonObject lastDeliveries(BackendServer.Request request) {
        Store.User user = user(request);
        if (user == null) {
            return fail("Usuario no encontrado", "data", new JsonArray());
        }
        JsonArray data = new JsonArray();
        long since = System.currentTimeMillis() - 86_400_000L;
        for (Store.Order order : store.orders.values()) {
            if (!user.id.equals(order.userId) || order.createdMillis < since) {
                continue;
            }
            JsonObject step = statusStep(order);
            JsonObject city = store.city(order.cityId);
            data.add(Json.obj("establecimiento_id", Json.integer(order.establishment, "id", 0),
                    "establecimiento_nombre", Json.str(order.establishment, "nombre"),
                    "total", (long) Math.round(order.total), "hora", Clock.format("HH:mm:ss", order.createdMillis,
                            Json.str(city, "timezone")),
                    "msg", Json.str(step, "estado"), "logo", "", "estado", Json.str(step, "estado"),
                    "estado_id", Json.str(step, "estado_id"), "pedido_id", String.valueOf(order.id),
                    "establecimiento_telefonos", "", "contactar_telefono", 1, "contactar_chat", 1,
                    "numero_orden", order.number, "telefono_inbound", Json.str(city, "telefono"),
                    "correo_inbound", Json.str(city, "callcenter"), "direccion_txt", order.address.address,
                    "comprobante_pago", order.card == null ? null : Json.str(paymentInfo(order), "comprobante_pago"),
                    "estado_pago", order.card == null ? null : paymentStatus(order),
                    "marca", order.card == null ? null : order.card.brand,
                    "alias", order.card == null ? null : order.card.alias,
                    "establecimiento", Json.obj("banner_path", "", "header_path", images()),
                    "soporte", support(), "info_logistica", Json.obj("rastreo_id", Json.str(step, "logistica"))));
        }
        return ok("data", data);
    }

    private JsonObject paymentRecords(BackendServer.Request request) {
        Store.User user = user(request);
        if (user == null) {
            return fail("Usuario no encontrado", "pagos", new JsonArray());
        }
        JsonArray records = new JsonArray();
        for (Store.Order order : store.orders.values()) {
            if (user.id.equals(order.userId) && order.card != null) {
                records.add(Json.obj("id", String.valueOf(order.id), "pedido_id", String.valueOf(order.id),
                        "comprobante", Json.str(paymentInfo(order), "comprobante_pago"), "alias", order.card.alias,
                        "marca", order.card.brand, "total", String.valueOf(Json.money(order.total)),
                        "fecha", Clock.dateTime(order.createdMillis), "estado", paymentStatus(order)));
            }
        }
        return ok("pagos", records);
    }

    private JsonObject applyCoupon(BackendServer.Request request) {
        JsonObject coupon = Json.object(request.fields, "cupon");
        JsonObject info = Json.object(coupon, "pedido");
        String code = Json.str(coupon, "codigo");
        Store.User user = store.userById(Json.str(info, "usuario_id"));
        int cityId = Json.toInt(firstNonNull(Json.str(info, "ciudad_id"), request.param("ciudad_id")), 0);
        JsonObject priced = price(request.fields, cityId);
        if (priced.has("error")) {
            return Json.obj("message", Json.str(priced, "error"), "error", true, "data", null);
        }
        double subtotal = Json.num(priced, "subtotal", 0);
        JsonObject result = Pricing.coupon(store, code, user,
                Json.integer(priced.getAsJsonObject("establishment"), "id", 0), cityId, subtotal);
        if (result.has("error")) {
            return Json.obj("message", Json.str(result, "error"), "error", true, "data", null);
        }
        double discount = Json.num(result, "discount", 0);
        double before = subtotal + Json.num(priced, "delivery", 0);
        return Json.obj("message", "Cupón aplicado: " + Json.money(discount) + " de descuento", "error", false,
                "data", Json.obj("new_value", Json.money(before - discount), "old_value", Json.money(before),
                        "discount", Json.money(discount), "cod_cupon", code.trim().toUpperCase(), "applied", true,
                        "productos", new JsonArray()));
    }

    private static String firstNonNull(String a, String b) {
        return a != null ? a : b;
    }

    private JsonObject saveFeedback(BackendServer.Request request) {
        Store.Order order = store.orders.get(Json.integer(request.fields, "pedidos_online_id", -1));
        Store.User user = user(request);
        if (order == null || user == null || !user.id.equals(order.userId)) {
            return fail("Pedido no encontrado");
        }
        JsonArray ratings = Json.array(request.fields, "calificaciones");
        double sum = 0;
        for (JsonElement rating : ratings) {
            sum += Json.num(rating.getAsJsonObject(), "calificacion", 0);
        }
        order.feedback = "FEEDBACK_LEFT";
        JsonObject comment = Json.obj("usuario", user.name, "calificacion", ratings.size() == 0 ? 0 : sum / ratings.size(),
                "comentario", Json.str(request.fields, "comentario", ""), "fecha", Clock.dateTime(System.currentTimeMillis()),
                "pedidos", user.orders);
        Json.array(order.establishment, "comentarios").add(comment);
        store.feedback.add(request.fields);
        return ok("msg", "Gracias por calificar");
    }

    private JsonObject coverage(BackendServer.Request request, OAuthService.Token token) {
        JsonObject e = store.establishment(Json.toInt(request.param("establecimiento_id"), -1));
        double[] point = Geo.parse(request.param("gps"));
        if (point == null && token != null) {
            point = lastLocation.get(token);
        }
        if (e == null) {
            return Json.obj("en_cobertura", false, "msg", "Establecimiento no encontrado", "response", "SIN_COBERTURA",
                    "data", null);
        }
        String answer;
        JsonObject served = e;
        if (covers(e, point)) {
            answer = isOpen(e) ? "OK" : "CERRADO";
        } else {
            answer = "SIN_COBERTURA";
            for (JsonObject other : store.establishments()) {
                if (other != e && Json.str(other, "franquicia_id", "").equals(Json.str(e, "franquicia_id"))
                        && covers(other, point) && isOpen(other)) {
                    answer = "CAMBIA_ID_ESTABLECIMIENTO";
                    served = other;
                }
            }
        }
        String message = "OK".equals(answer) ? "" : "CERRADO".equals(answer) ? Json.str(e, "nombre") + " está cerrado"
                : "SIN_COBERTURA".equals(answer) ? Json.str(e, "nombre") + " no llega a tu dirección"
                : "Te atiende " + Json.str(served, "nombre");
        return Json.obj("en_cobertura", !"SIN_COBERTURA".equals(answer), "msg", message, "response", answer,
                "data", Json.obj("Establecimiento", summaryDto(served),
                        "domicilio_minimo", Json.str(served, "pedido_minimo"), "Descuento", hasPromotions(served),
                        "CampaniaBanco", new JsonArray(),
                        "Cobertura", Json.obj("id", Json.str(served, "id"), "establecimiento_id", Json.str(served, "id"),
                                "nombre", Json.str(served, "nombre"), "funcion_domicilio", Json.str(served, "funcion_domicilio"),
                                "pedido_minimo", Json.str(served, "pedido_minimo"), "horario", Json.str(served, "horario"))));
    }

    //endregion

    //region ADDRESSES

    private JsonObject addresses(BackendServer.Request request) {
        Store.User user = user(request);
        if (user == null) {
            return fail("Usuario no encontrado", "data", null);
        }
        JsonArray data = new JsonArray();
        for (Store.Address address : user.addresses) {
            data.add(Json.obj("id", address.id, "nombre", address.name, "direccion", address.address,
                    "telefono", address.phone, "gps", address.gps));
        }
        return ok("data", data);
    }

    private JsonObject deleteAddress(BackendServer.Request request) {
        Store.User user = user(request);
        String id = request.param("direccion_id");
        boolean removed = user != null && user.addresses.removeIf(address -> String.valueOf(address.id).equals(id));
        return Json.obj("resposne", removed, "response", removed,
                "msg", removed ? "Dirección eliminada" : "Dirección no encontrada");
    }

    //endregion

    private static boolean contains(JsonArray array, int value) {
        for (JsonElement element : array) {
            try {
                if (element.getAsInt() == value) {
                    return true;
                }
            } catch (RuntimeException ignored) {
                // not a number
            }
        }
        return false;
    }
}
