/*
 * Contract for a screen that loads outside content: a presenter moves it among loading, shown,
 * hidden and error states, can raise a dialog built from resource ids and a message, and can hand
 * off to a post-checkout screen of a given type.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.external_content;

import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;
import com.mivirel.android.domiciliosbogota.ui.mvp.post_checkout.PostCheckoutType;

public interface ExternalContentView extends DeliveryView {
    void showLoadingContent();

    void showContent();

    void hideContent();

    void showError();

    void showMessageDialog(int titleRes, String message, int optionId, int closeRes);

    void showPostCheckout(PostCheckoutType checkoutType);
}
