/*
 * Hosts the chat screen as the view side of a presenter pair. ChatPresenter is started in
 * onCreate, its auto refresh runs between onResume and onPause, and the presenter itself serves as
 * the input's text watcher and the send button's click listener. The presenter drives the screen
 * through the ChatView methods, and those that change views post their work with runOnUiThread.
 * Messages live in a MessageAdapter: onFilterChanged replaces it with a new one, and addMessage
 * and appendUserMessage add to it. The injected chat interactor is passed to each presenter that
 * createPresenter builds.
 */
package com.mivirel.android.domiciliosbogota.ui.view.chat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.common.di.DiComponent;
import com.mivirel.android.domiciliosbogota.model.dto.push.InternalPushResponseDto;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryPresenter;
import com.mivirel.android.domiciliosbogota.ui.mvp.post_checkout.PostCheckoutType;
import com.mivirel.android.domiciliosbogota.ui.view.adapters.MessageAdapter;
import com.mivirel.android.domiciliosbogota.ui.view.common.DeliveryActivity;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class ChatActivity extends DeliveryActivity implements ChatView {

    /**
     * Package-private so the generated injector in this package can assign it. It stays null until
     * injectComponent runs, and createPresenter passes it on.
     */
    ClickDeliveryChatInteractor interactor;

    EditText messageInput;
    ListView listView;
    View initialMessageView;
    MessageAdapter adapter;
    TextView writingTitle;
    ProgressBar progressBar;
    ImageView sendButton;

    /**
     * Builds a new ChatPresenter on every call instead of returning a stored one. The lifecycle
     * methods below use getCurrentPresenter instead.
     */
    @Override
    public DeliveryPresenter getPresenter() {
        return createPresenter();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ChatActivity.class);
        // With CLEAR_TOP, if a ChatActivity is already in the task, the activities above it are
        // cleared instead of a second chat being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        setTitle("");
        // initViews runs first so the list, the input and the adapter exist before the presenter
        // starts.
        initViews();
        ((ChatPresenter) getCurrentPresenter()).start();
    }

    /**
     * Auto refresh runs only while the screen is in the foreground, because onPause stops what
     * onResume starts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((ChatPresenter) getCurrentPresenter()).startAutoRefresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((ChatPresenter) getCurrentPresenter()).stopAutoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((ChatPresenter) getCurrentPresenter()).connect();
    }

    @Override
    protected void injectComponent(DiComponent diComponent) {
        diComponent.inject(this);
    }

    @Override
    protected String getScreenName() {
        return "Chat";
    }

    @Override
    protected String getTrackingEventName() {
        return "company_content";
    }

    @Override
    public void finish() {
        super.finish();
        // Android applies an overridePendingTransition call made right after finish to this exit,
        // so the order of these two lines matters.
        getHostActivity().overridePendingTransition(R.anim.dummy_stay_anim, R.anim.slide_from_bottom_out_activity);
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.listView);
        messageInput = (EditText) findViewById(R.id.send_text);
        // These casts require the presenter to implement TextWatcher and View.OnClickListener.
        // Otherwise a ClassCastException is thrown when the screen is created.
        messageInput.addTextChangedListener((TextWatcher) getCurrentPresenter());
        sendButton = (ImageView) findViewById(R.id.btn_send);
        sendButton.setOnClickListener((View.OnClickListener) getCurrentPresenter());
        // The list starts empty and is filled later through addMessage, or replaced by
        // onFilterChanged.
        List<Message> messages = new ArrayList<Message>();
        initialMessageView = findViewById(R.id.initial_message);
        adapter = new MessageAdapter(this, R.layout.layout_item_chat_message_item, messages);
        listView.setAdapter(adapter);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        initToolbar();
    }

    private void initToolbar() {
        writingTitle = (TextView) findViewById(R.id.writing_title);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_chat));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close);
        }
    }

    /**
     * View methods may be called off the main thread, and Android views may only be touched on it.
     * So this one and the others below post their work with runOnUiThread.
     */
    @Override
    public void addMessage(final Message message) {
        runOnUiThread(new Runnable() {
            public void run() {
                adapter.addMessage(message);
            }
        });
    }

    @Override
    public void onFilterChanged(final List<Message> messages) {
        // The adapter is built on the calling thread but attached on the UI thread. Because the
        // field is replaced at once, later addMessage calls go to this new adapter.
        adapter = new MessageAdapter(this, R.layout.layout_item_chat_message_item, messages);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listView.setAdapter(adapter);
                adapter.refresh();
            }
        });
    }

    @Override
    public void onThirdItemClick() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows the title without changing its text. getFragmentArguments and finishView
                // hide it again.
                writingTitle.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void getFragmentArguments() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                writingTitle.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void closeMenu() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hides the progress bar. Nothing in this class makes it visible again.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void setInitialMessageVisible(final boolean visible) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (visible) {
                    initialMessageView.setVisibility(View.VISIBLE);
                } else {
                    initialMessageView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void showWritingText(final String writingText) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                writingTitle.setVisibility(View.VISIBLE);
                writingTitle.setText(writingText);
            }
        });
    }

    @Override
    public void finishView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                writingTitle.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void clearMessageInput() {
        runOnUiThread(new Runnable() {
            public void run() {
                messageInput.setText("");
            }
        });
    }

    @Override
    public void appendUserMessage(final Message userMessage) {
        runOnUiThread(new Runnable() {
            public void run() {
                adapter.addMessage(userMessage);
            }
        });
    }

    @Override
    public void showListView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only a GONE list is made visible. An INVISIBLE one is left as it is.
                if (listView.getVisibility() == View.GONE) {
                    listView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void closeDrawer() {
        runOnUiThread(new Runnable() {
            public void run() {
                // Jumps to the last row without animation. For example, with three messages the
                // count is 3, so position 2 is selected; smoothScrollToBottom targets the same row
                // with animation.
                listView.setSelection(adapter.getCount() - 1);
            }
        });
    }

    @Override
    public void smoothScrollToBottom() {
        runOnUiThread(new Runnable() {
            public void run() {
                listView.smoothScrollToPosition(adapter.getCount() - 1);
            }
        });
    }

    @Override
    public void enableInput() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                messageInput.setEnabled(true);
                sendButton.setEnabled(true);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow, shown with the close icon set in initToolbar, finishes the screen. The
        // event is still passed on to super afterwards.
        if(item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getMessageText() {
        return messageInput.getText().toString();
    }

    @Override
    public void showWritingIndicator() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Sets only the text, not visibility, so the title appears only after
                // onThirdItemClick or showWritingText has made it visible.
                writingTitle.setText(getString(R.string.writing_text));
            }
        });
    }

    public ChatPresenter createPresenter() {
        // Depends on the injected interactor and the inherited externalContentService, so it must
        // run after injection.
        return new ChatPresenter(this, this.interactor, externalContentService);

    }

    @Override
    public boolean canHandleDeepLink() {
        return false;
    }

    @Override
    public void showPushSnackBar(InternalPushResponseDto data) {
        // Pushes with status CHAT are dropped, because this screen already shows the chat. Every
        // other push goes to the base snackbar.
        if (data.getStatus() != PostCheckoutType.CHAT)
            super.showPushSnackBar(data);
    }
}
