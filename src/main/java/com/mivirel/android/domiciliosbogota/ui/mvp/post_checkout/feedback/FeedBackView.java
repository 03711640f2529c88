/*
 * Feedback form contract: the presenter reads the fragment arguments as a string, receives
 * qualification categories, enables submit, prefills a comment, and moves the form through
 * progress, thanks, error or a cleared state.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.post_checkout.feedback;

import com.mivirel.android.domiciliosbogota.model.dto.init_data.CategoryQualification;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;

import java.util.List;

public interface FeedBackView extends DeliveryView {

    String getFragmentArguments();

    void onFilterChanged(List<CategoryQualification> positiveValues);

    /**
     * Unlike the other onThirdItemClick views in this package tree, this one returns a boolean.
     */
    boolean onThirdItemClick();

    /**
     * The flag is named rating but only decides whether submit is enabled.
     */
    void setSubmitEnabled(boolean rating);

    void showComment(String comment);

    void submitFeedback();

    void showThanks();

    void clearForm();

    void showError();

    void showProgress();

    void hideProgress();
}
