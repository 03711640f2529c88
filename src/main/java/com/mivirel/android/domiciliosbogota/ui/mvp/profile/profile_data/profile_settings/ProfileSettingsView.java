/*
 * Screen contract for profile settings; it adds nothing to DeliveryView.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.profile.profile_data.profile_settings;

import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;

public interface ProfileSettingsView extends DeliveryView {
}
