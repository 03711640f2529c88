// Backend stand-in (stubs/backend): part of the small local replacement for the app's servers.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Local stand-in for the app's servers, on 127.0.0.1: the REST API ({@code /api/4.0/*}), the
 * OAuth 1.0a sign-in ({@code /api/oauth/*}), the maps reverse geocode
 * ({@code /maps/api/geocode/json}) and the support chat (socket.io, {@code /socket.io/}).
 * Data comes from {@code stubs/backend/seed.json}; users, orders and the rest live in memory for
 * the life of one server.
 *
 * <p>{@link #start(int)} sets the system property {@value #URL_PROPERTY}, which the app reads to
 * point its four base URLs at this server.
 */
public final class BackendServer {

    //region CONSTANTS

    /** The setting the app reads (common/utils/BackendUrl) to rewrite its base URLs. */
    public static final String URL_PROPERTY = "app.backend.url";
    /** Port used by {@link #main(String[])} when none is given. */
    public static final int DEFAULT_PORT = 8765;

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    //endregion

    //region VARIABLES

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final OAuthService oauth;
    private final RestApi rest;
    private final ChatServer chat;

    //endregion

    //region CONSTRUCTOR

    private BackendServer(int port, File baseDir) throws IOException {
        File dir = new File(baseDir, "stubs/backend");
        JsonObject seed = new JsonParser().parse(new String(
                Files.readAllBytes(new File(dir, "seed.json").toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
        store = new Store(seed, new String(Files.readAllBytes(
                new File(dir, "api4-private.key").toPath()), StandardCharsets.US_ASCII));
        oauth = new OAuthService(store);
        rest = new RestApi(store);
        chat = new ChatServer(store);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        rest.baseUrl = getUrl();
    }

    //endregion

    //region START / STOP

    /**
     * Starts a server on 127.0.0.1 and points the app at it (system property
     * {@value #URL_PROPERTY}). Port 0 picks a free port. The seed is read from
     * {@code stubs/backend} under the working directory (the project root), or under the folder
     * named by the system property {@code backend.basedir}.
     */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port,
                new File(System.getProperty("backend.basedir", ".")));
        System.setProperty(URL_PROPERTY, server.getUrl());
        return server;
    }

    /** Starts on a free port; see {@link #start(int)}. */
    public static BackendServer start() throws IOException {
        return start(0);
    }

    /** Runs the stand-in alone until the process is stopped. Argument: the port (default 8765). */
    public static void main(String[] args) throws Exception {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Backend stand-in listening on " + server.getUrl()
                + "  (app setting: -D" + URL_PROPERTY + "=" + server.getUrl() + ")");
        Thread.currentThread().join();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The data it serves, read from seed.json; a test may change it while the stand-in runs. */
    public JsonObject getSeed() {
        return store.seed;
    }

    /** Base URL, e.g. {@code http://127.0.0.1:8765}. */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** Stops the server and clears the app setting if it still points here. */
    public void stop() {
        chat.close();
        http.stop(0);
        executor.shutdownNow();
        if (getUrl().equals(System.getProperty(URL_PROPERTY))) {
            System.clearProperty(URL_PROPERTY);
        }
    }

    //endregion

    //region DISPATCH

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Request request = Request.read(exchange);
            String path = request.path;
            if (path.startsWith("/socket.io")) {
                chat.handle(exchange, request);
                return;
            }
            Reply reply;
            if (path.startsWith("/api/oauth/")) {
                reply = oauth.handle(request, path.substring("/api/oauth/".length()));
            } else if (path.equals("/terminos") || path.equals("/privacidad")) {
                reply = new Reply(200, "text/html; charset=UTF-8", rest.pageHtml(path.equals("/terminos") ? "terms" : "privacy")
                        .getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/maps/api/geocode/json")) {
                reply = Reply.json(rest.geocode(request));
            } else if (path.startsWith("/api/4.0/")) {
                String name = path.substring("/api/4.0/".length());
                OAuthService.Token token = oauth.check(request);
                if (token == null && !RestApi.isUnsigned(name)) {
                    reply = Reply.status(401, "invalid or missing OAuth signature");
                } else {
                    JsonElement body = rest.handle(name, request, token);
                    reply = body == null ? Reply.status(404, "unknown endpoint " + name)
                            : RestApi.isRefusedUnsigned(name, body) ? Reply.status(
                                    name.equals("check_status") ? 400 : 401, Json.str(body.getAsJsonObject(), "msg"))
                            : Reply.json(body);
                }
            } else {
                reply = Reply.status(404, "unknown path " + path);
            }
            reply.send(exchange);
        } catch (RuntimeException e) {
            e.printStackTrace();
            Reply.status(500, String.valueOf(e)).send(exchange);
        } finally {
            exchange.close();
        }
    }

    //endregion

    //region REQUEST / REPLY

    /** One HTTP request: query, decoded body fields (form or JSON) and headers. */
    static final class Request {
        final String method;
        final String path;
        final String rawQuery;
        final String host;
        final String contentType;
        final String authorization;
        final byte[] body;
        /** Query parameters, decoded. A name with no '=' has the value "". */
        final Map<String, List<String>> query;
        /** Form fields, decoded (only for form bodies). */
        final Map<String, List<String>> form;
        /** Body as a JSON object: the JSON body itself, or one string member per form field. */
        final JsonObject fields;

        private Request(HttpExchange exchange, byte[] body) {
            method = exchange.getRequestMethod().toUpperCase();
            path = exchange.getRequestURI().getRawPath();
            rawQuery = exchange.getRequestURI().getRawQuery();
            String hostHeader = exchange.getRequestHeaders().getFirst("Host");
            host = hostHeader != null ? hostHeader : "127.0.0.1:" + exchange.getLocalAddress().getPort();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            contentType = type == null ? "" : type.toLowerCase();
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            this.body = body;
            query = decodeForm(rawQuery);
            form = contentType.startsWith("application/x-www-form-urlencoded")
                    ? decodeForm(new String(body, StandardCharsets.UTF_8)) : new LinkedHashMap<>();
            fields = new JsonObject();
            if (!form.isEmpty()) {
                for (Map.Entry<String, List<String>> entry : form.entrySet()) {
                    fields.addProperty(entry.getKey(), entry.getValue().get(0));
                }
            } else if (body.length > 0) {
                try {
                    JsonElement parsed = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                    if (parsed.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> entry : parsed.getAsJsonObject().entrySet()) {
                            fields.add(entry.getKey(), entry.getValue());
                        }
                    }
                } catch (RuntimeException ignored) {
                    // Not JSON: no fields.
                }
            }
        }

        static Request read(HttpExchange exchange) throws IOException {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return new Request(exchange, out.toByteArray());
            }
        }

        /** A query parameter, else a body field as text; null when absent. */
        String param(String name) {
            List<String> values = query.get(name);
            if (values != null && !values.isEmpty()) {
                return values.get(0);
            }
            JsonElement element = fields.get(name);
            if (element == null || element.isJsonNull()) {
                return null;
            }
            return element.isJsonPrimitive() ? element.getAsString() : element.toString();
        }

        /** A body field as JSON; a form field holding JSON text is parsed. Null when absent. */
        JsonElement json(String name) {
            JsonElement element = fields.get(name);
            if (element == null && query.containsKey(name)) {
                element = new com.google.gson.JsonPrimitive(query.get(name).get(0));
            }
            return Json.parseText(element);
        }

        static Map<String, List<String>> decodeForm(String text) {
            Map<String, List<String>> result = new LinkedHashMap<>();
            if (text == null || text.isEmpty()) {
                return result;
            }
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int equals = pair.indexOf('=');
                String name = decode(equals < 0 ? pair : pair.substring(0, equals));
                String value = equals < 0 ? "" : decode(pair.substring(equals + 1));
                result.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            }
            return result;
        }

        static String decode(String text) {
            try {
                return URLDecoder.decode(text, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                return text;
            }
        }
    }

    /** An HTTP answer: status, content type and body. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(JsonElement body) {
            return new Reply(200, "application/json; charset=UTF-8",
                    GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(String body) {
            return new Reply(200, "text/plain; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
        }

        static Reply status(int status, String message) {
            JsonObject body = new JsonObject();
            body.addProperty("response", false);
            body.addProperty("msg", message);
            return new Reply(status, "application/json; charset=UTF-8",
                    GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        void send(HttpExchange exchange) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", contentType);
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        }
    }

    //endregion
}
