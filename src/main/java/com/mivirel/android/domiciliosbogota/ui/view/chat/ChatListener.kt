/*
 * Callbacks ChatPresenter receives from the chat interactor: messages, typing, status, load
 * failure.
 */
package com.mivirel.android.domiciliosbogota.ui.view.chat

interface ChatListener {
    fun onMessageReceived(incomingMessage: Message)
    fun onMessagesLoaded(messageList: List<Message>)
    fun onTypingReceived()
    fun onStatusChanged(status: String)
    fun onLoadFailed()
}
