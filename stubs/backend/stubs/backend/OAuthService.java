// Backend stand-in (stubs/backend): part of the small local replacement for the app's servers.
package stubs.backend;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * OAuth 1.0a stand-in (HMAC-SHA1, as oauth-signpost signs): request token, authorize (guest or
 * user, identified by usuario_id and the verifier the app got at login) and access token, and
 * the check of signed API calls.
 */
final class OAuthService {

    //region VARIABLES

    private static final Pattern HEADER_PARAM = Pattern.compile("([A-Za-z0-9_]+)=\"([^\"]*)\"");
    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final Store store;
    private final String consumerKey;
    private final String consumerSecret;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Token> requestTokens = new ConcurrentHashMap<>();
    private final Map<String, Token> accessTokens = new ConcurrentHashMap<>();

    /** An issued token: its secret, whether it is authorized, and the user (null: guest). */
    static final class Token {
        final String token;
        final String secret;
        volatile boolean authorized;
        volatile String userId;

        Token(String token, String secret) {
            this.token = token;
            this.secret = secret;
        }
    }

    //endregion

    OAuthService(Store store) {
        this.store = store;
        consumerKey = Json.str(Json.object(store.seed, "oauth"), "consumer_key");
        consumerSecret = Json.str(Json.object(store.seed, "oauth"), "consumer_secret");
    }

    //region ENDPOINTS

    BackendServer.Reply handle(BackendServer.Request request, String step) {
        Map<String, String> header = header(request);
        if (header == null || !consumerKey.equals(header.get("oauth_consumer_key"))) {
            return BackendServer.Reply.status(401, "unknown consumer");
        }
        switch (step) {
            case "request_token": {
                // Unlike an OAuth 1.0a server under RFC 5849, which rejects a reused nonce or a
                // stale timestamp, this stub checks only the consumer key and the signature, so a
                // signed request sent again is accepted again.
                if (!verify(request, header, "")) {
                    return BackendServer.Reply.status(401, "bad signature");
                }
                Token token = new Token(randomText(24), randomText(32));
                requestTokens.put(token.token, token);
                return BackendServer.Reply.text("oauth_token=" + token.token + "&oauth_token_secret="
                        + token.secret + "&oauth_callback_confirmed=true");
            }
            case "authorize": {
                Token token = requestTokens.get(String.valueOf(header.get("oauth_token")));
                if (token == null || !verify(request, header, token.secret)) {
                    return BackendServer.Reply.status(401, "bad request token or signature");
                }
                // In RFC 5849 the user grants the request token on the server's own page. Here it
                // is granted by this signed call instead, using usuario_id and the login verifier
                // or email, and it is treated as a guest grant when usuario_id is absent.
                String userId = request.param("usuario_id");
                if (userId != null && !userId.isEmpty()) {
                    Store.User user;
                    synchronized (store.lock) {
                        user = store.userById(userId);
                    }
                    if (user == null || !(matches(user, request.param("oauth_verifier"))
                            || matches(user, request.param("email")))) {
                        return BackendServer.Reply.status(401, "user not authorized");
                    }
                    token.userId = user.id;
                }
                token.authorized = true;
                return BackendServer.Reply.json(Json.obj("response", true, "msg", "authorized",
                        "usuario_id", token.userId));
            }
            case "access_token": {
                // RFC 5849 has the server check the oauth_verifier sent with the access token
                // request against the one it issued. This stub reads no verifier here and requires
                // only that the request token is authorized.
                Token token = requestTokens.get(String.valueOf(header.get("oauth_token")));
                if (token == null || !token.authorized || !verify(request, header, token.secret)) {
                    return BackendServer.Reply.status(401, "request token not authorized");
                }
                requestTokens.remove(token.token);
                Token access = new Token(randomText(24), randomText(32));
                access.authorized = true;
                access.userId = token.userId;
                accessTokens.put(access.token, access);
                return BackendServer.Reply.text("oauth_token=" + access.token + "&oauth_token_secret=" + access.secret);
            }
            default:
                return BackendServer.Reply.status(404, "unknown OAuth step " + step);
        }
    }

    /** The access token of a correctly signed API call, else null. */
    Token check(BackendServer.Request request) {
        Map<String, String> header = header(request);
        if (header == null || !consumerKey.equals(header.get("oauth_consumer_key"))) {
            return null;
        }
        Token token = accessTokens.get(String.valueOf(header.get("oauth_token")));
        return token != null && verify(request, header, token.secret) ? token : null;
    }

    private static boolean matches(Store.User user, String value) {
        return value != null && !value.isEmpty()
                && (value.equals(user.authorizationToken) || value.equalsIgnoreCase(user.email));
    }

    //endregion

    //region SIGNATURE

    private static Map<String, String> header(BackendServer.Request request) {
        String value = request.authorization;
        if (value == null || !value.trim().startsWith("OAuth ")) {
            return null;
        }
        Map<String, String> params = new TreeMap<>();
        Matcher matcher = HEADER_PARAM.matcher(value);
        while (matcher.find()) {
            params.put(matcher.group(1), BackendServer.Request.decode(matcher.group(2)));
        }
        return params;
    }

    /**
     * Rebuilds the signature base string as oauth-signpost does: method, normalised URL, and the
     * sorted, percent-encoded query, OAuth header and (for form bodies) body parameters.
     */
    private boolean verify(BackendServer.Request request, Map<String, String> header, String tokenSecret) {
        String signature = header.get("oauth_signature");
        if (signature == null) {
            return false;
        }
        TreeMap<String, TreeSet<String>> params = new TreeMap<>();
        // As signpost: a bare name with no '=' (a null value) is left out of the signature.
        addAll(params, BackendServer.Request.decodeForm(withValuesOnly(request.rawQuery)));
        addAll(params, request.form);
        for (Map.Entry<String, String> entry : header.entrySet()) {
            if (!"oauth_signature".equals(entry.getKey()) && !"realm".equals(entry.getKey())) {
                params.computeIfAbsent(encode(entry.getKey()), k -> new TreeSet<>()).add(encode(entry.getValue()));
            }
        }
        StringBuilder normalized = new StringBuilder();
        for (Map.Entry<String, TreeSet<String>> entry : params.entrySet()) {
            for (String value : entry.getValue()) {
                if (normalized.length() > 0) {
                    normalized.append('&');
                }
                normalized.append(entry.getKey()).append('=').append(value);
            }
        }
        String host = request.host.toLowerCase();
        if (host.endsWith(":80")) {
            host = host.substring(0, host.length() - 3);
        }
        // The base string URI always uses the http scheme and drops only port 80, whereas RFC 5849
        // takes the request's own scheme and drops the default port of that scheme.
        String base = request.method + "&" + encode("http://" + host + request.path) + "&"
                + encode(normalized.toString());
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec((encode(consumerSecret) + "&" + encode(tokenSecret))
                    .getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String expected = Base64.getEncoder().encodeToString(mac.doFinal(base.getBytes(StandardCharsets.UTF_8)));
            return expected.equals(signature);
        } catch (Exception e) {
            return false;
        }
    }

    private static String withValuesOnly(String query) {
        if (query == null) {
            return null;
        }
        StringBuilder kept = new StringBuilder();
        for (String pair : query.split("&")) {
            if (pair.indexOf('=') >= 0) {
                kept.append(kept.length() > 0 ? "&" : "").append(pair);
            }
        }
        return kept.toString();
    }

    private static void addAll(TreeMap<String, TreeSet<String>> params, Map<String, List<String>> values) {
        for (Map.Entry<String, List<String>> entry : values.entrySet()) {
            for (String value : entry.getValue()) {
                params.computeIfAbsent(encode(entry.getKey()), k -> new TreeSet<>()).add(encode(value));
            }
        }
    }

    /** RFC 3986 percent-encoding, as oauth-signpost's OAuth.percentEncode. */
    static String encode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private String randomText(int length) {
        StringBuilder text = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            text.append(ALPHABET.charAt(random.nextInt(ALPHABET.length())));
        }
        return text.toString();
    }

    //endregion
}
