/*
 * Shows a coverage-related dialog with a title, a message, an optional image and two text options,
 * and reports the chosen option to a caller-supplied callback. newInstance packs the texts, image
 * resource and coverage type into the arguments Bundle, and onCreateView unpacks them into fields.
 * onViewCreated then pushes those fields into the bound views and picks the option labels for the
 * coverage type. Each click handler maps its option and the coverage type to one callback method
 * and then dismisses the dialog.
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

public class DeliveryInfoCoverageDialog extends DialogFragment {

    private String title;
    private String message;
    private int drawableRes;
    private DIALOG_COVERAGE_TYPE coverageType;
    /**
     * Held only in this field, not in the arguments Bundle; when it is null, both click handlers
     * just dismiss the dialog.
     */
    private CoverageDialogCallback callback;

    /**
     * A drawableRes of 0 is the value onViewCreated treats as having no image.
     */
    public static DeliveryInfoCoverageDialog newInstance(String title, String message, int drawableRes,
                                                         DIALOG_COVERAGE_TYPE coverageType, CoverageDialogCallback callback) {
        DeliveryInfoCoverageDialog dialog = new DeliveryInfoCoverageDialog();
        dialog.setCallback(callback);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putInt("drawable", drawableRes);
        bundle.putSerializable("coverageType", coverageType);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Widgets
     */
    @BindView(R.id.dialog_img) ImageView mDialogImg;
    @BindView(R.id.dialog_title) TextView mDialogTitle;
    @BindView(R.id.dialog_message) TextView mDialogMessage;
    @BindView(R.id.option1) TextView option1Txt;
    @BindView(R.id.option2) TextView option2Txt;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_title_message_coverage_response, container);
        ButterKnife.bind(this, view);

        // The arguments are read here so the fields are filled before onViewCreated copies them
        // into the views. Without arguments, the texts stay null and the drawable stays 0.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            message = getArguments().getString("message");
            if (getArguments().containsKey("drawable")) {
                drawableRes = getArguments().getInt("drawable");
            }
            if (getArguments().containsKey("coverageType")) {
                coverageType = (DIALOG_COVERAGE_TYPE) getArguments().get("coverageType");
            }
        }

        return view;
    }

    /**
     * CLOSED and NO_COVERAGE get the same pair of labels; only CHANGED_MENU swaps in the
     * change-address and see-new-menu labels.
     */
    private void configureOptions(DIALOG_COVERAGE_TYPE dialog_no_coverage) {
        switch (dialog_no_coverage) {
            case CLOSED:
                option1Txt.setText(getResources().getText(R.string.search_in_this_address));
                option2Txt.setText(getResources().getText(R.string.search_new_restaurant));
                break;
            case NO_COVERAGE:
                option1Txt.setText(getResources().getText(R.string.search_in_this_address));
                option2Txt.setText(getResources().getText(R.string.search_new_restaurant));
                break;
            case CHANGED_MENU:
                option1Txt.setText(getResources().getText(R.string.change_address));
                option2Txt.setText(getResources().getText(R.string.see_new_menu));
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mDialogTitle.setText(title);
        mDialogMessage.setText(message);
        // Example: newInstance(..., 0, ...) stores 0 under "drawable", so the image view is set to
        // GONE and takes no space.
        if (drawableRes == 0) {
            mDialogImg.setVisibility(View.GONE);
        } else {
            mDialogImg.setImageResource(drawableRes);
        }
        configureOptions(coverageType);
    }

    /**
     * For CLOSED or NO_COVERAGE the first option calls onFirstOption. For CHANGED_MENU no callback
     * method is called and the dialog is only dismissed.
     */
    @OnClick({ R.id.option1 })
    void onClickOption1() {
        if (callback == null) {
            dismissAllowingStateLoss();
            return;
        }
        switch (coverageType) {
            case CLOSED:
                callback.onFirstOption();
                break;
            case NO_COVERAGE:
                callback.onFirstOption();
                break;
        }
        // The state-loss-tolerant dismiss still closes the dialog if the host has already saved
        // its instance state.
        dismissAllowingStateLoss();
    }

    /**
     * Option two maps CLOSED and NO_COVERAGE to onSecondOption and CHANGED_MENU to onShowNewMenu,
     * which matches the see-new-menu label that configureOptions sets for that type.
     */
    @OnClick({ R.id.option2 })
    void onClickOption2() {
        if (callback == null) {
            dismissAllowingStateLoss();
            return;
        }
        switch (coverageType) {
            case CLOSED:
                callback.onSecondOption();
                break;
            case NO_COVERAGE:
                callback.onSecondOption();
                break;
            case CHANGED_MENU:
                callback.onShowNewMenu();
                break;
        }
        dismissAllowingStateLoss();
    }

    public void setCallback(CoverageDialogCallback callback) {
        this.callback = callback;
    }

    /**
     * Stored in the arguments Bundle under "coverageType" as a Serializable and cast back in
     * onCreateView.
     */
    public enum DIALOG_COVERAGE_TYPE {
        NO_COVERAGE,
        CLOSED,
        CHANGED_MENU
    }

    /**
     * Implemented by the caller of newInstance; the click handlers pick one method per pairing of
     * option and coverage type.
     */
    public interface CoverageDialogCallback {
        void onSecondOption();
        void onFirstOption();
        void onShowNewMenu();
    }
}
