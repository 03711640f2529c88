/*
 * Shows an error dialog with a title, a message, an optional image and one continue button that
 * runs a retry callback and then closes. newInstance stores the texts and the image resource in
 * the fragment arguments. onCreateView binds the views and reads the arguments back, and
 * onViewCreated puts them on screen. ErrorDialog_ViewBinding fills the three view fields during
 * ButterKnife.bind.
 */
package com.mivirel.android.domiciliosbogota.ui.view.dialogs;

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

public class ErrorDialog extends DialogFragment {
    @BindView(R.id.dialog_img)
    ImageView mDialogImg;

    @BindView(R.id.dialog_message)
    TextView mDialogMessage;

    @BindView(R.id.dialog_title)
    TextView mDialogTitle;

    private String title, message;
    /**
     * Zero means no image, and the field stays zero when the arguments lack the "drawable" key.
     */
    private int drawableRes;
    /**
     * Kept only in this field, not in the arguments, so it comes from newInstance or
     * setRetryCallback. onRetry skips it when it is null, as after the dialog is recreated.
     */
    private ErrorDialogRetry retryCallback;

    /**
     * The arguments are read after binding, so onViewCreated, which runs after this returns, finds
     * both the views and the values already set.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_error, container);
        ButterKnife.bind(this, view);

        if (this.getArguments() != null) {
            title = this.getArguments().getString("title");
            message = this.getArguments().getString("message");
            if (this.getArguments().containsKey("drawable")) {
                drawableRes = this.getArguments().getInt("drawable");
            }
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mDialogTitle.setText(title);
        mDialogMessage.setText(message);
        // newInstance always writes the key, so passing 0 there hides the image, and any other
        // value is loaded as a drawable resource.
        if (drawableRes == 0) {
            mDialogImg.setVisibility(View.GONE);
        } else {
            mDialogImg.setImageResource(drawableRes);
        }
    }

    /**
     * The callback runs before the dismissal, and the dialog closes even when no callback is set.
     * dismissAllowingStateLoss does not throw if the host state was already saved.
     */
    @OnClick(R.id.continue_btn)
    void onRetry() {
        if (this.retryCallback != null) {
            this.retryCallback.retry();
        }
        dismissAllowingStateLoss();
    }

    /**
     * Example: newInstance("Error", "No connection", 0, cb) shows no image and calls cb when
     * continue is pressed. The texts and image survive recreation through the arguments.
     */
    public static ErrorDialog newInstance(String title, String message, int drawableRes, ErrorDialogRetry retryCallback) {
        ErrorDialog dialog = new ErrorDialog();
        dialog.setRetryCallback(retryCallback);
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putInt("drawable", drawableRes);
        dialog.setArguments(args);
        return dialog;
    }

    public void setRetryCallback(ErrorDialogRetry retryCallback) {
        this.retryCallback = retryCallback;
    }

    /**
     * Invoked once per handled press of the continue button, before the dialog closes.
     */
    public interface ErrorDialogRetry {
        void retry();
    }
}
