package com.mivirel.android.domiciliosbogota.ui.view.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.AppLauncher;
import com.mivirel.android.domiciliosbogota.BackendTestBase;
import com.mivirel.android.domiciliosbogota.ui.view.support.SupportSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The live-chat job: the chat about the order asked for in the support centre connects to the
 * stand-in's socket.io server; a message sent there is in the conversation the server gives back
 * when the chat is opened again. (The support tree's own chat action turns into e-mail here: the
 * app does that when its probe of the help desk's site fails, and this machine has no internet.
 * So the chat is opened as its other callers open it.)
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest extends BackendTestBase {

    private static boolean ready(Activity chat) throws InterruptedException {
        return AppLauncher.idleUntil(() -> chat.findViewById(R.id.send_text).isEnabled()
                && chat.findViewById(R.id.progress_bar).getVisibility() != android.view.View.VISIBLE, 20000);
    }

    @Test
    public void sentMessageIsKeptInTheConversation() throws Exception {
        Activity support = SupportSteps.openSupport();
        ChatActivity.start(support);
        Activity chat = AppLauncher.follow(support, 10000, 500, false);
        assertEquals(ChatActivity.class, chat.getClass());
        assertTrue(ready(chat));

        ((EditText) chat.findViewById(R.id.send_text)).setText("Mi pedido no llega");
        chat.findViewById(R.id.btn_send).performClick();
        ListView list = chat.findViewById(R.id.listView);
        assertTrue(AppLauncher.idleUntil(() -> list.getAdapter().getCount() == 1, 2000));
        AppLauncher.idleUntil(() -> false, 1000);
        chat.finish();

        Activity again = Robolectric.buildActivity(ChatActivity.class).setup().visible().get();
        assertTrue(ready(again));
        ListView history = again.findViewById(R.id.listView);
        assertTrue(AppLauncher.idleUntil(() -> history.getAdapter().getCount() == 1, 5000));
        assertNotNull(AppLauncher.findByText(history, "Mi pedido no llega"));
    }
}
