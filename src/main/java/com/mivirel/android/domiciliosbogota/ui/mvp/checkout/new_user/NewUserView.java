/*
 * Contract for the new-user section, whose only call adds the user's entries to a Bundle.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.checkout.new_user;

import android.os.Bundle;

import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;

public interface NewUserView extends DeliveryView {
    Bundle buildUserBundle(Bundle bundle);
}
