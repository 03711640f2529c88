/*
 * Runs a chat screen. start connects the interactor and registers this presenter as its listener,
 * after which incoming messages, loaded history, typing and status changes arrive through the
 * ChatListener methods and update the view. User input arrives through the TextWatcher and
 * click-listener methods. Each text change records the time and sends a typing notice, each edit
 * schedules a delayed stop-typing check, and the send button builds, sends and shows a message.
 * autoRefresh starts true and decides whether incoming messages are marked read. lastTypingTime is
 * written on the UI thread and read on the timer thread.
 */
package com.mivirel.android.domiciliosbogota.ui.view.chat

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.mivirel.android.adomicilioya.R
import com.mivirel.android.domiciliosbogota.external_content.ExternalContentService
import com.mivirel.android.domiciliosbogota.ui.mvp.common.AbstractDeliveryPresenter

import java.util.Timer
import java.util.TimerTask

internal class ChatPresenter(
        chatView: ChatView,
        private val mChatInteractor: ClickDeliveryChatInteractor,
        mExternalContentService: ExternalContentService
) : AbstractDeliveryPresenter<ChatView>(mExternalContentService),
        TextWatcher,
        View.OnClickListener,
        ChatListener
{
    // Epoch milliseconds of the latest text change, or 0 before any.
    private var lastTypingTime: Long = 0
    private var autoRefresh = false
    // Daemon timer built on the first afterTextChanged; every stop-typing check then runs on its
    // single thread.
    private val typingTimer: Timer by lazy { Timer(true) }


    init {
        autoRefresh = true
        attachView(chatView)
    }

    override fun onMessageReceived(incomingMessage: Message) {
        view?.addMessage(incomingMessage)
        view?.smoothScrollToBottom()
        // Messages are marked read only while auto-refresh is on; stopAutoRefresh turns it off.
        if (autoRefresh) {
            mChatInteractor.markMessageRead()
        }
    }


    override fun onMessagesLoaded(messageList: List<Message>) {
        view?.enableInput()
        view?.showWritingIndicator()
        view?.finishView()
        // A non-empty history fills the list and hides the initial message, and an empty one shows
        // it. In both cases the list view is shown.
        if (!messageList.isEmpty()) {
            view?.setInitialMessageVisible(false)
            view?.onFilterChanged(messageList)
            view?.closeDrawer()
        } else {
            view?.setInitialMessageVisible(true)
        }
        view?.showListView()
        view?.closeMenu()
    }

    override fun onLoadFailed() {
        view?.onThirdItemClick()
    }


    override fun onTypingReceived() {
        view?.getFragmentArguments()
    }

    override fun onStatusChanged(status: String) {
        // Any status other than exactly "Conectado" is shown as text; that exact value takes the
        // same indicator calls used after history loads.
        if (status != "Conectado") {
            view?.showWritingText(status)
        } else {
            view?.showWritingIndicator()
            view?.finishView()
        }
    }



    override fun start() {
        super.start()
        // The listener is registered only after connect returns.
        mChatInteractor.connect()
        mChatInteractor.setListener(this)
    }

    // Marks messages read right away, so messages that arrived while auto-refresh was off are
    // covered too.
    fun startAutoRefresh() {
        autoRefresh = true
        view?.enableInput()
        mChatInteractor.markMessageRead()
    }

    private fun sendTypingStatus() {
        mChatInteractor.sendCustomerWriting()
    }

    fun sendStopTyping() {
        mChatInteractor.sendCustomerStopWriting()
    }


    private fun sendMessage(content: String) {
        // The message is shown locally straight after being handed to the interactor, without
        // waiting for a reply.
        val message:Message = mChatInteractor.generateMessage(content)
        mChatInteractor.sendMessage(message)
        view?.setInitialMessageVisible(false)
        view?.clearMessageInput()
        view?.appendUserMessage(message)
        view?.smoothScrollToBottom()
    }

    fun stopAutoRefresh() {
        autoRefresh = false
    }

    fun connect() {
        mChatInteractor.disconnect()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_send -> {
                // Only a fully empty input is skipped; whitespace-only text is still sent.
                if (view?.messageText.toString() != "") {
                    this.sendMessage(view?.messageText!!)
                    view?.clearMessageInput()
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Each change sends a typing notice, with no throttling, and moves the time that the timer
        // checks.
        lastTypingTime = System.currentTimeMillis()
        this.sendTypingStatus()
    }

    override fun afterTextChanged(s: Editable) {
        // Sends the stop-typing status once no text change happened for a while
        typingTimer.schedule(object : TimerTask() {
            override fun run() {
                val now = System.currentTimeMillis()
                val last = lastTypingTime
                // Each change schedules its own task firing 600 ms later. Example: with changes at 0
                // and 400 ms, the first timer sees 200 ms elapsed at 600 ms and skips. The second
                // sees 600 ms at 1000 ms and sends stop.
                if (now - last > 300) {
                    sendStopTyping()
                }
            }
        }, 600)
    }

}
