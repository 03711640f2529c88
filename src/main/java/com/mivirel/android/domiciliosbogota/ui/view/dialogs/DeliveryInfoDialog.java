/*
 * Shows an informational dialog with a title, a message, an optional image and a single close
 * button, and tells the host activity what should happen next once that button is pressed. The
 * static factories differ only in which argument keys they fill. onCreateView reads whichever keys
 * are present and uses defaults for the rest, and onViewCreated copies the values into the bound
 * views. The host receives events only if it implements OnDialogInteraction, and the stored
 * Destination decides which of its three methods is called.
 */
package com.mivirel.android.domiciliosbogota.ui.view.dialogs;

import android.content.Context;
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

import java.io.Serializable;

public class DeliveryInfoDialog extends DialogFragment {

    private String title;
    private String message;
    private int drawableRes;
    private String positiveText;

    /**
     * Set in onAttach only when the host context implements OnDialogInteraction and cleared in
     * onDetach, so it is non-null only while the dialog is attached to such a host.
     */
    private OnDialogInteraction interactionListener;

    /**
     * Defaults to CLOSE when the arguments carry no "destination" key, as with newInstance,
     * newInstanceWithPositive and newInstanceWithDrawable.
     */
    private Destination destination;

    public static DeliveryInfoDialog newInstance(String title, String message) {
        DeliveryInfoDialog dialog = new DeliveryInfoDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        dialog.setArguments(bundle);
        return dialog;
    }

    public static DeliveryInfoDialog newInstanceWithPositive(String title, String message, String positive) {
        DeliveryInfoDialog dialog = new DeliveryInfoDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putString("positive", positive);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Only the builder's text and destination are copied into the Bundle, not the builder itself;
     * a null text leaves the layout's close label in place.
     */
    public static DeliveryInfoDialog newInstanceWithBuilder(String title, String message, DialogBuilder dialog, int imgRes) {
        DeliveryInfoDialog deliveryInfoDialog = new DeliveryInfoDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putString("positive", dialog.text);
        bundle.putSerializable("destination", dialog.destination);
        bundle.putInt("drawable", imgRes);
        deliveryInfoDialog.setArguments(bundle);
        return deliveryInfoDialog;
    }

    public static DeliveryInfoDialog newInstanceWithDrawable(String title, String message, int imgRes) {
        DeliveryInfoDialog dialog = new DeliveryInfoDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putInt("drawable", imgRes);
        dialog.setArguments(bundle);
        return dialog;
    }


    /**
     * Widgets
     */
    @BindView(R.id.dialog_img) ImageView mDialogImg;
    @BindView(R.id.dialog_title) TextView mDialogTitle;
    @BindView(R.id.dialog_message) TextView mDialogMessage;
    @BindView(R.id.close_dialog) TextView mCloseOption;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_title_message, container);
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            title = getArguments().getString("title");
            message = getArguments().getString("message");
            // The containsKey guards keep the field defaults when a factory omitted a key: 0 for
            // the drawable, which hides the image, and null for the positive text, which keeps the
            // default label.
            if (getArguments().containsKey("drawable")) {
                drawableRes = getArguments().getInt("drawable");
            }
            if (getArguments().containsKey("positive")) {
                positiveText = getArguments().getString("positive");
            }
            if (getArguments().containsKey("destination")) {
                destination = (Destination) getArguments().getSerializable("destination");
            } else {
                destination = Destination.CLOSE;
            }
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mDialogTitle.setText(title);
        mDialogMessage.setText(message);
        // Example: newInstanceWithPositive(t, m, "") stores an empty string, which fails the
        // isEmpty check, so the layout's own close label stays.
        if (positiveText != null && !positiveText.isEmpty()) {
            mCloseOption.setText(positiveText);
        }
        if (drawableRes == 0) {
            mDialogImg.setVisibility(View.GONE);
        } else {
            mDialogImg.setImageResource(drawableRes);
        }
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        if (activity instanceof OnDialogInteraction) {
            this.interactionListener = (OnDialogInteraction) activity;
        }
    }

    @Override
    public void onDetach() {
        interactionListener = null;
        super.onDetach();
    }

    @OnClick(R.id.close_dialog)
    void onCloseDialog() {
        // The dialog is dismissed before the listener is notified, so anything the listener opens
        // is started after the dismiss has been requested.
        this.dismiss();
        if (interactionListener != null) {
            dispatchDestination();
        }
    }

    /**
     * Maps the stored destination to one listener call; the default branch treats any value not
     * listed here like CLOSE.
     */
    private void dispatchDestination() {
        switch (destination) {
            case CLOSE:
                interactionListener.onDialogClosed();
                break;
            case SETTINGS:
                interactionListener.onSettingsRequested();
                break;
            case ESTABLISHMENT_LIST:
                interactionListener.onEstablishmentListRequested();
                break;
            default:
                interactionListener.onDialogClosed();
                break;
        }
    }

    public interface OnDialogInteraction {
        void onDialogClosed();

        void onEstablishmentListRequested();

        void onSettingsRequested();
    }

    /**
     * A serializable pair of destination and button label, consumed by newInstanceWithBuilder.
     */
    public static class DialogBuilder implements Serializable {

        public Destination destination;
        public String text;

        public DialogBuilder(Destination destination, String text) {
            this.destination = destination;
            this.text = text;
        }
    }

    /**
     * Stored in the arguments Bundle as a Serializable and cast back in onCreateView.
     */
    public enum Destination implements Serializable {
        CLOSE, SETTINGS, ESTABLISHMENT_LIST;
    }
}
