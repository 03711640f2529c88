/*
 * Chat operations that callers use: connection lifecycle, building and sending messages, read
 * receipts and typing signals, with results delivered to a ChatListener.
 */
package com.mivirel.android.domiciliosbogota.ui.view.chat;

public interface ClickDeliveryChatInteractor {

    void connect();

    void disconnect();

    Message generateMessage(String text);

    void sendMessage(Message userMessage);

    void setListener(ChatListener listener);

    void markMessageRead();

    void sendCustomerWriting();

    void sendCustomerStopWriting();
}
