/*
 * Asks the user to confirm a re-order, with a title, a message, an optional image and two buttons.
 * Continue notifies a callback and then closes, while close only dismisses. The arguments carry
 * the texts and image id from newInstance. onCreateView reads them after binding, and
 * onViewCreated shows them.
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

public class ReOrderDialog extends DialogFragment {
    @BindView(R.id.dialog_img)
    ImageView mDialogImg;

    @BindView(R.id.dialog_message)
    TextView mDialogMessage;

    @BindView(R.id.dialog_title)
    TextView mDialogTitle;

    private String title, message;
    /**
     * Zero hides the image. It stays zero when the arguments have no "drawable" key, though
     * newInstance always sets one.
     */
    private int drawableRes;
    /**
     * Kept only in this field, not in the arguments, so it comes from newInstance or setCallback.
     * It is lost when the dialog is recreated. onContinue then uses the host activity if it
     * implements the interface, and skips the call otherwise.
     */
    private ReOrderDialogCallback callback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Every view bound by ReOrderDialog_ViewBinding must exist in this layout, or binding
        // throws.
        View view = inflater.inflate(R.layout.dialog_title_message_two_buttons, container);
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            title = getArguments().getString("title");
            message = getArguments().getString("message");
            if (getArguments().containsKey("drawable")) {
                drawableRes = getArguments().getInt("drawable");
            }
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mDialogTitle.setText(title);
        mDialogMessage.setText(message);
        // Example: newInstance("Repeat order?", "...", 0, cb) leaves the image gone, and a nonzero
        // value is loaded as a drawable resource.
        if (drawableRes == 0) {
            mDialogImg.setVisibility(View.GONE);
        } else {
            mDialogImg.setImageResource(drawableRes);
        }
    }

    /**
     * Closes without calling any callback.
     */
    @OnClick(R.id.close_dialog)
    void onCloseDialog() {
        dismissAllowingStateLoss();
    }

    /**
     * The callback, whether set or found on the activity, runs before the dialog closes, and the
     * dialog closes in every case. dismissAllowingStateLoss avoids an exception when the host
     * state is already saved.
     */
    @OnClick(R.id.continue_btn)
    void onContinue() {
        ReOrderDialogCallback cb = this.callback;
        if (cb == null && getActivity() instanceof ReOrderDialogCallback) {
            cb = (ReOrderDialogCallback) getActivity();
        }
        if (cb != null) {
            cb.onReorder();
        }
        dismissAllowingStateLoss();
    }

    /**
     * Text and image go into the arguments so they survive recreation. The callback goes through
     * setCallback, the same path a caller can use to attach a new one later.
     */
    public static ReOrderDialog newInstance(String title, String message, int drawableRes, ReOrderDialogCallback callback) {
        ReOrderDialog dialog = new ReOrderDialog();
        dialog.setCallback(callback);
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putInt("drawable", drawableRes);
        dialog.setArguments(args);
        return dialog;
    }

    public void setCallback(ReOrderDialogCallback callback) {
        this.callback = callback;
    }

    /**
     * Called once per handled continue press. An activity that implements it still receives calls
     * after recreation.
     */
    public interface ReOrderDialogCallback {
        void onReorder();
    }
}
