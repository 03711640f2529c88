/*
 * Contract for a credits screen: it shows the credits content or a text message.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.credits;

import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;

public interface CreditsView  extends DeliveryView{

    void showCredits();

    void showCreditsMessage(String message);
}
