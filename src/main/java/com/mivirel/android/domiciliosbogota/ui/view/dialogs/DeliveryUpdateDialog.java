/*
 * Shows an app-update prompt with a title, a message, an optional image, an update button and a
 * close button, and opens a given URL in another app when the user chooses to update. newInstance
 * stores all values plus the update type in the arguments Bundle. onCreateView reads them and
 * hides the close button for a critical update, and onViewCreated fills the views. Each update
 * click reads the type from the arguments again to decide whether the dialog stays open.
 */
package com.mivirel.android.domiciliosbogota.ui.view.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.model.common.VERSION_RESPONSE_TYPE;

public class DeliveryUpdateDialog extends DialogFragment {

    private String title;
    private String message;
    private int drawableRes;
    /**
     * Target of the ACTION_VIEW intent fired by the update button.
     */
    private String url;

    public static DeliveryUpdateDialog newInstance(String title, String message, int drawableRes,
                                                   String url, VERSION_RESPONSE_TYPE versionResponseType) {
        DeliveryUpdateDialog dialog = new DeliveryUpdateDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putInt("drawable", drawableRes);
        bundle.putString("url_to", url);
        bundle.putSerializable("type_update", versionResponseType);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Widgets
     */
    @BindView(R.id.dialog_img) ImageView mDialogImg;
    @BindView(R.id.dialog_title) TextView mDialogTitle;
    @BindView(R.id.dialog_message) TextView mDialogMessage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_update_message, container);
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            title = getArguments().getString("title");
            message = getArguments().getString("message");
            url = getArguments().getString("url_to");
            if (getArguments().containsKey("drawable")) {
                drawableRes = getArguments().getInt("drawable");
            }
            // Only CRITIC changes the layout here; the other types keep both buttons visible.
            VERSION_RESPONSE_TYPE versionResponse = (VERSION_RESPONSE_TYPE) getArguments().getSerializable("type_update");
            switch (versionResponse) {
                case CRITIC:
                    // A critical update can't be dismissed
                    view.findViewById(R.id.close_dialog).setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }

        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mDialogTitle.setText(title);
        mDialogMessage.setText(message);
        if (drawableRes == 0) {
            mDialogImg.setVisibility(View.GONE);
        } else {
            mDialogImg.setImageResource(drawableRes);
        }
    }

    @OnClick({ R.id.close_dialog})
    void onCloseDialog() {
        dismissAllowingStateLoss();
    }

    @OnClick({R.id.update_dialog})
    void onUpdateDialog() {
        // For CRITIC the URL is opened but the dialog is not dismissed, so with its close button
        // hidden in onCreateView the prompt stays showing. TRIVIAL and NORMAL open the URL and
        // then dismiss.
        VERSION_RESPONSE_TYPE versionResponse = (VERSION_RESPONSE_TYPE) getArguments().getSerializable("type_update");
        switch (versionResponse) {
            case CRITIC:
                openUrl(url);
                break;
            case TRIVIAL:
                openUrl(url);
                dismissAllowingStateLoss();
                break;
            case NORMAL:
                openUrl(url);
                dismissAllowingStateLoss();
                break;
        }
        if (versionResponse != VERSION_RESPONSE_TYPE.CRITIC) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Builds an implicit ACTION_VIEW intent from the URL string so the system chooses an app able
     * to open it, for example a browser for an http link.
     */
    private void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }
}
