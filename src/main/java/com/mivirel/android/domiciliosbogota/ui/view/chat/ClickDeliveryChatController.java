/*
 * Runs the customer side of a Socket.IO support chat. connect opens the socket, and every connect
 * event triggers authenticate, which sends the session user's data. When the server answers
 * socketAuthenticated with allow, the returned token is stored, a user-connected notice is sent,
 * and handlers for agent messages, conversation history, typing and connection status are
 * registered. Incoming events are parsed into Message objects and forwarded to the single
 * ChatListener if one is set. Outgoing messages and typing signals carry the token and the last
 * delivery's id, while read receipts carry the token and the conversation id.
 */
package com.mivirel.android.domiciliosbogota.ui.view.chat;

import com.mivirel.android.domiciliosbogota.common.utils.Log;
import com.mivirel.android.domiciliosbogota.domain.post_checkout.PostCheckoutInteractor;
import com.mivirel.android.domiciliosbogota.domain.session.SessionInteractor;
import com.mivirel.android.domiciliosbogota.domain.support.SupportInteractor;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClickDeliveryChatController implements ClickDeliveryChatInteractor {

    private final PostCheckoutInteractor postCheckoutInteractor;
    private final SupportInteractor supportInteractor;
    private final SessionInteractor sessionInteractor;
    private static final String TAG = ClickDeliveryChatController.class.getSimpleName();
    /**
     * Replaced on every connect call. All handlers in this class are registered on whichever
     * socket is current.
     */
    private Socket socket;
    private ChatListener listener;
    private String serverUrl;
    /**
     * Null until the server allows the socket. Until then, payloads that include it leave out the
     * token key, because org.json put with a null value removes the key.
     */
    private String authToken;
    /**
     * Set from the first conversation payload and used only by markMessageRead.
     */
    private String conversationId;

    public ClickDeliveryChatController(String serverUrl, SessionInteractor sessionInteractor, PostCheckoutInteractor postCheckoutInteractor, SupportInteractor supportInteractor) {
        this.serverUrl = serverUrl;
        this.postCheckoutInteractor = postCheckoutInteractor;
        this.supportInteractor = supportInteractor;
        this.sessionInteractor = sessionInteractor;
    }

    @Override
    public void connect() {
        Log.debug(TAG, "Conectando chat...");
        try {
            // A malformed serverUrl throws URISyntaxException, which is only printed. The listener
            // gets no status.
            socket = IO.socket(serverUrl);
            socket.connect();
            // This handler fires on every successful connection, including reconnects, so
            // authentication is repeated each time.
            socket.on("connect", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    authenticate();
                    if (listener != null) { listener.onStatusChanged("Conectado"); }
                }
            });
        } catch (URISyntaxException e) { e.printStackTrace(); }
    }

    public void authenticate() {
        try {
            // Logs only whether the token exists, not its value.
            Log.debug(TAG, "Auth token " + (sessionInteractor.getUser().getAuthorizationToken() != null ? "set" : "missing"));
            JSONObject user = new JSONObject().put("authorization_token", sessionInteractor.getUser().getAuthorizationToken())
                    .put("external_id", sessionInteractor.getUser().getId())
                    .put("username", sessionInteractor.getUser().getName())
                    .put("email", sessionInteractor.getUser().getEmail());
            // Removing the old handler before registering a new one keeps repeated authentications
            // from stacking socketAuthenticated handlers.
            socket.off("socketAuthenticated");
            socket.emit("authentication", user);
            socket.on("socketAuthenticated", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.debug(TAG, "socketAuthenticated");
                    try {
                        // args[0] is the server reply. Its JSON must hold allow, plus token when
                        // allowed or message when not. A missing key raises JSONException, which
                        // is printed and leaves the chat unauthenticated.
                        JSONObject jsonObject = new JSONObject(args[0].toString());
                        boolean allow = jsonObject.getBoolean("allow");
                        if (allow) {
                            // The token is stored before the follow-up calls because
                            // notifyUserConnected and the later emits include it.
                            authToken = jsonObject.getString("token");
                            notifyUserConnected();
                            listenForAgentMessages();
                            listenForConversation();
                            registerAgentListeners();
                        } else {
                            String message = jsonObject.getString("message");
                            Log.error(TAG,"Error conectando el chat: " + message);
                        }
                    } catch (JSONException e) { e.printStackTrace(); }
                }
            });
        } catch (JSONException e) { e.printStackTrace(); }
    }

    @Override
    public void disconnect(){
        // The listener is cleared first so that events arriving during teardown are not forwarded.
        listener = null;
        socket.disconnect();
        unregisterListeners();
    }

    /**
     * Removes socketAuthenticated and the handlers added after authentication. The connect handler
     * stays, so a later connection authenticates again.
     */
    private void unregisterListeners() {
        socket.off("socketAuthenticated");
        socket.off("agentWriting");
        socket.off("agentStopWriting");
        socket.off("userConversationReceived");
        socket.off("agentToUser");
    }

    public void notifyUserConnected() {
        // socket.connect() returns the socket itself, so this reads its current id. If the id is
        // null, put drops the socket_id key and the has check below skips the emit.
        String socketId = socket.connect().id();
        JSONObject userConnectedMessage = new JSONObject();
        try {
            userConnectedMessage.put("username", sessionInteractor.getUser().getName())
                    .put("email", sessionInteractor.getUser().getEmail())
                    .put("order_id", postCheckoutInteractor.getLastDelivery().getId())
                    .put("external_id", sessionInteractor.getUser().getId())
                    .put("socket_id", socketId)
                    .put("token", authToken)
                    .put("app_id", "android_ecuador_api4");
            if (userConnectedMessage.has("socket_id"))
                socket.emit("userConnected", userConnectedMessage.toString());
        } catch (JSONException e) { e.printStackTrace(); }
    }

    @Override
    public void sendMessage(Message message) {
        try {
            JSONObject userMessage = new JSONObject()
                    .put("content", message.getText())
                    .put("order_id", postCheckoutInteractor.getLastDelivery().getId())
                    .put("user_type", "user")
                    .put("token", authToken)
                    .put("time_stamp", message.getDate().toString());
            if (message.hasImage()) {
                userMessage.put("image", message.getImageUrl());
            }
            Log.debug(TAG, "message: " + message.getText());
            // Sent as a JSON string. sendCustomerWriting and sendCustomerStopWriting emit the
            // JSONObject itself.
            socket.emit("userMessage", userMessage.toString());
        } catch (JSONException e) { e.printStackTrace(); }
    }

    @Override
    public Message generateMessage(String messageText) {
        // Builds an outgoing message stamped with the current time, marked as from the user and
        // without an image. Its id is the literal string "null".
        return new Message("null", sessionInteractor.getUser().getName(), messageText, new Date(), true, false);
    }

    public void listenForAgentMessages() {
        socket.on("agentToUser", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.debug(TAG, "receiveMessage: " + args[0].toString());
                try {
                    // Each agent message becomes a Message with isUser and hasImage both false. A
                    // missing key or an unparsable date drops that one message and logs the error.
                    JSONObject jsonObject = new JSONObject(args[0].toString());
                    JSONObject user = jsonObject.getJSONObject("User");
                    String date = jsonObject.getString("created");
                    Message message = new Message(jsonObject.getString("_id"), user.getString("name"), jsonObject.getString("message"), ChatUtils.parseDate(date), false, false);
                    if (listener != null) {
                        listener.onMessageReceived(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.error(TAG, "receiveMessage " + e.getMessage());
                } catch (ParseException e) {
                    e.printStackTrace();
                    Log.error(TAG, "receiveMessage " + e.getMessage());
                }
             }
        });
    }

    public void listenForConversation() {
        socket.on("userConversationReceived", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.debug(TAG, "receiveConversation: " + args[0].toString());
                List<Message> messages = new ArrayList<>();
                JSONArray jsonArray;
                try {
                    // The payload is an array whose first element carries the conversation _id and
                    // its Messages. An empty array throws JSONException, so nothing is delivered.
                    jsonArray = new JSONArray(args[0].toString()).getJSONObject(0).getJSONArray("Messages");
                    // Stored before the loop, so the id is kept even when a later message fails to
                    // parse and the whole list is dropped.
                    conversationId = new JSONArray(args[0].toString()).getJSONObject(0).getString("_id");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        JSONObject user = jsonObject.getJSONObject("User");
                        // Any message_type other than operator counts as sent by the user.
                        boolean isUser = !jsonObject.getString("message_type").equals("operator");
                        Message message = new Message(jsonObject.getString("_id"), user.getString("name"), jsonObject.getString("message"), ChatUtils.parseDate(jsonObject.getString("created")), isUser, false);
                        messages.add(message);
                    }
                    if (listener != null) {
                        listener.onMessagesLoaded(messages);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.error(TAG, e.getMessage());
                } catch (ParseException e) {
                    e.printStackTrace();
                    Log.error(TAG, e.getMessage());
                }
            }
        });
    }

    @Override
    public void setListener(ChatListener listener) {
        this.listener = listener;
    }

    @Override
    public void markMessageRead() {
        JSONObject readMessageJson = new JSONObject();
        try {
            // Before a conversation has been received, conversationId is null and the id key is
            // left out.
            readMessageJson.put("id", conversationId).put("token", authToken);
            socket.emit("messageRead", readMessageJson.toString());
        } catch (JSONException e) { e.printStackTrace(); }
    }

    @Override
    public void sendCustomerWriting() {
        try {
            JSONObject customerWritingJson = new JSONObject().put("order_id", postCheckoutInteractor.getLastDelivery().getId()).put("token", authToken);
            socket.emit("customerWriting", customerWritingJson);
        } catch (JSONException e) { e.printStackTrace(); }
    }

    @Override
    public void sendCustomerStopWriting() {
        try {
            JSONObject customerStopWriting = new JSONObject().put("order_id", postCheckoutInteractor.getLastDelivery().getId()).put("token", authToken);
            socket.emit("customerStopWriting", customerStopWriting);
        } catch (JSONException e) { e.printStackTrace(); }
    }

    public void registerAgentListeners() {
        socket.on("agentWriting", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // agentWriting is forwarded as onLoadFailed, and agentStopWriting as
                // onTypingReceived.
                if (listener != null) { listener.onLoadFailed(); }
            }
        });
        socket.on("agentStopWriting", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (listener != null) { listener.onTypingReceived(); }
            }
        });
        // Clearing these three first keeps repeated authentications from stacking duplicate status
        // handlers.
        socket.off("disconnect");
        socket.off("connecting");
        socket.off("reconnecting");
        socket.on("disconnect", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (listener != null) { listener.onStatusChanged("Desconectado"); }
                // After a disconnect, these handlers return only when the next connect re-runs
                // authenticate and the server allows the socket again.
                unregisterListeners();
            }
        });
        socket.on("connecting", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (listener != null) { listener.onStatusChanged("Conectando..."); }
            }
        });
        socket.on("reconnecting", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (listener != null) {
                    listener.onStatusChanged("Reconectando...");
                }
            }
        });
    }
}
