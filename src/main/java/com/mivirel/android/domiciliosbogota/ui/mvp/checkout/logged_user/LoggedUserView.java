/*
 * Display contract for the logged-in buyer section: it shows the user's name and an establishment
 * image.
 */
package com.mivirel.android.domiciliosbogota.ui.mvp.checkout.logged_user;

import com.mivirel.android.domiciliosbogota.model.dto.establishments.ImageContainer;
import com.mivirel.android.domiciliosbogota.ui.mvp.common.DeliveryView;

public interface LoggedUserView extends DeliveryView {

    void showUserName(String name);

    void showEstablishmentImage(ImageContainer imageContainer);
}
