package com.mivirel.android.domiciliosbogota.ui.mvp.on_boarding;

import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;

/**
 * Onboarding contract whose only added call advances the view to its next page.
 */
public interface OnBoardingView extends DeliveryView {

    void showNextPage();
}
