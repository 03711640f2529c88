/*
 * Operations the chat presenter calls to drive the chat screen. ChatActivity implements all of
 * them, posting every view change to the main thread; getMessageText is the only one that returns
 * data.
 */
package com.mivirel.android.domiciliosbogota.ui.view.chat;

import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;

import java.util.List;

public interface ChatView extends DeliveryView {

    public void addMessage(Message message);

    public void showWritingText(String writingText);

    public void finishView();

    public void onFilterChanged(List<Message> messages);

    void appendUserMessage(Message userMessage);

    void smoothScrollToBottom();

    void setInitialMessageVisible(boolean b);

    void clearMessageInput();

    void closeDrawer();

    void showListView();

    void showWritingIndicator();

    void onThirdItemClick();

    void getFragmentArguments();

    void closeMenu();

    void enableInput();

    String getMessageText();
}
