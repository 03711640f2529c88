// Backend stand-in (stubs/backend): part of the small local replacement for the app's servers.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Support chat: the smallest socket.io server the app's client (socket.io-client 1.0.0, Engine.IO
 * protocol 3) needs, on the long-polling transport only (no upgrade is offered). It authenticates
 * users by id and authorization token, keeps one conversation per order and relays messages and
 * typing events between the user and any agent connected for that order.
 *
 * <p>Agent side (no app uses it; a test or a person can): emit {@code agentJoin {order_id,
 * name}}, then {@code agentMessage {order_id, message}}, {@code agentWriting {order_id}},
 * {@code agentStopWriting {order_id}}. Agents receive {@code userConversationReceived},
 * {@code userMessage}, {@code customerWriting} and {@code customerStopWriting}.
 */
final class ChatServer {

    //region VARIABLES

    private static final long POLL_SECONDS = 25;
    private static final long SESSION_TIMEOUT_MS = 90_000;

    private final Store store;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, Conversation> conversations = new ConcurrentHashMap<>();

    /** One Engine.IO connection. */
    private static final class Session {
        final String sid = UUID.randomUUID().toString().replace("-", "");
        final String token = UUID.randomUUID().toString().replace("-", "");
        final LinkedBlockingQueue<String> out = new LinkedBlockingQueue<>();
        volatile long lastSeen = System.currentTimeMillis();
        volatile boolean closed;
        volatile Store.User user;
        volatile String agentName;
        volatile String orderId;
    }

    /** Messages of one order, and who is in it. */
    private static final class Conversation {
        final String id = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        final String orderId;
        final List<JsonObject> messages = new CopyOnWriteArrayList<>();
        final List<Session> members = new CopyOnWriteArrayList<>();
        volatile int readByUser;

        Conversation(String orderId) {
            this.orderId = orderId;
        }
    }

    //endregion

    ChatServer(Store store) {
        this.store = store;
    }

    void close() {
        for (Session session : sessions.values()) {
            session.closed = true;
            session.out.offer("1");
        }
        sessions.clear();
    }

    //region ENGINE.IO (polling)

    void handle(HttpExchange exchange, BackendServer.Request request) throws IOException {
        String transport = first(request, "transport");
        String sid = first(request, "sid");
        // Only the polling transport is served, so a request for the websocket transport is
        // rejected with error 0, where an Engine.IO server would accept it.
        if (!"polling".equals(transport)) {
            error(exchange, 0, "Transport unknown");
            return;
        }
        if (sid == null) {
            if (!"GET".equals(request.method)) {
                error(exchange, 2, "Bad handshake method");
                return;
            }
            // Idle sessions are cleared only here, at a new handshake, once they have gone 90
            // seconds without a request. An Engine.IO server instead closes a session on its own
            // when no ping arrives within pingInterval plus pingTimeout, and the values advertised
            // below are not enforced.
            purge();
            Session session = new Session();
            sessions.put(session.sid, session);
            String open = "0" + Json.obj("sid", session.sid, "upgrades", new JsonArray(),
                    "pingInterval", 25000, "pingTimeout", 60000);
            // The default namespace is joined at once, as socket.io servers do.
            send(exchange, encode(List.of(open, "40")));
            return;
        }
        Session session = sessions.get(sid);
        if (session == null || session.closed) {
            error(exchange, 1, "Session ID unknown");
            return;
        }
        session.lastSeen = System.currentTimeMillis();
        if ("GET".equals(request.method)) {
            List<String> packets = new ArrayList<>();
            try {
                String packet = session.out.poll(POLL_SECONDS, TimeUnit.SECONDS);
                if (packet != null) {
                    packets.add(packet);
                    session.out.drainTo(packets);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // A poll with nothing queued after 25 seconds is answered with a noop packet. An
            // Engine.IO server keeps the poll open until it has packets or the session ends.
            if (packets.isEmpty()) {
                packets.add("6");
            }
            session.lastSeen = System.currentTimeMillis();
            send(exchange, encode(packets));
        } else {
            for (String packet : decode(request.body, request.contentType.startsWith("application/octet-stream"))) {
                onPacket(session, packet);
            }
            byte[] ok = "ok".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html");
            exchange.sendResponseHeaders(200, ok.length);
            exchange.getResponseBody().write(ok);
        }
    }

    private static String first(BackendServer.Request request, String name) {
        List<String> values = request.query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private void purge() {
        long limit = System.currentTimeMillis() - SESSION_TIMEOUT_MS;
        for (Session session : sessions.values()) {
            if (session.lastSeen < limit) {
                disconnect(session);
            }
        }
    }

    private static void error(HttpExchange exchange, int code, String message) throws IOException {
        byte[] body = Json.obj("code", code, "message", message).toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(400, body.length);
        exchange.getResponseBody().write(body);
    }

    private static void send(HttpExchange exchange, byte[] payload) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, payload.length);
        exchange.getResponseBody().write(payload);
    }

    /** Binary payload: per packet 0 (text), the length digits as bytes, 255, the UTF-8 bytes. */
    static byte[] encode(List<String> packets) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (String packet : packets) {
            byte[] data = packet.getBytes(StandardCharsets.UTF_8);
            out.write(0);
            for (char digit : String.valueOf(data.length).toCharArray()) {
                out.write(digit - '0');
            }
            out.write(255);
            out.write(data, 0, data.length);
        }
        return out.toByteArray();
    }

    /** Reads a binary payload, or a text one ("length:packet..."). */
    static List<String> decode(byte[] body, boolean binary) {
        List<String> packets = new ArrayList<>();
        if (binary) {
            int i = 0;
            while (i < body.length) {
                boolean text = body[i++] == 0;
                int length = 0;
                while (i < body.length && (body[i] & 0xFF) != 255) {
                    length = length * 10 + body[i++];
                }
                i++;
                int end = Math.min(body.length, i + length);
                if (text) {
                    packets.add(new String(body, i, end - i, StandardCharsets.UTF_8));
                }
                i = end;
            }
        } else {
            String text = new String(body, StandardCharsets.UTF_8);
            int i = 0;
            while (i < text.length()) {
                int colon = text.indexOf(':', i);
                if (colon < 0) {
                    break;
                }
                int length = Integer.parseInt(text.substring(i, colon));
                packets.add(text.substring(colon + 1, Math.min(text.length(), colon + 1 + length)));
                i = colon + 1 + length;
            }
        }
        return packets;
    }

    private void onPacket(Session session, String packet) {
        if (packet.isEmpty()) {
            return;
        }
        switch (packet.charAt(0)) {
            case '1':
                disconnect(session);
                break;
            case '2':
                session.out.offer("3" + packet.substring(1));
                break;
            case '4':
                onSocketIo(session, packet.substring(1));
                break;
            default:
                break;
        }
    }

    private void disconnect(Session session) {
        session.closed = true;
        sessions.remove(session.sid);
        session.out.offer("6");
        for (Conversation conversation : conversations.values()) {
            conversation.members.remove(session);
        }
    }

    //endregion

    //region SOCKET.IO

    private void onSocketIo(Session session, String packet) {
        if (packet.isEmpty()) {
            return;
        }
        char type = packet.charAt(0);
        if (type == '1') {
            disconnect(session);
            return;
        }
        // Only socket.io EVENT packets lead to a handler, apart from disconnect. Connect requests
        // for other namespaces and acknowledgements get no reply. Any namespace or acknowledgement
        // id in front of the array is skipped, so events that ask for an ack are never answered,
        // unlike on a socket.io server.
        if (type != '2') {
            return;
        }
        int start = packet.indexOf('[');
        if (start < 0) {
            return;
        }
        JsonArray event;
        try {
            event = new JsonParser().parse(packet.substring(start)).getAsJsonArray();
        } catch (RuntimeException e) {
            return;
        }
        String name = event.get(0).getAsString();
        JsonObject data = event.size() > 1 ? asObject(event.get(1)) : new JsonObject();
        synchronized (store.lock) {
            onEvent(session, name, data);
        }
    }

    /** An object payload, or a string holding JSON object text (the app sends both). */
    private static JsonObject asObject(JsonElement element) {
        JsonElement parsed = Json.parseText(element);
        return parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
    }

    private static void emit(Session session, String event, Object data) {
        JsonArray packet = Json.arr(event);
        if (data != null) {
            packet.add(Json.of(data));
        }
        session.out.offer("42" + packet);
    }

    private void onEvent(Session session, String name, JsonObject data) {
        switch (name) {
            case "authentication": {
                Store.User user = store.userById(Json.str(data, "external_id"));
                String token = Json.str(data, "authorization_token");
                if (user == null || token == null || !token.equals(user.authorizationToken)) {
                    emit(session, "socketAuthenticated", Json.obj("allow", false, "message", "Usuario no autorizado"));
                } else {
                    session.user = user;
                    emit(session, "socketAuthenticated", Json.obj("allow", true, "token", session.token));
                }
                break;
            }
            case "agentJoin": {
                session.agentName = Json.str(data, "name", "Asesor");
                Conversation conversation = conversation(Json.str(data, "order_id"));
                if (conversation != null) {
                    join(session, conversation);
                }
                break;
            }
            case "userConnected":
                if (isUser(session, data)) {
                    Store.Order order = store.orders.get(Json.toInt(Json.str(data, "order_id"), -1));
                    if (order != null && order.userId.equals(session.user.id)) {
                        join(session, conversation(String.valueOf(order.id)));
                    }
                }
                break;
            case "userMessage":
                if (isUser(session, data)) {
                    Conversation conversation = member(session, Json.str(data, "order_id"));
                    if (conversation != null) {
                        JsonObject message = message(Json.str(data, "content", ""), "user", session.user.name);
                        if (data.has("image")) {
                            message.add("image", data.get("image"));
                        }
                        conversation.messages.add(message);
                        conversation.readByUser = conversation.messages.size();
                        relay(conversation, session, false, "userMessage", message);
                    }
                }
                break;
            case "messageRead":
                if (isUser(session, data)) {
                    for (Conversation conversation : conversations.values()) {
                        if (conversation.id.equals(Json.str(data, "id")) && conversation.members.contains(session)) {
                            conversation.readByUser = conversation.messages.size();
                        }
                    }
                }
                break;
            case "customerWriting":
            case "customerStopWriting":
                if (isUser(session, data)) {
                    Conversation conversation = member(session, Json.str(data, "order_id"));
                    if (conversation != null) {
                        relay(conversation, session, false, name, Json.obj("order_id", conversation.orderId));
                    }
                }
                break;
            case "agentMessage":
                if (session.agentName != null) {
                    Conversation conversation = member(session, Json.str(data, "order_id"));
                    if (conversation != null) {
                        JsonObject message = message(Json.str(data, "message", ""), "operator", session.agentName);
                        conversation.messages.add(message);
                        relay(conversation, session, true, "agentToUser", message);
                    }
                }
                break;
            case "agentWriting":
            case "agentStopWriting":
                if (session.agentName != null) {
                    Conversation conversation = member(session, Json.str(data, "order_id"));
                    if (conversation != null) {
                        relay(conversation, session, true, name, null);
                    }
                }
                break;
            default:
                break;
        }
    }

    /** A user session whose event carries the token it was given at authentication. */
    private static boolean isUser(Session session, JsonObject data) {
        return session.user != null && session.token.equals(Json.str(data, "token"));
    }

    private Conversation conversation(String orderId) {
        if (orderId == null || store.orders.get(Json.toInt(orderId, -1)) == null) {
            return null;
        }
        return conversations.computeIfAbsent(orderId, Conversation::new);
    }

    private Conversation member(Session session, String orderId) {
        Conversation conversation = orderId == null ? null : conversations.get(orderId);
        return conversation != null && conversation.members.contains(session) ? conversation : null;
    }

    private static void join(Session session, Conversation conversation) {
        if (!conversation.members.contains(session)) {
            conversation.members.add(session);
        }
        session.orderId = conversation.orderId;
        JsonArray messages = new JsonArray();
        for (JsonObject message : conversation.messages) {
            messages.add(message);
        }
        emit(session, "userConversationReceived", Json.arr(Json.obj("_id", conversation.id,
                "order_id", conversation.orderId, "Messages", messages)));
    }

    private static JsonObject message(String text, String type, String author) {
        return Json.obj("_id", UUID.randomUUID().toString().replace("-", "").substring(0, 24), "message", text,
                "created", Clock.format("yyyy-MM-dd hh:mm:ss", System.currentTimeMillis(), null),
                "message_type", type, "User", Json.obj("name", author));
    }

    /** Sends to the other side of the conversation: users when toUsers, else agents. */
    private static void relay(Conversation conversation, Session from, boolean toUsers, String event, Object data) {
        for (Session member : conversation.members) {
            if (member != from && !member.closed && (member.agentName == null) == toUsers) {
                emit(member, event, data);
            }
        }
    }

    //endregion
}
